/*
 * Shows a full-screen dialog as soon as it is constructed, fills four text views with the strings
 * it is given, and reports which of two confirm buttons was tapped. The constructor stores the
 * values and calls initView. initView shows the AlertDialog and then inflates the layout into its
 * window, so the views exist only after construction returns. setValue can refresh the text later,
 * and a registered listener receives 0 for the first button and 1 for the second. The close icon
 * and taps outside close the dialog without notifying the listener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class OrderCheckAllDialog {

    /**
     * Created in initView. Every close path in this class goes through hide on this instance.
     */
    private AlertDialog dlg;
    private Context mContext;
    private Window window;
    private ImageView imgClose;
    private TextView tv_ok;
    private TextView tv_ok2;

    private String name, no, good_num, spec_accuont;
    private TextView tv_name;
    private TextView tv_no;
    private TextView tv_num_good;
    private TextView tv_num_order;

    /**
     * Builds and shows the dialog at once, with no separate show call, so each new instance puts
     * another dialog on screen.
     */
    public OrderCheckAllDialog(Context mContext, String name, String no, String good_num, String spec_accuont) {
        this.mContext = mContext;
        this.name = name;
        this.no = no;
        this.good_num = good_num;
        this.spec_accuont = spec_accuont;
        initView();
    }

    public void initView() {
        // The dialog is shown before setContentView is called on its window, so the custom layout
        // replaces the content AlertDialog installs when it is shown.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_order_check_all);
        // MATCH_PARENT on both axes makes the window cover the whole screen.
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with editable views inside
        // this dialog window.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_name = (TextView) window.findViewById(R.id.tv_name);
        tv_no = (TextView) window.findViewById(R.id.tv_no);
        tv_num_good = (TextView) window.findViewById(R.id.tv_num_good);
        tv_num_order = (TextView) window.findViewById(R.id.tv_num_order);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);


        tv_name.setText(name);
        tv_no.setText(no);
        tv_num_good.setText(good_num);
        tv_num_order.setText(spec_accuont);

        tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        tv_ok2 = (TextView) window.findViewById(R.id.tv_ok2);


        // The dialog is closed first, so the listener runs after it has already been cancelled.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onBackClick(0);
                }
            }
        });
        tv_ok2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onBackClick(1);
                }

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
     * Only updates the bound views; the stored fields keep the constructor values. It relies on
     * initView having bound the views.
     */
    public void setValue(String name, String no, String good_num, String spec_accuont) {

        tv_name.setText(name);
        tv_no.setText(no);
        tv_num_good.setText(good_num);
        tv_num_order.setText(spec_accuont);

    }

    /**
     * cancel also dismisses the dialog and fires any cancel listener attached to it.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    private OnCheckClickListener onCheckClickListener;


    public interface OnCheckClickListener {

        /**
         * i is 0 for tv_ok and 1 for tv_ok2.
         */
        void onBackClick(int i);
    }
}
