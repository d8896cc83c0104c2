/*
 * Shows a list of goods in a RecyclerView, with a single placeholder row when there is no data.
 * Callers push data through setDataBeanList, updateListView or remvePos, which trigger a full
 * refresh when they change the list. getItemCount and getItemViewType then pick a content, empty
 * or null row. onBindViewHolder fills content rows according to the type string given at
 * construction and the static GoogsFragment.selPriceId value. Button taps on a row go to a
 * GoodsServiceCallBack as good id and position, while image and edit taps start other screens
 * directly.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.graphics.Paint;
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
import com.evvalio.jincai_plus.activity.EditGoodActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Raw adapter type, so onCreateViewHolder and onBindViewHolder work with the base ViewHolder and
 * tell rows apart with instanceof.
 */
public class HomeGoodsListAdapter extends RecyclerView.Adapter {

    /**
     * Used for colours, drawables, Glide loading and each nested GoodTagAdapter.
     */
    private Activity context;
    /**
     * Optional: each tap handler checks it for null, so rows work without a listener and those
     * taps just do nothing.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    /**
     * View type codes: CONTENT for each goods row, NOTHING for an empty list and NULL for a list
     * that was never set, with the last two filling the whole list area.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NOTHING = 2;
    private final static int TYPE_NULL = 3;
    /**
     * Public and held by reference: setDataBeanList and updateListView keep the caller's list
     * object, so appends and removals change that same list.
     */
    public List<GoodsHomeListResult.ListBean> dataBeanList;

    /**
     * Mode selector compared with "1" and "2" on each content bind; any other value falls into the
     * third layout. It must not be null, because equals is called on it.
     */
    private String type;

    /**
     * How many specs a row lists before it needs expanding; with 5 specs and showAll false, only 3
     * are shown, plus the show-more bar.
     */
    private int showNum = 3;

    public HomeGoodsListAdapter(Activity context, String type) {
        this.context = context;
        this.type=type;
    }

