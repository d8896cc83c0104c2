package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SaleInfoActivity;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Category cards under the sales pie chart. Each card carries its slice's color (colorType), and
 * the card whose cate_id equals the selected id is highlighted.
 */
public class CateItemAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<ManageSaleResult.OrderCateBean> dataBeanList;
    private GoodsServiceCallBack goodsServiceCallBack;
    private int selectId = -1;

    public CateItemAdapter(Context context) {
        this.context = context;
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * Highlights the card of this category; every card is rebound so the old one loses it.
     */
    public void setSelect(int cateId) {
        this.selectId = cateId;
        notifyDataSetChanged();
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one.
     */
    public void updateListView(List<ManageSaleResult.OrderCateBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cate_item, parent, false);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            final ManageSaleResult.OrderCateBean bean = dataBeanList.get(position);
            useGuideHolder.tv_cate.setText(bean.getCate_name());
            // Amounts are shown in units of ten thousand, to two decimals, like the pie panel.
            useGuideHolder.tv_amount.setText(BigDecimalUtils.div(bean.getOrder_amount(), "10000", 2, true) + "万元");
            // The stored rate is a fraction. Example: 0.2500 shows as 25.00%.
            useGuideHolder.tv_rate.setText(BigDecimalUtils.mul(bean.getRate(), "100", 2) + "%");
            // The colors come from the screen, so the cards match the pie slices.
            if (context instanceof SaleInfoActivity) {
                useGuideHolder.view_tag.setBackgroundColor(((SaleInfoActivity) context).getItemColor(bean.getColorType()));
            }
            if (bean.getCate_id() == selectId) {
                useGuideHolder.ll_parent.setBackgroundResource(R.drawable.shape_f4_all10);
                useGuideHolder.tv_cate.setTextColor(context.getResources().getColor(R.color.main_color));
            } else {
                useGuideHolder.ll_parent.setBackgroundResource(R.drawable.shape_white_all10);
                useGuideHolder.tv_cate.setTextColor(Color.parseColor("#333333"));
            }
            useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setSelect(bean.getCate_id());
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onItemClick(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.view_tag)
        View view_tag;
        @BindView(R.id.tv_cate)
        TextView tv_cate;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_rate)
        TextView tv_rate;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GoodsServiceCallBack {
        void onItemClick(ManageSaleResult.OrderCateBean listBean, int pos);
    }
}
