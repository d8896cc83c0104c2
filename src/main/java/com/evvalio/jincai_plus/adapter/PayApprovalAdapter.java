/*
 * Feeds a RecyclerView with payment approval entries, or with a single placeholder row when there
 * is no list or the list is empty. Callers pass data in through setDataBeanList or updateListView.
 * getItemViewType picks the row kind from the list state, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder fills a content row and attaches a click that opens the detail
 * activity. The type string stored by updateListView is shared by every row: it decides how status
 * and time are shown and is passed on to the detail screen, so it must be set before rows bind.
 */
package com.evvalio.jincai_plus.adapter;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.evvalio.jincai_plus.activity.ApprovalPayDetailActivity;
import com.evvalio.jincai_plus.model.PayApprovalListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PayApprovalAdapter extends RecyclerView.Adapter {
    
    /**
     * A null list shows the null placeholder, and an empty list shows the "no data" placeholder;
     * any other list shows one content row per entry.
     */
    public List<PayApprovalListResult.ListBean> dataBeanList;
    private Activity context;
    /**
     * getItemViewType returns one of these three codes and onCreateViewHolder switches on them, so
     * a new code has to be handled in both places.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    
    public interface OnStoreCallBack {
        void onHanldClick(int position, int click);
    }
    
    private OnStoreCallBack onStoreCallBack;
    /**
     * Set only by updateListView. The value "1" hides the per-row status label, and the value is
     * forwarded to the detail screen on click. setDataBeanList leaves it unchanged.
     */
    private String type;
    
    public void setOnStoreCallBack(OnStoreCallBack onStoreCallBack) {
        this.onStoreCallBack = onStoreCallBack;
    }
    
    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list
     * appear after the next notify.
     */
    public void setDataBeanList(List<PayApprovalListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    
    /**
     * Does nothing when the list is null or empty; otherwise pos must lie in 0..size-1 or
     * List.remove throws. Removing the last entry leaves an empty list, so the next layout shows
     * the "no data" row.
     */
    public void remvePos(int pos) {
        if (null != dataBeanList && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }
    
    /**
     * With isAdd the entries are appended, creating a list if none exists; for example, 10 loaded
     * plus a page of 10 gives 20 rows. Without isAdd the list is replaced, and passing null brings
     * back the null placeholder.
     */
    public void updateListView(List<PayApprovalListResult.ListBean> list, boolean isAdd, String type) {
        this.type = type;
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // If an earlier call replaced the list, this appends into the same list object that
            // caller passed. A null argument throws here.
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        
        // A full refresh is used for both append and replace, so every visible row rebinds and
        // picks up the new type.
        notifyDataSetChanged();
    }
    
    public PayApprovalAdapter(Activity context) {
        this.context = context;
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and wrap their height. The two placeholders below
                // match the parent both ways, so the single placeholder row fills the list area.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
                View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_approval, parent, false);
                layout.setLayoutParams(layoutParams);
                holder = new UseGuideHolder(layout);
                break;
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                layout.setLayoutParams(layoutParams);
                holder = new NothingHolder(layout);
                break;
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                layout.setLayoutParams(layoutParams);
                holder = new NullHolder(layout);
                break;
            // getItemViewType only returns the three codes above, so this branch is not reached by
            // them.
            default:
                holder = null;
        }
        return holder;
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, @SuppressLint("RecyclerView") int position) {
        if (viewHolder instanceof UseGuideHolder) {
            // The guard covers the case where the list was cleared while a content holder is still
            // being bound.
            if (null != dataBeanList && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) viewHolder;
                // Every field is read from the entry at this adapter position. Amounts get a yuan
                // sign in front, and the creator name is followed by the word for "initiated".
                useGuideHolder.tv_company_name.setText(dataBeanList.get(position).getSupplier_name());
                useGuideHolder.tv_time.setText(dataBeanList.get(position).getMonth());
                useGuideHolder.tv_amount_zd.setText("￥" + dataBeanList.get(position).getBill_amount());
                useGuideHolder.tv_amount_yk.setText("￥" + dataBeanList.get(position).getInvoice_amount());
                useGuideHolder.tv_amount_sq.setText("￥" + dataBeanList.get(position).getAmount());
                useGuideHolder.tv_create_name.setText(dataBeanList.get(position).getCreate_name() + "发起");
                //1审批中、2已通过、3已驳回
                if ("1".equals(type)) {
                    useGuideHolder.tv_status.setVisibility(View.GONE);
                    useGuideHolder.tv_check_time.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getPass_time())) {
                        useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getPass_time());
                    } else {
                        useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getCreate_time());
                    }
                    
                } else {
                    // Otherwise each row shows its own status. For example, status 2 gives a green
                    // "approved" label and the pass time followed by "agreed". A status outside 1
                    // to 3 changes neither text, so a recycled holder keeps what it showed before.
                    useGuideHolder.tv_status.setVisibility(View.VISIBLE);
                    useGuideHolder.tv_check_time.setVisibility(View.VISIBLE);
                    if (dataBeanList.get(position).getStatus() == 1) {
                        useGuideHolder.tv_status.setTextColor(Color.parseColor("#FE8900"));
                        useGuideHolder.tv_status.setText("【审批中】");
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getPass_time())) {
                            useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getPass_time() + "同意");
                        } else {
                            useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getCreate_time());
                        }
                        
                    } else if (dataBeanList.get(position).getStatus() == 2) {
                        useGuideHolder.tv_status.setTextColor(Color.parseColor("#2CB167"));
                        useGuideHolder.tv_status.setText("【已通过】");
                        useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getPass_time() + "同意");
                    } else if (dataBeanList.get(position).getStatus() == 3) {
                        useGuideHolder.tv_status.setTextColor(Color.parseColor("#F4514A"));
                        useGuideHolder.tv_status.setText("【已驳回】");
                        useGuideHolder.tv_check_time.setText(dataBeanList.get(position).getRefuse_time() + "驳回");
                    }
                }
                // The listener captures the position from this bind and reads the list when
                // clicked. Because remvePos refreshes the whole list, rows rebind and the captured
                // positions stay current.
                useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        bundle.putString("type", type);
                        UIUtils.intentActivity(ApprovalPayDetailActivity.class, bundle);
                    }
                });
                
            }
        } else if (viewHolder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) viewHolder;
            // The "no data yet" text and a fixed image are set on every bind.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (viewHolder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) viewHolder;
        }
        
    }
    
    /**
     * ButterKnife.bind fills these package-private fields through the matching ViewBinding class
     * in this package. Each annotated id must be present in item_pay_approval.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.tv_company_name)
        TextView tv_company_name;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_amount_zd)
        TextView tv_amount_zd;
        @BindView(R.id.tv_amount_yk)
        TextView tv_amount_yk;
        @BindView(R.id.tv_amount_sq)
        TextView tv_amount_sq;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_create_name)
        TextView tv_create_name;
        @BindView(R.id.tv_check_time)
        TextView tv_check_time;
        
        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
    
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;
        
        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }
    
    /**
     * The null placeholder has no bound views, so binding it does nothing.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View view) {
            super(view);
        }
    }
    
    @Override
    public int getItemCount() {
        // A null or empty list counts as 1 placeholder row; otherwise the count is the list size.
        // For example, 0 entries gives 1 and 5 entries gives 5.
        return null == dataBeanList ? 1 : dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list state, never on the position, so all rows at one time
        // are the same kind.
        if (null == dataBeanList) {
            return TYPE_NULL;
        } else {
            if (dataBeanList.size() == 0) {
                return TYPE_NOTHING;
            } else {
                return TYPE_CONTENT;
            }
        }
    }
    
}
