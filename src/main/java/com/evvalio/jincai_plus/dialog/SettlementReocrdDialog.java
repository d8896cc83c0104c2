/*
 * Shows a full-screen list of settlement records passed in by the caller, offering the user only a
 * close icon. The list is handed to the adapter once when the dialog is built, and no method here
 * gives it a new list afterwards.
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
import com.evvalio.jincai_plus.adapter.SettlementAdapter;
import com.evvalio.jincai_plus.model.SettlementResult;

import java.util.ArrayList;
import java.util.List;

public class SettlementReocrdDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private ImageView imgClose;
    private RecyclerView rcv;
    SettlementAdapter mAdapter;
    List<SettlementResult.ListBean> settlement_list = new ArrayList<>();

    public SettlementReocrdDialog(Context context, List<SettlementResult.ListBean> settlement_list) {
        this.mContext = context;
        // Keeps the caller's list itself, replacing the empty list created at the field.
        this.settlement_list=settlement_list;
        initView();
    }


    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // Shown before the content view is set because showing the AlertDialog installs its own
        // layout, which setContentView then replaces.
        dlg.show();
        // Back key and outside touches are ignored, so the close icon is the user's only way out.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_settlement_record);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcv = window.findViewById(R.id.rcv);
        imgClose =  window.findViewById(R.id.imgClose);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(manager);
        mAdapter = new SettlementAdapter(mContext);
        rcv.setAdapter(mAdapter);

        mAdapter.updateListView(settlement_list,false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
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



}
