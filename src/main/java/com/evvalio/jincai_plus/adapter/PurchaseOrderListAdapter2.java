/*
 * Feeds a RecyclerView of purchase-order lines. Each row shows a good, its quantities, remarks,
 * spec and buyer tag, plus actions that depend on one list-wide status. The owner supplies rows
 * through setDataBeanList or updateListView, switches selection mode with setSel, and receives
 * taps through GoodsServiceCallBack. getItemCount and getItemViewType choose between real rows,
 * one "no data" placeholder for an empty list and one blank placeholder for a null list, and
 * onCreateViewHolder builds the matching holder. All rows share dataBeanList, isSel and status, so
 * the setters here end with notifyDataSetChanged to redraw every row.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListAdapter2 extends RecyclerView.Adapter {
    /**
     * The rows on screen, held by reference. setDataBeanList and a non-load-more updateListView
     * store the caller's own list, so remvePos and check toggles also change that list. A null
     * list and an empty list lead to different placeholders.
     */
    public List<PurchaseOrderListResult.ListBean> dataBeanList;
    private Context context;
    private GoodsServiceCallBack goodsServiceCallBack;
    /**
     * Selection mode. When true, the check icon is visible, and tapping the row or the buyer tag
     * toggles isCheck instead of calling onItemClick or updateBuyer.
     */
    public boolean isSel;
    /**
     * Set by updateListView for the whole list. The bind switch handles 1, 3 and 5 and sends every
     * other value to its default branch. Values 3, 4 and 5 also decide how the buyer tag behaves.
     */
    public int status;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * Redraws all rows: the check icon's visibility reads isSel at bind time, and both row click
     * handlers read it at click time.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public PurchaseOrderListAdapter2(Context mContext) {
        this.context = mContext;
    }

    public void setDataBeanList(List<PurchaseOrderListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the row at pos from the shared list. Nothing happens on a null or empty list. A pos
     * outside 0..size-1 makes List.remove throw IndexOutOfBoundsException. Removing the last row
     * leaves an empty list, which brings up the "no data" placeholder.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets status for every row. With isLoadMore it appends productInfos, creating the list first
     * if it was null; otherwise it replaces the list with productInfos by reference. Example: 10
     * rows plus a page of 10 gives 20 rows with true and 10 rows with false. Passing null with
     * false switches to the blank TYPE_NULL placeholder.
     */
    public void updateListView(List<PurchaseOrderListResult.ListBean> productInfos, boolean isLoadMore, int mstatus) {
        this.status = mstatus;
        if (isLoadMore) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(productInfos);
        } else {
            dataBeanList = productInfos;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // attachToRoot is false because RecyclerView attaches item views itself.
                View UseGuideView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_list2, parent, false);
                UseGuideView.setLayoutParams(lp);
                return new UseGuideHolder(UseGuideView);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                View HeadView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                HeadView2.setLayoutParams(lp2);
                return new NothingHolder(HeadView2);
            case TYPE_NULL:
                LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                View HeadView3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                HeadView3.setLayoutParams(lp3);
                return new NullHolder(HeadView3);
            default:
                break;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The size guard mirrors getItemViewType, which only yields TYPE_CONTENT for a non-empty
        // list.
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder contentHolder = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Visibility follows isSel, but the image follows the row's own isCheck. setSel
                // never resets the flags, so checks persist when selection mode is left and
                // re-entered.
                if (isSel) {
                    contentHolder.img_check.setVisibility(View.VISIBLE);
                } else {
                    contentHolder.img_check.setVisibility(View.GONE);
                }

                if (dataBeanList.get(position).isCheck()) {
                    contentHolder.img_check.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    contentHolder.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                }

                // The purchase-number strip is hidden when the row has no purchase number. When
                // shown, its text is the label plus the number.
                if (TextUtils.isEmpty(dataBeanList.get(position).getPurchase_no())) {
                    contentHolder.ll_purchase.setVisibility(View.GONE);
                } else {
                    contentHolder.ll_purchase.setVisibility(View.VISIBLE);
                    contentHolder.tv_purchase_no.setText("采购单号：" + dataBeanList.get(position).getPurchase_no());
                }

                contentHolder.tv_name.setText(dataBeanList.get(position).getGood_name());
                // A new layout manager and RemarkAdapter are attached on every bind, so no remark
                // state carries over when a holder is recycled for another row.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                contentHolder.rcv_remark.setLayoutManager(manager);
                RemarkAdapter adapter = new RemarkAdapter(context);
                contentHolder.rcv_remark.setAdapter(adapter);
                // Flattens two-level remark data. Each outer entry carries a store name and a list
                // of remarks, and every inner remark becomes one RemarkBean paired with that store
                // name. Example: store A with 2 remarks and store B with none give 2 beans, both
                // tagged A. Null or empty lists at either level are skipped.
                List<PurchaseOrderListResult.RemarkBean> mRemarkBeanList = new ArrayList<>();
                if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                    for (int j = 0; j < dataBeanList.get(position).getRemark().size(); j++) {
                        if (dataBeanList.get(position).getRemark().get(j).getRemark() != null && dataBeanList.get(position).getRemark().get(j).getRemark().size() > 0) {
                            for (int m = 0; m < dataBeanList.get(position).getRemark().get(j).getRemark().size(); m++) {
                                mRemarkBeanList.add(new PurchaseOrderListResult.RemarkBean(dataBeanList.get(position).getRemark().get(j).getStore_name(), dataBeanList.get(position).getRemark().get(j).getRemark().get(m)));
                            }
                        }
                    }
                }

                // With no flattened remarks, the nested list is hidden and its new adapter stays
                // empty.
                if (mRemarkBeanList.size() > 0) {
                    contentHolder.rcv_remark.setVisibility(View.VISIBLE);
                    adapter.updateListView(mRemarkBeanList, false);
                } else {
                    contentHolder.rcv_remark.setVisibility(View.GONE);
                }
                GlideDisplay.display(context, contentHolder.img_logo, dataBeanList.get(position).getImage(), R.mipmap.default_image);
                // Status 1 shows purchase_num with cancel and confirm. Status 3 shows purchase_num
                // with only check-all. Status 5 shows purchase_num and hides the bottom bar. Any
                // other value shows order_num and the rlCancel block, with no bottom bar. Each
                // amount is the number directly followed by unit_name, so "12" and "kg" give
                // "12kg".
                switch (status) {
                    case 1:
                        contentHolder.rlCancel.setVisibility(View.GONE);
                        contentHolder.tv_tag_amonut.setText("需采购：");
                        contentHolder.tv_amount.setText(dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                        contentHolder.ll_bottom.setVisibility(View.VISIBLE);
                        contentHolder.tv_cancel.setVisibility(View.VISIBLE);
                        contentHolder.tv_confirm.setVisibility(View.VISIBLE);
                        contentHolder.tv_check_all.setVisibility(View.GONE);
                        break;
                    case 3:
                        contentHolder.rlCancel.setVisibility(View.GONE);
                        contentHolder.tv_cancel.setVisibility(View.GONE);
                        contentHolder.tv_confirm.setVisibility(View.GONE);
                        contentHolder.tv_tag_amonut.setText("合计采购：");
                        contentHolder.tv_amount.setText(dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                        contentHolder.ll_bottom.setVisibility(View.VISIBLE);
                        contentHolder.tv_check_all.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        contentHolder.rlCancel.setVisibility(View.GONE);
                        contentHolder.tv_tag_amonut.setText("合计采购：");
                        contentHolder.tv_amount.setText(dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                        contentHolder.ll_bottom.setVisibility(View.GONE);
                        break;
                    default:
                        contentHolder.rlCancel.setVisibility(View.VISIBLE);
                        contentHolder.tv_tag_amonut.setText("下单数量：");
                        contentHolder.tv_amount.setText(dataBeanList.get(position).getOrder_num() + dataBeanList.get(position).getUnit_name());
                        contentHolder.ll_bottom.setVisibility(View.GONE);
                        break;
                }

                // One spec value is shown as the label plus that value in one style. Two or more
                // are replaced by a fixed notice in a second style. No spec hides the field.
                if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() > 0) {
                    contentHolder.tv_spec.setVisibility(View.VISIBLE);
                    if (dataBeanList.get(position).getSpec().size() == 1) {
                        contentHolder.tv_spec.setBackgroundResource(R.drawable.shape_send_num_all3);
                        contentHolder.tv_spec.setTextColor(Color.parseColor("#898989"));
                        contentHolder.tv_spec.setText("规格：" + dataBeanList.get(position).getSpec().get(0));
                    } else {
                        contentHolder.tv_spec.setBackgroundResource(R.drawable.shape_send_num_all4);
                        contentHolder.tv_spec.setTextColor(Color.parseColor("#FF6F20"));
                        contentHolder.tv_spec.setText("该标准包含多个商品");
                    }
                } else {
                    contentHolder.tv_spec.setVisibility(View.GONE);
                }
                contentHolder.tv_update_time.setText(dataBeanList.get(position).getChange_time() + " 更新");
                // The received block appears only when accept_num is non-empty and parses above 0.
                // A non-numeric accept_num makes Double.parseDouble throw NumberFormatException
                // during binding.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getAccept_num()) && Double.parseDouble(dataBeanList.get(position).getAccept_num()) > 0) {
                    contentHolder.ll_rk.setVisibility(View.VISIBLE);
                    contentHolder.tv_rk_num.setText(dataBeanList.get(position).getAccept_num());
                    contentHolder.tv_rk_unit.setText(dataBeanList.get(position).getUnit_name());
                } else {
                    contentHolder.ll_rk.setVisibility(View.GONE);
                }

                // The tag follows one rule, repeated in its click handler: status 4 or 5, or
                // status 3 with accept_num above 0. When the rule holds, the tag is read-only: it
                // shows bind_name without the trailing " >", or hides itself when bind_name is
                // empty. Otherwise it shows bind_name or a placeholder text in another color, both
                // ending in " >".
                if (!TextUtils.isEmpty(dataBeanList.get(position).getBind_name())) {
                    contentHolder.tv_zj_tag.setVisibility(View.VISIBLE);
                    if (status == 4 || status == 5 || (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getAccept_num()) && Double.parseDouble(dataBeanList.get(position).getAccept_num()) > 0)) {
                        contentHolder.tv_zj_tag.setText(dataBeanList.get(position).getBind_name());
                    } else {
                        contentHolder.tv_zj_tag.setText(dataBeanList.get(position).getBind_name() + " >");
                    }
                    contentHolder.tv_zj_tag.setTextColor(Color.parseColor("#666666"));
                } else {
                    if (status == 4 || status == 5 || (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getAccept_num()) && Double.parseDouble(dataBeanList.get(position).getAccept_num()) > 0)) {
                        contentHolder.tv_zj_tag.setVisibility(View.GONE);
                    } else {
                        contentHolder.tv_zj_tag.setVisibility(View.VISIBLE);
                        contentHolder.tv_zj_tag.setText("暂无供应商采购员 >");
                        contentHolder.tv_zj_tag.setTextColor(Color.parseColor("#FF3E3E"));
                    }
                }

                // Listeners are set again on every bind and capture this bind's position, so a
                // click acts on whichever row is at that index when clicked. This one opens
                // PurchaseDetailActivity with the row's purchase_id under the key "id".
                contentHolder.ll_purchase.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("id", dataBeanList.get(position).getPurchase_id());
                        UIUtils.intentActivity(PurchaseDetailActivity.class, mBundle);
                    }
                });

                // Each action button forwards the row and its position to the callback, and does
                // nothing if no callback was set.
                contentHolder.tv_check_all.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemAcceptance(dataBeanList.get(position), position);
                        }
                    }
                });

                contentHolder.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemCancel(dataBeanList.get(position), position);
                        }
                    }
                });

                contentHolder.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemConfirm(dataBeanList.get(position), position);
                        }
                    }
                });

                // The flag is flipped and all rows redrawn before onItemCheck runs, so the
                // callback sees the new isCheck value.
                contentHolder.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                        }
                    }
                });

                contentHolder.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // In selection mode the tag works like the check icon. Otherwise it calls
                        // updateBuyer only when the read-only rule above does not hold.
                        if (isSel) {
                            dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                            notifyDataSetChanged();
                            if (goodsServiceCallBack != null) {
                                goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                            }
                        } else {
                            if (status == 4 || status == 5 || (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getAccept_num()) && Double.parseDouble(dataBeanList.get(position).getAccept_num()) > 0)) {

                            } else {
                                if (goodsServiceCallBack != null) {
                                    goodsServiceCallBack.updateBuyer(dataBeanList.get(position));
                                }
                            }
                        }
                    }
                });

                contentHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row tap toggles the check in selection mode and reports onItemClick
                        // otherwise.
                        if (isSel) {
                            dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                            notifyDataSetChanged();
                            if (goodsServiceCallBack != null) {
                                goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                            }
                        } else {
                            if (goodsServiceCallBack != null) {
                                goodsServiceCallBack.onItemClick(dataBeanList.get(position), position);
                            }
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            // The single row for an empty list shows a fixed message and image.
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The blank placeholder for a null list has nothing to fill.
            NullHolder contentHolder = (NullHolder) holder;
        }
    }

    /**
     * Null and empty both report one row so that a placeholder can be drawn; getItemViewType then
     * decides which placeholder.
     */
    @Override
    public int getItemCount() {
        // 列表为空时显示一个占位项
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        }
        return dataBeanList.size();
    }

    /**
     * View-type codes returned by getItemViewType and matched in onCreateViewHolder. They are only
     * compared with each other.
     */
    private static final int TYPE_NULL = 3;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_CONTENT = 1;

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list, never on position, so all rows of one list share a
        // type.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Implemented by the adapter's owner to handle row actions. Every method except updateBuyer
     * also receives the position captured at bind time.
     */
    public static interface GoodsServiceCallBack {
        void onItemClick(PurchaseOrderListResult.ListBean data, int pos);

        void onItemCancel(PurchaseOrderListResult.ListBean data, int pos);

        void onItemConfirm(PurchaseOrderListResult.ListBean data, int pos);

        void onItemAcceptance(PurchaseOrderListResult.ListBean data, int pos);

        void onItemCheck(PurchaseOrderListResult.ListBean data, int pos);

        void updateBuyer(PurchaseOrderListResult.ListBean data);
    }

    /**
     * Holder for one purchase-order row. ButterKnife.bind fills these fields through the matching
     * _ViewBinding class, so each ID must exist in the inflated row.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.rlName)
        RelativeLayout rlName;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_tag_amonut)
        TextView tv_tag_amonut;
        @BindView(R.id.llSize)
        LinearLayout llSize;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.tv_update_time)
        TextView tv_update_time;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.rcv_remark)
        RecyclerView rcv_remark;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.tv_check_all)
        TextView tv_check_all;
        @BindView(R.id.tv_dfj)
        TextView tv_dfj;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.ll_rk)
        LinearLayout ll_rk;
        @BindView(R.id.tv_rk_num)
        TextView tv_rk_num;
        @BindView(R.id.tv_rk_unit)
        TextView tv_rk_unit;
        @BindView(R.id.tv_purchase_no)
        TextView tv_purchase_no;
        @BindView(R.id.ll_purchase)
        LinearLayout ll_purchase;
        @BindView(R.id.rlCancel)
        RelativeLayout rlCancel;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Holder for the "no data" placeholder, bound the same way as UseGuideHolder.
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
     * Holder for the blank placeholder. It has no fields, so nothing is bound.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }


}
