/*
 * Feeds a RecyclerView with price-warning records, one expandable row per record, or a single
 * placeholder row when there are none. getItemCount and getItemViewType read the same list to
 * decide between a blank row (list is null), an empty-state row (list is empty) and content rows,
 * and onCreateViewHolder inflates the matching layout. onBindViewHolder fills a content row from
 * the record at its position and hooks taps on the title and status areas. Those taps change the
 * record's open flag or report the record through OnChefClickListener. The setters and
 * updateListView replace or extend the shared list and then refresh every row.
 */
package com.evvalio.jincai_plus.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.WarnListResult;

import java.util.ArrayList;
import java.util.List;

public class PriceWarnAdapter extends RecyclerView.Adapter{
    Activity context;
    public List<WarnListResult.ListBean> dataBeanList;
    /**
     * These three values are the only ones getItemViewType returns, so the default branch in
     * onCreateViewHolder is never taken.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NOTHING = 2;
    private final static int TYPE_NULL = 3;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;
    public OnChefClickListener onChefClickListener;

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    public void setDataBeanList(List<WarnListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index into the list; with an empty or null list the call does nothing,
     * and the full refresh moves every later row up by one.
     */
    public void remvePos(int pos){
        if(dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd false the given list is stored as is, not copied, so later removals through
     * remvePos also change the caller's list; passing null switches the adapter to the blank row.
     */
    public void updateListView(List<WarnListResult.ListBean> list,boolean isAdd) {
        if(isAdd){
            if(dataBeanList==null){
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        }else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    public PriceWarnAdapter(Activity context) {
        this.context = context;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT: {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_price_warn, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            }
            case TYPE_NOTHING: {
                // Empty-state and blank layouts fill the parent so the single placeholder row
                // covers the whole list area, while content rows wrap their height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            }
            case TYPE_NULL: {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // The open flag lives on the record, so expanded rows stay expanded after a
                // refresh or when the row view is reused.
                if(dataBeanList.get(position).isOpen()){
                    useGuideHolder.ll_detail.setVisibility(View.VISIBLE);
                    useGuideHolder.iv_arrow.setImageResource(R.mipmap.page_turning_down);
                }else {
                    useGuideHolder.ll_detail.setVisibility(View.GONE);
                    useGuideHolder.iv_arrow.setImageResource(R.mipmap.page_turning_right);
                }
                // Only is_read equal to 1 hides the red unread dot; any other value shows it.
                if(dataBeanList.get(position).getIs_read()==1){
                    useGuideHolder.tv_red.setVisibility(View.GONE);
                }else {
                    useGuideHolder.tv_red.setVisibility(View.VISIBLE);
                }
                // The status badge appears only for handled records, and is_change then picks
                // between the rectified label in orange and the no-rectification label in green.
                if(dataBeanList.get(position).getIs_deal()==1){
                    useGuideHolder.ll_status.setVisibility(View.VISIBLE);
                    if(dataBeanList.get(position).getIs_change()==1){//已整改
                        useGuideHolder.tv_warn_status.setText("已整改");
                        useGuideHolder.ll_status.setBackgroundResource(R.drawable.shape_ffd6a6_all2);
                        useGuideHolder.iv_status_arrow.setColorFilter(Color.parseColor("#FF9222"));
                    }else {
                        useGuideHolder.tv_warn_status.setText("无需整改");
                        useGuideHolder.ll_status.setBackgroundResource(R.drawable.shape_f4fbf7_all2);
                        useGuideHolder.iv_status_arrow.setColorFilter(Color.parseColor("#2CB167"));
                    }
                }else {
                    useGuideHolder.ll_status.setVisibility(View.GONE);
                }

                // Rows share one date header: the time is shown only when it differs from the
                // previous record's, so times A, A, B show a header on rows 0 and 2 only.
                if(position!=0){
                    if(dataBeanList.get(position).getCreate_time().equals(dataBeanList.get(position-1).getCreate_time())){
                        useGuideHolder.tv_time.setVisibility(View.GONE);
                    }else {
                        useGuideHolder.tv_time.setVisibility(View.VISIBLE);
                    }
                }else {
                    useGuideHolder.tv_time.setVisibility(View.VISIBLE);
                }
                useGuideHolder.tv_time.setText(dataBeanList.get(position).getCreate_time());
                useGuideHolder.tv_good_name.setText(dataBeanList.get(position).getGoods_name());
                useGuideHolder.tv_good_name_detail.setText(dataBeanList.get(position).getGoods_name());
                useGuideHolder.tv_spec.setText("规格："+dataBeanList.get(position).getSpec_name());
                // An empty or null delivery date leaves the supplier line without the date;
                // otherwise it becomes, for example, "供货方：X  D交货" with two spaces before the date
                // D.
                if(!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_date())){
                    useGuideHolder.tv_supplier.setText("供货方："+dataBeanList.get(position).getSupplier_name()+"  "+dataBeanList.get(position).getDelivery_date()+"交货");
                }else {
                    useGuideHolder.tv_supplier.setText("供货方："+dataBeanList.get(position).getSupplier_name());
                }
                useGuideHolder.tv_price.setText("采购价：¥"+dataBeanList.get(position).getPurchase_amount()+"元/"+dataBeanList.get(position).getUnit_name());
                // The summary shows price per unit plus the rise rate, e.g. amount 12.5, unit 斤
                // and rate 8 give "采购价¥12.5元/斤,较上次上升8%".
                useGuideHolder.tv_warn_info.setText("采购价¥"+dataBeanList.get(position).getPurchase_amount()+"元/"+dataBeanList.get(position).getUnit_name()+",较上次上升"+dataBeanList.get(position).getRate()+"%");
                // The listener keeps the position from this bind, and the full refresh after each
                // toggle rebinds every row, so each row gets a listener for its current position
                // again.
                useGuideHolder.ll_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataBeanList.get(position).setOpen(!dataBeanList.get(position).isOpen());
                        notifyDataSetChanged();
                        // readAll fires only for records whose is_read is exactly 0, and only
                        // after the open flag has been flipped and the rows refreshed.
                        if(dataBeanList.get(position).getIs_read()==0&&onChefClickListener!=null){//是否阅读 1是 0否
                            onChefClickListener.readAll(dataBeanList.get(position));
                        }
                    }
                });
                useGuideHolder.ll_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The record is checked again on tap, so showStatus is reported only for
                        // handled records even if the badge was left visible.
                        if(dataBeanList.get(position).getIs_deal()==1&&onChefClickListener!=null){
                            onChefClickListener.showStatus(dataBeanList.get(position));
                        }
                    }
                });

            }

        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The empty-state text and image are set on every bind rather than in the layout.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // One placeholder row is counted for both a null and an empty list, so the view never
        // shows nothing; getItemViewType then picks which placeholder it is.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Null is tested before size, because a null list means the blank row and an empty list
        // means the "no data" row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.ll_title)
        LinearLayout ll_title;
        @BindView(R.id.tv_good_name)
        TextView tv_good_name;
        @BindView(R.id.tv_red)
        TextView tv_red;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.tv_warn_info)
        TextView tv_warn_info;
        @BindView(R.id.tv_good_name_detail)
        TextView tv_good_name_detail;
        @BindView(R.id.ll_detail)
        LinearLayout ll_detail;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.ll_status)
        LinearLayout ll_status;
        @BindView(R.id.tv_warn_status)
        TextView tv_warn_status;
        @BindView(R.id.iv_status_arrow)
        ImageView iv_status_arrow;
        public UseGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void setOnChefClickListener(OnChefClickListener onChefClickListener){
        this.onChefClickListener = onChefClickListener;
    }
    /**
     * The caller implements both callbacks: readAll receives an unread record whose title was
     * tapped, and showStatus receives a handled record whose status badge was tapped.
     */
    public interface OnChefClickListener{
        void readAll(WarnListResult.ListBean msgListBean);
        void showStatus(WarnListResult.ListBean msgListBean);
    }

    public interface WaiteConfirmOrderCallBack {
        void onConfirm(int orderType, int index);

        void onDetail(int orderType, int index);

        void onSel(int orderType, int index);
    }
}
