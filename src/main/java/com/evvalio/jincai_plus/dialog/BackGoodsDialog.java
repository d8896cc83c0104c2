/*
 * Shows a full-screen dialog that offers two return options and reports which one was picked.
 * selType starts at 1. Tapping either item sets selType to 1 or 2 and swaps the text colors and
 * backgrounds so that the tapped item looks selected. tv_ok closes the dialog and then passes
 * selType to the listener. Unlike the acceptance dialogs, this one can also be closed by the back
 * key, an outside tap, the backdrop rl_parent or imgClose, and none of these notify the listener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class BackGoodsDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private BackGoodsDialog.OnCheckClickListener onCheckClickListener;
    private TextView tv_name1,tv_name2,tv_ok;
    private RelativeLayout rlItem1,rlItem2,rl_parent;
    /**
     * The default is 1, so confirming without tapping either item reports type 1.
     */
    private int selType=1;

    public BackGoodsDialog(Context context) {
        this.mContext = context;
        initView();
    }


    public void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.mydialog);
        dlg = builder.create();
        dlg.show();
        // Outside taps and the back key both close this dialog, unlike the acceptance dialogs.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_back_goods);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        rlItem1 = (RelativeLayout) window.findViewById(R.id.rlItem1);
        rlItem2 = (RelativeLayout) window.findViewById(R.id.rlItem2);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);

        tv_name1 = (TextView) window.findViewById(R.id.tv_name1);
        tv_name2 = (TextView) window.findViewById(R.id.tv_name2);
        tv_ok = (TextView) window.findViewById(R.id.tv_ok);


        rlItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each item handler restyles both items, so after any tap exactly one of them
                // shows the selected color and background.
                selType=1;
                tv_name1.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                rlItem1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f4_all10));

                tv_name2.setTextColor(mContext.getResources().getColor(R.color.color_afafaf));
                rlItem2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_all10));
            }
        });
        rlItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selType=2;
                tv_name1.setTextColor(mContext.getResources().getColor(R.color.color_afafaf));
                rlItem1.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_all10));

                tv_name2.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                rlItem2.setBackground(mContext.getResources().getDrawable(R.drawable.shape_f4_all10));
            }
        });

        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // hide runs before the callback, so the dialog is already closing when the
                // listener receives the type.
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onBackClick(selType);
                }
            }
        });

        // Tapping the backdrop closes the dialog without reporting a choice.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }


    /**
     * Hides and cancels the dialog; unlike the acceptance dialogs, dismiss is not called here.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(BackGoodsDialog.OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    /**
     * type is 1 for rlItem1 and 2 for rlItem2.
     */
    public interface OnCheckClickListener {
        void onBackClick(int type);
    }
}
