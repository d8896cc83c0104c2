/*
 * At construction, opens a full-screen dialog titled with the good's name. It fills a
 * GoodRemarkRecordAdapter with a sorted copy of the good's remarks. A tap outside, the back key or
 * imgClose closes it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodRemarkRecordAdapter;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Full-screen, read-only list of every remark of one good, grouped by spec. Shown on
 * construction; imgClose closes it.
 */
public class GoodRemarkReocrdDialog {
    private RecyclerView rcv;
    private ImageView imgClose;
    private TextView tv_name;
    private GoodRemarkRecordAdapter mAdapter;
    private GoodsHomeListResult.ListBean goodBean;

    private Context mContext;
    private AlertDialog dlg;
    private Window window;

    public GoodRemarkReocrdDialog(Context context, GoodsHomeListResult.ListBean goodBean) {
        this.mContext = context;
        this.goodBean = goodBean;
        initView();
    }

    public void initView() {
        // The content and full-screen size are applied after show, once the AlertDialog window
        // exists, so they replace its default layout.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_good_remark_record);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        rcv = window.findViewById(R.id.rcv);
        imgClose = window.findViewById(R.id.imgClose);
        tv_name = window.findViewById(R.id.tv_name);
        // goodBean is dereferenced here, so the constructor needs a non-null good.
        tv_name.setText(goodBean.getGood_name());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(linearLayoutManager);
        mAdapter = new GoodRemarkRecordAdapter(mContext);
        rcv.setAdapter(mAdapter);
        // The adapter groups adjacent rows of one spec_id, so a copy is sorted by spec, then by
        // address and id, leaving the good's own list as it is.
        List<GoodsHomeListResult.MarkBean> marks = new ArrayList<>();
        // A null desc leaves the list empty, and the adapter gets no rows.
        if (goodBean.getDesc() != null) {
            marks.addAll(goodBean.getDesc());
        }
        Collections.sort(marks, new Comparator<GoodsHomeListResult.MarkBean>() {
            @Override
            public int compare(GoodsHomeListResult.MarkBean s1, GoodsHomeListResult.MarkBean s2) {
                // For example, marks with (spec, address, id) of (2,1,5), (1,3,4) and (1,3,2) are
                // ordered (1,3,2), (1,3,4), (2,1,5).
                if (s1.getSpec_id() != s2.getSpec_id()) {
                    return s1.getSpec_id() - s2.getSpec_id();
                }
                if (s1.getAddress_id() != s2.getAddress_id()) {
                    return s1.getAddress_id() - s2.getAddress_id();
                }
                return s1.getId() - s2.getId();
            }
        });
        mAdapter.updateListView(marks, false);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Closes the dialog through cancel and dismiss; dismiss on an already closed dialog has no
     * effect, so repeated calls are harmless. No method here shows it again.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }
}
