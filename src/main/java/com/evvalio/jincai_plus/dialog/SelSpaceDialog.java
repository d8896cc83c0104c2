/*
 * Shows a full-screen, non-cancelable spec picker as soon as it is constructed. Each SpecBean
 * becomes a "unit name：name" row in a ScrollSelector. The constructor runs initView, which shows
 * the dialog, binds views from dialog_sel_space, fills mDatas and wires the close and submit
 * buttons. Submit reports the selected index and its text to the listener given through
 * setOnSelTimeClickListener, but it leaves the dialog open. The close icon or hide() dismisses it.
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

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择规格弹框
 */
public class SelSpaceDialog {
    private AlertDialog dlg;
    private Window window;
    private Context mContext;
    private ScrollSelector scrollSelector1;
    private TextView tvTitle, tvNum;
    /**
     * Display strings in the same order as listBeans, so an index from the selector also indexes
     * listBeans.
     */
    private ArrayList<String> mDatas;
    private OnSelTimeClickListener onSelTimeClickListener;
    private List<GoodsHomeListResult.SpecBean> listBeans;
    private TextView tvSubmit;
    private ImageView imgClose;

    /**
     * tvTitle is bound by the constructor's initView call, so this can run right after
     * construction.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public SelSpaceDialog(Context context, List<GoodsHomeListResult.SpecBean> listBeans) {
        mContext = context;
        this.listBeans = listBeans;
        initView();
    }

    public void initView() {
        //获取Dialog布局
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // show() runs before setContentView because an AlertDialog installs its own content when
        // first shown, which would replace a layout set earlier; the two flags after it stop back
        // presses and outside taps from closing the dialog.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_space);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard work with this dialog window.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = window.findViewById(R.id.tvTitle);
        scrollSelector1 = window.findViewById(R.id.sel_view1);
        tvNum = window.findViewById(R.id.tvNum);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        imgClose = window.findViewById(R.id.imgClose);

        mDatas = new ArrayList<>();
        for (GoodsHomeListResult.SpecBean bean : listBeans) {
            // For example, unit name "Color" and name "Red" give "Color：Red", joined with a
            // full-width colon.
            mDatas.add(bean.getUnit_name() + "：" + bean.getName());
        }
        // With three specs this reads "该商品含有3个规格"; an empty list gives 0 and an empty selector.
        tvNum.setText("该商品含有"+mDatas.size()+"个规格");
        scrollSelector1.setTextNormalColor(mContext.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(mContext.getResources().getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size check keeps get() from running on an empty list.
                // setOnSelTimeClickListener has to be called before the user can confirm, because
                // the listener is invoked directly here.
                if (mDatas != null && mDatas.size() > 0) {
                    String s = mDatas.get(scrollSelector1.getSelectedIndex());

                    onSelTimeClickListener.onConfirmClick(scrollSelector1.getSelectedIndex(), s);
                } else {

                    ToastUtil.getInstance(mContext, "规格数据不能为空!").show();
                }


            }
        });

    }

    /**
     * Closes the dialog for good; submit never calls it, so the owner decides when to close after
     * onConfirmClick.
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
        void onConfirmClick(int index, String name);
    }
}
