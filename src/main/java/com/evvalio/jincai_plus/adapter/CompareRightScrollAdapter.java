/*
 * Fills the scrolling right-hand cells of a comparison row with the prices, rates and placeholder
 * texts of one product. setDatas supplies the product id and name, the cell list and the type;
 * until it is called the item count is zero and nothing is bound. Type 5 styles each cell by its
 * status alone, while every other type also varies the cell by position 0, 1 or 2. A tap either
 * shows a toast with the amount or opens MarketInfoActivity, and what it passes on is the status
 * of a fixed cell, not of the tapped one.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.MarketInfoActivity;
import com.evvalio.jincai_plus.model.CompareRightEntity;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.List;

/**
 * @Desc: 对比页面右边滚动内容适配器
 */
public class CompareRightScrollAdapter extends RecyclerView.Adapter<CompareRightScrollAdapter.ScrollViewHolder> {

    /**
     * Used for inflation and, in the click handler, cast to Activity to start MarketInfoActivity.
     */
    private Context context;
    private List<CompareRightEntity> rightDatas;
    /**
     * Picks the rules: 5 styles cells by status alone, and any other value uses the position-aware
     * rules. It is also forwarded to MarketInfoActivity.
     */
    private int type;
    /**
     * The product id and name are never shown in a cell; they are only passed on when a cell is
     * tapped.
     */
    private int goods_id;
    private String goods_name;

    public CompareRightScrollAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the cell list and the product details together, then redraws every cell. The list
     * reference is kept as given, so changes made to it later appear on the next bind.
     */
    public void setDatas(int goods_id, String goods_name, List<CompareRightEntity> rightDatas, int type) {
        this.rightDatas = rightDatas;
        this.type = type;
        this.goods_id = goods_id;
        this.goods_name = goods_name;
        notifyDataSetChanged();
    }

