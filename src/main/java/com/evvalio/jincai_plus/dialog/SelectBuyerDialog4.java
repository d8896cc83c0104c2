/*
 * Shows a full-screen supplier picker with a search box and a confirm button, and reports the
 * chosen supplier's id and name to a listener. The constructor copies the given list, marks the
 * bean whose id matches the preselected supplier_id, and then builds and shows the dialog at once.
 * A tap on a row updates supplier_id and supplier_name and moves the single check mark. Typing
 * only forwards the search text to the listener, so a new list appears only when updateList is
 * called. Confirm requires a nonzero supplier_id.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.BuyerPerson4Adapter;
import com.evvalio.jincai_plus.model.SupplierResult;

import java.util.ArrayList;
import java.util.List;

public class SelectBuyerDialog4 {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvTitle1, tvSubmit;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private BuyerPerson4Adapter listAdapter;
    private EditText edt_search;
    /**
     * Copy made in the constructor, but it holds the same bean objects as the caller's list, so
     * the check flags set here also show up in the caller's beans.
     */
    private List<SupplierResult.ListBean> personList = new ArrayList<>();
    private OnSelClickListener onSelClickListener;
    /**
     * Currently chosen supplier; 0 means none, so a supplier whose id is 0 can never be confirmed.
     */
    private int supplier_id;
    private String supplier_name;

    public SelectBuyerDialog4(Context context, List<SupplierResult.ListBean> addrList, int supplier_id, String supplier_name) {
        this.supplier_id = supplier_id;
        this.supplier_name = supplier_name;
        this.mContext = context;
        this.personList.clear();
        this.personList.addAll(addrList);
        // Flags are reset only when a supplier was preselected; with supplier_id 0 the beans keep
        // whatever check flags they arrived with. For ids [3, 7, 9] and supplier_id 7, only the
        // second bean ends up checked.
        if (this.personList != null && this.personList.size() > 0 && supplier_id != 0) {
            for (int i = 0; i < this.personList.size(); i++) {
                if (this.personList.get(i).getId() == supplier_id) {
                    this.personList.get(i).setCheck(true);
                } else {
                    this.personList.get(i).setCheck(false);
                }
            }
        }
        initView();
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle1.setText(title);
        }

    }

    public void updateList(List<SupplierResult.ListBean> list) {
        // Keeps the caller's list itself, not a copy, and reapplies the constructor's check
        // marking before handing the list to the adapter.
        this.personList = list;
        if (this.personList != null && this.personList.size() > 0 && supplier_id != 0) {
            for (int i = 0; i < this.personList.size(); i++) {
                if (this.personList.get(i).getId() == supplier_id) {
                    this.personList.get(i).setCheck(true);
                } else {
                    this.personList.get(i).setCheck(false);
                }
            }
        }
        listAdapter.updateListView(list, false);
    }

    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // The dialog is shown before its content view is set, because showing an AlertDialog
        // installs its own layout; setting the view afterwards replaces it, and the findViewById
        // calls below depend on that.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // With the back key and outside touches disabled, the user can close the dialog only with
        // the close icon or a successful confirm.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select_buyer4);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // AlertDialog windows block the soft keyboard by default; clearing this flag lets the
        // search field open it.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edt_search = window.findViewById(R.id.edt_search);
        edt_search.setHint("可手动输入供应商名称，进行查找");
        tvTitle1 = window.findViewById(R.id.tvTitle1);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new BuyerPerson4Adapter(mContext);
        rcv1.setAdapter(listAdapter);

        listAdapter.setOnAddrActionListener(new BuyerPerson4Adapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // pos indexes the adapter's current list, which after updateList is the latest
                // list passed in. Tapping pos 1 of ids [3, 7, 9] sets supplier_id to 7, clears
                // every check and checks only that row.
                supplier_id = listAdapter.getDataBeanList().get(pos).getId();
                supplier_name = listAdapter.getDataBeanList().get(pos).getName();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);
                listAdapter.notifyDataSetChanged();
            }
        });

        listAdapter.updateListView(personList, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Swallows clicks so touches on the content area do nothing
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With nothing chosen, a toast is shown and the dialog stays open.
                if (supplier_id == 0) {
                    Toast.makeText(mContext, "请先选择供应商", Toast.LENGTH_LONG).show();
                    return;
                }


                hide();
                if (onSelClickListener != null) {
                    onSelClickListener.onConfirmClick(supplier_id,supplier_name);

                }
            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onSelClickListener != null) {
                    // Fires after every edit, including deletions, with the full current text;
                    // clearing the box sends an empty string.
                    onSelClickListener.getPersonList(edt_search.getText().toString());
                }
            }
        });
    }

    /**
     * Runs hide, cancel and dismiss in turn; cancel also triggers any cancel listener before the
     * dialog is dismissed.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public boolean isShow() {

        return dlg != null && dlg.isShowing();
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    /**
     * Callbacks for the final choice and for each change of the search text.
     */
    public interface OnSelClickListener {
        void onConfirmClick(int supplier_id, String supplier_name);

        void getPersonList(String search);
    }
}
