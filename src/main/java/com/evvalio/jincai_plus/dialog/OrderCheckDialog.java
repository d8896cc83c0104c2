/*
 * Displays the same kind of full-screen dialog as its counterpart, but with the dialog_order_check
 * layout. The constructor saves four strings and calls initView, which shows the dialog and then
 * binds the views. Because of that order, setValue can only be called after construction. Each of
 * the two confirm buttons closes the dialog and passes the listener a fixed index. The close icon,
 * back, and outside taps close it silently.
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

public class OrderCheckDialog {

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
     * Shows the dialog immediately, and the text views are filled before the constructor returns.
     */
    public OrderCheckDialog(Context mContext,String name, String no, String good_num, String spec_accuont) {
        this.mContext = mContext;
        this.name = name;
        this.no = no;
        this.good_num = good_num;
        this.spec_accuont = spec_accuont;
        initView();
    }

    public void initView() {
        // show runs before the layout is set on the window, so the custom content replaces the
        // AlertDialog's default content.
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_order_check);
        // Sized to fill the screen in both directions.
        dlg.getWindow() .setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Without clearing this flag, the window would keep the soft keyboard from attaching to
        // inputs in the layout.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_name= (TextView) window.findViewById(R.id.tv_name);
        tv_no= (TextView) window.findViewById(R.id.tv_no);
        tv_num_good= (TextView) window.findViewById(R.id.tv_num_good);
        tv_num_order= (TextView) window.findViewById(R.id.tv_num_order);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);


        tv_name.setText(name);
        tv_no.setText(no);
        tv_num_good.setText(good_num);
        tv_num_order.setText(spec_accuont);

        tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        tv_ok2 = (TextView) window.findViewById(R.id.tv_ok2);


        // hide runs before the callback, so the listener sees a closed dialog. Index 0 identifies
        // this button.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onBackClick(0);
                }
            }
        });
        // Same flow as tv_ok, but with index 1.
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
     * Changes only what is displayed. The name, no, good_num and spec_accuont fields are not
     * updated.
     */
    public void setValue(String name, String no, String good_num, String spec_accuont){

        tv_name.setText(name);
        tv_no.setText(no);
        tv_num_good.setText(good_num);
        tv_num_order.setText(spec_accuont);

    }

    /**
     * Cancelling also dismisses the dialog and fires any attached cancel listener.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }
    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener=onCheckClickListener;
    }
    private OnCheckClickListener onCheckClickListener;


    public interface OnCheckClickListener {

        void  onBackClick(int i);
    }
}
