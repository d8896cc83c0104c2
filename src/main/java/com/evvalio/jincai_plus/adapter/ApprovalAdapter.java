/*
 * Shows a list of approval entries in a RecyclerView, picking one of three row kinds from the
 * state of the backing list. There is a content row per entry, a single placeholder row with an
 * image and message when the list is empty, and a single blank row when it is null. Callers pass
 * data through setDataBeanList or updateListView, and both refresh the whole list.
 * onBindViewHolder fills each content row's text and status from the entry at its position, and
 * tapping a row opens ApprovalDetailActivity with that entry's id.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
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
import com.evvalio.jincai_plus.activity.ApprovalDetailActivity;
import com.evvalio.jincai_plus.model.ApprovalListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ApprovalAdapter extends RecyclerView.Adapter {
    /**
     * View type codes produced by getItemViewType and switched on in onCreateViewHolder. They
     * depend only on the list's state, never on an entry's contents.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;


    public List<ApprovalListResult.ListBean> dataBeanList;
    private Activity context;

    private OnStoreCallBack onStoreCallBack;

    /**
     * Set only by updateListView. When it equals "2", content rows show the creation time instead
     * of a status label.
     */
    private String type;

    public void setOnStoreCallBack(OnStoreCallBack onStoreCallBack) {
        this.onStoreCallBack = onStoreCallBack;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setDataBeanList(List<ApprovalListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void remvePos(int pos) {
        // pos must be a valid index. The size check only skips null or empty lists, so an
        // out-of-range pos still throws from List.remove.
        if (this.dataBeanList != null && this.dataBeanList.size() > 0) {
            this.dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, entries are appended for paging, creating the list first if it is null;
     * list must then be non-null because addAll runs on it. With isAdd false the list is replaced
     * outright, so null switches to the blank row and an empty list to the placeholder. myType is
     * recorded on every call.
     */
    public void updateListView(List<ApprovalListResult.ListBean> list, boolean isAdd,String myType) {
        this.type = myType;
        if (isAdd) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(list);
        } else {
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    public ApprovalAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // getItemViewType only yields these three codes, so they never fall through to the null
        // return. Content rows wrap their height, while both placeholders fill the parent.
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval, parent, false);
                view.setLayoutParams(params1);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (this.dataBeanList != null && this.dataBeanList.size() > 0) {
                UseGuideHolder holder1 = (UseGuideHolder) holder;
                // Example: address name A and merchant name B render as A（B）. The three amounts
                // are each prefixed with ￥.
                holder1.tv_company_name.setText(dataBeanList.get(position).getAddress_name()+"（"+dataBeanList.get(position).getMerchant_name()+"）");
                holder1.tv_time.setText(dataBeanList.get(position).getBill_month());
                holder1.tv_amount_zd.setText("￥" + dataBeanList.get(position).getBill_amount());
                holder1.tv_amount_yk.setText("￥" + dataBeanList.get(position).getInvoice_amount());
                holder1.tv_amount_sq.setText("￥" + dataBeanList.get(position).getAmount());
                holder1.tv_create_name.setText(dataBeanList.get(position).getCreate_name() + "发起");

                // Putting the constant first keeps this false rather than throwing when type is
                // null. Otherwise, status 2 and 1 get their own color and label with the check
                // time plus 同意, and status 3 gets the refuse time plus 驳回.
                if ("2".equals(type)) {
                    holder1.tv_status.setVisibility(View.GONE);
                    holder1.tv_check_time.setVisibility(View.VISIBLE);
                    holder1.tv_check_time.setText(dataBeanList.get(position).getCreate_time());
                } else {
                    holder1.tv_status.setVisibility(View.VISIBLE);
                    holder1.tv_check_time.setVisibility(View.VISIBLE);

                    if (dataBeanList.get(position).getStatus() == 2) {
                        //审核中
                        holder1.tv_status.setTextColor(Color.parseColor("#FE8900"));
                        holder1.tv_status.setText("【审批中】");
                        holder1.tv_check_time.setText(dataBeanList.get(position).getCheck_time()+"同意");
                    } else if (dataBeanList.get(position).getStatus() == 1) {
                        //通过
                        holder1.tv_status.setTextColor(Color.parseColor("#2CB167"));
                        holder1.tv_status.setText("【已通过】");
                        holder1.tv_check_time.setText(dataBeanList.get(position).getCheck_time()+"同意");
                    } else if (dataBeanList.get(position).getStatus() == 3) {
                        //不通过
                        holder1.tv_status.setTextColor(Color.parseColor("#F4514A"));
                        holder1.tv_status.setText("【已驳回】");
                        holder1.tv_check_time.setText(dataBeanList.get(position).getRefuse_time()+"驳回");
                    }
                }
                // Each bind sets a new listener, replacing any left on a recycled row. The entry
                // id is read at click time and sent as the int extra "id".
                holder1.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle=new Bundle();
                        bundle.putInt("id",dataBeanList.get(position).getId());
                        UIUtils.intentActivity(ApprovalDetailActivity.class,bundle);
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {

            NothingHolder holder1 = (NothingHolder) holder;
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {

            NullHolder holder1 = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty both report one row so that exactly one placeholder appears;
        // getItemViewType decides which placeholder it is.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Null gives the blank row, empty gives the placeholder, and anything else makes every
        // position a content row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;

    }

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

        public UseGuideHolder(View itemView) {
            super(itemView);  //初始化控件
            // Binds the annotated fields against the inflated row, so the layout must contain each
            // id.
            ButterKnife.bind(this, itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;


        public NothingHolder(View itemView) {
            super(itemView);  //初始化控件
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for a null list; onBindViewHolder puts nothing into it.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }


    public interface OnStoreCallBack {
        void onHanldClick(int position, int setType);
    }
}
