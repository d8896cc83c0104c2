/*
 * Shows a full-screen list of goods specs that back and outside taps cannot close, with one entry
 * marked by the spec id passed to the constructor. When an item is tapped in DistriSelSpecAdapter,
 * GoodsServiceCallBack receives the adapter's first index unchanged and the spec found at the
 * second index of the list passed in; then the dialog closes. imgClose closes it without a
 * callback.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.DistriSelSpecAdapter;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

import java.util.List;

public class DistriSelSpecDialog {

    private RecyclerView rcv;
    /**
     * Kept as given, not copied. It is both the adapter's data and the list that tap positions
     * index into.
     */
    private List<GoodsCateListResult.ListBean> specBeans;
    private DistriSelSpecAdapter mAdapter;
    private ImageView imgClose;
    private int selId;
    private GoodsServiceCallBack goodsServiceCallBack;
    private Window window;
    private AlertDialog dlg;
    private Context mContext;

    public DistriSelSpecDialog(Context context, List<GoodsCateListResult.ListBean> goodBean,int spec_id) {
        // selId must be set before initView, which hands it to the adapter to mark the current
        // spec.
        this.selId = spec_id;
        this.mContext = context;
        this.specBeans = goodBean;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_distri_sel_spec);                // 为确认框设置内容
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcv =  window.findViewById(R.id.rcv);
        imgClose = window.findViewById(R.id.imgClose);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        rcv.setLayoutManager(manager);
        mAdapter = new DistriSelSpecAdapter(mContext);
        rcv.setAdapter(mAdapter);
        // Data and the selected id are passed before the tap callback is attached.
        mAdapter.updateListView(specBeans,false ,selId);
        mAdapter.setGoodsServiceCallBack(new DistriSelSpecAdapter.GoodsServiceCallBack() {
            @Override
            public void onItemClick(int pos,int position) {
                if (goodsServiceCallBack != null) {
                    // specBeans.get(position) assumes position indexes this same list. The
                    // listener is called before hide, and the dialog closes even when no listener
                    // is set.
                    goodsServiceCallBack.onItemClick(pos,specBeans.get(position));
                }
                hide();
            }

        });
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public interface GoodsServiceCallBack {
        void onItemClick(int pos,GoodsCateListResult.ListBean cate);
    }
}
