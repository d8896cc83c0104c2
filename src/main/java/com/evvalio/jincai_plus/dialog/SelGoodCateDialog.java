/*
 * Shows a full-screen dialog that lists the names of the given category beans in a ScrollSelector
 * and reports the chosen position and name to a listener. The constructor stores the context and
 * list, then builds and shows the dialog at once through initView. Because of that, setTitle and
 * setOnSelTimeClickListener are always applied to a dialog that is already visible. The confirm
 * handler reads the selector's index, which points into both mDatas and listBeans because mDatas
 * is filled in list order. The dialog closes only through the close button or an explicit hide
 * call.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodCateListBean;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class SelGoodCateDialog {

    //弹窗ui
    private AlertDialog dlg;

    //弹窗显示view
    private Window window;

    private ImageView imgClose;

    private TextView tvSubmit;

    private RelativeLayout rl_parent;

    private TextView tvTitle;

    //数据集合
    private ArrayList<String> mDatas;

    private ScrollSelector scrollSelector1;

    //上下文对象
    private Context mContext;

    /**
     * Source beans for the selector; mDatas holds their names in the same order, so a selector
     * index maps straight back to an entry here.
     */
    private List<GoodCateListBean.ListBean> listBeans;

    //点击回调接口
    private  OnSelTimeClickListener onSelTimeClickListener;

    /**
     * Builds and shows the dialog right away; listBeans must not be null, because initView
     * iterates it.
     */
    public SelGoodCateDialog(Context context, List<GoodCateListBean.ListBean> listBeans){
        this.mContext  = context;
        this.listBeans = listBeans;
        initView();
    }

    /**
     * Works only after construction, since tvTitle is looked up in initView.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void initView(){
        // The dialog is shown before its window gets the custom layout, so the layout set below
        // replaces the default alert content.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        // Tapping outside and pressing back both do nothing; imgClose and hide() are the ways to
        // close it.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        //获取对话框布局
        window = dlg.getWindow();
        //设置布局文件
        window.setContentView(R.layout.dialog_sel_good_cate);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets views inside the dialog bring up the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = (TextView) window.findViewById(R.id.tvTitle);

        scrollSelector1 = (ScrollSelector)window.findViewById(R.id.sel_view1);

        tvSubmit = (TextView)window.findViewById(R.id.tvSubmit);

        //关闭按钮
        imgClose  = (ImageView) window.findViewById(R.id.imgClose);
        //容器
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);

        //初始化分类名称数据
        mDatas = new ArrayList<>();
        // Copying in list order keeps index i in mDatas equal to listBeans.get(i); an empty list
        // leaves the selector empty.
        for (GoodCateListBean.ListBean listBean : listBeans){
            mDatas.add(listBean.getName());
        }

        scrollSelector1.setTextNormalColor(mContext.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(mContext.getResources().getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);

        //设置关闭按钮监听
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        //提交按钮
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With names [A, B, C] and the selector on index 1, the listener gets (1, "B"); an
                // empty list shows a toast instead. The dialog is not closed here, so the listener
                // has to call hide() itself.
                if(mDatas != null && mDatas.size()>0){
                    String selectData = mDatas.get(scrollSelector1.getSelectedIndex());
                    onSelTimeClickListener.onConfirmClick(scrollSelector1.getSelectedIndex(),selectData);
                }else {
                    ToastUtil.getInstance(mContext, "数据不能为空!").show();
                }
            }
        });
    }


    //隐藏
    public void hide(){
        // Hides, cancels and dismisses the same dialog; no method here shows it again afterwards.
        if(dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener){
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * Receives the selected index and the category name at that index.
     */
    public interface OnSelTimeClickListener{
        void onConfirmClick(int index,String date);
    }
}
