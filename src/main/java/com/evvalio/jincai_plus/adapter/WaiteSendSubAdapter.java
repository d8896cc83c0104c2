/*
 * Feeds a RecyclerView with delivery orders held in dataBeanList, one row per order or, when there
 * are none, a single placeholder row. getItemCount and getItemViewType choose among three row
 * kinds, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills an order row
 * and sends its taps to the OnItemAtionClick listener or to other screens. The type given to the
 * constructor changes texts and buttons, while isSel puts every row into a selection mode where
 * taps report onSelExport. Every setter that changes the list or a flag calls
 * notifyDataSetChanged, so all rows are bound again.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 待配送
 */

public class WaiteSendSubAdapter extends RecyclerView.Adapter {

    /**
     * Used to build the image strip's layout manager, to start the dialer and to open the order
     * detail screen.
     */
    Activity context;


    /**
     * Row mode: 1 shows the creation time with the "分配给您" text and makes the main button start
     * delivery; other values show the delivery start time and confirm delivery instead. Only 2
     * hides both action buttons.
     */
    private int type;

    /**
     * When true, every order row shows a check icon instead of its bottom bar, and taps on the row
     * or its buttons report onSelExport.
     */
    private boolean isSel;
    private boolean isDis;

    /**
     * Cast to Serializable when a row is opened, so the list passed in must be serializable, for
     * example an ArrayList.
     */
    private List<HomeEmpResult.ListBean> empList;

    /**
     * Rebinding all rows makes the check icon and the bottom bar follow the new mode at once.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public void setDis(boolean dis) {
        isDis = dis;
        notifyDataSetChanged();
    }

    public boolean getSel() {
        return isSel;
    }

    private OnItemAtionClick onItemAtionClick;

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }

    /**
     * null and empty differ: null gives one blank row (TYPE_NULL), while an empty list gives the
     * no-data row (TYPE_NOTHING).
     */
    public List<HomeSendListResult.ListBean> dataBeanList;

    /**
     * The caller's list is kept by reference, so later changes the caller makes to it appear on
     * the next notify.
     */
    public void setDataBeanList(List<HomeSendListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes by index from the held list. pos must lie in 0..size-1, or List.remove throws.
     * Removing the last order leaves an empty list, so the no-data row appears.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isAdd true appends a page to the current list, creating one if none is set. false replaces
     * the list, for example with a first page. With isAdd true, list must not be null, because
     * addAll throws on null.
     */
    public void updateListView(List<HomeSendListResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null)
                dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    public WaiteSendSubAdapter(Activity context, int type, List<HomeEmpResult.ListBean> empList) {
        this.context = context;
        this.type = type;
        this.empList = empList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder layouts fill the parent so the single placeholder row covers the whole
        // list area; order rows wrap their content.
        switch (viewType) {
            case TYPE_CONTENT:
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_send_sub, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                ViewGroup.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
            // getItemViewType yields only the three constants above, so this branch is not
            // reached.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // Order rows exist only while the list is non-empty; this check keeps get(position)
            // from running on an empty or null list.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder guideHolder = (UseGuideHolder) holder;
                // Hidden first so that a recycled view does not keep an earlier row's state. It
                // becomes visible only when type is not 1 and delivery_status is 2.
                guideHolder.tv_uname.setVisibility(View.GONE);
                if (type == 1) {
                    guideHolder.tv_time.setText(dataBeanList.get(position).getCreate_time() + " 分配给您");
                } else {
                    guideHolder.tv_time.setText(dataBeanList.get(position).getDistr_time() + " 开始配送");
                    if (dataBeanList.get(position).getDelivery_status() == 2) {
                        guideHolder.tv_uname.setVisibility(View.VISIBLE);
                    } else {
                        guideHolder.tv_uname.setVisibility(View.GONE);
                    }
                }
                // The distance is shown as given with a km suffix, for example 3.5 becomes 3.5km.
                guideHolder.tv_distance.setText(dataBeanList.get(position).getDistance() + "km");

                // With a delivery code such as A12, the title is A12 followed by the address name
                // and the merchant name in 【】 brackets. Without a code, the title starts at the
                // address name.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    guideHolder.tv_cname.setText(dataBeanList.get(position).getDelivery_code() + dataBeanList.get(position).getAddress_name() + "【" + dataBeanList.get(position).getMerchant_name() + "】");
                } else {
                    guideHolder.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "【" + dataBeanList.get(position).getMerchant_name() + "】");
                }

                guideHolder.tv_addr.setText(dataBeanList.get(position).getAddress());
                guideHolder.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());

                // tvNum1 shows how many kinds of goods the order has and tvNum2 the number of
                // pieces.
                guideHolder.tvNum1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
                guideHolder.tvNum2.setText(dataBeanList.get(position).getSpec_count() + "件");
                guideHolder.tv_dist_time.setText("配送：" + DateUtils.getMontyAndDay(dataBeanList.get(position).getDistr_date()));

