/*
 * Takes the caller's staff list and a starting index, copies the names into the scroll selector
 * and shows them in a popup that covers the whole screen over a see-through grey background. The
 * constructor runs init() at once, so the bound views exist before setTitle or a click can reach
 * them. The click handler reads the selector's index, looks up the name in the copied name list
 * and hands both to the listener.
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
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.ScrollSelector;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen popup for picking one staff member (rider or sorter) from a scroll selector, with
 * an optional title. OK reports the chosen index into the list and the name.
 */
public class IndustryPopupWindow extends PopupWindow {
    private Activity baseActivity;
    private View mView;
    @BindView(R.id.sel_view1)
    ScrollSelector scrollSelector1;
    @BindView(R.id.tv_title)
    TextView tv_title;

    private OnClicListener onClicListener;

    /**
     * Index the selector starts on, taken from the caller when the popup is built.
     */
    private int sel1;

    /**
     * Names shown in the selector, in the same order as listBeans; onViewClicked reads this list,
     * not listBeans.
     */
    private ArrayList<String> mDatas;

    private List<HomeEmpResult.ListBean> listBeans;

    public IndustryPopupWindow(Activity activity, int sel, List<HomeEmpResult.ListBean> list) {
        super(activity);
        this.baseActivity = activity;
        this.sel1 = sel;
        this.listBeans = list;
        init();
    }

    private void init() {
        mView = LayoutInflater.from(baseActivity).inflate(R.layout.pop_layout_industry, null);
        setContentView(mView);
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
        // Names keep their order, so the reported index also points into list. A null list gives
        // an empty selector.
        if (listBeans != null) {
            for (HomeEmpResult.ListBean bean : listBeans) {
                mDatas.add(bean.getName());
            }
        }

        scrollSelector1.setTextNormalColor(baseActivity.getResources().getColor(android.R.color.darker_gray));
        scrollSelector1.setTextSelectorColor(baseActivity.getResources().getColor(R.color.main_color));
        scrollSelector1.setItemContents(mDatas);
        // The selector opens on the caller's index, so the popup can start on a member picked
        // earlier.
        scrollSelector1.setSelectedIndex(sel1);
    }

    /**
     * Works only after init() has bound tv_title, which the constructor guarantees.
     */
    public void setTitle(String title) {
        tv_title.setText(title);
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
            case R.id.tv_ok:
                // With no listener set, OK shows no toast and only closes the popup.
                if (onClicListener != null) {
                    if (mDatas != null && mDatas.size() > 0) {
                        int index = scrollSelector1.getSelectedIndex();
                        onClicListener.onItemClick(index, mDatas.get(index));
                    } else {
                        ToastUtil.getInstance(baseActivity, "数据不能为空").show();
                    }
                }
                // Runs after both OK branches, so the popup closes even when the list was empty
                // and only the toast was shown.
                dismiss();
                break;
        }
    }

    public interface OnClicListener {
        void onItemClick(int pos, String name);
    }
}
