/*
 * Displays purchase order items (PurchaseOrderListResult.ListBean) in a RecyclerView and reports
 * taps to a GoodsServiceCallBack. The state of the list picks the view type: a null list yields
 * one blank row, an empty list yields one row with an empty-state message, and otherwise there is
 * one content row per item. Callers supply data through setDataBeanList or updateListView and drop
 * rows with remvePos, each followed by a full refresh. setSel shows or hides every row's check
 * icon, and each content bind builds a nested RemarkAdapter from the item's remarks grouped by
 * store.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

//商品列表
public class DirectAdapter extends RecyclerView.Adapter {

    /**
     * Used for image loading and for the nested remark list's layout manager and adapter.
     */
    private Context context;

    /**
     * These view-type codes are chosen in getItemViewType and matched in onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * A null list and an empty list are shown differently, so the two states must not be merged.
     */
    public List<PurchaseOrderListResult.ListBean> dataBeanList;

    /**
     * May stay null; every click handler checks it before calling.
     */
    private GoodsServiceCallBack goodsServiceCallBack;
    /**
     * Controls only whether check icons are visible; whether an item is checked is stored per
     * item.
     */
    public boolean isSel;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();//刷新view
    }

    public DirectAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself, so remvePos and appending through updateListView change the
     * caller's list in place.
     */
    public void setDataBeanList(List<PurchaseOrderListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();//刷新view
    }

    /**
     * pos must lie in 0..size-1 or the remove call throws. Removing the last remaining item leaves
     * an empty list, so the empty-state row appears.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd the items are appended, for example 10 existing plus 5 new gives 15 rows. Without
     * it the list is replaced, and passing null switches to the blank row.
     */
    public void updateListView(List<PurchaseOrderListResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null)
                dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_direct_list, parent, false);
                view.setLayoutParams(params5);
                holder = new UseGuideHolder(view);
                break;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view7 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view7.setLayoutParams(params7);
                holder = new NothingHolder(view7);
                break;
            case TYPE_NULL:
                LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view8 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view8.setLayoutParams(params8);
                holder = new NullHolder(view8);
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // A content holder is only created when the list has items, so this guard matters only
            // if the list changed between creating and binding the holder.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                if (isSel) {
                    holder1.img_check.setVisibility(View.VISIBLE);
                } else {
                    holder1.img_check.setVisibility(View.GONE);
                }
                // The icon is set on every bind, even when hidden, so it is already correct when
                // setSel later makes it visible.
                if (dataBeanList.get(position).isCheck()) {
                    holder1.img_check.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    holder1.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                }
                holder1.tv_name.setText(dataBeanList.get(position).getGood_name());
                // The quantity and the unit name are joined with no space, e.g. 3 and kg give 3kg.
                holder1.tv_amount.setText(dataBeanList.get(position).getOrder_num()+dataBeanList.get(position).getUnit_name());
                GlideDisplay.display(context, holder1.img_logo, dataBeanList.get(position).getImage(), R.mipmap.default_image);

                // One spec shows that spec in grey; two or more show an orange notice instead of
                // any spec; a null or empty spec list hides the field.
                if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() > 0) {
                            holder1.tv_spec.setVisibility(View.VISIBLE);
                            if (dataBeanList.get(position).getSpec().size() == 1) {
                                holder1.tv_spec.setBackgroundResource(R.drawable.shape_send_num_all3);
                                holder1.tv_spec.setTextColor(Color.parseColor("#898989"));
                                holder1.tv_spec.setText("规格：" + dataBeanList.get(position).getSpec().get(0));
                            } else {
                                holder1.tv_spec.setBackgroundResource(R.drawable.shape_send_num_all4);
                                holder1.tv_spec.setTextColor(Color.parseColor("#FF6F20"));
                                holder1.tv_spec.setText("该标准包含多个商品");
                            }
                } else {
                    holder1.tv_spec.setVisibility(View.GONE);
                }
                holder1.tv_update_time.setText(dataBeanList.get(position).getChange_time() + " 更新");

                // A bound supplier name is shown in grey with a trailing arrow; otherwise a red
                // prompt asks the user to pick a supplier. Both lead to updateBuyer on tap.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getBind_name())) {
                    holder1.tv_zj_tag.setText(dataBeanList.get(position).getBind_name() + " >");
                    holder1.tv_zj_tag.setTextColor(Color.parseColor("#666666"));
                } else {
                    holder1.tv_zj_tag.setText("选择供应商 >");
                    holder1.tv_zj_tag.setTextColor(Color.parseColor("#FF3E3E"));
                }

                // A new layout manager and RemarkAdapter are created on every bind, so a recycled
                // row never shows the previous item's remarks.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder1.rcv_remark.setLayoutManager(manager);
                RemarkAdapter adapter = new RemarkAdapter(context);
                holder1.rcv_remark.setAdapter(adapter);
                // Flattens grouped remarks: every remark string becomes one RemarkBean paired with
                // its group's store name. For example, store A with 2 remarks and store B with 1
                // give 3 rows: A, A, B. Groups with a null or empty remark list add nothing.
                List<PurchaseOrderListResult.RemarkBean> remarkBeans = new ArrayList<>();
                if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                    for (int i = 0; i < dataBeanList.get(position).getRemark().size(); i++) {
                        if (dataBeanList.get(position).getRemark().get(i).getRemark() != null && dataBeanList.get(position).getRemark().get(i).getRemark().size() > 0) {
                            for (int j = 0; j < dataBeanList.get(position).getRemark().get(i).getRemark().size(); j++) {
                                remarkBeans.add(new PurchaseOrderListResult.RemarkBean(dataBeanList.get(position).getRemark().get(i).getStore_name(),
                                        dataBeanList.get(position).getRemark().get(i).getRemark().get(j)));
                            }
                        }
                    }
                }
                // The nested list is hidden when nothing was collected; otherwise its contents are
                // replaced, not appended.
                if (remarkBeans.size() > 0) {
                    holder1.rcv_remark.setVisibility(View.VISIBLE);
                    adapter.updateListView(remarkBeans, false);
                } else {
                    holder1.rcv_remark.setVisibility(View.GONE);
                }

                // Flips the item's check flag, redraws all rows, then reports the item and the
                // position captured when the row was bound.
                holder1.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                        }
                    }
                });
                holder1.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.updateBuyer(dataBeanList.get(position));
                        }
                    }
                });
                holder1.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position), position);
                        }
                    }
                });

            }
        } else if (holder instanceof NothingHolder) {
            // Both the message text and the image are set on every bind of the empty-state row.
            NothingHolder holder1 = (NothingHolder) holder;
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
        }
    }

    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0)
            return 1;
        return dataBeanList.size();
    }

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
     * Field names must match those assigned in its binding class, which ButterKnife.bind in the
     * constructor uses to fill them.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tv_update_time)
        TextView tv_update_time;
        @BindView(R.id.rlName)
        RelativeLayout rlName;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.llSize)
        LinearLayout llSize;
        @BindView(R.id.tv_tag_amonut)
        TextView tv_tag_amonut;
        @BindView(R.id.rcv_remark)
        RecyclerView rcv_remark;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;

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
     * Holds no views; the null-list layout is shown as is.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * onItemCheck fires after the flag has already been flipped, onItemClick on a tap on the whole
     * row, and updateBuyer on a tap on the supplier tag.
     */
    public interface GoodsServiceCallBack {
        public void onItemCheck(PurchaseOrderListResult.ListBean data, int id);

        public void onItemClick(PurchaseOrderListResult.ListBean data, int id);

        public void updateBuyer(PurchaseOrderListResult.ListBean data);
    }
}
