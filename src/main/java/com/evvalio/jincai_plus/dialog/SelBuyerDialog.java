/*
 * Shows a full-screen picker for choosing one person from a list of buyers or suppliers, with a
 * search field and two tabs. The caller supplies the list. Switching tabs or editing the search
 * text calls getPersonList with the current type and text, and the caller answers by passing a new
 * list to updateList. Selecting a row stores its id and leaves only that row checked. Submit
 * refuses while id is 0; otherwise it closes the dialog and reports the id. The type and id fields
 * are the state the handlers share.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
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
import com.evvalio.jincai_plus.adapter.BuyerPersonAdapter;
import com.evvalio.jincai_plus.model.BuyerPersonBean;

import java.util.ArrayList;
import java.util.List;

public class SelBuyerDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_cgy,tv_gys,tvSubmit;
    private EditText edt_search;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private OnSelClickListener onSelClickListener;
    private BuyerPersonAdapter listAdapter;
    /**
     * The constructor copies entries into this list, while updateList later replaces it with the
     * caller's own list object.
     */
    private List<BuyerPersonBean.ListBean> personList = new ArrayList<>();
    /**
     * 1 means suppliers and 2 means buyers. It starts at 2 and is sent with every getPersonList
     * request.
     */
    private int type = 2;//1供应商 2采购员
    /**
     * 0 means nothing is selected. The value is not reset when the list is replaced, so an earlier
     * choice still counts after a new search.
     */
    private int id;

    /**
     * addrList must be non-null; its entries are added to personList before initView fills the
     * adapter from it.
     */
    public SelBuyerDialog(Context context, List<BuyerPersonBean.ListBean> addrList){
        this.mContext = context;
        personList.clear();
        personList.addAll(addrList);
        initView();
    }
    /**
     * Must run after construction, because listAdapter is created in initView.
     */
    public void updateList(List<BuyerPersonBean.ListBean> addrList){
        this.personList = addrList;
        listAdapter.updateListView(personList,false);
    }
    public void initView(){
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_buyer);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        edt_search = window.findViewById(R.id.edt_search);
        // This hint is set in code, so it overrides whatever the layout declares.
        edt_search.setHint("可输入供应商或采购员姓名");
        tv_gys = window.findViewById(R.id.tv_gys);
        tv_cgy = window.findViewById(R.id.tv_cgy);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);



        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(layoutManager);
        listAdapter = new BuyerPersonAdapter(mContext);
        rcv1.setAdapter(listAdapter);

        listAdapter.setOnAddrActionListener(new BuyerPersonAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // The id comes from the adapter's current list at pos. Every row is then unchecked
                // before this one is checked. For example, tapping row 2 after row 0 leaves only
                // row 2 checked.
                id = listAdapter.getDataBeanList().get(pos).getId();
                for (int i=0;i<listAdapter.getDataBeanList().size();i++){
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);
                // A full refresh is used because any row's check flag may have changed.
                listAdapter.notifyDataSetChanged();
            }
        });

        listAdapter.updateListView(personList,false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // An empty listener makes the container clickable, so taps on it are consumed here and do
        // nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 counts as no selection.
                if (id==0){
                    Toast.makeText(mContext,"请先选择采购员/供应商",Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is hidden before the callback, so the listener runs with it already
                // closed.
                hide();
                if (onSelClickListener!=null){
                    onSelClickListener.onConfirmClick(id);
                }
            }
        });

        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs re-queries with the current search text, so the filter carries
                // over to the other list.
                type = 2;
                tv_cgy.setTextColor(Color.parseColor("#333333"));
                tv_gys.setTextColor(Color.parseColor("#999999"));
                if (onSelClickListener!=null){
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });
        tv_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                tv_gys.setTextColor(Color.parseColor("#333333"));
                tv_cgy.setTextColor(Color.parseColor("#999999"));
                if (onSelClickListener!=null){
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });
        // Every edit sends a request at once, with no delay between them. For example, typing
        // three characters triggers three getPersonList calls with growing text.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onSelClickListener!=null){
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });
    }

    public void hide(){
        if (dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * Returns false if dlg was never created; otherwise it returns the dialog's own showing state,
     * which becomes false after hide().
     */
    public boolean isShow(){
        if (dlg!=null){
            return dlg.isShowing();
        }else {
            return false;
        }
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener){
        this.onSelClickListener = onSelTimeClickListener;
    }

    /**
     * onConfirmClick receives the non-zero selected id; getPersonList receives type 1 or 2 and the
     * current search text.
     */
    public interface OnSelClickListener{
        void onConfirmClick(int id);
        void getPersonList(int type,String name);
    }
}
