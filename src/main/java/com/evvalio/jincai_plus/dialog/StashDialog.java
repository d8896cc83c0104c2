/*
 * Shows a full-screen dialog for choosing one entry from a list of StashListResult.ListBean items
 * and confirming it. The back key and outside taps do not close it. The constructor copies the
 * list and builds the window immediately, preselecting the entry when the list holds exactly one.
 * Tapping ll_stash only asks the listener (selStash) to offer a choice, and the caller passes the
 * result back through setData. Submit refuses while id is 0; otherwise it reports the id through
 * onConfirmClick and closes.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.StashListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 仓库列表
 */
public class StashDialog {
    private Window window;
    private Context mContext;
    private AlertDialog dlg;
    private TextView tvSubmit;
    private ImageView imgClose;
    private LinearLayout ll_stash;
    private TextView tv_stash;
    private OnSelTimeClickListener onSelTimeClickListener;
    /**
     * Own list, refilled with clear plus addAll, so replacing elements in the caller's list later
     * does not change it.
     */
    private List<StashListResult.ListBean> addrList=new ArrayList<>();
    /**
     * 0 means nothing chosen yet, and the submit button checks exactly this value.
     */
    private int id;
    private String name;
    public StashDialog(Context context, List<StashListResult.ListBean> list){
        this.mContext=context;
        addrList.clear();
        addrList.addAll(list);
        initView();
    }
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_stash);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvSubmit=window.findViewById(R.id.tvSubmit);
        ll_stash=window.findViewById(R.id.ll_stash);
        tv_stash=window.findViewById(R.id.tv_stash);
        imgClose=window.findViewById(R.id.imgClose);

        // With one entry, for example id 7, id becomes 7 and submit works without opening the
        // picker. With zero or several entries, id stays 0 until setData is called.
        if (addrList!=null&&addrList.size()==1){
            id=addrList.get(0).getId();
            name=addrList.get(0).getName();
            tv_stash.setText(name);
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        ll_stash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the tap does nothing.
                if (null != onSelTimeClickListener) {
                    onSelTimeClickListener.selStash();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a toast asking the user to pick a warehouse first, and leaves the dialog
                // open.
                if (id==0){
                    Toast.makeText(mContext,"请选择仓库",Toast.LENGTH_SHORT).show();

                }else {
                    if (null != onSelTimeClickListener) {
                        onSelTimeClickListener.onConfirmClick(id);
                        // The dialog closes only when a listener received the id; with no listener
                        // it stays open.
                        hide();
                    }
                }

            }
        });
    }

    /**
     * Called by the picker's result handler to record the choice and show its name; it must follow
     * construction, because tv_stash is looked up in initView.
     */
    public void setData(int id,String name){
        this.id=id;
        this.name=name;

        tv_stash.setText(name);
    }


    /**
     * Hides, cancels and dismisses the same dialog, and does nothing if it was never built.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }


    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * selStash requests a choice, and onConfirmClick receives the final non-zero id.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(int id);
        void selStash();
    }


}
