/*
 * Shows a full-screen, non-cancelable list of warehouses in a RecyclerView as soon as it is
 * constructed. The constructor copies the given beans into its own list. Then initView binds
 * dialog_sel_stash, hands the list to SelStashAdapter and wires the close icon. Tapping a row
 * records that row's id and name. When a listener is set, the tap reports them through
 * onConfirmClick and closes the dialog.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelStashAdapter;
import com.evvalio.jincai_plus.model.StashListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择仓库弹框
 */
public class SelStashDialog {
    private AlertDialog dlg;
    /**
     * Id and name of the row last tapped, set just before the listener call.
     */
    private int id;
    private String name;
    private Window window;
    private ImageView imgClose;

    private OnSelTimeClickListener onSelTimeClickListener;
    private List<StashListResult.ListBean> addrList = new ArrayList<>();
    private Context mContext;
    private RecyclerView rcv1;
    private SelStashAdapter listAdapter1;

    public SelStashDialog(Context context, List<StashListResult.ListBean> addrList) {
        mContext = context;
        // The dialog keeps its own list, so later adds or removes on the caller's list do not
        // change the rows; the bean objects themselves are shared.
        this.addrList.clear();
        this.addrList.addAll(addrList);
        initView();
    }

    public void initView() {
        //获取Dialog布局
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() comes before setContentView so the custom layout is not replaced when the
        // AlertDialog builds its own content.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_stash);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        imgClose = window.findViewById(R.id.imgClose);

        rcv1 = window.findViewById(R.id.rcv1);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(manager);
        listAdapter1 = new SelStashAdapter(mContext);
        rcv1.setAdapter(listAdapter1);
        listAdapter1.setOnitemClickListener(new SelStashAdapter.OnitemClickListener() {
            @Override
            public void onItemClick(StashListResult.ListBean modle) {
                id = modle.getId();
                name = modle.getName();
                // Without a listener the tap only records id and name and the dialog stays open;
                // with one, the callback runs first and hide() follows.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(id, name);
                    hide();
                }
            }
        });


        listAdapter1.updateListView(addrList, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

    }

    /**
     * Closes the dialog; the close icon and a reported row tap both end here.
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
        void onConfirmClick(int id, String name);
    }
}
