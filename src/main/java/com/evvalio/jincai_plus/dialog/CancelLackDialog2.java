/*
 * Shows a full-screen dialog for changing the supplier and quantity of one order line's shortage.
 * It shows the goods name, supplier and unit, plus a quantity field filled in from the line's lack
 * number. The dialog is shown from the constructor. Tapping the supplier row calls onGetSuppliers,
 * and the caller reports the choice back with setSupplier. Submit checks the fields, then sends
 * the line id, the supplier id and the quantity through onConfirmClick. This version has no cancel
 * callback, so the close icon and a submit with a listener set are the only ways to close it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

public class CancelLackDialog2 {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvSubmit;
    private TextView tv_good_name, tv_supplier_name, tv_unit;
    private RelativeLayout rl_parent;
    private EditText et_sort_num;
    private ImageView imgClose;
    private LinearLayout ll_supplier;//供应商
    private OnSelTimeClickListener onSelTimeClickListener;
    private OrderNewDetailResult.ListBean item;
    /**
     * Starts as the line's sorter supplier id and is updated by setSupplier. Submit sends this
     * value.
     */
    private int supplierId;


    /**
     * When item is null, the views stay empty and supplierId stays 0.
     */
    public CancelLackDialog2(Context context, OrderNewDetailResult.ListBean item) {
        this.mContext = context;
        this.item = item;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Back and outside taps are ignored, so the dialog closes only through imgClose or a
        // submit.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_cancel_lack);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the quantity field bring up the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        tv_good_name = (TextView) window.findViewById(R.id.tv_good_name);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        ll_supplier = (LinearLayout) window.findViewById(R.id.ll_supplier);
        tv_supplier_name = (TextView) window.findViewById(R.id.tv_supplier_name);
        et_sort_num = (EditText) window.findViewById(R.id.et_sort_num);
        tv_unit = (TextView) window.findViewById(R.id.tv_unit);

        if (item != null) {
            tv_good_name.setText(item.getGood_name());
            tv_supplier_name.setText(item.getSupplier_name());
            tv_unit.setText(item.getSpec_unit_name());
            // Fills the quantity field from the lack number, so a lack of 7 shows "7" and is sent
            // as "7" if left unchanged.
            et_sort_num.setText(item.getLack_num()+"");
            supplierId = item.getSorter_supplier_id();
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The empty listener makes the panel clickable, so its taps are consumed and do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        ll_supplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener != null) {
                    // Sends the currently selected supplier id along with the line id, so the
                    // caller can show the current choice. The dialog stays open while the caller
                    // picks a supplier.
                    onSelTimeClickListener.onGetSuppliers(supplierId, item.getId());
                }
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Either an empty supplier name or an empty trimmed quantity shows the toast
                // "please select a supplier" and stops the submit. Otherwise the trimmed text is
                // sent as is, without parsing it as a number.
                if (TextUtils.isEmpty(tv_supplier_name.getText().toString())) {
                    ToastUtil.getInstance(mContext, "请选择供应商").show();
                    return;
                }
                if (TextUtils.isEmpty(et_sort_num.getText().toString().trim())) {
                    ToastUtil.getInstance(mContext, "请选择供应商").show();
                    return;
                }
                // The dialog closes only after a registered listener has taken the values. Without
                // a listener, a tap on submit has no effect.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(item.getId(),supplierId,et_sort_num.getText().toString().trim());
                    hide();
                }

            }
        });
    }

    /**
     * Meant to be called after onGetSuppliers returns a choice. It updates the id sent on submit
     * and the name that submit checks for being empty.
     */
    public void setSupplier(int supplier_id,String supplier_name){
        supplierId=supplier_id;
        tv_supplier_name.setText(supplier_name);
    }

    /**
     * Runs hide, cancel and dismiss on the same dialog. The null check covers a call made before
     * initView has built it.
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

    public interface OnSelTimeClickListener {
        void onConfirmClick(int pms_id,int supplier_id,String num);

        void onGetSuppliers(int select_supplier_id, int pms_id);
    }


}
