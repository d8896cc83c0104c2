/*
 * Shows a full-screen dialog as soon as it is constructed, with a three-column grid of goods
 * categories and one highlighted cell. The selected position lives in the adapter: it starts at
 * posIndex, and tapping a cell moves it. The OK button closes the dialog and reports the adapter's
 * index through onSaveClick, while reset sets the index to 0 and reports 0. The close icon, the
 * background area, the back key and outside taps close the dialog without any report.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelGoodCateAdapter;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

import java.util.List;

public class SelCateDialog {
    private AlertDialog dlg;
    private Window window;
    private RecyclerView rcy;
    private ImageView imgClose;
    private TextView tv_ok,tv_reset;
    private Context mContext;
    private SelGoodCateAdapter cateAdapter;
    private OnCheckClickListener onCheckClickListener;

    private List<GoodsCateListResult.ListBean> list;
    private RelativeLayout rl_parent;
    /**
     * Starting highlighted position, handed to the adapter before the data is loaded.
     */
    private int posIndex;

    public SelCateDialog(Context context, List<GoodsCateListResult.ListBean> list, int posIndex) {
        mContext = context;
        this.list=list;
        this.posIndex=posIndex;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        // Unlike SelBuyerDialog2, the back key and taps outside may dismiss it, and these routes
        // skip onSaveClick.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_cate);

        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM); // 清除FLAG_ALT_FOCUSABLE_IM，使dialog内的输入框可以弹出软键盘
        rcy = window.findViewById(R.id.rcy);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);
        tv_ok = window.findViewById(R.id.tv_ok);
        tv_reset = window.findViewById(R.id.tv_reset);

        rcy.setLayoutManager(new GridLayoutManager(mContext,3));
        cateAdapter = new SelGoodCateAdapter(mContext);
        rcy.setAdapter(cateAdapter);
        // The selection index is set before setNewData so it is already in place when the data
        // arrives.
        cateAdapter.setSelIndex(posIndex);
        cateAdapter.setNewData(list);

        // Hides first, then reports the index chosen so far; if no cell was tapped, this is still
        // posIndex.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onSaveClick(cateAdapter.getSelIndex());
                }
            }
        });
        // Reset treats position 0 as the default and reports it even when another cell was picked.
        tv_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cateAdapter.setSelIndex(0);
                hide();
                if (onCheckClickListener != null) {
                    onCheckClickListener.onSaveClick(0);
                }
            }
        });
        // A tap only moves the highlight; nothing is reported until OK or reset.
        cateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cateAdapter.setSelIndex(position);
            }
        });

        // Tapping the background closes the dialog, as imgClose does, without a callback.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
     * Hides, then cancels the dialog; does nothing if dlg was never created.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }


    /**
     * Set after construction, since the dialog is already on screen by then; without a listener,
     * OK and reset only close the dialog.
     */
    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    /**
     * onSaveClick receives the chosen grid position, or 0 after reset.
     */
    public interface OnCheckClickListener {
        void onSaveClick(int selIndex);
    }
}
