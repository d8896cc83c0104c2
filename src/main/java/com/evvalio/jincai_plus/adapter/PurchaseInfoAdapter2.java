/*
 * Shows the lines of a purchase order in a RecyclerView, one row per
 * PurchaseOrderInfoResult.ListBean, and reports row edits through GoodsServiceCallBack. The list
 * and the status, loss and selection-mode values are adapter state; setDataBeanList,
 * updateListView, setSel and remvePos change them and then rebind every row. onBindViewHolder
 * reads this state to choose which row sections and texts appear, and it attaches a fresh quantity
 * watcher and click listeners. Those listeners forward quantity edits and supplier taps to the
 * callback. A checkbox tap flips the check flag on the bean itself, so selection is stored in the
 * list items.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;
import com.evvalio.jincai_plus.utils.CashierInputFilter2;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.List;

public class PurchaseInfoAdapter2 extends RecyclerView.Adapter {
    private Context context;
    /**
     * Null until a list is set; getItemCount treats null the same as an empty list.
     */
    public List<PurchaseOrderInfoResult.ListBean> dataBeanList;
    /**
     * Every use is null-checked, so quantity edits and supplier taps are dropped until a callback
     * is set.
     */
    private GoodsServiceCallBack goodsServiceCallBack;
    /**
     * Only the value 1 shows the two loss lines; every other value hides them.
     */
    public int is_loss = 0;
    /**
     * Controls only whether the checkbox icon is visible; the checked state comes from each bean.
     */
    public boolean isSel = false;
    /**
     * The value 1 shows the editable quantity section. Other values show the read-only section,
     * and 3, 4 and 5 also limit supplier changes.
     */
    public int status = 0;


    /**
     * Rebinds every row so each checkbox picks up the new visibility.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * isLoss is set only here. No list is set yet, so the adapter reports zero rows until
     * setDataBeanList or updateListView runs.
     */
    public PurchaseInfoAdapter2(Context context, int isLoss) {
        this.context = context;
        this.is_loss = isLoss;
    }

    /**
     * Keeps the caller's list object itself, so changes the caller makes to it appear on the next
     * rebind.
     */
    public void setDataBeanList(List<PurchaseOrderInfoResult.ListBean> list) {
        this.dataBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list makes this a no-op. Otherwise pos must be in range, or List.remove
     * throws IndexOutOfBoundsException.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Sets list and status together before one refresh, so no row is bound with a new list and an
     * old status.
     */
    public void updateListView(List<PurchaseOrderInfoResult.ListBean> list, int status) {
        this.dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // Inflating against parent without attaching resolves the row against the parent. The
        // params set next then force full width and content height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_info2, parent, false);
        view.setLayoutParams(layoutParams);

        // viewType is ignored; every row uses the same layout and holder.
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder ) {
            UseGuideHolder listHolder = (UseGuideHolder) holder;

            // Rows are filled only when the list has items; getItemCount returns 0 otherwise, so
            // this normally holds.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                if (isSel) {
                    listHolder.img_check.setVisibility(View.VISIBLE);
                } else {
                    listHolder.img_check.setVisibility(View.GONE);
                }
                // The icon is updated even while hidden, so it is already correct when selection
                // mode is switched on.
                if (dataBeanList.get(position).isCheck()) {
                    listHolder.img_check.setImageResource(R.mipmap.icon_login_selet);
                } else {
                    listHolder.img_check.setImageResource(R.mipmap.icon_login_no_selet);
                }

                if (is_loss == 1) {
                    listHolder.tv_sh.setVisibility(View.VISIBLE);
                    listHolder.tv_sh2.setVisibility(View.VISIBLE);
                } else {
                    listHolder.tv_sh.setVisibility(View.GONE);
                    listHolder.tv_sh2.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(dataBeanList.get(position).getRemark())) {
                    listHolder.tv_remark.setVisibility(View.VISIBLE);
                    listHolder.tv_remark.setText("备注：" + dataBeanList.get(position).getRemark());
                } else {
                    listHolder.tv_remark.setVisibility(View.GONE);
                }

                listHolder.tv_supplier.setText("【" + dataBeanList.get(position).getMerchant_name() + "】 " + dataBeanList.get(position).getStore_name());
                listHolder.tv_name.setText("商品名称：" + dataBeanList.get(position).getNorm_name());

                listHolder.tv_time.setText("下单时间：" + dataBeanList.get(position).getCreate_time());
                listHolder.tv_no.setText("订单编号：" + dataBeanList.get(position).getOrder_no());

                // Status 3 and the final else set identical visibility, so every status except 1
                // gets the read-only layout.
                if (status == 1) {
                    listHolder.tv_num.setVisibility(View.GONE);
                    listHolder.ll_status1.setVisibility(View.VISIBLE);
                    listHolder.rl_status2.setVisibility(View.GONE);
                } else if (status == 3) {
                    listHolder.tv_num.setVisibility(View.VISIBLE);
                    listHolder.ll_status1.setVisibility(View.GONE);
                    listHolder.rl_status2.setVisibility(View.VISIBLE);
                } else {
                    listHolder.tv_num.setVisibility(View.VISIBLE);
                    listHolder.ll_status1.setVisibility(View.GONE);
                    listHolder.rl_status2.setVisibility(View.VISIBLE);
                }

                // Supplier can no longer be changed once the item is finished or already received
                if (status == 4 || status == 5 || (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getDelivery_num()) && Double.parseDouble(dataBeanList.get(position).getDelivery_num()) > 0)) {
                    // Worked case: with status 3 and delivery_num "2", the parse gives 2.0 > 0, so
                    // the tag is blanked. With "0" or an empty value the else branch runs and
                    // shows the supplier name or the prompt.
                    listHolder.tv_zj_tag.setText("");
                } else {
                    // A set supplier name is shown with an arrow in dark text; an empty one shows
                    // the green prompt instead.
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getSupplier_name())) {
                        listHolder.tv_zj_tag.setText(dataBeanList.get(position).getSupplier_name() + " >");
                        listHolder.tv_zj_tag.setTextColor(Color.parseColor("#333333"));
                    } else {
                        listHolder.tv_zj_tag.setText("请选择供应商 >");
                        listHolder.tv_zj_tag.setTextColor(Color.parseColor("#2CB167"));
                    }
                }

                // Status 4 shows the ordered quantity from getNum; every other status shows the
                // purchase quantity.
                if (status == 4) {
                    listHolder.tv_num.setText("X" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                } else {
                    listHolder.tv_num.setText("X" + dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                }
                // Both sections get the same ordered-quantity text because only one of them is
                // visible for a given status.
                listHolder.tv_num2.setText("下单数量：" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_num3.setText("下单数量：" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());

                listHolder.tv_kc.setText("使用库存：" + dataBeanList.get(position).getUse_inventory() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_kc2.setText("使用库存：" + dataBeanList.get(position).getUse_inventory() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_sh.setText("计算损耗数：" + dataBeanList.get(position).getLoss_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_sh2.setText("计算损耗数：" + dataBeanList.get(position).getLoss_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_spec.setText(dataBeanList.get(position).getUnit_name());

                // Drop the watcher of the previously bound item so recycled views don't report to it
                if (listHolder.numWatcher != null) {
                    listHolder.et_num.removeTextChangedListener(listHolder.numWatcher);
                }
                // The old watcher has been removed and the new one is not attached yet, so loading
                // the stored quantity does not trigger onChangeNum.
                listHolder.et_num.setText(dataBeanList.get(position).getPurchase_num());
                // The filter array is replaced on every bind, so any filter set elsewhere on
                // et_num is discarded.
                InputFilter[] filters = {new CashierInputFilter2()};
                listHolder.et_num.setFilters(filters);
                listHolder.et_num.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER);

                // The watcher captures this bind's position and is stored on the holder so the
                // next bind of the holder can detach it.
                listHolder.numWatcher = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {
                        // The callback fires after each change with the whole current text. Typing
                        // "12" reports "1" and then "12", and clearing the field reports an empty
                        // string.
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onChangeNum(dataBeanList.get(position), listHolder.et_num.getText().toString());
                        }
                    }
                };
                // Attached only after setText, so only user edits from here on reach the callback.
                listHolder.et_num.addTextChangedListener(listHolder.numWatcher);

                // setOnClickListener keeps a single listener, so each bind replaces the previous
                // row's handler.
                listHolder.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This guard blocks toggling only for received status-3 items; status 4
                        // and 5 rows can still be checked.
                        if (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getDelivery_num()) && Double.parseDouble(dataBeanList.get(position).getDelivery_num()) > 0) {
                            ToastUtil.getInstance(context, "已收货商品，不能修改供应商").show();
                            return;
                        }
                        // The flag flips on the bean, and a full refresh redraws this row's icon
                        // along with every other row.
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();

                    }
                });

                listHolder.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Uses the same condition that blanked the tag, so tapping a blank tag
                        // does nothing.
                        if (status == 4 || status == 5 || (status == 3 && !TextUtils.isEmpty(dataBeanList.get(position).getDelivery_num()) && Double.parseDouble(dataBeanList.get(position).getDelivery_num()) > 0)) {
                            return;
                        }
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.updateBuyer(dataBeanList.get(position));
                        }
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty list, and the list size otherwise.
        return dataBeanList == null || dataBeanList.size() == 0 ? 0 : dataBeanList.size();
    }

    /**
     * Views are bound by ButterKnife from the row layout.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.ll_status1)
        LinearLayout ll_status1;
        @BindView(R.id.tv_num2)
        TextView tv_num2;
        @BindView(R.id.et_num)
        EditText et_num;
        @BindView(R.id.tv_kc)
        TextView tv_kc;
        @BindView(R.id.tv_sh)
        TextView tv_sh;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.rl_status2)
        LinearLayout rl_status2;
        @BindView(R.id.tv_num3)
        TextView tv_num3;
        @BindView(R.id.tv_kc2)
        TextView tv_kc2;
        @BindView(R.id.tv_sh2)
        TextView tv_sh2;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.img_check)
        ImageView img_check;
        /**
         * Holds the watcher attached on the last bind, or null before the first bind, so the next
         * bind can remove it.
         */
        TextWatcher numWatcher;
        public UseGuideHolder(View view) {
            super(view);
            // Fills the annotated fields from the row view. They stay null until this call.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Events from row widgets go to the host through this interface.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean item, int position);

        /**
         * Receives the bean and the raw, unparsed text after every quantity change.
         */
        void onChangeNum(PurchaseOrderInfoResult.ListBean item, String num);

        /**
         * Called when the supplier tag is tapped on a row whose supplier can still change.
         */
        void updateBuyer(PurchaseOrderInfoResult.ListBean item);
    }
}
