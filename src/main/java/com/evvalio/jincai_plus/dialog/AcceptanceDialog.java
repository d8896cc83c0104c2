/*
 * Shows a full-screen dialog, which cannot be cancelled, for accepting goods. It displays the
 * purchase and checked quantities, a stash and a unit, and pre-fills an editable quantity with the
 * amount still to be accepted. As in the all-items dialog, the constructor calls initView, so the
 * dialog appears on construction. Choosing a stash or a unit is handed to the listener, and the
 * results come back through setStashInfo and setCovUnit. setCovUnit also rescales the pre-filled
 * quantity by the conversion factor. Submit checks the stash label and the quantity text, then
 * passes the stash id, the trimmed quantity and the current cov_unit and cov_times to the
 * listener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

public class AcceptanceDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private TextView tvSubmit;
    private AcceptanceDialog.OnSelTimeClickListener onSelTimeClickListener;
    private RelativeLayout rl_parent;
    private LinearLayout ll_stash,ll_unit;
    private TextView tv_stash_name,tv_purchase_num,tv_checked_num,tv_unit;
    private EditText et_sort_num;
    private int stash_id;
    /**
     * cov_unit and cov_times stay null until setCovUnit is called, and are passed to
     * onConfirmClick as they are.
     */
    private String stash_name,purchase_num,checked_num,unit_name,cov_unit,cov_times;
    public AcceptanceDialog(Context context, String purchase_num, String checked_num, int stash_id, String stash_name,String unit) {
        this.mContext = context;
        this.purchase_num=purchase_num;
        this.checked_num=checked_num;
        this.stash_id=stash_id;
        this.stash_name=stash_name;
        // unit_name is set only here, so it keeps the starting unit for the life of the dialog.
        unit_name=unit;
        initView();
    }


    public void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.mydialog);
        dlg = builder.create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_acceptance);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);

        tv_purchase_num = (TextView) window.findViewById(R.id.tv_purchase_num);
        tv_checked_num = (TextView) window.findViewById(R.id.tv_checked_num);

        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);

        ll_stash = (LinearLayout) window.findViewById(R.id.ll_stash);
        tv_stash_name = (TextView) window.findViewById(R.id.tv_stash_name);
        et_sort_num = (EditText) window.findViewById(R.id.et_sort_num);

        tv_unit = (TextView) window.findViewById(R.id.tv_unit);
        ll_unit = (LinearLayout) window.findViewById(R.id.ll_unit);

        tv_purchase_num.setText(purchase_num);
        // An empty checked count is shown as 0 and is also used as 0 in the subtraction below.
        tv_checked_num.setText(TextUtils.isEmpty(checked_num)?"0":checked_num);
        tv_unit.setText(unit_name);

        // The remaining quantity is purchase minus checked, computed by BigDecimalUtils with 2
        // decimal places; for example, purchase 10 and checked 3.5 leave 6.5, which is pre-filled.
        String sub = BigDecimalUtils.sub(purchase_num, TextUtils.isEmpty(checked_num)?"0":checked_num, 2);
        // A zero or negative remainder (more checked than purchased) or an empty result pre-fills
        // "0" instead.
        if (!TextUtils.isEmpty(sub) && Double.parseDouble(sub)>0){
            et_sort_num.setText(sub);
        }else{
            et_sort_num.setText("0");
        }

        tv_stash_name.setText(stash_name);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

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
        ll_unit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener != null) {
                    // The starting unit_name is passed, not the converted unit, so the host always
                    // sees the original unit.
                    onSelTimeClickListener.onChangeUnit(unit_name);
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stash is validated from the shown label, as in the all-items dialog.
                if (TextUtils.isEmpty(tv_stash_name.getText().toString())){
                    ToastUtil.getInstance(mContext,"请选择仓库").show();
                    return;
                }
                // The quantity is only checked for being blank after trimming; it is not parsed or
                // range-checked here.
                if (TextUtils.isEmpty(et_sort_num.getText().toString().trim())){
                    ToastUtil.getInstance(mContext,"请输入验收数量").show();
                    return;
                }

                if (onSelTimeClickListener != null) {
                    // If no unit was ever chosen, cov_unit and cov_times are still null here.
                    onSelTimeClickListener.onConfirmClick(stash_id,et_sort_num.getText().toString().trim(),cov_unit,cov_times);
                    hide();
                }
            }
        });
    }
    public String getCovUnit() {
        return cov_unit;
    }
    public String getCov_times() {
        return cov_times;
    }

    public void setStashInfo(int id,String name){
        stash_id=id;
        stash_name=name;
        tv_stash_name.setText(name);
    }

    /**
     * Called by the host after onChangeUnit. The label and the stored values always update. The
     * quantity is recomputed only when cov_times is non-empty and not zero, which avoids dividing
     * by zero. For example, purchase 12, checked 2 and cov_times 4 give a remainder of 10, and 10
     * / 4 = 2.5 is written into the field, replacing anything the user typed.
     */
    public void setCovUnit(String cov_unit,String cov_times ){
        tv_unit.setText(cov_unit);
        this.cov_times=cov_times;
        this.cov_unit=cov_unit;
        if (!TextUtils.isEmpty(cov_times) && Double.parseDouble(cov_times)!=0) {
            String subr = BigDecimalUtils.sub(purchase_num, checked_num, 2);
            String div = BigDecimalUtils.div(subr, cov_times, 2, true);
            et_sort_num.setText(div);
        }
    }
    /**
     * Hides, cancels and dismisses the dialog in turn.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(AcceptanceDialog.OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * onChangeUnit receives the starting unit; the host answers through setCovUnit, and the
     * converted values then come back in onConfirmClick.
     */
    public interface OnSelTimeClickListener {
        void onGetStashList();
        void onConfirmClick(int stash_id, String input_num, String cov_unit, String cov_times);
        void onChangeUnit(String unit);
    }
}
