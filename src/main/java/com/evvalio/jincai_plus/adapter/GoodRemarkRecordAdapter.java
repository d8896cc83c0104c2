/*
 * Lists remark history entries, with one row per GoodsHomeListResult.MarkBean, each showing unit
 * and spec, store, price and remark text. Rows are grouped by spec id: the spec line appears only
 * on the first row of a run with equal spec ids, and a separator appears after the last row of
 * each run. Grouping compares each row only with its direct neighbours, so rows sharing a spec
 * must be adjacent in the list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

//备注历史
public class GoodRemarkRecordAdapter extends RecyclerView.Adapter {

    /**
     * Stored by reference from the setters, and may be null.
     */
    public List<GoodsHomeListResult.MarkBean> dataBeanList;
    private Context context;

    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public GoodRemarkRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list and refreshes every row, since grouping depends on neighbouring rows.
     */
    public void setDataBeanList(List<GoodsHomeListResult.MarkBean> data) {
        dataBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list and a valid pos. The full refresh also redraws the neighbours whose
     * grouping may change.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isUpdate true appends list, creating the backing list first if it is null. isUpdate false
     * replaces the list.
     */
    public void updateListView(List<GoodsHomeListResult.MarkBean> list, boolean isUpdate) {
        if (isUpdate) {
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
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // There is only one row kind, so viewType is not used.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        View falApplyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_good_remark_record, parent, false);
        falApplyView.setLayoutParams(lp);
        return new UseGuideHolder(falApplyView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoldera, final int position1) {
        if (viewHoldera instanceof UseGuideHolder) {
            final int position = position1;
            UseGuideHolder holder = (UseGuideHolder) viewHoldera;
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            // Unit and spec names come from the entry itself, even on rows whose spec line is
            // later hidden.
            holder.tv_spec_info.setText("单位：" + dataBeanList.get(position).getUnit_name() + "    规格：" + dataBeanList.get(position).getSpec_name());
            holder.tv_store_name.setText(dataBeanList.get(position).getAddress_name());
            holder.tv_remark.setText(dataBeanList.get(position).getDesc());
            // An empty or null price clears the text, so a recycled row does not keep an older
            // price.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getPrice())) {
                holder.tv_price.setText("¥ " + dataBeanList.get(position).getPrice());
            } else {
                holder.tv_price.setText("");
            }
            // Both views are reset before the checks because holders are recycled.
            holder.ll_sel_spec.setVisibility(View.VISIBLE);
            holder.view_stub.setVisibility(View.GONE);
            // Example: spec ids [5, 5, 7]. Row 0 shows the spec line with no separator, row 1
            // hides the spec line and shows a separator, and row 2 shows the spec line with no
            // separator because it is last.
            if (position > 0 && dataBeanList.get(position).getSpec_id() == dataBeanList.get(position - 1).getSpec_id()) {
                holder.ll_sel_spec.setVisibility(View.GONE);
            }
            if (position < dataBeanList.size() - 1 && dataBeanList.get(position).getSpec_id() != dataBeanList.get(position + 1).getSpec_id()) {
                holder.view_stub.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Unlike DistriGoodsListAdapter, no placeholder row is shown: null or empty data gives
        // zero rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 0;
        }
        return dataBeanList.size();

    }

    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean bean, int pos);
    }


    /**
     * Fields are filled by ButterKnife.bind in the constructor.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_info)
        TextView tv_spec_info;         //单位规格
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;         //门店
        @BindView(R.id.tv_price)
        TextView tv_price;         //价格
        @BindView(R.id.tv_remark)
        TextView tv_remark;         //备注
        @BindView(R.id.view_stub)
        View view_stub;         //规格分隔
        @BindView(R.id.ll_sel_spec)
        LinearLayout ll_sel_spec;//隐藏显示

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
