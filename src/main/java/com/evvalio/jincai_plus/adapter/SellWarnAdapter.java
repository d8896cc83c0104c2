/*
 * Feeds a RecyclerView with sale-warning rows held in dataBeanList, and picks one of three row
 * kinds from the list's state: a null list gives a single blank row, an empty list gives a single
 * placeholder row, and otherwise there is one content row per entry. Callers replace, extend or
 * shorten the list through setDataBeanList, updateListView and remvePos, and each of these redraws
 * every row with notifyDataSetChanged. Tapping a content row's header flips the entry's open flag
 * to show or hide its detail area. Header taps on unread entries and taps on the status block are
 * reported to the OnChefClickListener the host sets.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.graphics.Color;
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
import com.evvalio.jincai_plus.model.WarnListResult;

import java.util.ArrayList;
import java.util.List;

public class SellWarnAdapter extends RecyclerView.Adapter {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * Null and empty are both valid states here and are drawn differently. The list is kept by
     * reference as passed in, so the adapter and the caller share the same list.
     */
    public List<WarnListResult.ListBean> dataBeanList;
    Activity context;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;
    /**
     * Optional. Every call on it is guarded by a null check, so without a listener rows still
     * expand and collapse but nothing is reported.
     */
    public OnChefClickListener onChefClickListener;

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    public void setDataBeanList(List<WarnListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the entry at pos and redraws all rows. A null or empty list is left as it is.
     * Removing the last entry makes getItemCount fall back to the single placeholder row.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, list is appended to the held entries, and an ArrayList is created first if
     * none is held; for example three held entries plus two added give five rows. With isAdd
     * false, list replaces the entries, so passing null switches the view to the blank row.
     */
    public void updateListView(List<WarnListResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    public SellWarnAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Placeholder and blank rows get MATCH_PARENT height, so the single such row fills the whole
     * list area.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout.LayoutParams layoutParams;
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and take their own height.
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sell_warn, parent, false);
                view.setLayoutParams(layoutParams);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(layoutParams);
                return new NothingHolder(view);
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(layoutParams);
                return new NullHolder(view);

        }

        return null;
    }

    /**
     * Content rows are filled only when the list has entries, which getItemViewType already
     * ensures for this holder type. Every value comes from the entry at position.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) holder;

                //点击伸缩
                if (dataBeanList.get(position).isOpen()) {
                    // The open flag belongs to the entry, so a recycled holder takes the expanded
                    // or collapsed state of the entry it is now bound to.
                    useGuideHolder.ll_detail.setVisibility(View.VISIBLE);
                    useGuideHolder.iv_arrow.setImageResource(R.mipmap.page_turning_down);
                } else {
                    useGuideHolder.ll_detail.setVisibility(View.GONE);
                    useGuideHolder.iv_arrow.setImageResource(R.mipmap.page_turning_right);
                }

//                1已读
                if (dataBeanList.get(position).getIs_read() == 1) {
                    // Any is_read value other than 1 shows the red marker.
                    useGuideHolder.tv_red.setVisibility(View.GONE);
                } else {
                    useGuideHolder.tv_red.setVisibility(View.VISIBLE);
                }
                // The date header shows only when create_time differs from the previous entry's,
                // so consecutive entries with the same time share one header. For example, times
                // A, A, B show the header on rows 0 and 2.
                if (position != 0) {
                    if (dataBeanList.get(position).getCreate_time().equals(dataBeanList.get(position-1).getCreate_time())) {
                        useGuideHolder.tv_time.setVisibility(View.GONE);
                    } else {
                        useGuideHolder.tv_time.setVisibility(View.VISIBLE);
                    }
                } else {
                    useGuideHolder.tv_time.setVisibility(View.VISIBLE);
                }

                // The status block appears only when is_deal is 1. Its text, background and arrow
                // tint then depend on whether is_change is 1.
                if (dataBeanList.get(position).getIs_deal() == 1) {
                    useGuideHolder.ll_status.setVisibility(View.VISIBLE);
                    if (dataBeanList.get(position).getIs_change() == 1) {
                        useGuideHolder.tv_warn_status.setText("已整改");
                        useGuideHolder.ll_status.setBackgroundResource(R.drawable.shape_ffd6a6_all2);
                        useGuideHolder.iv_status_arrow.setColorFilter(Color.parseColor("#FF9222"));
                    } else {
                        useGuideHolder.tv_warn_status.setText("无需整改");
                        useGuideHolder.ll_status.setBackgroundResource(R.drawable.shape_f4fbf7_all2);
                        useGuideHolder.iv_status_arrow.setColorFilter(Color.parseColor("#2CB167"));
                    }
                } else {
                    useGuideHolder.ll_status.setVisibility(View.GONE);
                }
                
                useGuideHolder.tv_time.setText(dataBeanList.get(position).getCreate_time());
                useGuideHolder.tv_good_name.setText(dataBeanList.get(position).getMerchant_name());
                // The warning line joins goods name, sell amount and unit name with fixed text.
                // The rate itself goes into tv_warn_info2, so it can take its own color.
                useGuideHolder.tv_warn_info.setText(dataBeanList.get(position).getGoods_name() +
                        dataBeanList.get(position).getSell_amount() + "元/" + dataBeanList.get(position).getUnit_name() + ",毛利率");
                useGuideHolder.tv_warn_info2.setText(dataBeanList.get(position).getProfit_rate() + "%");

                // A rate of 30 or more is shown dark, and anything lower or empty is shown red:
                // "29.9" is red, "30" is dark. If the rate does not parse as a number, both
                // are shown red.
                try{
                    if(!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >=  30){
                        useGuideHolder.tv_warn_info2.setTextColor(Color.parseColor("#262626"));
                    }else {
                        useGuideHolder.tv_warn_info2.setTextColor(Color.parseColor("#FF4141"));
                    }

                    // tv_supplier gets the same 30 threshold as tv_warn_info2, because further
                    // down it is given the same rate text. Above the threshold it uses a slightly
                    // different dark shade.
                    if(!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >=  30){
                        useGuideHolder.tv_supplier.setTextColor(Color.parseColor("#333333"));
                    }else {
                        useGuideHolder.tv_supplier.setTextColor(Color.parseColor("#FF4141"));
                    }



                }catch (Exception e){
                    useGuideHolder.tv_warn_info2.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_supplier.setTextColor(Color.parseColor("#FF4141"));
                }

                useGuideHolder.tv_spec.setText("规格：" + dataBeanList.get(position).getSpec_name());
                useGuideHolder.tv_price.setText("采购价：¥" + dataBeanList.get(position).getPurchase_amount() + "元/" + dataBeanList.get(position).getUnit_name());
                useGuideHolder.tv_buy_price.setText("平均毛利：" + dataBeanList.get(position).getProfit() + "元/" + dataBeanList.get(position).getUnit_name());
                // tv_supplier shows the profit rate again in the detail area, which matches the
                // color chosen for it above.
                useGuideHolder.tv_supplier.setText(dataBeanList.get(position).getProfit_rate() + "%");
                useGuideHolder.tv_good_name_detail.setText(dataBeanList.get(position).getGoods_name());

                // A tap flips the open flag and redraws all rows, so this row's detail area shows
                // or hides on the next bind. read fires only while is_read is exactly 0, and the
                // adapter never changes is_read itself, so the red marker stays until the host
                // updates the entry and refreshes.
                useGuideHolder.ll_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataBeanList.get(position).setOpen(!dataBeanList.get(position).isOpen());
                        notifyDataSetChanged();
                        if (dataBeanList.get(position).getIs_read() == 0) {
                            if (onChefClickListener != null) {
                                onChefClickListener.read(dataBeanList.get(position));
                            }
                        }
                    }
                });

                // The handler checks is_deal again before passing the entry to showStatus;
                // ll_status is visible only under the same condition.
                useGuideHolder.ll_status.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dataBeanList.get(position).getIs_deal() == 1) {
                            if (onChefClickListener != null) {

                                onChefClickListener.showStatus(dataBeanList.get(position));
                            }
                        }
                    }
                });
            }

        }
        else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The placeholder row sets its own text and image on every bind.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }
        else if (holder instanceof NullHolder) {
            // The blank row has no fields to fill.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    /**
     * Returns 1 for a null or empty list, so the blank or placeholder row chosen by
     * getItemViewType still appears. For example, an empty list gives one TYPE_NOTHING row, and
     * five entries give five content rows.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        } else {
            return 1;
        }
    }

    /**
     * position is ignored. The type depends only on the list's state, so all rows share one type
     * at any moment.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }


    /**
     * Holds the views of one content row. ButterKnife.bind fills them in the constructor, so
     * item_sell_warn must contain every one of these ids.
     */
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
        @BindView(R.id.tv_warn_info2)
        TextView tv_warn_info2;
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
        @BindView(R.id.tv_buy_price)
        TextView tv_buy_price;
        @BindView(R.id.ll_status)
        LinearLayout ll_status;
        @BindView(R.id.tv_warn_status)
        TextView tv_warn_status;
        @BindView(R.id.iv_status_arrow)
        ImageView iv_status_arrow;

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
     * Holder for the blank row; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {


        public NullHolder(View itemView) {
            super(itemView);
        }

    }

    public interface WaiteConfirmOrderCallBack {
        void onConfirm(int positione, int type);

        void onSel(int positione, int type);

        void onDetail(int positione, int type);
    }


    public void setOnChefClickListener(OnChefClickListener onChefClickListener) {
        this.onChefClickListener = onChefClickListener;
    }

    /**
     * Implemented by the host to handle row taps. read receives an entry still marked unread when
     * its header is tapped, and showStatus receives a handled entry when its status block is
     * tapped.
     */
    public interface OnChefClickListener {
        //        已读
        void read(WarnListResult.ListBean dataBean);

        //        状态
        void showStatus(WarnListResult.ListBean dataBean);

    }

}
