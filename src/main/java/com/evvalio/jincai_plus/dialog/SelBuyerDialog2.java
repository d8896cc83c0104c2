/*
 * Shows a full-screen dialog as soon as it is constructed, listing BuyerPersonBean people with one
 * selection at a time. Two tabs set a type code (2 or 1) and the search box supplies a keyword.
 * Every tab tap or text edit asks the listener for a new list through getPersonList, and the new
 * rows come back through updateList. Confirm needs a picked id, closes the dialog, then reports
 * the id and name through onConfirmClick. The dialog is already showing when the constructor
 * returns, so setOnSelClickListener is called afterwards, and events before that reach no
 * listener.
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

public class SelBuyerDialog2 {
    private AlertDialog dlg;
    private Window window;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private TextView tvSubmit;
    private RecyclerView rcv1;
    private BuyerPersonAdapter listAdapter;
    /**
     * The constructor copies the given items into this list, while updateList later swaps in the
     * caller's list object itself.
     */
    private List<BuyerPersonBean.ListBean> personList = new ArrayList<>();
    private OnSelClickListener onSelClickListener;
    private Context mContext;

    private EditText edt_search;
    private TextView tv_gys,tv_cgy;
    /**
     * Shown in tv_num; the value "1" hides the row that holds it.
     */
    public String num;
    private TextView tv_num;
    private RelativeLayout rl_num;
    /**
     * Type code sent with every list request: 2 at start and after tapping tv_cgy, 1 after tapping
     * tv_gys.
     */
    private int type= 2;
    /**
     * Id of the selected row; 0 means nothing has been chosen and blocks confirm.
     */
    private int id;
    private String name;
    public SelBuyerDialog2(Context context, List<BuyerPersonBean.ListBean> list, String num) {
        this.mContext = context;
        personList.clear();
        personList.addAll(list);
        this.num = num;
        initView();
    }

    /**
     * Replaces the shown rows, usually with the answer to a getPersonList request; listAdapter
     * exists because the constructor has already run initView.
     */
    public void updateList(List<BuyerPersonBean.ListBean> list1) {
        this.personList = list1;
        listAdapter.updateListView(personList, false);
    }

    /**
     * Builds and shows the dialog, binds its views and wires every handler; the constructor calls
     * it once, and a second call would create a second dialog.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);//此处，使得点击灰色区域不能消失dialog
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_buyer2);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 清除FLAG_ALT_FOCUSABLE_IM，使dialog内的输入框可以弹出软键盘
        edt_search = window.findViewById(R.id.edt_search);
        edt_search.setHint("可输入供应商或采购员姓名");
        tv_gys = window.findViewById(R.id.tv_gys);
        tv_cgy = window.findViewById(R.id.tv_cgy);
        tv_num = window.findViewById(R.id.tv_num);
        rl_num = window.findViewById(R.id.rl_num);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);

        tv_num.setText(num);
        // For example, num "3" keeps rl_num visible, and a null num also keeps it visible because
        // equals is called on the literal.
        if("1".equals(num)){
            rl_num.setVisibility(View.GONE);
        }else{
            rl_num.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter = new BuyerPersonAdapter(mContext);
        rcv1.setAdapter(listAdapter);
        listAdapter.setOnAddrActionListener(new BuyerPersonAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {
                // Records the tapped row's id and name, then clears every check flag so only the
                // tapped row ends up checked; tapping row 3 after row 1 leaves just row 3 checked.
                id = listAdapter.getDataBeanList().get(pos).getId();
                name = listAdapter.getDataBeanList().get(pos).getName();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck( false);
                }

                listAdapter.getDataBeanList().get(pos).setCheck( true);
                listAdapter.notifyDataSetChanged();
            }
        });
        // Fills the list with the constructor's copy before any search has run.
        listAdapter.updateListView(personList, false);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // The handler is empty, so taps on the background do nothing; unlike SelCateDialog, this
        // dialog closes only through imgClose or a confirmed pick.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An id of 0 counts as no selection, so a row whose real id is 0 cannot be
                // confirmed.
                if (id == 0) {
                    Toast.makeText(mContext, "请先选择采购员/供应商", Toast.LENGTH_LONG).show();
                    return;
                }
                // The dialog is closed before the callback runs, so the listener sees it already
                // gone.
                hide();
                if (onSelClickListener != null) {
                    onSelClickListener.onConfirmClick(id,name);
                }
            }
        });

        // Switching tabs darkens the tapped label, dims the other one and requests the list again
        // with the current search text.
        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                type=2;
                tv_cgy.setTextColor(Color.parseColor("#333333"));
                tv_gys.setTextColor(Color.parseColor("#999999"));
                if (onSelClickListener != null) {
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
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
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
                // This runs after every edit, so each keystroke sends a separate request with the
                // whole current text and the active type.
                if (onSelClickListener != null) {
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });

    }


    /**
     * Hides, cancels and dismisses the dialog in turn; does nothing if dlg was never created.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * True only while the dialog exists and is on screen, so it is false after hide().
     */
    public boolean isShow() {
        if (dlg != null && dlg.isShowing()) {
            return true;
        }
        return false;
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    /**
     * onConfirmClick receives the confirmed id and name; getPersonList receives a type code of 1
     * or 2 and the search keyword, which may be empty.
     */
    public interface OnSelClickListener {
        void onConfirmClick(int id, String name);
        void getPersonList(int type, String keyword);
    }


}
