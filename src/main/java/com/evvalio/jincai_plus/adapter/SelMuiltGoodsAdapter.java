/*
 * Feeds a RecyclerView with goods rows that show a check icon from each item's isSel flag, or with
 * one placeholder row when there is nothing to list. getItemViewType picks the row kind from the
 * list state alone: a null list gives a blank row, an empty list gives a "no data" row, and any
 * other list makes every position a goods row. onBindViewHolder fills a goods row from its
 * ListBean. It picks the price text by the static GoogsFragment.selPriceId and the colours by the
 * type string, and nests a GoodTagAdapter that lists the item's specs. Taps on a row or on one of
 * its specs go to the GoodsServiceCallBack with the item's id and position.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class SelMuiltGoodsAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType and switched on in onCreateViewHolder; the values
     * only need to be distinct.
     */
    private static final int TYPE_CONTENT = 1;

    private static final int TYPE_NOTHING = 2;

    private static final int TYPE_NULL = 3;

    /**
     * The number of specs the nested list shows before the show-more bar appears, unless the
     * item's showAll flag is set.
     */
    private int showNum=3;
    Activity context;
    /**
     * Backing list. Null and empty are different states: null gives the blank row, empty gives the
     * no-data row. The field is public, so callers that change it directly must notify the adapter
     * themselves.
     */
    public List<GoodsHomeListResult.ListBean> dataBeanList;
    /**
     * Row mode. "1" and "2" keep rlCancel hidden; any other value shows it and greys the texts. It
     * must not be null, because onBindViewHolder calls type.equals on it.
     */
    private String type;
    private GoodsServiceCallBack goodsServiceCallBack;
    public SelMuiltGoodsAdapter(Activity context,String type) {

        this.context = context;
        this.type=type;
    }
    /**
     * Optional; while none is set, taps on rows and specs do nothing.
     */
    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * Stores the caller's list reference as it is, so later changes to that list show once the
     * adapter is notified. Passing null switches to the blank row.
     */
    public void setDataBeanList(List<GoodsHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the item at pos and redraws every row. pos must lie within the list, as List.remove
     * throws otherwise. Removing the last item leaves an empty list, so the no-data row appears.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd, appends the page to the list, creating the list first if it is null; list itself
     * must then be non-null, since addAll of null throws. Without isAdd, it replaces the
     * reference, so passing null shows the blank row.
     */
    public void updateListView(List<GoodsHomeListResult.ListBean> list, boolean isAdd) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width but take the height of their content. Both
                // placeholder kinds below fill the parent so they cover the whole list area.
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_mutli_list, parent, false);
                view1.setLayoutParams(params1);
                return new UseGuideHolder(view1);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NothingHolder(view3);
            case TYPE_NULL:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);

        }
        // Reached only for a viewType other than the three constants.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Dispatches on the holder's class, because the view type already encodes the list state.
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder holder1 = (UseGuideHolder) holder;

                holder1.tv_name.setText(dataBeanList.get(position).getGood_name());

                // Both spec views start hidden and are shown again below only for the spec count
                // that needs them, so a recycled holder does not keep them from its previous item.
                holder1.rcvTag.setVisibility(View.GONE);
                holder1.tv_ong_tag.setVisibility(View.GONE);
                //商品图

                GlideDisplay.display(context, holder1.img_logo, dataBeanList.get(position).getPics(), R.mipmap.default_image);
                holder1.img_check.setImageResource(dataBeanList.get(position).isSel()?R.mipmap.icon_login_selet:R.mipmap.icon_login_no_selet);
                if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() > 0) {
                    //大于1个规格
                    if (dataBeanList.get(position).getSpec().size() > 1) {
                        // Several specs: show the count instead of a single price (3 specs give
                        // "含3个规格") and list the specs in rcvTag.
                        holder1.tv_tag_num.setVisibility(View.VISIBLE);
                        holder1.llPrice.setVisibility(View.GONE);
                        holder1.tv_tag_num.setText("含" + dataBeanList.get(position).getSpec().size() + "个规格");
                        holder1.rcvTag.setVisibility(View.VISIBLE);
                        holder1.tv_size2.setVisibility(View.GONE);
                    } else {
                        // Exactly one spec: its unit and name go into tv_ong_tag, and its price is
                        // shown in the form selected by selPriceId.
                        holder1.tv_ong_tag.setVisibility(View.VISIBLE);
                        holder1.tv_tag_num.setVisibility(View.GONE);
                        holder1.llPrice.setVisibility(View.VISIBLE);
                        //只有一个规格
                        holder1.tv_ong_tag.setText(dataBeanList.get(position).getSpec().get(0).getUnit_name() + "：" + dataBeanList.get(position).getSpec().get(0).getName());
                        //设置价格
                        if(GoogsFragment.selPriceId==0){
                            // selPriceId 0 puts the group price in tv_size2 as one sentence. An
                            // empty price gives "售价--". A group_price_count above 1 appends "元起",
                            // so price 12 with count 2 gives "售价：¥12元起"; otherwise the text ends
                            // in "元".
                            holder1.llPrice.setVisibility(View.GONE);
                            holder1.tv_size.setVisibility(View.GONE);
                            holder1.tv_size2.setVisibility(View.VISIBLE);
                            if(TextUtils.isEmpty(dataBeanList.get(position).getSpec().get(0).getGroup_price())){
                                holder1.tv_size2.setText("售价--");
                            }else{
                                if(dataBeanList.get(position).getSpec().get(0).getGroup_price_count()>1){
                                    holder1.tv_size2.setText("售价：¥"+dataBeanList.get(position).getSpec().get(0).getGroup_price()+"元起");
                                }else{
                                    holder1.tv_size2.setText("售价：¥"+dataBeanList.get(position).getSpec().get(0).getGroup_price()+"元");
                                }
                            }
                        }else{
                            // Any other selPriceId shows the spec price in tv_size with "/unit" in
                            // tv_unit_name; for example, price 8.5 and unit box give "8.5" and
                            // "/box". An empty price shows "--", but the unit is still set.
                            holder1.llPrice.setVisibility(View.VISIBLE);
                            holder1.tv_size.setVisibility(View.VISIBLE);
                            holder1.tv_size2.setVisibility(View.GONE);
                            if(!TextUtils.isEmpty(dataBeanList.get(position).getSpec().get(0).getPrice())){
                                holder1.tv_size.setText(""+dataBeanList.get(position).getSpec().get(0).getPrice());
                                holder1.tv_unit_name.setText("/"+dataBeanList.get(position).getSpec().get(0).getUnit_name());
                            }else{
                                holder1.tv_size.setText("--");
                                holder1.tv_unit_name.setText("/"+dataBeanList.get(position).getSpec().get(0).getUnit_name());
                            }
                        }

                    }
                } else {
                    //没规格
                    holder1.tv_tag_num.setVisibility(View.GONE);
                    // No specs: hide the count, the price block and the sale-price text; the
                    // nested list gets no data below.
                    holder1.llPrice.setVisibility(View.GONE);
                    holder1.tv_size2.setVisibility(View.GONE);

                }

                // The name colour is reset on every bind before the type check, because the last
                // branch below greys it and holders are recycled.
                holder1.tv_name.setTextColor(context.getResources().getColor(R.color.color_595959));
                if (type.equals("1")) {
                    holder1.rlCancel.setVisibility(View.GONE);
                } else if(type.equals("2")){
                    holder1.rlCancel.setVisibility(View.GONE);
                }else{
                    holder1.rlCancel.setVisibility(View.VISIBLE);
                    holder1.tv_name.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder1.tv_size.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder1.tv_size2.setTextColor(context.getResources().getColor(R.color.color_999999));
                }

                // A fresh layout manager and GoodTagAdapter are created on each bind, so the
                // nested list never keeps the previous item's specs.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                //设置为垂直布局，这也是默认的
                manager.setOrientation(LinearLayoutManager.VERTICAL);

                holder1.rcvTag.setLayoutManager(manager);
                GoodTagAdapter adapter = new GoodTagAdapter(context,type);
                holder1.rcvTag.setAdapter(adapter);
                // A tap on any spec reports the outer item rather than the spec: the id and
                // position are those of this row, captured from this bind's final position.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        if(goodsServiceCallBack!=null){
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position).getId(),position);
                        }
                    }
                });
                // With more than showNum specs and showAll off, only the first showNum specs go to
                // the nested adapter; for example, 5 specs with showNum 3 pass subList(0, 3) and
                // show the bar. Once showAll is set, all specs are passed and the bar is hidden.
                if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() > 0) {
                    if (dataBeanList.get(position).getSpec().size() > showNum&&!dataBeanList.get(position).isShowAll()) {
                        holder1.llShowMore.setVisibility(View.VISIBLE);
                        adapter.setNewData(dataBeanList.get(position).getSpec().subList(0, showNum));
                    } else {
                        holder1.llShowMore.setVisibility(View.GONE);
                        adapter.setNewData(dataBeanList.get(position).getSpec());
                    }
                }else{
                    holder1.llShowMore.setVisibility(View.GONE);
                }
                // Show-more sets the item's showAll flag and redraws every row, so the next bind
                // passes the full spec list.
                holder1.llShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBeanList.get(position).setShowAll(true);
                        notifyDataSetChanged();
                    }
                });
                //点击
                holder1.llParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the position captured at bind time; notifyDataSetChanged after a
                        // removal rebinds every row, so later taps see the new positions.
                        if(goodsServiceCallBack!=null){
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position).getId(),position);
                        }
                    }
                });
            }

        } else if (holder instanceof NothingHolder) {
            // Placeholder for an empty list, with fixed no-data text and image.
            NothingHolder holder1 = (NothingHolder) holder;

            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }else if (holder instanceof NullHolder) {
            // The blank row for a null list has nothing to fill.
            NullHolder holder1 = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 when the list is null or empty, so exactly one placeholder row is drawn. For
        // example, null gives one blank row, an empty list gives one no-data row, and four items
        // give four goods rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Ignores position, since the row kind depends only on the list; this matches the single
        // placeholder counted by getItemCount.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }
    /**
     * Row shown for an empty list; ButterKnife binds its two views from the item view.
     */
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
     * Row for a null list; it holds no view references, so its layout shows exactly as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Goods row; its fields are package-private so ButterKnife can assign them by id.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.llParent)
        LinearLayout llParent;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_unit_name)
        TextView tv_unit_name;
        @BindView(R.id.tv_size2)
        TextView tv_size2;
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.rlCancel)
        RelativeLayout rlCancel;
        @BindView(R.id.rcvTag)
        RecyclerView rcvTag;
        @BindView(R.id.llPrice)
        LinearLayout llPrice;
        @BindView(R.id.tv_tag_num)
        TextView tv_tag_num;
        @BindView(R.id.llShowMore)
        LinearLayout llShowMore;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tv_ong_tag)
        TextView tv_ong_tag;
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    /**
     * Receives the item's id and adapter position when a row or any of its specs is tapped.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(int id,int position);
    }
}
