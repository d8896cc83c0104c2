/*
 * Lists delivered orders, picking one of three row kinds from the state of dataBeanList: a null
 * placeholder, a single 暂无数据! row, or one content row per order. updateListView and setSel change
 * that shared state and call notifyDataSetChanged, after which getItemCount, getItemViewType and
 * onBindViewHolder rebuild every row from it. A content row shows the order details and a
 * horizontal strip of goods pictures that opens SeeImageActivity, plus dial and upload actions.
 * The isSel flag decides whether clicks go to the listener interfaces or open
 * OrderNewDetailActivity.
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
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 已送达
 * Delivered orders. Each row can upload the signed confirmation; in selection mode every click
 * target reports to onSelExport instead.
 */
public class AlreadyServiceAdapter extends RecyclerView.Adapter {

    /**
     * An Activity, because it starts the dial intent and is handed to the image adapter and to
     * UIUtils.intentActivity.
     */
    Activity context;

    /**
     * isSel puts every row into selection mode. The check icon replaces the bottom bar.
     */
    private boolean isSel;

    /**
     * null shows the null placeholder and an empty list shows the "暂无数据" row. The list object
     * itself is kept, so the caller's sel flags show on the next notify.
     */
    public List<HomeSendListResult.ListBean> dataBeanList;

    /**
     * Both listeners are optional; a click that finds its listener unset does nothing.
     */
    private OnItemSelClick onItemSelClick;
    private OnItemAtionClick onItemAtionClick;

    public AlreadyServiceAdapter(Activity context) {
        this.context = context;
    }

