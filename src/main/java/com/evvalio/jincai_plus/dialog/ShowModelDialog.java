/*
 * Shows a full-screen template picker as soon as it is constructed. The constructor stores the
 * caller's list and calls initView, which builds the AlertDialog and fills a three-column grid
 * through DialogModelAdapter. It also preselects the index last saved under "click_modle_index" in
 * SPUtils. The OK button requires a selection. When a listener is set, it writes the selection
 * back to the same key, reports it through onSaveClick and then closes the dialog. The dialog is
 * already visible when the constructor returns, so setOnCheckClickListener must be called
 * afterwards but before the user taps OK; otherwise the choice is neither saved nor reported.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.DialogModelAdapter;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.util.List;

public class ShowModelDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvOk;
    private RecyclerView rcv;
    private DialogModelAdapter modelAdapter;
    private List<TempModel> modelList;
    private LinearLayout ll_btm;
    private RelativeLayout rl_top_parent;
    private ImageView imgCloseTop;

    public ShowModelDialog(Context context, List<TempModel> data) {
        this.mContext = context;
        this.modelList=data;
        initView();

    }

    public void initView() {
        // show() comes first so the window exists before the custom layout is put into it.
        // AlertDialog installs its own content when it is first shown, so calling setContentView
        // before show would be replaced.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_share_model);

        // 全屏显示
        dlg.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard come up for input fields inside a
        // custom AlertDialog window.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcv = (RecyclerView) window.findViewById(R.id.rcv);
        tvOk = (TextView) window.findViewById(R.id.tvOk);
        ll_btm = (LinearLayout) window.findViewById(R.id.ll_btm);
        rl_top_parent = (RelativeLayout) window.findViewById(R.id.rl_top_parent);
        imgCloseTop = window.findViewById(R.id.imgCloseTop);
        // Three columns, so seven templates appear as rows of 3, 3 and 1.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rcv.setLayoutManager(layoutManager);
        modelAdapter = new DialogModelAdapter(mContext);
        rcv.setAdapter(modelAdapter);
        modelAdapter.setNewData(modelList);
       // Falls back to -1 when nothing was stored, and the OK handler treats -1 as no selection. A
       // stored index is passed to the adapter unchanged, even if the current list is shorter than
       // the one it was saved from.
       final int selModdleIndex= (int) SPUtils.get("click_modle_index",-1);
        modelAdapter.setSelPos(selModdleIndex);

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing picked, a toast asks the user to choose a template and the dialog
                // stays open.
                if (modelAdapter.getSelPos()==-1){
                    Toast.makeText(mContext, "请选择模板!", Toast.LENGTH_LONG).show();
                    return;
                }
                if(onCheckClickListener!=null){
                    SPUtils.put("click_modle_index",modelAdapter.getSelPos());
                    if ((System.currentTimeMillis() - lastClickTime>=FAST_CLICK_DELAY_TIME)){
                        onCheckClickListener.onSaveClick(modelAdapter.getSelPos());
                    }
                }
                // Runs whether or not a listener is attached, so without one the selection is
                // dropped.
                hide();
            }
        });
        // 点击弹出内容容器,防止点击其他区域消失
        ll_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // 点击弹出内容容器上方布局区域,防止点击其他区域消失
        rl_top_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //点击关闭按钮
        imgCloseTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }
     /**
      * Millisecond timestamp compared with System.currentTimeMillis() in the OK handler; it starts
      * at 0.
      */
     private  long lastClickTime=0;
    // 点击间隔时间(毫秒)
    private static final int FAST_CLICK_DELAY_TIME = 1000;

    /**
     * Calls hide, cancel and dismiss in that order on the same dialog. cancel also fires any
     * cancel listener before dismiss removes the window.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * Receives the selected grid position, which is already stored under "click_modle_index" by
     * the time it is called.
     */
    public interface OnCheckClickListener {
        void onSaveClick(int pos);
    }

    private OnCheckClickListener onCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }
}
