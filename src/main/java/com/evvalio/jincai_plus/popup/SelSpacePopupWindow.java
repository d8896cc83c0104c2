/*
 * Full-screen popup that lists the specs of a goods item in a ScrollSelector, each shown as unit
 * name and spec name, with a line giving their count. The constructor stores the list and builds
 * everything in init, but it does not show the window; the caller must do that. With a listener
 * and a non-empty list, OK passes the selected index and its label to the listener; with a
 * listener and an empty list it shows a toast instead. OK and close both dismiss.
 */
package com.evvalio.jincai_plus.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

public class SelSpacePopupWindow extends PopupWindow {
    private Activity baseActivity;
    private View mView;
    @BindView(R.id.sel_view1)
    ScrollSelector scrollSelector1;

    private OnClicListener onClicListener;

    private ArrayList<String> mDatas;

    @BindView(R.id.tvNum)
    TextView tvNum;

    private List<GoodsHomeListResult.SpecBean> listBeans;

    public SelSpacePopupWindow(Activity activity, List<GoodsHomeListResult.SpecBean> list) {
        super(activity);
        this.baseActivity = activity;
        // The list must be non-null, since init iterates it straight away.
        this.listBeans = list;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.sel_space_item, null);
        setContentView(mView);
        // Binding must come before tvNum and scrollSelector1 are used below, because it fills
        // those fields.
        ButterKnife.bind(this, mView);
        // 设置弹窗出入动画
        this.setAnimationStyle(R.style.pop_shop_anim);
        // 设置弹窗宽高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置点击其它位置关闭弹窗
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0x66666666);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);

        mDatas = new ArrayList<>();
        // mDatas keeps the order of listBeans, so an index from the selector points to the same
        // spec in both lists.
        for (GoodsHomeListResult.SpecBean bean : listBeans) {
            mDatas.add(bean.getUnit_name() + "：" + bean.getName());
        }

        tvNum.setText("该商品含有" + mDatas.size() + "个规格");
        scrollSelector1.setTextNormalColor(getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);
    }

    /**
     * Resolves a colour resource through the activity's resources.
     */
    private int getColor(int id) {
        return baseActivity.getResources().getColor(id);
    }

    public void setClicListener(OnClicListener listener) {
        this.onClicListener = listener;
    }

    @OnClick({R.id.img_close, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
            // Dismisses in every case, even when no listener is set.
            case R.id.tv_ok:
                if (onClicListener != null) {
                    if (mDatas != null && mDatas.size() > 0) {
                        String item = mDatas.get(scrollSelector1.getSelectedIndex());
                        onClicListener.onItemClick(scrollSelector1.getSelectedIndex(), item);
                    } else {
                        ToastUtil.getInstance(baseActivity, "规格数据不能为空!").show();
                    }
                }
                dismiss();
                break;
        }
    }

    public interface OnClicListener {
        void onItemClick(int index, String item);
    }
}