    public void setOnItemSelClick(OnItemSelClick onItemSelClick) {
        this.onItemSelClick = onItemSelClick;
    }

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }

    /**
     * Rebinds all rows so check icons and click routing follow the new mode at once.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    /**
     * With isAdd the list is appended to the current one, creating it if null; otherwise it
     * replaces it.
     */
    public void updateListView(List<HomeSendListResult.ListBean> list, boolean isAdd) {
        // Example: with 10 rows loaded and a page of 10 added, the list grows to 20 and every row
        // rebinds. list must not be null here, since addAll reads it, and the current list object
        // is grown in place.
        if (isAdd) {
            if (dataBeanList == null)
                dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            // Passing null switches back to the null placeholder; passing an empty list shows the
            // 暂无数据! row.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType, so only the three TYPE_ values arrive here.
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and wrap their height; the params replace whatever
                // the inflated layout had.
                ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_send_sub, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // Each placeholder takes the parent's full size, so the single row fills the list.
                ViewGroup.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                ViewGroup.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // getItemViewType gives TYPE_CONTENT only for a non-empty list, so this check holds
            // for every content holder.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder guideHolder = (UseGuideHolder) holder;
                final HomeSendListResult.ListBean bean = dataBeanList.get(position);
                // tv_uname is hidden on every bind of this list.
                guideHolder.tv_uname.setVisibility(View.GONE);
                guideHolder.tv_time.setText(bean.getFinish_time() + " 已送达");
                guideHolder.tv_distance.setText(bean.getDistance() + "km");
                // The delivery code is prefixed only when present, as in the waiting list.
                if (!TextUtils.isEmpty(bean.getDelivery_code())) {
                    // Example: code A12, address name X and merchant Y give the title A12X【Y】.
                    guideHolder.tv_cname.setText(bean.getDelivery_code() + bean.getAddress_name() + "【" + bean.getMerchant_name() + "】");
                } else {
                    guideHolder.tv_cname.setText(bean.getAddress_name() + "【" + bean.getMerchant_name() + "】");
                }
                guideHolder.tv_addr.setText(bean.getAddress());
                guideHolder.tv_num.setText("订单编号：" + bean.getOrder_no());
                // Example: 3 goods and a spec count of 12 show 共3类 and 12件.
                guideHolder.tvNum1.setText("共" + bean.getGood_num() + "类");
                guideHolder.tvNum2.setText(bean.getSpec_count() + "件");
                guideHolder.tv_dist_time.setText("配送：" + DateUtils.getMontyAndDay(bean.getDistr_date()));

                // A new layout manager and image adapter are built on every bind, so a recycled
                // row never keeps another order's pictures.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                guideHolder.rcv_img.setLayoutManager(manager);
                HomeDistriImgAdapter adapter = new HomeDistriImgAdapter(context);
                guideHolder.rcv_img.setAdapter(adapter);
                adapter.setNewData(bean.getDetail());
                // The URL list is rebuilt from bean.getDetail(), the same list the strip shows, so
                // pos picks the tapped picture in SeeImageActivity.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        List<String> list = new ArrayList<>();
                        for (HomeSendSunModle modle : bean.getDetail()) {
                            list.add(modle.getGood_picture());
                        }
                        Bundle bundle = new Bundle();
                        // The cast holds because list is created as an ArrayList just above.
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });

                // Delivered orders cannot be reassigned; the only action uploads the signed form.
                guideHolder.tv_change.setVisibility(View.GONE);
                guideHolder.tv_peisong.setVisibility(View.VISIBLE);
                guideHolder.tv_peisong.setText("上传签字单");

                // The icon follows the bean's own sel flag, which the caller toggles in the list
                // it passed to this adapter.
                if (isSel) {
                    guideHolder.img_check.setVisibility(View.VISIBLE);
                    if (bean.isSel()) {
                        guideHolder.img_check.setImageResource(R.mipmap.icon_login_selet);
                    } else {
                        guideHolder.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                    }
                    guideHolder.ll_bottom.setVisibility(View.GONE);
                } else {
                    // Both branches set both views, since a recycled row may have been bound in
                    // the other mode.
                    guideHolder.ll_bottom.setVisibility(View.VISIBLE);
                    guideHolder.img_check.setVisibility(View.GONE);
                }

                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to place the call.
                guideHolder.tv_lianxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {//拨打电话
                        Intent phoneIntent = new Intent(Intent.ACTION_DIAL,
                                Uri.parse("tel:" + bean.getPhone()));
                        context.startActivity(phoneIntent);
                    }
                });
                guideHolder.tv_peisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // isSel is read at click time, while position is the value captured at
                        // this bind; every refresh goes through notifyDataSetChanged, which
                        // rebinds all rows.
                        if (isSel) {
                            if (onItemSelClick != null)
                                onItemSelClick.onSelExport(bean.getId(), position);
                        } else {
                            if (onItemAtionClick != null)
                                onItemAtionClick.onConfirmPeiSongClick(bean.getId(), position);
                        }
                    }
                });
                guideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSel) {
                            if (onItemSelClick != null)
                                onItemSelClick.onSelExport(bean.getId(), position);
                        } else {
                            // Opens the order's detail page with its id and list position.
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", bean.getId());
                            bundle.putInt("pos", position);
                            UIUtils.intentActivity(OrderNewDetailActivity.class, bundle, context);
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            // The same text and image are shown for every empty list.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据!");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }
    }

    /**
     * Returns one row when the list is null or empty, so the matching placeholder is shown.
     */
    @Override
    public int getItemCount() {
        // Example: null or empty gives 1, and a list of 5 gives 5.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    /**
     * The values only have to differ from each other and match the cases in onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    @Override
    public int getItemViewType(int position) {
        // null is tested before size(), so the list is never read when absent. Every position gets
        // the same type, because the choice depends only on the whole list.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Shares item_waite_send_sub with the waiting list; tv_change stays hidden here.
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

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)    ImageView iv_nothing;
        @BindView(R.id.tv_nothing)    TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * null_layout needs no bound views, so NullHolder has no fields and onBindViewHolder leaves it
     * as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Single method, so callers may pass a lambda. Gets the order id and the bind-time position.
     */
    public interface OnItemSelClick {
        void onSelExport(int id, int position);
    }

    /**
     * Called from tv_peisong outside selection mode with the order id and the position captured at
     * bind.
     */
    public interface OnItemAtionClick {
        void onConfirmPeiSongClick(int id, int position);
    }
}
