/*
 * Shows a full-screen dialog, which cannot be cancelled, listing bill records in a vertical
 * RecyclerView. It closes only through imgClose. The constructor stores the caller's list and then
 * calls initView, which builds the window, attaches a BillRecordAdapter and hands it the list
 * once.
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
import com.evvalio.jincai_plus.adapter.BillRecordAdapter;
import com.evvalio.jincai_plus.model.BillRecordResult;

import java.util.ArrayList;
import java.util.List;

public class BillReocrdDialog {
    private RecyclerView rcv;
    private BillRecordAdapter mAdapter;
    /**
     * The empty list from the initializer is replaced by the constructor argument before initView
     * runs, so the adapter receives the caller's list.
     */
    private List<BillRecordResult.ListBean> settlement_list = new ArrayList<>();
    private ImageView imgClose;

    private Context mContext;
    private AlertDialog dlg;
    private Window window;



    public BillReocrdDialog(Context context, List<BillRecordResult.ListBean> settlement_list) {
        this.mContext = context;
        this.settlement_list = settlement_list;
        initView();
    }


    public void initView() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext,R.style.mydialog);
        dlg = builder.create();
        dlg.show();
        // The back key and outside taps are ignored, so imgClose is the only way to close the
        // dialog.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_bill_record);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        rcv = (RecyclerView) window.findViewById(R.id.rcv);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(linearLayoutManager);
        mAdapter = new BillRecordAdapter(mContext);
        rcv.setAdapter(mAdapter);
        // The list is given to the adapter only here; the dialog has no other method that updates
        // it.
        mAdapter.updateListView(settlement_list, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Hides, cancels and dismisses the dialog in turn, as the acceptance dialogs do.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

}
