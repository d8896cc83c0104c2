/*
 * Builds and immediately shows a full-screen dialog that cannot be cancelled. It displays a
 * purchase quantity, a checked quantity and a stash name, and lets the user pick a stash and
 * confirm. The constructor stores the values and then calls initView, so the dialog is on screen
 * as soon as the object exists. Picking a stash is handed to the listener: tapping the stash row
 * calls onGetStashList, and the caller sends the choice back through setStashInfo, which updates
 * the stored id and the label together. Submit decides whether a stash was chosen from the label,
 * then passes stash_id to the listener and closes.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.ToastUtil;

public class AcceptanceAllDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private TextView tvSubmit;
    private AcceptanceAllDialog.OnSelTimeClickListener onSelTimeClickListener;
    private RelativeLayout rl_parent;

    private LinearLayout ll_stash;
    private TextView tv_stash_name,tv_purchase_num,tv_checked_num;
    private int stash_id;
    private String stash_name,purchase_num,checked_num;
    /**
     * The values must be stored before initView, because initView copies them straight into the
     * text views.
     */
    public AcceptanceAllDialog(Context context, String purchase_num, String checked_num, int stash_id, String stash_name) {
        this.mContext = context;
        this.purchase_num=purchase_num;
        this.checked_num=checked_num;
        this.stash_id=stash_id;
        this.stash_name=stash_name;
        initView();
    }


    public void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.mydialog);
        dlg = builder.create();
        // The dialog is shown before the window content is replaced, so the custom layout set
        // below is the one left in the window, and findViewById on the window can find its views.
        dlg.show();
        // Neither the back key nor an outside tap closes the dialog; only imgClose or a successful
        // submit does.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_acceptance_all);
        // The window is stretched to full screen so that rl_parent covers the whole display.
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for input fields in the
        // custom layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);

        tv_purchase_num = (TextView) window.findViewById(R.id.tv_purchase_num);
        tv_checked_num = (TextView) window.findViewById(R.id.tv_checked_num);

        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);

        ll_stash = (LinearLayout) window.findViewById(R.id.ll_stash);
        tv_stash_name = (TextView) window.findViewById(R.id.tv_stash_name);
        tv_purchase_num.setText(purchase_num);
        tv_checked_num.setText(checked_num);
        tv_stash_name.setText(stash_name);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // The empty handler makes the backdrop consume taps, so tapping it does nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        ll_stash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onGetStashList();
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check reads the shown label, not stash_id, so a stash_id passed in with an
                // empty name still counts as no stash chosen and the toast is shown.
                if (TextUtils.isEmpty(tv_stash_name.getText().toString())){
                    ToastUtil.getInstance(mContext,"请选择仓库").show();
                    return;
                }
                // With no listener set, submit does nothing and the dialog stays open.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(stash_id);
                    hide();
                }
            }
        });
    }

    /**
     * Called by the host after it handles onGetStashList; the id given here is what onConfirmClick
     * later receives.
     */
    public void setStashInfo(int id,String name){
        stash_id=id;
        stash_name=name;
        tv_stash_name.setText(name);
    }
    /**
     * Hides, cancels and dismisses the dialog in that order; dlg is set in initView, so the null
     * check only guards calls made before construction finishes.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(AcceptanceAllDialog.OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * onGetStashList asks the host to offer stash choices; onConfirmClick receives the id last set
     * by the constructor or setStashInfo.
     */
    public interface OnSelTimeClickListener {
        void onGetStashList();
        void onConfirmClick(int stash_id);
    }
}
