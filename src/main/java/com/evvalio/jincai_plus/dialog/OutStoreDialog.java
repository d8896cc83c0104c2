/*
 * Shows a full-screen dialog for one spec record (its name, code, spec name and image) above a
 * list of rows where quantities are entered. On confirm, it returns the nonzero quantities to a
 * listener as a JSON string. type chooses the labels: 1 gives outbound wording and any other value
 * gives damage-handling wording. type is also passed to the row adapter. When confirm is tapped,
 * the adapter's current rows are read and rows whose num is empty or "0" are dropped. If nothing
 * remains, a toast is shown; otherwise the id/num pairs are serialized, handed to onSaveClick, and
 * the dialog closes. Construction shows the dialog immediately.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.OutStoreDialogAdapter;
import com.evvalio.jincai_plus.model.StoreUpModle;
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OutStoreDialog {

    private AlertDialog dlg;
    private Context mContext;
    private Window window;
    private TextView tv_ok;
    private ImageView imgClose;
    private TextView tvTitle, tv_name, tvNo, tv_size;
    private RoundImageView img_logo;
    private RecyclerView rcy;
    private OutStoreDialogAdapter cateAdapter;
    /**
     * Read without null checks in initView, so it and its getSpec() result must be non-null.
     */
    private StroeOutListResult.DataBean dataBean;
    /**
     * 1 selects outbound labels; every other value selects damage-handling labels.
     */
    private int type;
    private RelativeLayout rl_parent;
    private LinearLayout rl_btm;

    public OutStoreDialog(Context mContext, StroeOutListResult.DataBean dataBean, int type) {
        this.mContext = mContext;
        this.dataBean = dataBean;
        this.type = type;
        initView();
    }

    public void initView() {
        // The dialog is shown before the layout is set on its window, so this layout replaces the
        // default AlertDialog content.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_out_store);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM allows the soft keyboard to open for the quantity inputs
        // in the list rows.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        rcy = (RecyclerView) window.findViewById(R.id.rcy);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        rl_btm = (LinearLayout) window.findViewById(R.id.rl_btm);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        tvTitle = (TextView) window.findViewById(R.id.tvTitle);

        tv_name = (TextView) window.findViewById(R.id.tv_name);
        tvNo = (TextView) window.findViewById(R.id.tvNo);
        tv_size = (TextView) window.findViewById(R.id.tv_size);
        img_logo = (RoundImageView) window.findViewById(R.id.img_logo);

        // Only the title and button text depend on type here; the adapter gets type separately.
        if (type == 1) {
            tvTitle.setText("出库");
            tv_ok.setText("确认出库");
        } else {
            tvTitle.setText("报损处理");
            tv_ok.setText("确认处理");
        }
        tv_name.setText(dataBean.getSpec().getGood_name());
        tvNo.setText(dataBean.getSpec().getCode());
        tv_size.setText(dataBean.getSpec().getName());
        // default_me_head is shown as the placeholder image.
        GlideDisplay.display(mContext, img_logo, dataBean.getSpec().getImage(), R.mipmap.default_me_head);

        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcy.setLayoutManager(manager);
        cateAdapter = new OutStoreDialogAdapter(mContext, type);
        rcy.setAdapter(cateAdapter);

        // The rows come from dataBean.getList(). At confirm time, quantities are read back from
        // cateAdapter.getData(), so the adapter's items are what gets submitted.
        cateAdapter.setNewData(dataBean.getList());
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, tapping confirm does nothing, and the dialog stays open.
                if (onCheckClickListener != null) {
                    List<StoreUpModle> list = new ArrayList<>();
                    List<StroeOutListResult.ListBean> lists = cateAdapter.getData();
                    for (int i = 0; i < lists.size(); i++) {
                        StroeOutListResult.ListBean bean = lists.get(i);
                        // The check compares strings only. Example: rows with num "", "0" and "3"
                        // produce a single entry with num "3".
                        if (!TextUtils.isEmpty(bean.getNum()) && !bean.getNum().equals("0")) {
                            StoreUpModle upModle = new StoreUpModle();
                            upModle.setId(bean.getId());
                            upModle.setNum(bean.getNum());
                            list.add(upModle);

                        }
                    }

                    // Returning here keeps the dialog open so the user can enter a quantity.
                    if (list.size() == 0) {
                        ToastUtil.getInstance(mContext, "请输入数量");
                        return;
                    }

                    // fastjson turns the list of StoreUpModle objects into a JSON array string.
                    String s = JSONArray.toJSON(list).toString();
                    // The listener is called while the dialog is still showing; hide runs after
                    // the callback returns.
                    onCheckClickListener.onSaveClick(s);
                    hide();

                }

            }
        });


        // An empty listener makes the view clickable, so taps on it are consumed instead of
        // passing through to views underneath.
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // Closes without calling the listener, and any entered quantities are discarded with the
        // dialog.
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }


    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    private OnCheckClickListener onCheckClickListener;


    public interface OnCheckClickListener {
        void onSaveClick(String detail);
    }
}