                // A new horizontal layout manager and image adapter are set on every bind, so a
                // recycled row never shows another order's pictures.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                guideHolder.rcv_img.setLayoutManager(manager);
                HomeDistriImgAdapter adapter = new HomeDistriImgAdapter(context);
                guideHolder.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetail());

                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        // Collects all pictures of this order so the viewer can page through them,
                        // opening at the tapped one, pos.
                        List<String> list = new ArrayList<>();
                        for (HomeSendSunModle modle : dataBeanList.get(position).getDetail()) {
                            list.add(modle.getGood_picture());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });

                // Made visible first to reset a recycled row. Type 2 then hides both the change
                // button and this one.
                guideHolder.tv_peisong.setVisibility(View.VISIBLE);
                if (type == 2) {
                    guideHolder.tv_change.setVisibility(View.GONE);
                    guideHolder.tv_peisong.setVisibility(View.GONE);
                    guideHolder.tv_peisong.setText("确认送达");
                } else {
                    guideHolder.tv_change.setVisibility(View.VISIBLE);
                    guideHolder.tv_peisong.setText("开始配送");
                }

                // Selection mode replaces the bottom action bar with a check icon that reflects
                // the order's own isSel flag.
                if (isSel) {
                    guideHolder.img_check.setVisibility(View.VISIBLE);
                    if (dataBeanList.get(position).isSel()) {
                        guideHolder.img_check.setImageResource(R.mipmap.icon_login_selet);
                    } else {
                        guideHolder.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                    }
                    guideHolder.ll_bottom.setVisibility(View.GONE);
                } else {
                    guideHolder.ll_bottom.setVisibility(View.VISIBLE);
                    guideHolder.img_check.setVisibility(View.GONE);
                }

                // ACTION_DIAL opens the dialer with the number filled in; it does not place the
                // call itself.
                guideHolder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//拨打电话
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + dataBeanList.get(position).getPhone()));
                        //启动
                        context.startActivity(phoneIntent);
                    }
                });
                // In selection mode a tap here counts as choosing the order and is reported
                // through onSelExport with the order id and row index.
                guideHolder.tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSel) {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onSelExport(dataBeanList.get(position).getId(), position);
                        } else {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onChangeClick(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                // Outside selection mode, type 1 reports onPeiSongClick and every other type
                // reports onConfirmPeiSongClick; the listener decides what follows.
                guideHolder.tv_peisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSel) {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onSelExport(dataBeanList.get(position).getId(), position);
                        } else {
                            if (onItemAtionClick != null) {
                                if (type == 1) {
                                    onItemAtionClick.onPeiSongClick(dataBeanList.get(position).getId(), position);
                                } else {
                                    onItemAtionClick.onConfirmPeiSongClick(dataBeanList.get(position).getId(), position);
                                }
                            }
                        }
                    }
                });
                // Outside selection mode, a tap on the row reports onDetailClick and also opens
                // the order detail screen itself, passing the id, the row index and the employee
                // list.
                guideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSel) {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onSelExport(dataBeanList.get(position).getId(), position);
                        } else {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onDetailClick(dataBeanList.get(position).getId(), position);

                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putInt("pos", position);
                            bundle.putSerializable("empList", (Serializable) empList);
                            UIUtils.intentActivity(OrderNewDetailActivity.class, bundle, context);
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The no-data row needs no order data, so only its fixed text and image are set.
            nothingHolder.tv_nothing.setText("暂无数据!");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }else if(holder instanceof NullHolder){
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    /**
     * A null or empty list still yields one row, the placeholder. For example, null gives 1 and a
     * list of 4 orders gives 4.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * The type depends only on the list's state, not on position, so all rows share one type at
     * any time.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Holds the views of one order row; ButterKnife binds them by id when the holder is created.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)    LinearLayout ll_parent;
        @BindView(R.id.rcv_img)    RecyclerView rcv_img;
        @BindView(R.id.tv_time)    TextView tv_time;
        @BindView(R.id.tv_distance)    TextView tv_distance;
        @BindView(R.id.tv_cname)    TextView tv_cname;
        @BindView(R.id.tv_uname)    TextView tv_uname;
        @BindView(R.id.tv_addr)    TextView tv_addr;
        @BindView(R.id.tv_num)    TextView tv_num;
        @BindView(R.id.tv_dist_time)    TextView tv_dist_time;
        @BindView(R.id.tv_lianxi)    TextView tv_lianxi;
        @BindView(R.id.tv_change)    TextView tv_change;
        @BindView(R.id.tv_peisong)    TextView tv_peisong;
        @BindView(R.id.img_check)    ImageView img_check;
        @BindView(R.id.ll_bottom)    LinearLayout ll_bottom;
        @BindView(R.id.tvNum1)    TextView tvNum1;
        @BindView(R.id.tvNum2)    TextView tvNum2;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    /**
     * Placeholder row shown when the list is empty.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)    ImageView iv_nothing;
        @BindView(R.id.tv_nothing)    TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Placeholder for a null list; it binds no views, and onBindViewHolder sets nothing on it.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Row actions. Each gets the order id and the row index that was current when the row was
     * bound.
     */
    public interface OnItemAtionClick {
        void onSelExport(int id, int position);
        void onChangeClick(int id, int position);

        void onPeiSongClick(int id, int position);
        void onConfirmPeiSongClick(int id, int position);
        void onDetailClick(int id, int position);
    }
}
