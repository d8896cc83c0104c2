/*
 * Shows a purchase order's goods in a RecyclerView, one row per ListBean. Which list state is held
 * decides the rows: a null list gives one blank placeholder row, an empty list gives one "no data"
 * row, and otherwise there is one content row per bean. getItemCount and getItemViewType must
 * agree on this. Content rows change their labels and visible parts by the status field. Taps are
 * passed to a GoodsServiceCallBack set by the host.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderListAdapter extends RecyclerView.Adapter{
    /**
     * The list itself is stored, not a copy, so the caller and this adapter share it. Null and
     * empty are different states with different placeholder rows.
     */
    public List<PurchaseOrderListResult.ListBean> dataBeanList;
    private Context context;
    /**
     * Set through updateListView and read on every bind. Values 1, 3 and 4 get special handling;
     * any other value uses the default branch.
     */
    public int status;
    /**
     * When true, each content row shows its check icon; a change redraws all rows.
     */
    public boolean isSel;
    /**
     * Values returned by getItemViewType and switched on in onCreateViewHolder; each view type has
     * its own holder class.
     */
    private static final int TYPE_CONTENT= 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }
    public PurchaseOrderListAdapter(Context context) {
        this.context = context;
    }


    public void setDataBeanList(List<PurchaseOrderListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Only null and empty lists are checked, so a pos outside 0..size-1 throws. Removing the last
     * item leaves an empty list, and the next layout shows the "no data" row.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size() > 0) {
            this.dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新列表操作
     */
    public void updateListView(List<PurchaseOrderListResult.ListBean> list, boolean isAdd, int status) {
        this.status=status;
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

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_order_list, parent, false);
                view.setLayoutParams(layoutParams);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params2);
                return new NullHolder(view);
        }
        // Reached only for a view type that getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder holder1 = (UseGuideHolder) holder;
            // Because getItemCount reports one row for an empty list, this check skips binding
            // when no bean exists at position.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // Visibility follows the adapter-wide isSel flag, while the icon follows each
                // bean's own check flag.
                if (isSel) {
                    holder1.img_check.setVisibility(View.VISIBLE);
                } else {
                    holder1.img_check.setVisibility(View.GONE);
                }
                if (dataBeanList.get(position).isCheck()) {
                    holder1.img_check.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    holder1.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                }

                holder1.tv_name.setText(dataBeanList.get(position).getGood_name());
                //备注
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder1.rcv_remark.setLayoutManager(manager);
                RemarkAdapter adapter = new RemarkAdapter(context);
                holder1.rcv_remark.setAdapter(adapter);
                // Flattens the nested remarks into one row per remark text, each paired with its
                // store name. For example, store A with two remarks and store B with none give two
                // rows, both labelled A.
                List<PurchaseOrderListResult.RemarkBean> list = new ArrayList<>();
                if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                    for (int i = 0; i < dataBeanList.get(position).getRemark().size(); i++) {
                        if (dataBeanList.get(position).getRemark().get(i).getRemark() != null
                                && dataBeanList.get(position).getRemark().get(i).getRemark().size() > 0) {
                            for (int j = 0; j < dataBeanList.get(position).getRemark().get(i).getRemark().size(); j++) {
                                PurchaseOrderListResult.RemarkBean remarkBean = new PurchaseOrderListResult.RemarkBean(dataBeanList.get(position).getRemark()
                                        .get(i).getStore_name(), dataBeanList.get(position).getRemark().get(i).getRemark().get(j));
                                list.add(remarkBean);
                            }
                        }
                    }
                }
                // With no remarks the inner list is hidden, and the new adapter is left without
                // data.
                if (list.size() > 0) {
                    holder1.rcv_remark.setVisibility(View.VISIBLE);
                    adapter.updateListView(list, false);
                } else {
                    holder1.rcv_remark.setVisibility(View.GONE);
                }

                GlideDisplay.display(context, holder1.img_logo, dataBeanList.get(position).getImage(), R.mipmap.default_image);

                // Status 1 shows the purchase count and the bottom bar with the cancel and confirm
                // buttons. Status 3 shows the ordered total without the bar. Any other status
                // shows the ordered count with rlCancel visible. Each branch sets all three views
                // because holders are recycled.
                if (status == 1) {
                    holder1.rlCancel.setVisibility(View.GONE);
                    holder1.tv_tag_amonut.setText("需采购：");
                    // The amount comes first and the unit name follows with no space between them.
                    holder1.tv_amount.setText(dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                } else if (status == 3) {
                    holder1.rlCancel.setVisibility(View.GONE);
                    holder1.tv_tag_amonut.setText("合计采购：");
                    holder1.tv_amount.setText(dataBeanList.get(position).getOrder_num() + dataBeanList.get(position).getUnit_name());
                    holder1.ll_bottom.setVisibility(View.GONE);
                } else {
                    holder1.rlCancel.setVisibility(View.VISIBLE);
                    holder1.tv_tag_amonut.setText("下单数量：");
                    holder1.tv_amount.setText(dataBeanList.get(position).getOrder_num() + dataBeanList.get(position).getUnit_name());
                    holder1.ll_bottom.setVisibility(View.GONE);
                }

                // A single spec is shown as text in grey. Two or more specs get the orange style
                // and a fixed notice instead of the values. A missing or empty spec list hides the
                // view.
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

                // With a buyer name, the name is shown, and the " >" suffix is added except under
                // status 4. Without one, status 4 hides the tag, and every other status shows a
                // red prompt. The text colour is reset in each shown case so that a recycled row
                // does not keep red text.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getBind_name())) {
                    holder1.tv_zj_tag.setVisibility(View.VISIBLE);
                    if (status == 4) {
                        holder1.tv_zj_tag.setText(dataBeanList.get(position).getBind_name());
                    }else {
                        holder1.tv_zj_tag.setText(dataBeanList.get(position).getBind_name() + " >");
                    }
                    holder1.tv_zj_tag.setTextColor(Color.parseColor("#666666"));
                } else {
                    if (status == 4) {
                        holder1.tv_zj_tag.setVisibility(View.GONE);
                    }else {
                        holder1.tv_zj_tag.setVisibility(View.VISIBLE);
                        holder1.tv_zj_tag.setText("暂无供应商采购员 >");
                        holder1.tv_zj_tag.setTextColor(Color.parseColor("#FF3E3E"));
                    }
                }

                //取消
                holder1.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemCancel(dataBeanList.get(position), position);
                        }
                    }
                });
                //确认
                holder1.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemConfirm(dataBeanList.get(position), position);
                        }
                    }
                });

                //选择
                holder1.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped in the bean before the redraw, so the icon and the
                        // callback both see the new state.
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                        }
                    }
                });
                //设置采购员
                holder1.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                           goodsServiceCallBack.updateBuyer(dataBeanList.get(position));
                        }
                    }
                });
                //商品点击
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
            NothingHolder holder1 = (NothingHolder) holder;

            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder holder1 = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 1 : (dataBeanList.size() == 0 ? 1 : dataBeanList.size());
    }

    /**
     * ButterKnife.bind fills the annotated fields from itemView, using the matching _ViewBinding
     * class.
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
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rlCancel)
        RelativeLayout rlCancel;

        public UseGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 暂无数据
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views, so its constructor skips ButterKnife.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else {
            int nItemCount = dataBeanList.size();
            if (nItemCount == 0) {
                return TYPE_NOTHING;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    /**
     * The host implements this to react to row actions. Each call is skipped while no callback is
     * set. updateBuyer is the only method that gets no position.
     */
    public interface  GoodsServiceCallBack{
      void  onItemCancel(PurchaseOrderListResult.ListBean  listBean,int pos);
      void  onItemConfirm(PurchaseOrderListResult.ListBean  listBean,int pos);
      void  onItemCheck(PurchaseOrderListResult.ListBean  listBean,int pos);
      void  updateBuyer(PurchaseOrderListResult.ListBean  listBean);
      void  onItemClick(PurchaseOrderListResult.ListBean  listBean,int pos);
    }
}