    /**
     * Can be set at any time: click listeners read the field when tapped, not when bound, so a
     * later call also affects rows already on screen.
     */
    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * Replaces the list outright, null included; a null list yields one blank NULL row, and an
     * empty list yields one NOTHING row.
     */
    public void setDataBeanList(List<GoodsHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos from the shared list and redraws everything; when the list is null or
     * empty, nothing happens. pos must lie inside the list, since List.remove throws for an
     * out-of-range index.
     */
    public void remvePos(int pos){
        if(dataBeanList!=null && dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }

    }

    /**
     * With isAdd true, the items are appended, creating the list first if none exists, so further
     * pages add to the rows already loaded. With isAdd false, the given list replaces the old one.
     * list must be non-null when appending, because addAll reads it.
     */
    public void updateListView(List<GoodsHomeListResult.ListBean> list, boolean isAdd){
        if(isAdd){
            if(dataBeanList==null){
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        }else {
            this.dataBeanList=list;
        }
        notifyDataSetChanged();
    }

    /**
     * Reports row actions to the owner: onDown from the tv_xj button, onUp from tv_shj and
     * onSetMoney from tv_set_money, each with the good's id and the row position captured at bind
     * time.
     */
    public interface GoodsServiceCallBack {
        void onDown(int goodId,int position);

        void onUp(int goodId,int position);
        void onSetMoney(int goodId,int position);
    }



    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Content rows wrap their height, while the two placeholder rows match the parent so they
        // fill the list; the inflated view is not attached, and its layout params are then
        // replaced by these LinearLayout ones.
        LinearLayout.LayoutParams layoutParams =null;
        View view = null;
        switch (viewType) {
            case TYPE_CONTENT:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_goods_list, viewGroup, false);
                view.setLayoutParams(layoutParams);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.nothing_layout, viewGroup, false);
                view.setLayoutParams(layoutParams);
                return new NothingHolder(view);
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.null_layout, viewGroup, false);
                view.setLayoutParams(layoutParams);
                return new NullHolder(view);
        }
        // Reached only for a code other than the three above, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // Content rows are filled only when the list has items; a content holder bound while the
        // list is empty is left untouched.
        if (viewHolder instanceof UseGuideHolder) {
            if(dataBeanList!=null && dataBeanList.size()>0){
                UseGuideHolder holder = (UseGuideHolder) viewHolder;
                // The int id is concatenated onto an empty string so that setText receives text,
                // not an int that it would read as a resource id.
                holder.tv_goods_id.setText(""+dataBeanList.get(i).getId());
                holder.tv_name.setText(dataBeanList.get(i).getGood_name());
                holder.tv_shelf_life.setText("保质期："+dataBeanList.get(i).getQuality_days()+"天");
                holder.tv_today_num.setText(dataBeanList.get(i).getSale_num()+dataBeanList.get(i).getUint());
                GlideDisplay.display(context,holder.img_logo,dataBeanList.get(i).getPics(), R.mipmap.default_image);

                // Holders are recycled, so each bind first resets visibility and colours to a base
                // state, and the branches below only switch on what their case needs. Without this
                // reset, a row could keep views or colours from the good it showed before. The
                // shelf-life text is made INVISIBLE, so it keeps its space.
                holder.tv_shelf_life.setVisibility(View.INVISIBLE);
                holder.tv_today_num.setVisibility(View.VISIBLE);
                holder.tv_today_num_tag.setVisibility(View.VISIBLE);
                holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_595959));
                holder.tv_size.setTextColor(context.getResources().getColor(R.color.color_666666));
                holder.tv_shelf_life.setTextColor(context.getResources().getColor(R.color.color_898989));
                // A good with group_ids gets the edit-quote label on a white outlined button;
                // otherwise it gets the set-quote label in the main colour.
                if(!TextUtils.isEmpty(dataBeanList.get(i).getGroup_ids())){
                    holder.tv_set_money.setTextColor(context.getResources().getColor(R.color.color_595959));
                    holder.tv_set_money.setBackground(context.getResources().getDrawable(R.drawable.shape_white_bf_all50));
                    holder.tv_set_money.setText("编辑报价");
                }else {
                    holder.tv_set_money.setText("设置报价");
                    holder.tv_set_money.setTextColor(context.getResources().getColor(R.color.main_color));
                    holder.tv_set_money.setBackground(context.getResources().getDrawable(R.drawable.shape_main_all50));
                }
                holder.tv_price.setVisibility(View.GONE);
                holder.tv_size.setVisibility(View.GONE);
                holder.tvSizeTag.setVisibility(View.GONE);
                holder.ll_one_tag.setVisibility(View.GONE);
                holder.tvSizeTag.setTextColor(context.getResources().getColor(R.color.color_red));


                // Spec count picks the layout: more than one spec shows a count label and the
                // nested spec list, exactly one shows that spec's unit and name inline, and none
                // hides both. For 4 specs the label reads 含4个规格.
                if(dataBeanList.get(i).getSpec()!=null && dataBeanList.get(i).getSpec().size()>0) {
                    if (dataBeanList.get(i).getSpec().size() > 1) {
                        holder.tv_tag_num.setVisibility(View.VISIBLE);
                        holder.llPrice.setVisibility(View.GONE);
                        holder.tv_tag_num.setText("含" + dataBeanList.get(i).getSpec().size() + "个规格");
                        holder.rcvTag.setVisibility(View.VISIBLE);
                    } else {
                        holder.tv_tag_num.setVisibility(View.GONE);
                        holder.llPrice.setVisibility(View.VISIBLE);
                        holder.ll_one_tag.setVisibility(View.VISIBLE);

                        holder.tv_ong_tag.setText(dataBeanList.get(i).getSpec().get(0).getUnit_name() + "：" + dataBeanList.get(i).getSpec().get(0).getName());
                        holder.rcvTag.setVisibility(View.GONE);
                    }
                }else {
                    holder.tv_tag_num.setVisibility(View.GONE);
                    holder.llPrice.setVisibility(View.GONE);
                }


                // Type "1" shows the tv_xj button and the quote button, hiding tv_shj and
                // rlCancel.
                if(type.equals("1")){
                    holder.llNum.setVisibility(View.VISIBLE);
                    holder.tv_xj.setVisibility(View.VISIBLE);
                    holder.tv_shj.setVisibility(View.GONE);
                    holder.tv_set_money.setVisibility(View.VISIBLE);
                    holder.rlCancel.setVisibility(View.GONE);


                    if(dataBeanList.get(i).getSpec()!=null && dataBeanList.get(i).getSpec().size()>0) {

                        if (dataBeanList.get(i).getSpec().size() == 1) {
                            // GoogsFragment.selPriceId is static state shared with the fragment: 0
                            // shows the group sale price in tv_price, and any other value shows
                            // the reference price and spec price inside llPrice instead.
                            if(GoogsFragment.selPriceId==0){
                                holder.tv_price.setVisibility(View.VISIBLE);
                                // An empty group price shows a dash placeholder, and a
                                // group_price_count above 1 appends 起 to mark a starting price. So
                                // "20" with a count of 3 reads 售价：¥20元起, and with a count of 1 it
                                // reads 售价：¥20元.
                                if(TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getGroup_price())){
                                    holder.tv_price.setText("售价--");
                                }else {
                                    if (dataBeanList.get(i).getSpec().get(0).getGroup_price_count() > 1) {
                                        holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元起");
                                    } else {
                                        holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元");
                                    }
                                }
                            }else {
                                holder.llPrice.setVisibility(View.VISIBLE);
                                holder.tv_size.setVisibility(View.VISIBLE);
                                holder.tvSizeTag.setVisibility(View.VISIBLE);

                                holder.tv_price.setVisibility(View.GONE);
                                // A missing reference price or spec price is shown as -- so that
                                // the unit still appears; for example, no reference price and unit
                                // 箱 gives (参考价 --元/箱).
                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getRefer_price())){
                                    holder.tv_size.setText("(参考价 " + dataBeanList.get(i).getSpec().get(0).getRefer_price() + "元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }else {
                                    holder.tv_size.setText("(参考价 " + "--元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }

                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getPrice())){
                                    holder.tvSizeTag.setText("￥" + dataBeanList.get(i).getSpec().get(0).getPrice()
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }else {
                                    holder.tvSizeTag.setText("￥" + "--"
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }

                            }

                        }
                    } else{
                        // Only type "1" shows a price placeholder for a good without specs; the
                        // other two types leave tv_price hidden from the reset.
                        holder.tv_price.setVisibility(View.VISIBLE);
                        holder.tv_price.setText("售价--");
                    }

                }else if(type.equals("2")){
                    // Type "2" uses the same buttons as type "1" but labels the count as remaining
                    // stock in red. Its price logic matches type "1", except that a good with no
                    // specs shows no price.
                    holder.llNum.setVisibility(View.VISIBLE);
                    holder.tv_xj.setVisibility(View.VISIBLE);
                    holder.tv_shj.setVisibility(View.GONE);
                    holder.tv_set_money.setVisibility(View.VISIBLE);
                    holder.rlCancel.setVisibility(View.GONE);

                    holder.tv_today_num_tag.setText("剩余：");
                    holder.tv_today_num.setTextColor(context.getResources().getColor(R.color.color_red));


                    if(dataBeanList.get(i).getSpec()!=null && dataBeanList.get(i).getSpec().size()>0) {
                        if (dataBeanList.get(i).getSpec().size() == 1) {
                            if(GoogsFragment.selPriceId==0){
                                holder.tv_price.setVisibility(View.VISIBLE);
                                if(TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getGroup_price())){
                                    holder.tv_price.setText("售价--");
                                }else {
                                if (dataBeanList.get(i).getSpec().get(0).getGroup_price_count() > 1) {
                                    holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元起");
                                } else {
                                    holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元");
                                }
                            }
                            }else {
                                holder.llPrice.setVisibility(View.VISIBLE);
                                holder.tv_size.setVisibility(View.VISIBLE);
                                holder.tvSizeTag.setVisibility(View.VISIBLE);
                                holder.tv_price.setVisibility(View.GONE);
                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getRefer_price())){
                                    holder.tv_size.setText("(参考价 " + dataBeanList.get(i).getSpec().get(0).getRefer_price() + "元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }else {
                                    holder.tv_size.setText("(参考价 " + "--元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }

                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getPrice())){
                                    holder.tvSizeTag.setText("￥" + dataBeanList.get(i).getSpec().get(0).getPrice()
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }else {
                                    holder.tvSizeTag.setText("￥" + "--"
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }

                            }

                        }
                    }
                }else {
                    // Any other type shows tv_shj and rlCancel instead of tv_xj and the quote
                    // button, greys the text and strikes through the count and its label.
                    holder.llNum.setVisibility(View.VISIBLE);
                    holder.tv_xj.setVisibility(View.GONE);
                    holder.tv_shj.setVisibility(View.VISIBLE);
                    holder.tv_set_money.setVisibility(View.GONE);
                    holder.rlCancel.setVisibility(View.VISIBLE);

                    holder.tv_today_num.setVisibility(View.VISIBLE);
                    holder.tv_today_num_tag.setVisibility(View.VISIBLE);
                    holder.tv_size.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.tv_shelf_life.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.tv_price.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.tv_today_num_tag.setText("剩余：");
                    holder.tv_today_num.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.tv_today_num_tag.setTextColor(context.getResources().getColor(R.color.color_999999));
                    holder.tvSizeTag.setTextColor(context.getResources().getColor(R.color.color_999999));

                    // The strike-through is OR-ed onto each view's existing Paint flags, so the
                    // other paint settings are kept.
                    Paint paint = holder.tv_today_num.getPaint();
                    paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    paint.setColor(context.getResources().getColor(R.color.color_999999));

                    Paint paint1 = holder.tv_today_num_tag.getPaint();
                    paint1.setFlags(paint1.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                    paint1.setColor(context.getResources().getColor(R.color.color_999999));

                    if(dataBeanList.get(i).getSpec()!=null && dataBeanList.get(i).getSpec().size()>0) {
                        if (dataBeanList.get(i).getSpec().size() == 1) {
                            // Same price selection as in the other two types, driven by
                            // GoogsFragment.selPriceId.
                            if(GoogsFragment.selPriceId==0){
                                holder.tv_price.setVisibility(View.VISIBLE);
                                if(TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getGroup_price())){
                                    holder.tv_price.setText("售价--");
                                }else {
                                if (dataBeanList.get(i).getSpec().get(0).getGroup_price_count() > 1) {
                                    holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元起");
                                } else {
                                    holder.tv_price.setText("售价：¥" + dataBeanList.get(i).getSpec().get(0).getGroup_price() + "元");
                                }
                            }
                            }else {
                                holder.llPrice.setVisibility(View.VISIBLE);
                                holder.tv_size.setVisibility(View.VISIBLE);
                                holder.tvSizeTag.setVisibility(View.VISIBLE);
                                holder.tv_price.setVisibility(View.GONE);
                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getRefer_price())){
                                    holder.tv_size.setText("(参考价 " + dataBeanList.get(i).getSpec().get(0).getRefer_price() + "元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }else {
                                    holder.tv_size.setText("(参考价 " + "--元/" + dataBeanList.get(i).getSpec().get(0).getUnit_name() + ")");
                                }

                                if(!TextUtils.isEmpty(dataBeanList.get(i).getSpec().get(0).getPrice())){
                                    holder.tvSizeTag.setText("￥" + dataBeanList.get(i).getSpec().get(0).getPrice()
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }else {
                                    holder.tvSizeTag.setText("￥" + "--"
                                            + "/" + dataBeanList.get(i).getSpec().get(0).getUnit_name());
                                }
                            }

                        }
                    }
                }

                // Each bind builds a new vertical layout manager and GoodTagAdapter for the nested
                // spec list, passing the type string on to it.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.VERTICAL);
                holder.rcvTag.setLayoutManager(manager);
                GoodTagAdapter adapter = new GoodTagAdapter(context,type);
                holder.rcvTag.setAdapter(adapter);



                // Only the first showNum specs are listed until the user expands the item
                if(dataBeanList.get(i).getSpec()!=null && dataBeanList.get(i).getSpec().size()>0){
                    // With 5 specs and showAll false, subList(0, 3) gives the first three and the
                    // show-more bar appears. With 3 specs, or once showAll is set, the full list
                    // is passed and the bar is hidden. subList is a view of the good's list, not a
                    // copy.
                    if(dataBeanList.get(i).getSpec().size()>showNum && !dataBeanList.get(i).isShowAll()){
                        holder.llShowMore.setVisibility(View.VISIBLE);
                        adapter.setNewData(dataBeanList.get(i).getSpec().subList(0,showNum));
                    }else {
                        holder.llShowMore.setVisibility(View.GONE);
                        adapter.setNewData(dataBeanList.get(i).getSpec());
                    }
                }else {
                    // Goods without specs give the nested adapter no data at all.
                    holder.llShowMore.setVisibility(View.GONE);
                }



                // Expanding marks the good itself, so the flag survives rebinding and scrolling,
                // and the full refresh redraws the row with all its specs.
                holder.llShowMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataBeanList.get(i).setShowAll(true);
                        notifyDataSetChanged();
                    }
                });

                // Handlers capture the bind position i and read dataBeanList when tapped, so they
                // act on whatever good sits at that index at tap time.
                holder.tv_xj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onDown(dataBeanList.get(i).getId(),i);
                        }
                    }
                });

                holder.img_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                            // The viewer gets a one-item URL list under image_urls and start index
                            // 0; tapping a good without a picture does nothing.
                            if(!TextUtils.isEmpty(dataBeanList.get(i).getPics())){
                                List<String> imageUrlList=new ArrayList<>();
                                imageUrlList.add(dataBeanList.get(i).getPics());
                                Bundle bundle=new Bundle();
                                bundle.putStringArrayList("image_urls", (ArrayList<String>) imageUrlList);
                                bundle.putInt("position",0);
                                UIUtils.intentActivity(SeeImageActivity.class, bundle);
                            }

                    }
                });

                holder.tv_shj.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onUp(dataBeanList.get(i).getId(),i);
                        }
                    }
                });

                holder.tv_set_money.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onSetMoney(dataBeanList.get(i).getId(),i);
                        }
                    }
                });

                // Edit taps open EditGoodActivity directly with the good's id, without going
                // through the callback.
                holder.tv_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id",dataBeanList.get(i).getId());
                        UIUtils.intentActivity(EditGoodActivity.class,bundle);

                    }
                });

            }





        } else if (viewHolder instanceof NothingHolder) {
            // The empty row sets its text and image on every bind rather than relying on the
            // layout.
            NothingHolder holder=(NothingHolder)viewHolder;
            holder.tv_nothing.setText("暂无数据！");
            holder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }else if (viewHolder instanceof NullHolder) {
            // The null-list row shows null_layout as inflated; the cast holder is not used
            // further.
            NullHolder holder=(NullHolder)viewHolder;
        }
    }

    /**
     * Holds the views of one goods row; ButterKnife.bind fills every annotated field in the
     * constructor, using the ids in the annotations.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSizeTag)
        TextView tvSizeTag;
        @BindView(R.id.tv_today_num)
        TextView tv_today_num;
        @BindView(R.id.tv_today_num_tag)
        TextView tv_today_num_tag;
        @BindView(R.id.tv_goods_id)
        TextView tv_goods_id;
        @BindView(R.id.tv_goods_id_tag)
        TextView tv_goods_id_tag;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_shelf_life)
        TextView tv_shelf_life;
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.llNum)
        LinearLayout llNum;
        @BindView(R.id.tv_xj)
        TextView tv_xj;
        @BindView(R.id.tv_shj)
        TextView tv_shj;
        @BindView(R.id.tv_set_money)
        TextView tv_set_money;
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
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_ong_tag)
        TextView tv_ong_tag;
        @BindView(R.id.ll_one_tag)
        LinearLayout ll_one_tag;
        @BindView(R.id.tv_edit)
        TextView tv_edit;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Placeholder row for an empty list, with one image and one text view.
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
     * Row for a list that was never set; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);

        }
    }


    @Override
    public int getItemCount() {
        // A null or empty list still reports one item so that the placeholder row is drawn; with 7
        // goods the count is 7.
        if (dataBeanList == null || dataBeanList.size()==0) {
            return 1;
        }

        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Must agree with getItemCount: a null list maps position 0 to the NULL row, an empty list
        // maps it to the NOTHING row, and every position of a non-empty list maps to a content
        // row.
        if (dataBeanList == null) return TYPE_NULL;
        if (dataBeanList.size() == 0) return TYPE_NOTHING;
        return TYPE_CONTENT;
    }

}
