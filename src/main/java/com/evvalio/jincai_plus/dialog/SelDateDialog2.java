/*
 * Builds and shows a full-screen dialog from the shared date layout as soon as it is constructed,
 * so setTitle and setOnSelTimeClickListener act on a dialog already on screen and the listener has
 * to be set before the user taps confirm. The start and end strings are read only once, in
 * initView, to place the two pickers; formatting, parsing and placing days are delegated to
 * SelDateDialog's static helpers. The close icon and a touch outside close it without calling the
 * listener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.ToastUtil;

/**
 * Date range dialog for the statistics screens, shown on construction with start and end
 * ("yyyy-MM-dd") preselected. Days after today cannot be picked; start may equal end. Confirm
 * closes it and reports both days.
 */
public class SelDateDialog2 {

    private AlertDialog dlg;
    private Window window;
    private Context mContext;
    private TextView tv_title;
    private TextView tvSubmit;
    private TextView tvReset;
    private ImageView imgClose;
    private DatePicker datePicker;
    private DatePicker datePicker2;
    private LinearLayout ll_end;
    private String start;
    private String end;
    private OnSelTimeClickListener onSelTimeClickListener;

    public SelDateDialog2(Context context, String start, String end) {
        this.mContext = context;
        this.start = start;
        this.end = end;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() runs before setContentView because the dialog installs its own content when it is
        // first shown, and that would otherwise replace the custom layout.
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        // Same layout as SelDateDialog, always in range mode and without reset.
        window.setContentView(R.layout.dialog_sel_date);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the window show the soft keyboard for text fields in
        // the layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_title = window.findViewById(R.id.tv_title);
        tvReset = window.findViewById(R.id.tvReset);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        imgClose = window.findViewById(R.id.imgClose);
        datePicker = window.findViewById(R.id.datePicker);
        datePicker2 = window.findViewById(R.id.datePicker2);
        ll_end = window.findViewById(R.id.ll_end);

        ll_end.setVisibility(View.VISIBLE);
        // The reset button exists in the shared layout but gets no listener here, so it stays
        // hidden.
        tvReset.setVisibility(View.GONE);
        long now = System.currentTimeMillis();
        datePicker.setMaxDate(now);
        datePicker2.setMaxDate(now);
        // setMaxDate is applied first; a null, empty or unreadable start or end leaves that picker
        // on the day it already shows.
        SelDateDialog.setDate(datePicker, start);
        SelDateDialog.setDate(datePicker2, end);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String startTime = SelDateDialog.getDate(datePicker);
                String endTime = SelDateDialog.getDate(datePicker2);
                // Zero-padded months make the strings sort by date: month 9 gives ...-09-30, which
                // sorts before ...-10-01. Equal strings compare as 0 and pass.
                if (endTime.compareTo(startTime) < 0) {
                    ToastUtil.getInstance(mContext, "结束日期不能早于开始日期").show();
                    return;
                }
                hide();
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(startTime, endTime);
                }
            }
        });
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * Used by confirm and the close icon; it does not call the listener.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(String startTime, String endTime);
    }
}
