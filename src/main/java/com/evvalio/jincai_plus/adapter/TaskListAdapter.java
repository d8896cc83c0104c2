/*
 * Feeds a RecyclerView list of delivery orders, choosing for each row an order card, an empty-data
 * placeholder or a blank placeholder. The orders live in dataBeanList, which the setters replace,
 * append to or trim, each change followed by a full notifyDataSetChanged. The type string given to
 * the constructor decides which time text, status label and action buttons a card shows, and which
 * callback the delivery button fires. Buttons either open other screens directly through UIUtils
 * or an Intent, or report the order id and row position to the registered OnItemAtionClick, which
 * stays silent when none is set.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskListAdapter extends RecyclerView.Adapter {
    Activity context;
    /**
     * View type codes returned by getItemViewType; onCreateViewHolder maps 1 to an order card, 2
     * to the empty layout and 3 to the null layout.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NULL = 3;
    private final static int TYPE_NOTHING = 2;
    /**
     * Setters store the caller's list object itself, so changes either side makes to it show up
     * here after the next notify.
     */
    public List<HomeSendListResult.ListBean> dataBeanList;
    private OnItemAtionClick onItemAtionClick;
    /**
     * Compared against "1", "2" and "3"; any other value, null included, gets the not-in-progress
     * layout in onBindViewHolder.
     */
    private String type;
    /**
     * Only forwarded, as a Serializable extra, to the order detail screen opened from a card.
     */
    private List<HomeEmpResult.ListBean> empList;

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }

    public void setDataBeanList(List<HomeSendListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * pos must be a valid index from 0 to size - 1: the guard only skips a null or empty list, and
     * List.remove throws for anything else.
     */
    public void remvePos(int pos){
        if(dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }
    /**
     * With isAddMore true, appends to the current list, creating one first if it is null; list
     * must not be null here, since addAll on null throws. With false, replaces the list, so
     * passing null switches the adapter to the single null placeholder row.
     */
    public void updateListView(List<HomeSendListResult.ListBean> list, boolean isAddMore) {
        if(isAddMore){
            if(dataBeanList==null){
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        }else{
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    public TaskListAdapter(Activity context, String type, List<HomeEmpResult.ListBean> empList) {
        this.context = context;
        this.type = type;
        this.empList = empList;
    }

    /**
     * Inflates against the parent without attaching, then replaces the layout params: content rows
     * wrap their height, while both placeholders fill the parent so their message covers the whole
     * list area.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        LinearLayout.LayoutParams paramsContent;
        switch (viewType) {
            case TYPE_CONTENT:
                paramsContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_task_list, parent, false);
                view.setLayoutParams(paramsContent);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                paramsContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(paramsContent);
                return new NothingHolder(view);
            case TYPE_NULL:
                paramsContent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(paramsContent);
                return new NullHolder(view);
            default:
                break;
        }
        // Reached only for a view type other than 1, 2 or 3, which getItemViewType never returns.
        return null;
    }

    /**
     * Fills an order card in three steps: reset the optional views, apply the layout for the
     * current type and order status, then set the shared text, the image strip and every click
     * listener. The listeners use position as it was at bind time.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {

            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // Holders are recycled, so these three views are hidden first and each branch below
            // shows only what it needs; without this a card could keep visibility left over from
            // an earlier order.
            holder1.tv_uname.setVisibility(View.GONE);
            holder1.tv_status.setVisibility(View.GONE);
            holder1.ll_bottom.setVisibility(View.GONE);
            //进行中
            if ("2".equals(type)) {
                // Type "2" shows the bottom bar with contact and modify, and the receiver name
                // only when delivery_status is 2; the delivery button stays hidden although its
                // label is set.
                holder1.ll_bottom.setVisibility(View.VISIBLE);
                holder1.tv_time.setText(dataBeanList.get(position).getDistr_time() + " 开始配送");
                if (dataBeanList.get(position).getDelivery_status() == 2) {
                    holder1.tv_uname.setVisibility(View.VISIBLE);
                } else {
                    holder1.tv_uname.setVisibility(View.GONE);
                }
                holder1.tv_change.setVisibility(View.GONE);
                holder1.tv_cancel.setVisibility(View.GONE);
                holder1.tv_modify.setVisibility(View.VISIBLE);
                holder1.tv_peisong.setVisibility(View.GONE);
                holder1.tv_lianxi.setVisibility(View.VISIBLE);
                holder1.tv_peisong.setText("确认送达");
            }
            //已完成
            else if ("3".equals(type)) {
                // Type "3" only changes the time line to the finish time; status label and bottom
                // bar stay hidden from the reset above.
                holder1.tv_time.setText(dataBeanList.get(position).getFinish_time() + " 已送达");
            }
            //未进行
            else {
                holder1.tv_status.setVisibility(View.VISIBLE);
                // Status 0 shows the order time and an orange pending label; status 1 shows the
                // allot time, a green label and the change, contact and start-delivery buttons.
                // Other status values get only the reset above.
                switch (dataBeanList.get(position).getStatus()) {
                    //订单提交，未分拣
                    case 0:
                        holder1.tv_time.setText(dataBeanList.get(position).getCreate_time() + " 下单");
                        holder1.tv_status.setTextColor(Color.parseColor("#ff913b"));
                        holder1.ll_bottom.setVisibility(View.GONE);
                        holder1.tv_change.setVisibility(View.GONE);
                        holder1.tv_modify.setVisibility(View.VISIBLE);
                        holder1.tv_cancel.setVisibility(View.GONE);
                        holder1.tv_peisong.setVisibility(View.GONE);
                        holder1.tv_lianxi.setVisibility(View.GONE);
                        // Sorting counts as not started when sorter_time is empty or the string
                        // "0"; any other value selects the partly sorted label.
                        if (TextUtils.isEmpty(dataBeanList.get(position).getSorter_time())||"0".equals(dataBeanList.get(position).getSorter_time())) {
                            holder1.tv_status.setText("待分拣");
                        } else {
                           holder1.tv_status.setText("部分分拣");
                        }
                        break;
                    case 1:
                        holder1.tv_time.setText(dataBeanList.get(position).getAllot_time() + " 分配给您");
                        holder1.tv_status.setText("待配送");
                        holder1.tv_status.setTextColor(Color.parseColor("#2CB167"));
                        holder1.ll_bottom.setVisibility(View.VISIBLE);
                        holder1.tv_change.setVisibility(View.VISIBLE);
                        holder1.tv_modify.setVisibility(View.GONE);
                        holder1.tv_cancel.setVisibility(View.GONE);
                        holder1.tv_peisong.setVisibility(View.VISIBLE);
                        holder1.tv_lianxi.setVisibility(View.VISIBLE);
                        holder1.tv_peisong.setText("开始配送");
                        break;
                }
            }

            // Set for every type, e.g. good_num 3 and spec_count 12 give the texts 共3类 and 12件.
            holder1.tv_cname.setText(dataBeanList.get(position).getAddress_name()+"【"+dataBeanList.get(position).getMerchant_name()+"】");
            holder1.tv_addr.setText(dataBeanList.get(position).getAddress());
            holder1.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
            holder1.tvNum1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
            holder1.tvNum2.setText(dataBeanList.get(position).getSpec_count() + "件");

            //设置图片
            LinearLayoutManager manager = new LinearLayoutManager(context);
            // A new horizontal LayoutManager and image adapter are created on every bind, so a
            // recycled card never keeps the previous order's images or click handler.
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder1.rcv_img.setLayoutManager(manager);

            HomeDistriImgAdapter adapter = new HomeDistriImgAdapter(context);
            holder1.rcv_img.setAdapter(adapter);
            adapter.setNewData(dataBeanList.get(position).getDetail());
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                    // Builds the picture URL list from the order's detail items at click time and
                    // passes it with the tapped index, so the opened screen can start on the
                    // tapped image.
                    List<String> list = new ArrayList<>();
                    for (HomeSendSunModle modle : dataBeanList.get(position).getDetail()) {
                        list.add(modle.getGood_picture());
                    }
                    Bundle bundle = new Bundle();
                    // The cast holds because list was created as an ArrayList just above, and
                    // Bundle takes only an ArrayList here.
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                    bundle.putInt("position",pos);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }
            });

            holder1.tv_lianxi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // ACTION_DIAL opens the dialer with the order's phone number filled in; it
                    // does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + dataBeanList.get(position).getPhone());
                    intent.setData(data);
                    context.startActivity(intent);
                }
            });
            // Opens the modify screen directly with the order id and status, without going through
            // the callback.
            holder1.tv_modify.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", dataBeanList.get(position).getId());
                    bundle.putInt("status", dataBeanList.get(position).getStatus());
                    UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle,context);
                }
            });
            // Change and cancel only report id and position to the listener; with no listener set
            // a tap does nothing.
            holder1.tv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAtionClick != null) {
                        onItemAtionClick.onChangeClick(dataBeanList.get(position).getId(), position);
                    }
                }
            });
            holder1.tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAtionClick != null) {
                        onItemAtionClick.onCancelClick(dataBeanList.get(position).getId(), position);
                    }
                }
            });
            holder1.tv_peisong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only type "1" reports the start-delivery callback. Every other type,
                    // including "2", reports onConfirmPeiSongClick.
                    if (onItemAtionClick != null) {
                        //开始配送
                        if ("1".equals(type)) {
                            onItemAtionClick.onPeiSongClick(dataBeanList.get(position).getId(), position);
                        }
                        //进行中确认送达
                        else {
                            onItemAtionClick.onConfirmPeiSongClick(dataBeanList.get(position).getId(), position);
                        }
                    }
                }
            });
            // A card tap first notifies the listener, if one is set, and then always opens the
            // order detail screen with id, row position and the employee list.
            holder1.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemAtionClick != null) {
                        onItemAtionClick.onDetailClick(dataBeanList.get(position).getId(), position);
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("id", dataBeanList.get(position).getId());
                    bundle.putInt("pos", position);
                    // empList must be null or a Serializable list object, or this cast throws at
                    // click time.
                    bundle.putSerializable("empList", (Serializable) empList);
                    UIUtils.intentActivity(OrderNewDetailActivity.class, bundle,context);
                }
            });
        } else if (holder instanceof NothingHolder) {
            NothingHolder holder1 = (NothingHolder) holder;
            // The empty placeholder gets a fixed message and picture on each bind.
            holder1.tv_nothing.setText("暂无数据!");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder holder2 = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // There is always at least one row: a null list gives 1, an empty list 1, and 5 orders
        // give 5.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends on the list, not on position: null maps to TYPE_NULL, empty to
        // TYPE_NOTHING, and a non-empty list makes every row TYPE_CONTENT.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }


    /**
     * ButterKnife.bind in the constructor fills every annotated field through the matching
     * _ViewBinding class.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.tv_uname)
        TextView tv_uname;

        @BindView(R.id.tv_addr)
        TextView tv_addr;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.tv_lianxi)
        TextView tv_lianxi;
        @BindView(R.id.tv_change)
        TextView tv_change;
        @BindView(R.id.tv_modify)
        TextView tv_modify;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_peisong)
        TextView tv_peisong;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tvNum1)
        TextView tvNum1;
        @BindView(R.id.tvNum2)
        TextView tvNum2;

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
     * Holds no views, because the null layout is shown as inflated and never updated.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each callback gets the order id and the row position captured at bind time; the adapter
     * checks for a listener before every call it makes.
     */
    public interface OnItemAtionClick {
        void onChangeClick(int id, int position);

        //取消
        void onCancelClick(int id, int position);

        //配送
        void onPeiSongClick(int id, int position);

        //详情
        void onDetailClick(int id, int position);

        //确认配送
        void onConfirmPeiSongClick(int id, int position);

        void onSelExport(int id, int position);
    }


}