    @Override
    public ScrollViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so that the RecyclerView adds the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll_content_compare, viewGroup, false);
        return new ScrollViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder scrollViewHolder, int position) {

        // Type 5 rules: status 1 shows a red price and its rate, status 2 a green price with the
        // lower-price label, statuses 3 and 4 a text instead of the price, and any other status a
        // grey price.
        if (type == 5) {
            if (rightDatas.get(position).getStatus() == 1) {
                scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price_tag.setTextColor(Color.parseColor("#FD3333"));
                scrollViewHolder.tv_price.setTextColor(Color.parseColor("#FD3333"));
                scrollViewHolder.ll_rate.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_mall.setVisibility(View.GONE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                // The rate is shown with a percent sign, so a rate of 12 appears as "12%". The
                // amount is turned into text by string concatenation.
                scrollViewHolder.tv_rate.setText(rightDatas.get(position).getRate() + "%");
                scrollViewHolder.tv_price.setText(rightDatas.get(position).getAmount() + "");
            } else if (rightDatas.get(position).getStatus() == 2) {
                scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price_tag.setTextColor(Color.parseColor("#00AF36"));
                scrollViewHolder.tv_price.setTextColor(Color.parseColor("#00AF36"));
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.GONE);
                scrollViewHolder.tv_lower_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setText(rightDatas.get(position).getAmount() + "");
            } else if (rightDatas.get(position).getStatus() == 3) {
                scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setVisibility(View.GONE);
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setText("未匹配");
            } else if (rightDatas.get(position).getStatus() == 4) {
                scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setVisibility(View.GONE);
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setText("----");
            } else {
                // Every branch that shows the price sets its colour, because the holder may still
                // carry red or green from an earlier cell.
                scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price_tag.setTextColor(Color.parseColor("#333333"));
                scrollViewHolder.tv_price.setTextColor(Color.parseColor("#333333"));
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.GONE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setText(rightDatas.get(position).getAmount() + "");
            }
        } else {
            // Other types, status 1: the red defaults are applied first, and then positions 0 to 2
            // override which of rate, tag and price are shown. From position 3 on the defaults
            // stay, so rate, tag and price are all visible.
            if (rightDatas.get(position).getStatus() == 1) {
                scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price_tag.setTextColor(Color.parseColor("#FD3333"));
                scrollViewHolder.tv_price.setTextColor(Color.parseColor("#FD3333"));
                scrollViewHolder.ll_rate.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_mall.setVisibility(View.GONE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                // Position 0 shows tag and price without the rate, position 1 shows only the
                // price, and position 2 shows all three.
                if (position == 0) {
                    scrollViewHolder.ll_rate.setVisibility(View.GONE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    scrollViewHolder.ll_rate.setVisibility(View.GONE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    scrollViewHolder.ll_rate.setVisibility(View.VISIBLE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                }
                scrollViewHolder.tv_rate.setText(rightDatas.get(position).getRate() + "%");
                scrollViewHolder.tv_price.setText(rightDatas.get(position).getAmount() + "");
            } else if (rightDatas.get(position).getStatus() == 3) {
                scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setVisibility(View.GONE);
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                if (position == 1)
                    scrollViewHolder.tv_mall.setText("未匹配");
                else if (position == 2)
                    scrollViewHolder.tv_mall.setText("----");
            } else if (rightDatas.get(position).getStatus() == 4) {
                // Status 4 shows "----" at every position.
                scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setVisibility(View.GONE);
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setText("----");
            } else {
                // Any other status, 0 and 2 included, gets a grey price. It then uses the same
                // per-position choice as status 1, except that the rate also stays hidden at
                // position 2.
                scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                scrollViewHolder.tv_price_tag.setTextColor(Color.parseColor("#333333"));
                scrollViewHolder.tv_price.setTextColor(Color.parseColor("#333333"));
                scrollViewHolder.ll_rate.setVisibility(View.GONE);
                scrollViewHolder.tv_mall.setVisibility(View.GONE);
                scrollViewHolder.tv_lower_price.setVisibility(View.GONE);
                scrollViewHolder.tv_price.setText(rightDatas.get(position).getAmount() + "");
                if (position == 0) {
                    scrollViewHolder.ll_rate.setVisibility(View.GONE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    scrollViewHolder.ll_rate.setVisibility(View.GONE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.GONE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    scrollViewHolder.ll_rate.setVisibility(View.GONE);
                    scrollViewHolder.tv_price_tag.setVisibility(View.VISIBLE);
                    scrollViewHolder.tv_price.setVisibility(View.VISIBLE);
                }
            }
        }

        // A new listener is set on each bind, replacing the old one and capturing the position
        // bound now.
        scrollViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 5 ignores which cell was tapped and always passes the status of cell 1, so
                // the list needs at least two entries.
                if (type == 5) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("goods_id", goods_id);
                    bundle.putString("goods_name", goods_name);
                    bundle.putInt("type", type);
                    bundle.putInt("status", rightDatas.get(1).getStatus());
                    UIUtils.intentActivity2(MarketInfoActivity.class, bundle, (Activity) context);
                } else {
                    // Other types: tapping cell 1 when its status is 0 or 1 shows a toast with its
                    // amount instead of opening a page. For example, tapping cell 1 with status 0
                    // shows the toast, while tapping cell 0 opens MarketInfoActivity with the
                    // status of cell 2.
                    if (position == 1 && (rightDatas.get(position).getStatus() == 1 || rightDatas.get(position).getStatus() == 0)) {
                        ToastUtil.getInstance(context, rightDatas.get(position).getAmount()).show();
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("goods_id", goods_id);
                        bundle.putString("goods_name", goods_name);
                        bundle.putInt("type", type);
                        // The status always comes from cell 2, so at least three entries are
                        // needed whenever this branch runs.
                        bundle.putInt("status", rightDatas.get(2).getStatus());
                        UIUtils.intentActivity2(MarketInfoActivity.class, bundle, (Activity) context);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setDatas is called.
        return rightDatas == null ? 0 : rightDatas.size();
    }

    /**
     * Looks up each child view once per inflated cell, so binding only has to set values.
     */
    class ScrollViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_root;
        TextView tv_price_tag, tv_price, tv_mall, tv_rate, tv_lower_price;
        LinearLayout ll_rate;

        public ScrollViewHolder(View itemView) {
            super(itemView);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_price_tag = itemView.findViewById(R.id.tv_price_tag);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_mall = itemView.findViewById(R.id.tv_mall);
            tv_rate = itemView.findViewById(R.id.tv_rate);
            ll_rate = itemView.findViewById(R.id.ll_rate);
            tv_lower_price = itemView.findViewById(R.id.tv_lower_price);
        }
    }
}
