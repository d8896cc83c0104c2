/*
 * Shows per-goods sales figures in a RecyclerView and switches the whole list between three row
 * kinds based on the data. getItemViewType picks a null row when no list is set, an empty-state
 * row for an empty list, and content rows otherwise. getItemCount supplies the single row the
 * first two cases need. A content row shows name, unit and spec, quantity, amount, average and
 * store count. Tapping the name shows it in a toast, and tapping the store count hands the bean to
 * the GoodsServiceCallBack.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleDetailAdapter extends RecyclerView.Adapter {

    private Context context;
    public List<SaleDetailResult.ListBean> dataBeanList;
    /**
     * View type codes are returned by getItemViewType and switched on in onCreateViewHolder, so
     * they must stay distinct.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NOTHING = 2;
    private final static int TYPE_NULL = 3;
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public SaleDetailAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference. Null selects the null row, and an empty list selects the
     * empty-state row.
     */
    public void setDataBeanList(List<SaleDetailResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removing the last entry leaves an empty list, which turns the display into the single
     * empty-state row.
     */
    public void remvePos(int pos) {
        if (null != dataBeanList && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isLoadMore appends, creating a list first if needed. Otherwise the passed list replaces the
     * current one, so an empty refresh result switches to the empty-state row.
     */
    public void updateListView(List<SaleDetailResult.ListBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            if (null == dataBeanList) {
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
        switch (viewType) {
            case TYPE_CONTENT: {
                // Content rows fill the width and wrap their height.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_detail, parent, false);
                    view.setLayoutParams(lp);
                    return new UseGuideHolder(view);
                }
            }
            case TYPE_NOTHING: {
                // The empty-state and null rows use MATCH_PARENT in both directions so they fill
                // the list's area.
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                    view.setLayoutParams(lp);
                    return new NothingHolder(view);
                }
            }
            case TYPE_NULL: {
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                {
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                    view.setLayoutParams(lp);
                    // NullHolder binds no views; its layout is shown as inflated.
                    return new NullHolder(view);
                }
            }
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;

            if (null != dataBeanList && dataBeanList.size() > 0) {
                useGuideHolder.tv_name.setText(dataBeanList.get(position).getGoods_name());
                // The category text joins unit and spec with a colon. For example, unit "box" and
                // spec "10kg" give "box:10kg".
                useGuideHolder.tv_cate.setText(dataBeanList.get(position).getUnit_name()+":"+dataBeanList.get(position).getSpec_name());
                useGuideHolder.tv_num1.setText(dataBeanList.get(position).getTotal_quantity());
                useGuideHolder.tv_num2.setText(dataBeanList.get(position).getTotal_amount());
                useGuideHolder.tv_num3.setText(dataBeanList.get(position).getAvg_amount());
                // The store count is shown with a suffix. The underline flag is added to the
                // paint's existing flags.
                useGuideHolder.tv_num4.setText(dataBeanList.get(position).getAddress_count()+"家");
                useGuideHolder.tv_num4.getPaint().setFlags(useGuideHolder.tv_num4.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // Both click handlers read the bean at the position captured when this row was
                // bound.
                useGuideHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance(context, dataBeanList.get(position).getGoods_name()).show();
                    }
                });
                // A store-count tap does nothing until setGoodsServiceCallBack has supplied a
                // callback.
                useGuideHolder.tv_num4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null!=goodsServiceCallBack) {
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position),position);
                        }
                    }
                });

            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The empty-state message and image are set again on every bind.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;

        }
    }

    @Override
    public int getItemCount() {
        // A single row covers both the null and the empty case. For example, 5 goods give 5 rows
        // and an empty list gives 1 empty-state row.
        return null == dataBeanList || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_cate)
        TextView tv_cate;
        @BindView(R.id.tv_num1)
        TextView tv_num1;
        @BindView(R.id.tv_num2)
        TextView tv_num2;
        @BindView(R.id.tv_num3)
        TextView tv_num3;
        @BindView(R.id.tv_num4)
        TextView tv_num4;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    class NothingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {


        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Null is checked before empty, so an unset list gets the null layout rather than the
     * empty-state message.
     */
    @Override
    public int getItemViewType(int position) {
        if (null == dataBeanList) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Receives the tapped goods bean and its row position from the store-count click.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(SaleDetailResult.ListBean bean, int position);
    }
}
