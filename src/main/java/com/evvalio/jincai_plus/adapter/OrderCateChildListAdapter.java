/*
 * Shows a list of category entries as tag chips in a RecyclerView, each a TextView whose
 * background and text colour follow the entry's isSel flag. Data arrives through setDataBeanList
 * or updateListView, which replace the list or append a page, and every change triggers a full
 * notifyDataSetChanged. Taps go, with the entry and its position, to an optional
 * GoodsServiceCallBack. The adapter never changes selection itself, so the caller must update
 * isSel and refresh.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderCateBean;

import java.util.ArrayList;
import java.util.List;

public class OrderCateChildListAdapter extends RecyclerView.Adapter {
    public List<OrderCateBean.DataBean.ListBean> dataBeanList;

    private Context context;
    private GoodsServiceCallBack goodsServiceCallBack;
    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack){
        this.goodsServiceCallBack = goodsServiceCallBack;
    }
    public OrderCateChildListAdapter(Context context){
        this.context = context;
    }
    public void setDataBeanList(List<OrderCateBean.DataBean.ListBean> dataBeanList){
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * Removes the entry at pos. A null or empty list is ignored, while a pos outside 0..size-1 on
     * a non-empty list throws IndexOutOfBoundsException.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }
    /**
     * 更新数据
     * true是旧数据上添加新数据，false是直接替换旧数据
     *
     * @param list
     */
    public void updateListView(List<OrderCateBean.DataBean.ListBean> list, boolean mIsLoadMore) {

        // Appending creates the list lazily when none was set; list must be non-null here, since
        // addAll throws on null.
        if (mIsLoadMore) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            // Replacing stores the caller's list itself; a null or empty list leaves the single
            // placeholder row from getItemCount.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Wrap-content params override the layout's root size so each chip only takes the room its
        // text needs.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_job_detail_tag_flowlayout2, parent, false);
        rootView.setLayoutParams(params);
        return new UseGuideHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder){
            UseGuideHolder holder1  = (UseGuideHolder) holder;
            // For an empty list the single placeholder row is left as inflated, with no text,
            // colours or click listener set.
            if (dataBeanList != null && dataBeanList.size()>0){
                // Concatenating with an empty string turns a null name into the text "null"
                // instead of failing.
                holder1.tv_tag.setText(""+dataBeanList.get(position).getName());
                if (dataBeanList.get(position).isSel()){
                    holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_main_all52));
                    holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.main_color));
                }else {
                    holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_f1_all5));
                    holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.color_898989));
                }
                holder1.tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null){
                            // The entry is looked up at tap time, so it reflects the list as it is
                            // then, at the bound position.
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position),position);
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, e.g. 0 entries give 1 and 3 entries give 3.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }



    /**
     * Called only when set through setGoodsServiceCallBack; receives the tapped entry and the
     * position it was bound at.
     */
    public interface GoodsServiceCallBack{
        void onItemClick(OrderCateBean.DataBean.ListBean listBean, int pos);
    }
}
