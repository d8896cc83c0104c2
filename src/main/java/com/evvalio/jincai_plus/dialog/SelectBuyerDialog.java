/*
 * Shows a full-screen, non-cancelable dialog in which the user picks one person from a list and
 * confirms the choice to a caller-supplied listener. The constructor copies the starting list and
 * calls initView, which shows the dialog at once and wires every view, so the dialog is visible as
 * soon as the object exists. Row taps store the chosen id and name in fields that the confirm
 * button later reads. Tab, search and reset buttons only notify the listener; the list changes
 * only when the caller passes a new one to updateList.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.Color;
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
 * Holds the chosen id and name between a row tap and the confirm tap; an id of 0 is read as
 * nothing chosen.
 */
public class SelectBuyerDialog {

    private Context mContext;
    private OnSelClickListener onSelClickListener;

    private AlertDialog dlg;
    private Window window;
    private RelativeLayout rl_parent;
    private EditText edt_search;
    private TextView tvSubmit, tv_gys, tv_cgy;
    private TextView tvReset;
    private TextView tvSearch;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private BuyerPersonAdapter listAdapter;

    private List<BuyerPersonBean.ListBean> personList = new ArrayList<>();
    private int id;
    private String name;

    private int type = 2;//1是供应商 2是采购员

    /**
     * The incoming list's elements are copied into personList, so later changes to the caller's
     * list object itself do not reach this list.
     */
    public SelectBuyerDialog(Context context, List<BuyerPersonBean.ListBean> addrList) {
        mContext = context;
        personList.clear();
        personList.addAll(addrList);
        initView();
    }

    /**
     * Unlike the constructor, this keeps a reference to the caller's list rather than copying it.
     * The id and name chosen earlier stay as they were.
     */
    public void updateList(List<BuyerPersonBean.ListBean> list) {
        personList = list;
        listAdapter.updateListView(list, false);
    }

    /**
     * Shows the dialog first, then replaces its window content with the custom layout, so every
     * view lookup below goes through window.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside tap closes the dialog; only the
        // close, confirm and reset buttons do.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_select_buyer);
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the search EditText bring up the soft keyboard inside the dialog
        // window.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        edt_search = window.findViewById(R.id.edt_search);
        edt_search.setHint("可输入供应商或采购员姓名");
        tv_gys = window.findViewById(R.id.tv_gys);
        tv_cgy = window.findViewById(R.id.tv_cgy);
        tvReset = window.findViewById(R.id.tvReset);
        tvSearch = window.findViewById(R.id.tvSearch);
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
        // An empty listener, so taps on the root layout are consumed and do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        //确定
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because 0 is the default value of id, a row whose id is 0 can never be confirmed
                // here.
                if (id == 0) {
                    Toast.makeText(mContext, "请先选择采购员/供应商", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    // The dialog is closed before the callback runs.
                    hide();
                    if (onSelClickListener != null) {
                        onSelClickListener.onConfirmClick(id, name);
                    }
                }
            }
        });
        //采购员
        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switching tabs keeps the typed keyword and asks the listener for a list of the
                // new type.
                type = 2;
                tv_cgy.setTextColor(Color.parseColor("#333333"));
                tv_gys.setTextColor(Color.parseColor("#999999"));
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
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type, edt_search.getText().toString());
                }
            }
        });
        //搜索
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Searches within whichever type is currently selected.
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type, edt_search.getText().toString());
                }
            }
        });
        //重置
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing local is cleared; the listener's reset runs, then the dialog closes.
                if (onSelClickListener != null) {
                    onSelClickListener.reset();
                }
                hide();
            }
        });
    }

    /**
     * Calls hide, cancel and dismiss in that order; after dismiss, isShow returns false. No method
     * in this class shows the dialog again.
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
     * getPersonList receives the type value and the raw search text, which may be empty.
     */
    public interface OnSelClickListener {

        void onConfirmClick(int id, String name);

        void getPersonList(int type, String kw);

        void reset();
    }

}
