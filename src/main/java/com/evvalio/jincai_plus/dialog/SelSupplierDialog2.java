/*
 * Shows a full-screen, non-cancelable dialog that lists suppliers, lets the user narrow the list
 * by name and returns the checked supplier's id and name. The constructor calls initView, which
 * builds and shows the dialog at once, so the listener is set after construction but before the
 * user confirms. The search box sets each bean's show flag and refreshes the adapter. On confirm,
 * the checked flag is read back from the adapter's getDataBeanList. The close icon and a
 * successful confirm both end in hide.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelSupplierListAdapter2;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述（选择供应商）
 */
public class SelSupplierDialog2 {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvSubmit;
    private OnSelTimeClickListener onSelTimeClickListener;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private EditText edt_search;
    private RecyclerView rcv1;
    private SelSupplierListAdapter2 listAdapter1;
    /**
     * Id of the preselected supplier, replaced on confirm by the checked one; zero means nothing
     * is selected and blocks confirmation.
     */
    private int selId;

    /**
     * The dialog keeps its own list, so the caller's list is never cleared or reordered. addAll
     * copies references, though, so setShow and setChecked change the caller's own bean objects.
     */
    private List<SupplierResult.ListBean> addrList = new ArrayList<>();
    /**
     * Name of the confirmed supplier; it stays null until confirm finds a checked bean.
     */
    private String name;

    public SelSupplierDialog2(Context context, List<SupplierResult.ListBean> addrList,int selId) {
        this.mContext = context;
        this.addrList.clear();
        this.addrList.addAll(addrList);
        this.selId=selId;
        initView();
    }



    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // The dialog is shown before the window content is replaced, because AlertDialog installs
        // its own layout when it is first shown and would overwrite an earlier setContentView.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_supplier2);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // AlertDialog's window blocks the soft keyboard by default; clearing this flag lets it
        // open for edt_search.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvSubmit = window.findViewById(R.id.tvSubmit);
        edt_search = window.findViewById(R.id.edt_search);
        rl_parent=window.findViewById(R.id.rl_parent);
        imgClose=window.findViewById(R.id.imgClose);
        edt_search.setHint("请输入供应商名称");
        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelSupplierListAdapter2(mContext);
        rcv1.setAdapter(listAdapter1);
        // Every item is made visible and unchecked first, so a filter or check left from an earlier use has no effect.
        if(addrList!=null && addrList.size()>0){
            for (int i = 0; i < addrList.size(); i++) {
                addrList.get(i).setShow(true);
                addrList.get(i).setChecked(false);
            }
        }
        // Only the first bean whose id equals selId is checked. With selId 0 no item starts
        // checked.
        if(addrList!=null && addrList.size()>0&&selId!=0){
            for (int i = 0; i < addrList.size(); i++) {
                if(selId==addrList.get(i).getId()){
                    addrList.get(i).setChecked(true);
                    break;
                }
            }
        }
        listAdapter1.updateListView(addrList,false);
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The query is trimmed, so text made only of spaces counts as empty and shows
                // every item. Matching is a case-sensitive substring test: for the query "Steel",
                // "Acme Steel" stays visible, while "steel works" and any bean with an empty name
                // are hidden.
                if(!TextUtils.isEmpty(edt_search.getText().toString().trim())){
                    for (int i = 0; i < addrList.size(); i++) {
                        if(!TextUtils.isEmpty(addrList.get(i).getName())&&addrList.get(i).getName().contains(edt_search.getText().toString().trim())){
                            addrList.get(i).setShow(true);
                        }else {
                            addrList.get(i).setShow(false);
                        }
                    }
                }else {
                    for (int i = 0; i < addrList.size(); i++) {
                        addrList.get(i).setShow(true);
                    }
                }
                // Beans are only flagged, never removed, so checked states survive filtering.
                listAdapter1.notifyDataSetChanged();
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });
        // An empty listener makes the container clickable, so taps on it are consumed and do
        // nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The loop runs to the end, so if several beans are checked the last one wins. If
                // none is checked, selId and name keep their earlier values.
                for (int i = 0; i < listAdapter1.getDataBeanList().size(); i++) {
                    if(listAdapter1.getDataBeanList().get(i).isChecked()){
                        selId=listAdapter1.getDataBeanList().get(i).getId();
                        name=listAdapter1.getDataBeanList().get(i).getName();
                    }
                }
                // Zero means no supplier was chosen; the toast is shown and the dialog stays open.
                if (selId==0) {
                    ToastUtil.getInstance(mContext, "请选择供应商").show();
                    return;
                }
                // Without a listener the dialog is not hidden, so setOnSelTimeClickListener has to
                // be called before the user confirms.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(selId,name);
                    hide();
                }

            }
        });


    }


    /**
     * Closes the dialog. No method here shows it again, so a new instance is needed to reopen it.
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


    /**
     * Called on confirm with a non-zero id and the name found in the checked bean.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(int id,String name);
    }


}
