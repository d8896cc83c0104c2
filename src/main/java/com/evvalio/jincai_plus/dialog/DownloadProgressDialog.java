/*
 * Shows a download progress dialog that back and outside taps cannot close. The caller updates its
 * title, progress text and bar value through setters. The cancel button hides the dialog and then
 * notifies OnItemClickListener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class DownloadProgressDialog {
    private TextView tv_updata_progress;
    private TextView tv_title;
    private TextView tv_cancel;
    private ProgressBar mProgress;
    private Context context;
    private OnItemClickListener listener;
    private AlertDialog dlg;
    private Window window;

    public DownloadProgressDialog(Context context) {
        this.context = context;
        initView();
    }

    public interface OnItemClickListener {
        void OnItemClick();
    }

    public void initView() {
        // Uses the MyDialog style and never calls setLayout, so the window size comes from the
        // style and layout.
        dlg = new AlertDialog.Builder(context,
                R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_download_progress_dialog);
        mProgress = (ProgressBar) window.findViewById(R.id.update_progress);
        tv_updata_progress = (TextView) window.findViewById(R.id.tv_updata_progress);
        tv_cancel = (TextView) window.findViewById(R.id.tv_cancel);
        tv_title = (TextView) window.findViewById(R.id.tv_title);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Notifies only after hiding; with no listener set, cancel just hides.
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (listener != null) {
                    listener.OnItemClick();
                }
            }
        });
    }

    /**
     * Each setter skips silently when its view was not found in the layout.
     */
    public void setTitle(String title) {
        if (null != tv_title) {
            tv_title.setText(title);
        }
    }

    public void setProgressText(String text) {
        if (null != tv_updata_progress) {
            tv_updata_progress.setText(text);
        }
    }

    /**
     * The value goes unchanged to ProgressBar.setProgress, which clamps it to the bar's range.
     */
    public void setProgress(int progress) {
        if (null != mProgress) {
            mProgress.setProgress(progress);
        }
    }


    public void setOnItemClickListener(DownloadProgressDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void hide() {
        // Runs hide, cancel and dismiss in turn; no method here shows the dialog again.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }
}
