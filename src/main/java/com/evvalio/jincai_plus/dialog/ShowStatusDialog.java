/*
 * Shows a full-screen, non-cancellable panel describing how one warning record was handled. It is
 * built entirely from the WarnListResult.ListBean passed to the constructor. initView creates and
 * shows the dialog at once, then chooses the status text, background and label from
 * getIs_change(). It then copies the handler name, time and handling text into TextViews. Back and
 * outside taps are disabled, so inside the dialog only the close icon closes it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.WarnListResult;

public class ShowStatusDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private LinearLayout ll_status;
    private WarnListResult.ListBean listBean;
    private TextView tv_warn_status, tv_name, tv_time, tv_deal, tv_deal_tag;

    /**
     * listBean must be non-null, because initView reads it before the constructor returns.
     */
    public ShowStatusDialog(Context context, WarnListResult.ListBean listBean) {
        this.mContext = context;
        this.listBean = listBean;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        // 点击其它区域时也不能取消显示
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_show_status);

        // 全屏显示
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_warn_status = window.findViewById(R.id.tv_warn_status);
        tv_name = window.findViewById(R.id.tv_name);
        tv_time = window.findViewById(R.id.tv_time);
        tv_deal = window.findViewById(R.id.tv_deal);
        tv_deal_tag = window.findViewById(R.id.tv_deal_tag);
        ll_status = window.findViewById(R.id.ll_status);
        imgClose = window.findViewById(R.id.imgClose);
        // Only the value 1 shows "已整改" and labels the detail row as the rectification method. Any
        // other value, including 0, shows "无需整改" with the other background and the "处理情况" label.
        if (listBean.getIs_change() == 1) {
            tv_warn_status.setText("已整改");
            ll_status.setBackgroundResource(R.drawable.shape_ffd6a6_all2);
            tv_deal_tag.setText("整改方式");
        } else {
            tv_warn_status.setText("无需整改");
            ll_status.setBackgroundResource(R.drawable.shape_f4fbf7_all2);
            tv_deal_tag.setText("处理情况");
        }
        // Each getter result goes straight to setText with no formatting.
        tv_name.setText(listBean.getDeal_name());
        tv_time.setText(listBean.getDeal_time());
        tv_deal.setText(listBean.getDeal());
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * setCancelable(false) only blocks back and outside taps, not these programmatic calls, so
     * hide still closes the dialog.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }
}
