/*
 * Shows a full-screen picker for one BuyerPersonBean entry, with two tabs, a search box and a
 * RecyclerView list. The back key and outside taps do not close it. Changing the tab or the search
 * text never filters locally: each change calls getPersonList(type, keyword) on the listener,
 * which is expected to send results back through updateList. Tapping a row stores its id and
 * leaves only that row checked. Submit refuses while id is 0; otherwise it closes the dialog and
 * reports the id through onConfirmClick.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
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
import com.evvalio.jincai_plus.adapter.UpdateBuyerAdapter;
import com.evvalio.jincai_plus.model.BuyerPersonBean;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe 修改采购/供应商
 */
public class UpdateBuyerDialog {
    private Window window;
    private Context mContext;
    private AlertDialog dlg;
    private OnSelClickListener onSelClickListener;
    private ImageView imgClose;
    private RecyclerView rcv1;
    private TextView tvSubmit;
    private EditText edt_search;
    private TextView tv_gys,tv_cgy;
    private RelativeLayout rl_parent;
    private UpdateBuyerAdapter listAdapter;
    /**
     * Starts as a copy of the constructor list, but updateList replaces it with the caller's own
     * list.
     */
    private List<BuyerPersonBean.ListBean> personList=new ArrayList<>();
    /**
     * Id of the tapped row, 0 meaning none. It is not reset by updateList, so an earlier tap still
     * counts after the list changes.
     */
    private int id;
    /**
     * Current tab sent with each search: 2 for tv_cgy, which is active at start, and 1 for tv_gys.
     */
    private int type=2;


    public UpdateBuyerDialog(Context context, List<BuyerPersonBean.ListBean> personlist){
        this.mContext=context;
        personList.clear();
        personList.addAll(personlist);
        initView();
    }

    /**
     * Must be called after construction, since listAdapter is created in initView. The false flag
     * is passed through to the adapter unchanged.
     */
    public void updateList(List<BuyerPersonBean.ListBean> personlist){
        personList=personlist;
        listAdapter.updateListView(personList,false);
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_update_buyer);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        edt_search=window.findViewById(R.id.edt_search);
        edt_search.setHint("可输入供应商或采购员姓名");

        tv_gys=window.findViewById(R.id.tv_gys);
        tv_cgy=window.findViewById(R.id.tv_cgy);

        tvSubmit=window.findViewById(R.id.tvSubmit);
        rl_parent=window.findViewById(R.id.rl_parent);
        imgClose=window.findViewById(R.id.imgClose);
        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(layoutManager);

        listAdapter = new UpdateBuyerAdapter(mContext);
        rcv1.setAdapter(listAdapter);

        listAdapter.setOnAddrActionListener(new UpdateBuyerAdapter.OnAddrActionListener() {
            @Override
            public void onClickSelItem(int pos) {

                // Single-choice selection: every row is unchecked, then only the tapped one is
                // checked. For example, tapping row 3 after row 1 leaves row 3 alone checked.
                id=listAdapter.getDataBeanList().get(pos).getId();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);

                // Redraws all rows, since any previously checked row may have changed.
                listAdapter.notifyDataSetChanged();
            }
        });
        // Fills the list only after the row listener is attached, so the first rows are already
        // selectable.
        listAdapter.updateListView(personList, false);


        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        // The empty listener makes this area clickable, so taps on it are consumed here and do not
        // reach views behind it.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows a toast asking the user to pick a buyer or supplier first, and leaves the
                // dialog open.
                if (id==0){
                    Toast.makeText(mContext,"请先选择采购员/供应商",Toast.LENGTH_LONG).show();
                }else {
                    // Closes before notifying, so the dialog closes even when no listener is set.
                    hide();

                    if (null != onSelClickListener) {
                        onSelClickListener.onConfirmClick(id);
                    }
                }
            }
        });

        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Dark text on white marks the active tab, and grey on light grey the other. The
                // list is then requested again for the new type with the current search text.
                type=2;
                tv_cgy.setTextColor(Color.parseColor("#333333"));
                tv_gys.setTextColor(Color.parseColor("#999999"));

                tv_cgy.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_gys.setBackgroundColor(Color.parseColor("#f5f5f5"));

                if (null != onSelClickListener) {
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });
        tv_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Mirror of the tv_cgy handler with type 1.
                type=1;
                tv_gys.setTextColor(Color.parseColor("#333333"));
                tv_cgy.setTextColor(Color.parseColor("#999999"));

                tv_gys.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_cgy.setBackgroundColor(Color.parseColor("#f5f5f5"));

                if (null != onSelClickListener) {
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });


        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs on every edit, so each keystroke sends one request with the current type and
            // the full text.
            @Override
            public void afterTextChanged(Editable s) {

                if (null != onSelClickListener) {
                    onSelClickListener.getPersonList(type,edt_search.getText().toString());
                }
            }
        });

    }


    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * Reports false both before the dialog exists and after it is closed.
     */
    public boolean isShow(){
        if (dlg!=null){
            return dlg.isShowing();
        }else {
            return false;
        }

    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    public interface OnSelClickListener {
        void onConfirmClick(int id);
        /**
         * type is 1 or 2 as set by the tabs, and the keyword is the raw search text, possibly
         * empty.
         */
        void getPersonList(int type,String keword);
    }


}
