/*
 * Feeds a RecyclerView of store orders, one order per row, or a single placeholder row when there
 * are none. getItemCount and getItemViewType agree on three cases: a null list gives one blank
 * row, an empty list gives one "no data" row, and a non-empty list gives one order row per
 * element. How a row looks depends on two pieces of state set from outside: the list mode in type
 * and the selection flag isSel. Each setter calls notifyDataSetChanged, so every row rebinds. Taps
 * on buttons and rows either go to the registered WaiteConfirmOrderCallBack or open another
 * activity through UIUtils.intentActivity with a Bundle carrying the order id.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.List;

public class StroeOrderMapAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; each maps
     * to exactly one holder class.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * Activity passed to UIUtils.intentActivity when a tap opens another screen.
     */
    Activity context;

    /**
     * Held by reference, not copied, so remvePos removes from the caller's list too; null and
     * empty are distinct states that select different placeholder rows.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;
    /**
     * Selection mode: when true, rows show a check image and hide their action bar, and a row tap
     * reports a selection instead of opening details.
     */
    private boolean isSel;
    /**
     * List mode: 1 and 2 choose which bottom button row is set up, and 4 hides the check image in
     * selection mode. It stays 0 until updateListView runs, and while it is 0 binding leaves both
     * bottom rows as the layout or an earlier bind of the recycled holder left them.
     */
    private int type;

    public void setSel(boolean isSel) {
        this.isSel = isSel;
        notifyDataSetChanged();

    }

    public boolean getSel() {
        return isSel;
    }

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    /**
     * Replaces the list but keeps the current mode.
     */
    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index into the current list; a null or empty list is left alone, while
     * an out-of-range pos makes List.remove throw. The full refresh rebinds every row, which
     * renews the positions the click listeners captured.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets the mode before the list so the single refresh binds every row under the new mode.
     */
    public void updateListView(List<OrderHomeListResult.ListBean> list, int type) {
        this.type = type;
        this.dataBeanList = list;
        notifyDataSetChanged();
    }

    public StroeOrderMapAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Builds the holder for one of the three view types; any other viewType returns null, but
     * getItemViewType only produces these three.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {

            case TYPE_CONTENT:
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Inflated with a null root, so the root layout params from the XML are lost; the
                // params set next give full width and content height.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order_map, null);

                view.setLayoutParams(params1);
                holder = new StroeOrderMapAdapter.UseGuideHolder(view);
                break;

            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                // Placeholder rows fill the list in both directions; these params replace the ones
                // inflated from the layout.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);

                view.setLayoutParams(params2);
                holder = new StroeOrderMapAdapter.NothingHolder(view);
                break;

            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);

                view.setLayoutParams(params3);
                holder = new StroeOrderMapAdapter.NullHolder(view);
                break;

        }
        return holder;
    }

    /**
     * Order rows are filled only when the list is non-empty; the no-data row gets fixed text and
     * an image, and the blank row needs nothing.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {

            if (dataBeanList != null && dataBeanList.size() > 0) {

                final UseGuideHolder holder1 = (UseGuideHolder) holder;
                // Mode 1 shows the first bottom row. An order whose is_check is "1" gets the
                // confirm button instead of the edit button, plus the second start-send button
                // when can_delivery is 1; the add button hides for order_type 1. Example: is_check
                // "1", can_delivery 0, order_type 2 leaves confirm and add visible and hides edit
                // and tvStartSend2.
                if (type == 1) {
                    holder1.ll_bottom1.setVisibility(View.VISIBLE);
                    holder1.ll_bottom2.setVisibility(View.GONE);

                    boolean b = "1".equals(dataBeanList.get(position).getIs_check());
                    // The rider label only applies in mode 2, so it is hidden here to undo a
                    // mode-2 bind of a recycled holder.
                    holder1.tv_rider.setVisibility(View.GONE);
                    if (b) {
                        holder1.tv_confirm.setVisibility(View.VISIBLE);
                        holder1.tv_editor.setVisibility(View.GONE);
                        if (dataBeanList.get(position).getCan_delivery() == 1) {
                            holder1.tvStartSend2.setVisibility(View.VISIBLE);
                        } else {
                            holder1.tvStartSend2.setVisibility(View.GONE);
                        }

                    } else {
                        holder1.tv_confirm.setVisibility(View.GONE);
                        holder1.tv_editor.setVisibility(View.VISIBLE);
                        holder1.tvStartSend2.setVisibility(View.GONE);
                    }
                    if (dataBeanList.get(position).getOrder_type() == 1) {
                        holder1.tv_add.setVisibility(View.GONE);
                    } else {
                        holder1.tv_add.setVisibility(View.VISIBLE);
                    }

                } else if (type == 2) {
                    holder1.ll_bottom1.setVisibility(View.GONE);
                    holder1.ll_bottom2.setVisibility(View.VISIBLE);
                    // sendState is 3 when true_status is 2 or 3 and 4 for any other value, so the
                    // starting 3 is always overwritten. Example: true_status 5 gives 4, so select
                    // and start-send stay hidden, and unless order_type is 1 the whole second
                    // bottom row is hidden.
                    int sendState = 3;
                    if (dataBeanList.get(position).getTrue_status() == 2 || dataBeanList.get(position).getTrue_status() == 3) {
                        sendState = 3;
                    } else {
                        sendState = 4;
                    }


                    // All four buttons are reset first because holders are recycled and an earlier
                    // bind may have made any of them visible.
                    holder1.tv_modify.setVisibility(View.GONE);
                    holder1.tv_select.setVisibility(View.GONE);
                    holder1.tvStartSend.setVisibility(View.GONE);
                    holder1.tvSendOk.setVisibility(View.GONE);
                    if (sendState == 3) {
                        if (dataBeanList.get(position).getOrder_type() == 1) {
                            holder1.tv_modify.setVisibility(View.VISIBLE);
                        }
                        holder1.tv_select.setVisibility(View.VISIBLE);
                        holder1.tvSendOk.setVisibility(View.GONE);
                        holder1.tvStartSend.setVisibility(View.VISIBLE);
                        // Without a rider name the select button gets the "choose" text and the
                        // rider label hides; with one it gets the "change" text and the label
                        // shows the name.
                        if (TextUtils.isEmpty(dataBeanList.get(position).getRider_name())) {
                            holder1.tv_select.setText("选择配送员");
                            holder1.tv_rider.setVisibility(View.GONE);
                        } else {
                            holder1.tv_select.setText("修改配送员");
                            holder1.tv_rider.setVisibility(View.VISIBLE);
                            holder1.tv_rider.setText("配送员 " + dataBeanList.get(position).getRider_name());
                            holder1.tv_rider.setTextColor(Color.parseColor("#333333"));
                        }

                    } else {
                        if (dataBeanList.get(position).getOrder_type() == 1) {
                            holder1.tv_modify.setVisibility(View.VISIBLE);
                        } else {
                            // No button in the second row applies to this case, so the whole row
                            // hides.
                            holder1.ll_bottom2.setVisibility(View.GONE);
                        }

                        holder1.tv_select.setVisibility(View.GONE);
                        holder1.tvSendOk.setVisibility(View.GONE);
                        holder1.tvStartSend.setVisibility(View.GONE);
                        // In state 4 the rider label, when shown, uses different wording and a
                        // different colour than in state 3.
                        if (TextUtils.isEmpty(dataBeanList.get(position).getRider_name())) {
                            holder1.tv_rider.setVisibility(View.GONE);
                        } else {
                            holder1.tv_rider.setVisibility(View.VISIBLE);
                            holder1.tv_rider.setText("配送中（" + dataBeanList.get(position).getRider_name() + "）");
                            holder1.tv_rider.setTextColor(Color.parseColor("#2CB167"));
                        }

                    }
                }


                // Every listener below captures position at bind time and reads dataBeanList when
                // tapped, so the list must not change size without a rebind. The modify and add
                // buttons open the same edit screen with the order id and status.
                holder1.tv_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", dataBeanList.get(position).getId());
                        bundle.putInt("status", dataBeanList.get(position).getStatus());
                        UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle, context);

                    }
                });
                holder1.tvSendOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSendOk(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.tvStartSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (waiteConfirmOrderCallBack != null) {
                            // The plain start-send button passes an empty count, while
                            // tvStartSend2 passes the order's can_delivery_count.
                            waiteConfirmOrderCallBack.onStartSend(dataBeanList.get(position).getId(), position, "");
                        }
                    }
                });
                holder1.tvStartSend2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onStartSend(dataBeanList.get(position).getId(), position, dataBeanList.get(position).getCan_delivery_count());
                        }
                    }
                });
                holder1.tv_select.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                        }
                    }
                });

                // The empty-string prefix turns each value into a String, so setText takes the
                // CharSequence overload whatever type the getter returns, never the resource-id
                // overload.
                holder1.tv_order_no.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                holder1.tv_num1.setText("" + dataBeanList.get(position).getSpec_count());
                holder1.tv_num2.setText("" + dataBeanList.get(position).getQuantity());
                holder1.tv_total.setText("" + dataBeanList.get(position).getAmount());
                // Selection mode hides the action bar. The check image reflects the element's own
                // isSel flag, except in mode 4, where rows show no check.
                if (isSel) {
                    if (type != 4) {
                        holder1.img_check.setVisibility(View.VISIBLE);
                        holder1.img_check.setImageResource(dataBeanList.get(position).isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    } else {
                        holder1.img_check.setVisibility(View.GONE);
                    }
                    holder1.ll_bottom.setVisibility(View.GONE);
                } else {
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                    holder1.img_check.setVisibility(View.GONE);
                }

                holder1.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id", dataBeanList.get(position).getId());
                        bundle.putInt("status", dataBeanList.get(position).getStatus());
                        UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle, context);
                    }
                });
                // Confirm and a row tap outside selection mode open the same screen: mode 1 goes
                // to OrderStoreFenJainActivity with id and pos, and any other mode goes to
                // OrderStoreNewDetailActivity with id and status "1".
                holder1.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (type == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putInt("pos", position);
                            UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle, context);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putString("status", "1");
                            UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);

                        }
                    }
                });
                holder1.tv_editor.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onEditor(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap in selection mode changes no element here; it only reports to the
                        // callback, so the check image changes only if the callback updates the
                        // element and refreshes. Mode 1 reports onSel; other modes report
                        // onSelExport, except mode 4 while BaseApplication.multiActionOrderType is
                        // not 1, where the tap is ignored.
                        if (isSel) {
                            if (type == 1) {
                                if (waiteConfirmOrderCallBack != null) {
                                    waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                                }
                            } else {
                                if (type == 4 && BaseApplication.multiActionOrderType != 1) {
                                } else if (waiteConfirmOrderCallBack != null) {
                                    waiteConfirmOrderCallBack.onSelExport(dataBeanList.get(position).getId(), position);

                                }
                            }

                        } else {
                            // onDetail fires before the screen opens, and the screen opens even
                            // when no callback is registered.
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onDetail(dataBeanList.get(position).getId(), position);
                            }
                            if (type == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", dataBeanList.get(position).getId());
                                bundle.putInt("pos", position);
                                UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle, context);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("id", dataBeanList.get(position).getId());
                                bundle.putString("status", "1");
                                UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);

                            }
                        }
                    }
                });
            }


        } else if (holder instanceof StroeOrderMapAdapter.NothingHolder) {
            // The no-data row always shows the same text and image, whatever the mode.
            final StroeOrderMapAdapter.NothingHolder holder1 = (StroeOrderMapAdapter.NothingHolder) holder;
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof StroeOrderMapAdapter.NullHolder) {
            // The blank row shown for a null list has no views to fill.
            final StroeOrderMapAdapter.NullHolder holder1 = (StroeOrderMapAdapter.NullHolder) holder;


        }

    }

    @Override
    public int getItemCount() {

        // Never returns 0: a null or empty list still yields one row so a placeholder appears.
        // Example: 3 orders give 3, and an empty list gives 1.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The result ignores position, because whether the list is null or empty holds for the
        // whole list.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else {
            if (dataBeanList.size() == 0) {
                return TYPE_NOTHING;
            } else {
                return TYPE_CONTENT;
            }
        }
    }

    /**
     * Holder for an order row; ButterKnife.bind fills the annotated fields through
     * StroeOrderMapAdapter$UseGuideHolder_ViewBinding, which throws if the inflated layout lacks
     * any of these ids.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.ll_bottom1)
        LinearLayout ll_bottom1;
        @BindView(R.id.ll_bottom2)
        LinearLayout ll_bottom2;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_num1)
        TextView tv_num1;
        @BindView(R.id.tv_num2)
        TextView tv_num2;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.ll_bottom)
        RelativeLayout ll_bottom;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_editor)
        TextView tv_editor;
        @BindView(R.id.tv_modify)
        TextView tv_modify;


        @BindView(R.id.tv_select)
        TextView tv_select;

        @BindView(R.id.tvStartSend)
        TextView tvStartSend;

        @BindView(R.id.tvStartSend2)
        TextView tvStartSend2;
        @BindView(R.id.tvSendOk)
        TextView tvSendOk;
        @BindView(R.id.tv_rider)
        TextView tv_rider;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Holder for the no-data row; ButterKnife.bind fills its image and text through
     * StroeOrderMapAdapter$NothingHolder_ViewBinding.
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
     * Holder for the blank row shown while the list is null; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }

    }


    /**
     * Receives row actions as an order id plus adapter position; the adapter checks for null
     * before each call, so registering a callback is optional.
     */
    public interface WaiteConfirmOrderCallBack {

        void onSendOk(int orderId, int position);

        /**
         * canDeliveryCount is empty from tvStartSend and the order's count from tvStartSend2.
         */
        void onStartSend(int orderId, int position, String canDeliveryCount);

        void onSel(int orderId, int position);

        void onConfirm(int orderId, int position);

        void onDetail(int orderId, int position);

        void onEditor(int orderId, int position);

        void onSelExport(int orderId, int position);


    }

}
