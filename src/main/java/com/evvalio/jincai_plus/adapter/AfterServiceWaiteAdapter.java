/*
 * Feeds a RecyclerView of refund records, one HomeSendListResult.ListBean per row, and shows a
 * single placeholder row when there is nothing to list. getItemCount and getItemViewType pick the
 * row kind from dataBeanList, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills content rows according to the constructor's type, the role and the
 * adapter-wide selection flag. Row clicks either report to the host through OnItemActionCallBack
 * or open a detail Activity with ids and the position in a Bundle. Every method that changes the
 * list or the selection flag calls notifyDataSetChanged, so all rows are rebound.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class AfterServiceWaiteAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType chooses among these three: content rows for a non-empty list, TYPE_NOTHING
     * for an empty list, and TYPE_NULL while the list is null.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private OnItemActionCallBack onItemActionCallBack;
    private Activity context;
    /**
     * Row mode: 1 shows ll_bottom and the return quantity in orange, and any other value shows
     * ll_backe with the processing time and an outcome label.
     */
    private int type;
    /**
     * Compared with "3" when tvCopy is clicked, to choose which order-detail Activity opens.
     */
    private String role;
    /**
     * Selection mode: when true, every content row shows its check icon and hides ll_bottom, and a
     * row click reports onSelExport instead of opening the detail page.
     */
    private boolean isSel;

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public boolean getSel() {
        return isSel;
    }

    public void setOnItemActionCallBack(OnItemActionCallBack onItemActionCallBack) {
        this.onItemActionCallBack = onItemActionCallBack;
    }

    /**
     * Stored by reference from setDataBeanList or updateListView, so remvePos and appends change
     * the caller's list, which therefore has to be mutable.
     */
    public List<HomeSendListResult.ListBean> dataBeanList;

    public void setDataBeanList(List<HomeSendListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing while the list is null or empty; otherwise pos must be a valid index. The full
     * refresh also rebinds the click listeners, which keep positions from bind time, so they match
     * the shifted rows.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd the items of list are appended, creating the list first if there is none, so list
     * must be non-null then. Without isAdd, list replaces the current one, and passing null
     * switches the view to the TYPE_NULL placeholder.
     */
    public void updateListView(List<HomeSendListResult.ListBean> list, boolean isAdd) {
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

    public AfterServiceWaiteAdapter(Activity context, int type, String role) {
        this.context = context;
        this.type = type;
        this.role = role;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows span the width and wrap their height; the inflated params are
                // replaced with LinearLayout params.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_after_service, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // The empty-state layouts match the parent in both directions, so the single
                // placeholder row fills the list.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view1.setLayoutParams(params1);
                return new NothingHolder(view1);
            case TYPE_NULL:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NullHolder(view2);
        }
        // Reached only for a viewType outside the three constants, and getItemViewType never
        // returns one.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // In the null or empty case getItemViewType already sends the single row to a
            // placeholder holder, so this guard only keeps the indexed reads below in range.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                final UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
                // A non-empty delivery code is put straight in front of the merchant name with no
                // separator, e.g. code "A7" and merchant "Shop" show "A7Shop".
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getDelivery_code() + dataBeanList.get(position).getMerchant_name());
                } else {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getMerchant_name());
                }
                useGuideHolder.tv_name.setText(dataBeanList.get(position).getGood_name());
                useGuideHolder.tv_price.setText("￥" + dataBeanList.get(position).getPrice());
                useGuideHolder.tv_size.setText("规格：" + dataBeanList.get(position).getSpec_name());
                useGuideHolder.tv_status_num.setText("退货件数：" + dataBeanList.get(position).getRefund_quantity());
                useGuideHolder.tv_time.setText(dataBeanList.get(position).getCreate_time());
                useGuideHolder.tv_desc.setText(dataBeanList.get(position).getRefund_desc());
                useGuideHolder.tv_no.setText(dataBeanList.get(position).getOrder_no());
                // refund_type 1 and 2 each have their own label; any other value, including 0,
                // gets the third label.
                if (dataBeanList.get(position).getRefund_type() == 1) {
                    useGuideHolder.tv_reason.setText("质量问题");
                } else if (dataBeanList.get(position).getRefund_type() == 2) {
                    useGuideHolder.tv_reason.setText("发错货");
                } else {
                    useGuideHolder.tv_reason.setText("漏发少发");
                }
                GlideDisplay.display(context, useGuideHolder.img_logo, dataBeanList.get(position).getGood_picture(), R.mipmap.default_image);

                // For type 1 the quantity text set above is written again and given a colour. For
                // other types it is replaced by an outcome label: refund_status 2 gets the first
                // label in the main colour, and every other status gets the second label.
                if (type == 1) {
                    useGuideHolder.ll_bottom.setVisibility(View.VISIBLE);
                    useGuideHolder.ll_backe.setVisibility(View.GONE);
                    useGuideHolder.view_top.setVisibility(View.VISIBLE);
                    useGuideHolder.view_btm.setVisibility(View.GONE);
                    useGuideHolder.tv_status_num.setText("退货件数：" + dataBeanList.get(position).getRefund_quantity());
                    useGuideHolder.tv_status_num.setTextColor(context.getResources().getColor(R.color.color_ff9c31));
                } else {
                    useGuideHolder.view_top.setVisibility(View.GONE);
                    useGuideHolder.view_btm.setVisibility(View.VISIBLE);
                    useGuideHolder.ll_backe.setVisibility(View.VISIBLE);
                    useGuideHolder.ll_bottom.setVisibility(View.GONE);
                    useGuideHolder.tv_backe_time.setText(dataBeanList.get(position).getDeal_refund_time());
                    if (dataBeanList.get(position).getRefund_status() == 2) {
                        useGuideHolder.tv_status_num.setText("退货成功");
                        useGuideHolder.tv_status_num.setTextColor(context.getResources().getColor(R.color.main_color));
                    } else {
                        useGuideHolder.tv_status_num.setText("退货失败");
                        useGuideHolder.tv_status_num.setTextColor(context.getResources().getColor(R.color.color_f4514a));
                    }
                }

                // Runs after the type block and overrides its ll_bottom choice: with isSel true,
                // ll_bottom is hidden even for type 1, and the check icon follows the item's own
                // isSel flag.
                if (isSel) {
                    useGuideHolder.img_check.setVisibility(View.VISIBLE);
                    useGuideHolder.img_check.setImageResource(dataBeanList.get(position).isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    useGuideHolder.ll_bottom.setVisibility(View.GONE);
                } else {
                    if (type == 1) {
                        useGuideHolder.ll_bottom.setVisibility(View.VISIBLE);
                    } else {
                        useGuideHolder.ll_bottom.setVisibility(View.GONE);
                    }
                    useGuideHolder.img_check.setVisibility(View.GONE);
                }

                useGuideHolder.tvCopy.setText("查看");
                // Each listener reads dataBeanList when clicked, using the position captured at
                // bind time. Every list change rebinds through notifyDataSetChanged, which keeps
                // the two in step.
                useGuideHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Role "3" opens OrderNewDetailActivity. Every other role opens
                        // OrderStoreNewDetailActivity and also passes status "2". Both get the
                        // order id, not the record id.
                        if (role.equals("3")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getOrder_id());
                            bundle.putInt("pos", position);
                            UIUtils.intentActivity(OrderNewDetailActivity.class, bundle, context);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getOrder_id());
                            bundle.putInt("pos", position);
                            bundle.putString("status", "2");
                            UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);
                        }
                    }
                });

                useGuideHolder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL opens the dialer with the record's phone number filled in
                        // and leaves placing the call to the user.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        Uri data = Uri.parse("tel:" + dataBeanList.get(position).getPhone());
                        intent.setData(data);
                        context.startActivity(intent);
                    }
                });

                useGuideHolder.tv_no_backe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing happens on click until setOnItemActionCallBack has been given a
                        // callback.
                        if (onItemActionCallBack != null) {
                            onItemActionCallBack.onAction2(dataBeanList.get(position).getId(), position);
                        }
                    }
                });

                useGuideHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemActionCallBack != null) {
                            onItemActionCallBack.onAction1(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode the click only reports onSelExport and the list stays
                        // on screen. Otherwise the host first gets onAction3, and then
                        // AfterServiceDetailActivity opens with the record id and position.
                        if (isSel) {
                            if (onItemActionCallBack != null) {
                                onItemActionCallBack.onSelExport(dataBeanList.get(position).getId(), position);
                            }
                        } else {
                            if (onItemActionCallBack != null) {
                                onItemActionCallBack.onAction3(dataBeanList.get(position).getId(), position);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putInt("pos", position);
                            UIUtils.intentActivity(AfterServiceDetailActivity.class, bundle, context);
                        }
                    }
                });
            }

        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The empty-list row shows the same text and image every time it is bound.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // NullHolder has no views to fill, so the null-list row stays as its layout was
            // inflated.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Worked case: a null list gives 1 TYPE_NULL row, an empty list gives 1 TYPE_NOTHING row,
        // and three items give 3 content rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            //当数据为空或者数据长度为空时，数目返回1，item为空布局
            return 1;
        }
        else {
            //正常情况下的数目
            return dataBeanList.size() ;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The position is not used, so a list is shown either as all content rows or as a single
        // placeholder.
        if (dataBeanList == null) {
            //当list为空时，为空布局
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0){
            //list长度为0时，为无数据布局
            return TYPE_NOTHING;
        } else {
            //正常加载的数据布局
            return TYPE_CONTENT;
        }
    }

    /**
     * Holds the views of one content row; ButterKnife.bind fills the annotated fields through the
     * matching _ViewBinding class.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.ll_backe)
        LinearLayout ll_backe;
        @BindView(R.id.view_top)
        View view_top;
        @BindView(R.id.view_btm)
        View view_btm;
        @BindView(R.id.tv_status_num)
        TextView tv_status_num;
        @BindView(R.id.tv_lianxi)
        TextView tv_lianxi;
        @BindView(R.id.tv_no_backe)
        TextView tv_no_backe;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_reason)
        TextView tv_reason;
        @BindView(R.id.tv_desc)
        TextView tv_desc;
        @BindView(R.id.tv_backe_time)
        TextView tv_backe_time;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tvCopy)
        TextView tvCopy;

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

    /**
     * Has no bound views, so its constructor does not call ButterKnife.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Host hooks for row actions, each given the record id and the adapter position: onAction1
     * from tv_confirm, onAction2 from tv_no_backe, onAction3 from a row click outside selection
     * mode, and onSelExport from a row click in selection mode.
     */
    public interface OnItemActionCallBack {
        void onAction3(int id, int position);

        void onAction1(int id, int position);

        void onAction2(int id, int position);

        void onSelExport(int id, int position);
    }
}
