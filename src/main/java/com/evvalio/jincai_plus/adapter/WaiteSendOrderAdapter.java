/*
 * Shows a list of orders in a RecyclerView, one row per order, or a single placeholder row when
 * there is no data. Callers change the data through setDataBeanList, updateListView or remvePos,
 * and each of these redraws the whole list; getItemCount and getItemViewType then choose among
 * three row kinds from the state of dataBeanList, and onBindViewHolder fills order rows from it. A
 * selection flag set through setSel shows a check image on each row and routes row taps to
 * WaiteSendOrderCallBack.onSel instead of opening the order detail screen.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WaiteSendOrderAdapter extends RecyclerView.Adapter {
    /**
     * Public and held by reference, so the adapter reads and changes the very list it was given;
     * null and empty lead to different placeholder rows.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    /**
     * Row kinds from getItemViewType: content for one order, nothing for an empty list, null for a
     * list that is null.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * When true, every order row shows a check image reflecting its item's isSel flag, and row
     * taps go to onSel instead of opening the detail screen.
     */
    private boolean isSel;

    /**
     * Redraws all rows so the check images appear or disappear together.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public boolean getSel() {
        return isSel;
    }

    private WaiteSendOrderCallBack waiteSendOrderCallBack;

    public void setWaiteSendOrderCallBack(WaiteSendOrderCallBack waiteSendOrderCallBack) {
        this.waiteSendOrderCallBack = waiteSendOrderCallBack;
    }

    Activity context;

    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list; otherwise pos must be a valid index, and the full
     * redraw rebinds click listeners with the shifted positions.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true the items are appended, starting a new list if none exists, so two pages of
     * 10 give 10 then 20 rows; with isAdd false the given list replaces the current one, and
     * passing null brings back the null placeholder row.
     */
    public void updateListView(List<OrderHomeListResult.ListBean> list, boolean isAdd) {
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

    public WaiteSendOrderAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_send_order, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // Both placeholder rows fill the parent, so the lone row covers the list area.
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

    /**
     * position is final so the listeners created below can use it; each listener looks the order
     * up again in dataBeanList when it fires.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
                // The title puts the delivery code, when present, before the address, with the
                // merchant in full-width brackets: code A1, address X and merchant M give A1X（M）,
                // and an empty code gives X（M）.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getDelivery_code() + dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                } else {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                }
                useGuideHolder.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                useGuideHolder.tv_total1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
                useGuideHolder.tv_total2.setText(dataBeanList.get(position).getSpec_count() + "件");
                useGuideHolder.tv_send_ok_time.setText("送达时间：" + dataBeanList.get(position).getFinish_time());
                useGuideHolder.tv_send_name.setText("配送人员：" + dataBeanList.get(position).getRider_name());
                // The tag view shows only when is_update equals 1.
                if (dataBeanList.get(position).getIs_update() == 1) {
                    useGuideHolder.tv_num_tag.setVisibility(View.VISIBLE);
                } else {
                    useGuideHolder.tv_num_tag.setVisibility(View.GONE);
                }
                if (isSel) {
                    useGuideHolder.img_check.setVisibility(View.VISIBLE);
                    useGuideHolder.img_check.setImageResource(dataBeanList.get(position).isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                } else {
                    useGuideHolder.img_check.setVisibility(View.GONE);
                }

                // A new horizontal layout manager and image adapter are built on each bind, so a
                // recycled row never keeps the previous order's images.
                LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(context);
                linearLayoutManager1.setOrientation(OrientationHelper.HORIZONTAL);
                useGuideHolder.rcv_img.setLayoutManager(linearLayoutManager1);
                HomeImgAdapter homeImgAdapter = new HomeImgAdapter(context);
                useGuideHolder.rcv_img.setAdapter(homeImgAdapter);
                homeImgAdapter.setNewData(dataBeanList.get(position).getDetail());
                homeImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position1) {
                        List<String> strings = new ArrayList<>();
                        // Collects every picture of this order, not just the tapped one, and
                        // passes the tapped index so the viewer opens at that image; with three
                        // pictures and a tap on the second, position is 1.
                        for (OrderHomeListResult.DetailBean detailBean : dataBeanList.get(position).getDetail()) {
                            strings.add(detailBean.getGood_picture());
                        }
                        Bundle bundle1 = new Bundle();
                        bundle1.putStringArrayList("image_urls", (ArrayList<String>) strings);
                        bundle1.putInt("position", position1);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle1);
                    }
                });

                useGuideHolder.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // In selection mode the tap is only reported through onSel; otherwise
                        // onDetail is called first when a callback is set, and the detail screen
                        // opens whether or not a callback is set.
                        if (isSel) {
                            if (null != waiteSendOrderCallBack) {
                                waiteSendOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                            }
                        } else {
                            if (null != waiteSendOrderCallBack) {
                                waiteSendOrderCallBack.onDetail(dataBeanList.get(position).getId(), position);
                            }
                            Bundle info = new Bundle();
                            info.putInt("id", dataBeanList.get(position).getId());
                            info.putInt("pos", position);
                            info.putString("status", "2");
                            UIUtils.intentActivity(OrderStoreNewDetailActivity.class, info, context);
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            // Shows a no-data message with its default image when the list is empty.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }
    }


    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_total1)
        TextView tv_total1;
        @BindView(R.id.tv_total2)
        TextView tv_total2;
        @BindView(R.id.tv_send_ok_time)
        TextView tv_send_ok_time;
        @BindView(R.id.tv_send_name)
        TextView tv_send_name;
        @BindView(R.id.tv_num_tag)
        TextView tv_num_tag;
        @BindView(R.id.img_check)
        ImageView img_check;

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
     * Holds the blank layout shown while dataBeanList is null; it has no views to bind.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);

        }
    }

    /**
     * Returns the list size, or 1 for a null or empty list so that exactly one placeholder row is
     * drawn: 3 orders give 3 rows, 0 orders give 1.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    /**
     * The type depends only on the list state, not on position, so every row of a non-empty list
     * is a content row and the lone row of an empty or null list is a placeholder.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Receives the order id and list position of a tapped row: onSel in selection mode, onDetail
     * just before the detail screen opens.
     */
    public interface WaiteSendOrderCallBack {
        void onDetail(int id, int pos);

        void onSel(int id, int pos);
    }

}
