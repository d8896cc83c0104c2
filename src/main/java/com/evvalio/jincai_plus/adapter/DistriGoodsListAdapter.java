/*
 * Shows a list of goods rows in a RecyclerView, or a single placeholder row when there is nothing
 * to show. The state lives in dataBeanList: null gives a loading row, an empty list gives an empty
 * row, and anything else gives one content row per item. Each content row shows name and picture
 * plus up to three remarks in a nested GoodSubMarkAdapter. Taps on the row's remark controls go to
 * an optional GoodsServiceCallBack, and tapping the picture opens SeeImageActivity.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class DistriGoodsListAdapter extends RecyclerView.Adapter {
    private Activity context;
    /**
     * null and empty mean different things: null selects the loading row and an empty list selects
     * the empty row. The setters below store the caller's list reference rather than a copy.
     */
    public List<GoodsHomeListResult.ListBean> dataBeanList;
    private int showNum = 3;

    private final static int TYPE_CONTENT = 1;  //有数据
    private final static int TYPE_NOTHING = 2;  //无数据
    private final static int TYPE_NULL = 3;  //请求数据中

    /**
     * Optional; while it is null, taps on the more, modify and add controls do nothing.
     */
    private GoodsServiceCallBack goodsServiceCallBack;
    /**
     * Used only to construct each row's GoodSubMarkAdapter.
     */
    private String type;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public DistriGoodsListAdapter(Activity context, String type) {
        this.context = context;
        this.type = type;
    }

    /**
     * Passing null switches the list back to the loading row, and passing an empty list switches
     * it to the empty row.
     */
    public void setDataBeanList(List<GoodsHomeListResult.ListBean> data) {
        dataBeanList = data;
        notifyDataSetChanged();
    }

    /**
     * Needs a non-empty list and a valid pos. If the last item is removed, getItemCount still
     * returns 1 and the empty row is shown.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isUpdate true, list is appended, and a null dataBeanList is first replaced by a new
     * ArrayList. With isUpdate false, list replaces the data outright, so null or empty input
     * brings back a placeholder row.
     */
    public void updateListView(List<GoodsHomeListResult.ListBean> list, boolean isUpdate) {
        if (isUpdate) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Content rows wrap their height, while both
        // placeholders match the parent so they fill the list.
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
                View falApplyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_distri_goods, parent, false);
                falApplyView.setLayoutParams(lp);
                return new UseGuideHolder(falApplyView);
            case TYPE_NULL:
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                View nView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                nView.setLayoutParams(lp1);
                return new NullHolder(nView);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
                View nothingView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                nothingView.setLayoutParams(lp2);
                return new NothingHolder(nothingView);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoldera, final int position1) {
        if (viewHoldera instanceof UseGuideHolder) {
            final int position = position1;
            // Content holders are only requested while the list is non-empty; this returns early
            // if the data has become empty anyway.
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            UseGuideHolder holder = (UseGuideHolder) viewHoldera;
            // Holders are recycled, so every optional view is hidden first. Without this reset, a
            // row with no remarks could keep the previous row's remark list or more bar.
            holder.rl_more.setVisibility(View.GONE);
            holder.tv_add_remark.setVisibility(View.GONE);
            holder.rcvTag.setVisibility(View.GONE);
            holder.tv_modify_remark.setVisibility(View.GONE);

            holder.tv_name.setText(dataBeanList.get(position).getGood_name());
            GlideDisplay.display(context, holder.img_logo, dataBeanList.get(position).getPics(), R.mipmap.default_image);

            // Example: 5 remarks show the first 3 via subList, the more bar becomes visible and
            // the count text uses 5. 2 remarks show both with no more bar. With null or no
            // remarks, only the add-remark control is shown.
            if (dataBeanList.get(position).getDesc() != null && dataBeanList.get(position).getDesc().size() > 0) {
                holder.tv_modify_remark.setVisibility(View.VISIBLE);
                holder.rcvTag.setVisibility(View.VISIBLE);
                List<GoodsHomeListResult.MarkBean> showMarkList = new ArrayList<>();
                if (dataBeanList.get(position).getDesc().size() > 3) {
                    holder.rl_more.setVisibility(View.VISIBLE);
                    holder.tv_remark_num.setText("共 " + dataBeanList.get(position).getDesc().size() + " 条备注，点击查看全部信息");
                    showMarkList.addAll(dataBeanList.get(position).getDesc().subList(0, 3));
                } else {
                    showMarkList.addAll(dataBeanList.get(position).getDesc());
                }
                // A new layout manager and nested adapter are set on each bind. They receive
                // showMarkList, which is a fresh list holding at most three remarks.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rcvTag.setLayoutManager(manager);
                GoodSubMarkAdapter mAdapter = new GoodSubMarkAdapter(context, type);
                holder.rcvTag.setAdapter(mAdapter);
                mAdapter.setNewData(showMarkList);
            } else {
                holder.tv_add_remark.setVisibility(View.VISIBLE);
            }

            // Each listener captures the position of this bind and passes that row's goods id and
            // position to the callback.
            holder.rl_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onShowMore(dataBeanList.get(position).getId(), position);
                    }
                }
            });

            holder.tv_modify_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onModify(dataBeanList.get(position).getId(), position);
                    }
                }
            });

            holder.tv_add_remark.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onAdd(dataBeanList.get(position).getId(), position);
                    }
                }
            });

            //点击大图查看
            holder.img_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Runs only when the row has a picture url. It sends that url as a one-element
                    // image_urls list with start index 0.
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getPics())) {
                        List<String> imageList = new ArrayList<>();
                        imageList.add(dataBeanList.get(position).getPics());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) imageList);
                        bundle.putInt("position", 0);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                }
            });

        } else if (viewHoldera instanceof NothingHolder) {
            // The empty row gets the same fixed text and image on every bind.
            NothingHolder holder = (NothingHolder) viewHoldera;
            holder.tv_nothing.setText("暂无数据！");
            holder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (viewHoldera instanceof NullHolder) {
            NullHolder holder = (NullHolder) viewHoldera;
        }

    }

    @Override
    public int getItemCount() {
        // Example: a null list gives 1 loading row, an empty list gives 1 empty row, and a 4-item
        // list gives 4 content rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            //无数据时显示一个占位布局
            return 1;
        }
        return dataBeanList.size();

    }

    @Override
    public int getItemViewType(int position) {
        // The checks ignore position and run in this order, so a null list is never asked for its
        // size.
        if (dataBeanList == null) {
            //数据请求中
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0 ) {
            //无数据
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Each method receives the tapped row's goods id and adapter position. onShowMore comes from
     * the more bar, onModify from the modify-remark view and onAdd from the add-remark view.
     */
    public interface GoodsServiceCallBack {
        void onShowMore(int good_id, int pos);
        void onModify(int good_id, int pos);
        void onAdd(int good_id, int pos);
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and used by onBindViewHolder for
     * content rows.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_modify_remark)
        TextView tv_modify_remark;
        @BindView(R.id.tv_add_remark)
        TextView tv_add_remark;
        @BindView(R.id.rcvTag)
        RecyclerView rcvTag;
        @BindView(R.id.rl_more)
        RelativeLayout rl_more;
        @BindView(R.id.tv_remark_num)
        TextView tv_remark_num;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the image and text of the empty-data placeholder row.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
