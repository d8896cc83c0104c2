/*
 * Shows a full-screen, non-cancelable dialog for picking one person from a list, with a third
 * choice (type 3) that confirms with no person at all. The constructor copies the starting list
 * and calls initView, which shows the dialog and wires every view; setTitle and setWuInVisible
 * depend on the views found there. Row taps store an id and name in fields. The confirm button
 * sends those fields to the listener, or a fixed no-person result when type is 3. Tab, search and
 * reset buttons only notify the listener; the list changes only through updateList.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

/**
 * Starts with id at -1, so unlike the two-type variant, a row whose id is 0 can be selected and
 * confirmed.
 */
public class SelectBuyerDialog3 {

    private Context mContext;
    private OnSelClickListener onSelClickListener;

    private AlertDialog dlg;
    private Window window;
    private RelativeLayout rl_parent;
    private EditText edt_search;
    private TextView tvSubmit, tv_gys, tv_cgy,tv_wu;
    private TextView tvReset, tvTitle1;
    private TextView tvSearch;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private BuyerPersonAdapter listAdapter;

    private List<BuyerPersonBean.ListBean> personList = new ArrayList<>();
    private int id = -1;
    private String name;

    private int type = 2;//1是供应商 2是采购员

    /**
     * The incoming list's elements are copied into personList, and the dialog is shown before the
     * constructor returns.
     */
    public SelectBuyerDialog3(Context context, List<BuyerPersonBean.ListBean> addrList) {
        mContext = context;
        personList.clear();
        personList.addAll(addrList);
        initView();
    }
    /**
     * A null or empty title leaves the layout's own title text unchanged.
     */
    public void setTitle(String title){
        if (!TextUtils.isEmpty(title)){
            tvTitle1.setText(title);
        }
    }
    /**
     * GONE removes both buttons from the layout, so type 3 can no longer be chosen and reset is
     * unavailable.
     */
    public void setWuInVisible(){
        tvReset.setVisibility(View.GONE);
        tv_wu.setVisibility(View.GONE);
    }

    /**
     * Keeps the caller's list reference rather than copying it. A selection made earlier stays in
     * id and name.
     */
    public void updateList(List<BuyerPersonBean.ListBean> list) {
        personList = list;
        listAdapter.updateListView(list, false);
    }

    /**
     * Shows the dialog first, then installs the custom layout on its window, so every lookup below
     * goes through window.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select_buyer3);
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the search field bring up the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edt_search = window.findViewById(R.id.edt_search);
        edt_search.setHint("可输入供应商或采购员姓名");
        tvTitle1 = window.findViewById(R.id.tvTitle1);
        tv_gys = window.findViewById(R.id.tv_gys);
        tv_cgy = window.findViewById(R.id.tv_cgy);
        tvReset = window.findViewById(R.id.tvReset);
        tvSearch = window.findViewById(R.id.tvSearch);
        tv_wu = window.findViewById(R.id.tv_wu);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new BuyerPersonAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        listAdapter.setOnAddrActionListener(new BuyerPersonAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                id = listAdapter.getDataBeanList().get(pos).getId();
                name = listAdapter.getDataBeanList().get(pos).getName();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);
                listAdapter.notifyDataSetChanged();
            }
        });

        listAdapter.updateListView(personList, false);


        //关闭
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // An empty listener that consumes taps on the root layout.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //确定
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With type 1 or 2, an id still at -1 means no row was picked, so the dialog stays
                // open. With type 3, any earlier row choice is overwritten by id -1 and the fixed
                // no-person name. For example, picking id 7 and then switching to type 3 still
                // sends -1.
                if (type != 3) {
                    if (id == -1) {
                        Toast.makeText(mContext, "请先选择采购员/供应商", Toast.LENGTH_LONG).show();
                        return;
                    }
                }else {
                    id = -1;
                    name = "无";
                }
                // The dialog closes before the listener is told.
                hide();
                if (onSelClickListener != null) {
                    onSelClickListener.onConfirmClick(id, name);
                }
            }
        });
        //无
        tv_wu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 3 requests no list. INVISIBLE hides the rows but keeps their space in the
                // layout, and the stored selection is left untouched until confirm.
                type = 3;
                tv_wu.setTextColor(Color.parseColor("#333333"));
                tv_cgy.setTextColor(Color.parseColor("#999999"));
                tv_gys.setTextColor(Color.parseColor("#999999"));
                rcv1.setVisibility(View.INVISIBLE);
            }
        });
        //采购员
        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Makes the list visible again after type 3, then asks for the new type's list
                // using the current keyword.
                type = 2;
                tv_cgy.setTextColor(Color.parseColor("#333333"));
                tv_gys.setTextColor(Color.parseColor("#999999"));
                tv_wu.setTextColor(Color.parseColor("#999999"));
                rcv1.setVisibility(View.VISIBLE);
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type, edt_search.getText().toString());
                }
            }
        });
        //供应商
        tv_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type = 1;
                tv_gys.setTextColor(Color.parseColor("#333333"));
                tv_cgy.setTextColor(Color.parseColor("#999999"));
                tv_wu.setTextColor(Color.parseColor("#999999"));
                rcv1.setVisibility(View.VISIBLE);
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type, edt_search.getText().toString());
                }
            }
        });
        //搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With type 3 active, this still sends type 3 and the keyword to the listener,
                // although the list stays hidden.
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type, edt_search.getText().toString());
                }
            }
        });
        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No local state is cleared before closing.
                if (onSelClickListener != null) {
                    onSelClickListener.reset();
                }
                hide();
            }
        });
    }

    /**
     * Closing runs hide, cancel and dismiss in turn; nothing here reopens the dialog afterwards.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public boolean isShow() {
        if (dlg != null)
            return dlg.isShowing();
        return false;
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    /**
     * onConfirmClick can receive id -1, which comes only from a type 3 confirm, since a type 1 or
     * 2 confirm with id -1 is rejected earlier.
     */
    public interface OnSelClickListener {

        void onConfirmClick(int id, String name);

        void getPersonList(int type, String kw);

        void reset();
    }

}
