/*
 * Shows a supplier list in a dialog built on AppCompatDialog, rather than wrapping an AlertDialog.
 * The constructor sets a window animation style and inflates the layout through init. The caller
 * then fills the views with setInfo, optionally relabels the button with setConfirmText, and calls
 * show. The confirm button only dismisses the dialog and passes no result back.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SupplierListAdapter;
import com.evvalio.jincai_plus.model.SupplierBean;

import java.util.ArrayList;
import java.util.List;

public class ShowSupplierDialog extends AppCompatDialog {
    private Context mContext;
    private TextView tv_title, tv_num, tv_ok;
    private SupplierListAdapter listAdapter; //供应商列表适配器
    private RecyclerView rcv;
    private List<SupplierBean.ListBean> supplierList = new ArrayList<>();

    public ShowSupplierDialog(Context context, int theme, boolean from) {
        super(context, theme);
        this.mContext = context;
        //设置弹出动画
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
    }

    /**
     * The count is plain string concatenation, so sort_num "12" and unitName "kg" display as
     * "12kg" with no separator. The list reference itself is kept and handed to the adapter,
     * together with false and the unit name.
     */
    public void setInfo(String good_name, List<SupplierBean.ListBean> list, String sort_num, String unitName) {
        tv_title.setText(good_name);
        tv_num.setText(sort_num + unitName);
        supplierList = list;
        //更新列表数据
        if (listAdapter != null) {
            listAdapter.updateListView(supplierList, false, unitName);
        }
    }

    public void setConfirmText(String okStr) {
        tv_ok.setText(okStr);
    }

    /**
     * Must run before setInfo or setConfirmText, since those write to views found here; the
     * constructor calls it, so any constructed instance is ready.
     */
    private void init() {
        this.setContentView(R.layout.dialog_show_supplier);
        tv_title = this.findViewById(R.id.tv_title);
        tv_num = this.findViewById(R.id.tv_num);
        tv_ok = this.findViewById(R.id.tv_ok);
        rcv = this.findViewById(R.id.rcv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(linearLayoutManager);
        listAdapter = new SupplierListAdapter(mContext);
        rcv.setAdapter(listAdapter);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
