/*
 * Shows a full-screen dialog, built on the same layout as the first group picker, that lists
 * groups not yet marked selected using SelGroupListAdapter2. The isEdit flag is given to that
 * adapter when it is created. The constructor copies the caller's list into addrList, stores
 * isEdit, then builds and shows the dialog. Because the copy holds the same bean objects, marks
 * set here reach the caller. On confirm, checked adapter rows are matched back to addrList by
 * group_id and marked selected, and the whole list goes to the listener before the dialog closes.
 * hide() resets every bean's check flag before dismissing.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelGroupListAdapter2;
import com.evvalio.jincai_plus.model.SelGroupResult;

import java.util.ArrayList;
import java.util.List;

public class SelGroupDialog2 {

    //弹窗ui
    private AlertDialog dlg;

    //弹窗显示view
    private Window window;

    private ImageView imgClose;

    private RelativeLayout rl_parent;

    private TextView tvSubmit;

    //上下文对象
    private Context mContext;

    private RecyclerView rcv1;

    private SelGroupListAdapter2 listAdapter1;

    //点击回调接口
    private  OnSelTimeClickListener onSelTimeClickListener;

    /**
     * A new list that holds the caller's bean objects, so setSel and setCheck below change the
     * caller's beans as well.
     */
    private List<SelGroupResult.SubListBean> addrList = new ArrayList<>();
    /**
     * Read only when initView creates the adapter, so changing it afterwards does not affect the
     * adapter already built.
     */
    public boolean isEdit = false;

    /**
     * isEdit must be set before initView runs, since the adapter is created from it there.
     */
    public SelGroupDialog2(Context context, List<SelGroupResult.SubListBean> addrList, boolean isEdit){
        this.mContext  = context;
        this.addrList.clear();
        this.addrList.addAll(addrList);
        this.isEdit = isEdit;
        initView();
    }

    public void initView(){
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        //获取对话框布局
        window = dlg.getWindow();
        //设置布局文件
        window.setContentView(R.layout.dialog_sel_group);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        //容器
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);

        //关闭按钮
        imgClose  = (ImageView) window.findViewById(R.id.imgClose);

        rcv1  = (RecyclerView) window.findViewById(R.id.rcv1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        rcv1.setLayoutManager(layoutManager);
        listAdapter1 = new SelGroupListAdapter2(mContext, isEdit);
        rcv1.setAdapter(listAdapter1);

        // Entries already marked selected are left out. For example, ids 4, 5 and 6 with 6
        // selected show 4 and 5.
        List<SelGroupResult.SubListBean> subListBeans = new ArrayList<>();
        for (int i = 0; i < addrList.size(); i++) {
            if (!addrList.get(i).isSel()) {
                subListBeans.add(addrList.get(i));
            }
        }
        listAdapter1.updateListView(subListBeans,false);

        //设置关闭按钮监听
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        //  拦截点击事件
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        //确定按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // group_ids is used only for its size, which tells whether any checked row
                // matched.
                List<String> group_ids = new ArrayList<>();
                for (int i = 0; i < listAdapter1.getDataBeanList().size(); i++) {
                    if (listAdapter1.getDataBeanList().get(i).isCheck()) {
                        for (int j = 0; j < addrList.size(); j++) {
                            // Marks the addrList entry with the checked row's group_id as selected
                            // and stops at the first match. Checking rows 4 and 5 marks both
                            // entries selected.
                            if (listAdapter1.getDataBeanList().get(i).getGroup_id() == addrList.get(j).getGroup_id()) {
                                addrList.get(j).setSel(true);
                                group_ids.add(addrList.get(j).getGroup_id()+"");
                                break;
                            }
                        }
                    }
                }

                // Without any match, a toast asks for a choice and the dialog stays open. Without
                // a listener, the marks stay set but nothing is reported and the dialog remains
                // open.
                if (group_ids.size() > 0) {
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(addrList);
                        hide();
                    }
                } else {
                    Toast.makeText(mContext, "请选择客户", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    //隐藏
    public void hide(){
        // Clears check on every shared bean before closing, so a new dialog starts with nothing
        // checked.
        for (int i = 0; i < addrList.size(); i++) {
            addrList.get(i).setCheck(false);
        }
        if(dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener){
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener{
        /**
         * Receives the whole list, in which the confirmed entries now have sel set.
         */
        void onConfirmClick(List<SelGroupResult.SubListBean> addrList);
    }
}
