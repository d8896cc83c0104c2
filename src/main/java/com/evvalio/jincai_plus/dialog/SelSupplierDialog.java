/*
 * Shows a full-screen, non-cancelable multi-select list of suppliers as soon as it is constructed.
 * The constructor copies the given beans into its own list and stores the ids already chosen. Then
 * initView marks the matching beans checked, hands the list to SelSupplierListAdapter and wires
 * the close icon and submit button. Submit gathers the ids of checked rows as strings. When any
 * exist and a listener is set, it reports them and closes the dialog; an empty selection shows a
 * toast instead.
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
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelSupplierListAdapter;
import com.evvalio.jincai_plus.model.SupplierResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择供应商弹框
 */
public class SelSupplierDialog {
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private RelativeLayout rl_parent;

    private OnSelTimeClickListener onSelTimeClickListener;
    private List<SupplierResult.ListBean> addrList = new ArrayList<>();
    private Context mContext;
    private RecyclerView rcv1;
    private SelSupplierListAdapter listAdapter1;
    private TextView tvSubmit;
    /**
     * Previously chosen supplier ids as strings, matched against each bean's id turned to text.
     */
    private List<String> selIdList;

    public SelSupplierDialog(Context context, List<SupplierResult.ListBean> addrList,List<String> selIdList) {
        mContext = context;
        this.addrList.clear();
        this.addrList.addAll(addrList);
        this.selIdList = selIdList;
        initView();
    }

    public void initView() {
        //获取Dialog布局
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() precedes setContentView so the AlertDialog does not replace the custom layout
        // when it builds its content.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_supplier);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);

        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelSupplierListAdapter(mContext);
        rcv1.setAdapter(listAdapter1);

        //处理选中状态
        if (addrList != null && addrList.size() > 0){
            if (selIdList != null && selIdList.size() > 0){
                for (int i = 0;i < addrList.size();i++){
                    for (int j = 0;j < selIdList.size();j++){
                        if (selIdList.get(j).equals(""+addrList.get(i).getId())){
                            addrList.get(i).setChecked(true);
                            break;
                        }
                    }
                }
            }
        }

        listAdapter1.updateListView(addrList, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // An empty listener makes the root clickable, so taps on it are consumed and do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the selection from the adapter's current data on each press, keeping
                // only checked rows whose id also appears in addrList. Ids come out in the
                // adapter's order, so checked ids 3 and 7 give ["3","7"].
                List<String> idList = new ArrayList<>();
                for (int i = 0;i < listAdapter1.getDataBeanList().size();i++){
                    if (listAdapter1.getDataBeanList().get(i).isChecked()){
                        for (int j = 0;j < addrList.size();j++){
                            if (listAdapter1.getDataBeanList().get(i).getId() == addrList.get(j).getId()){
                                idList.add(""+addrList.get(j).getId());
                                break;
                            }
                        }
                    }
                }

                // With nothing checked only the toast shows; with ids but no listener nothing
                // happens and the dialog stays open.
                if (idList.size() > 0){
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(idList);
                        hide();
                    }
                }else {
                    Toast.makeText(mContext,"请选择客户",Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Closes the dialog; reached from the close icon or after a confirmed selection.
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
        void onConfirmClick(List<String> id);
    }
}
