/*
 * Shows purchase order lines in a RecyclerView, one item_purchase_info row per ListBean, and
 * reports quantity edits and supplier taps back through GoodsServiceCallBack. Callers set the
 * list, the page status and the selection mode through setDataBeanList, updateListView and setSel,
 * and each setter rebinds every row. onBindViewHolder uses status and is_loss to choose which
 * panels are visible, fills the texts, and attaches a fresh quantity watcher and click listeners
 * for the bound position. With no data the adapter still reports one row, and binding that row
 * only strips old listeners.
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

import java.util.List;

public class PurchaseInfoAdapter extends RecyclerView.Adapter {

    /**
     * The list is shared with callers by reference: remvePos and the check toggle change this same
     * list. The watcher and click listeners index into it with the position captured at bind time.
     */
    public List<PurchaseOrderInfoResult.ListBean> dataBeanList;
    private Context context;
    /**
     * Set by updateListView. A value of 1 shows the editable quantity panel, and 4 shows the
     * ordered count and turns off supplier choice. Any other value shows the read-only panel.
     */
    public int status;
    public int is_loss;//1显示计算损耗数
    public boolean isSel;//显示选择按钮

    /**
     * Rebinding every row is what shows or hides img_check on rows already on screen.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    /**
     * Optional: every use checks it for null, so with no callback set, edits and supplier taps are
     * simply not reported.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }


    public PurchaseInfoAdapter(Context context, int isLoss) {
        this.context = context;
        // Only the value 1 turns on the two loss-count rows.
        is_loss = isLoss;
    }

    public void setDataBeanList(List<PurchaseOrderInfoResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list; otherwise List.remove throws for a pos outside
     * 0..size-1. Every row is rebound afterwards, so the listeners capture the shifted positions.
     */
    public void remvePos(int pos) {
        if ((dataBeanList != null) && (dataBeanList.size() > 0)) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setDataBeanList, this also changes status, which decides the panels shown in every
     * row.
     */
    public void updateListView(List<PurchaseOrderInfoResult.ListBean> list, int status) {
        dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row gets fresh LinearLayout params (match-parent width, wrap-content
        // height), replacing the ones inflate derived from parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, //宽与父布局一样
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_info, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The dataBeanList check mirrors getItemCount: when the list is null or empty, the single
        // reported row goes to the else branch.
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder listHolder = (UseGuideHolder) holder;
            if ((dataBeanList != null) && (dataBeanList.size() > 0)) {
                if (isSel) {
                    listHolder.img_check.setVisibility(View.VISIBLE);
                } else {
                    listHolder.img_check.setVisibility(View.GONE);
                }
                // The icon follows the bean's check flag even while img_check is hidden, so
                // turning isSel on shows the current choice at once.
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

                // An empty or null remark hides the row, so a recycled row never keeps the
                // previous item's remark.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getRemark())){
                    listHolder.tv_remark.setVisibility(View.VISIBLE);
                    listHolder.tv_remark.setText("备注："+dataBeanList.get(position).getRemark());
                } else {
                    listHolder.tv_remark.setVisibility(View.GONE);
                }
                listHolder.tv_supplier.setText("【" + dataBeanList.get(position).getMerchant_name() + "】 " + dataBeanList.get(position).getStore_name());
                listHolder.tv_name.setText("商品名称：" + dataBeanList.get(position).getNorm_name());
                listHolder.tv_time.setText("下单时间：" + dataBeanList.get(position).getCreate_time());
                listHolder.tv_no.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                // Status 1 hides tv_num and shows ll_status1, which holds et_num for editing.
                // Status 3, 4 or any other value shows tv_num and rl_status2 instead, so the
                // status 3 branch and the final else set the same visibility.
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
                // Under status 4 the supplier label is cleared. Otherwise a named supplier shows
                // in dark grey and a missing one shows a green prompt, which also restyles
                // recycled rows.
                if (status == 4) {
                    listHolder.tv_zj_tag.setText("");
                } else {
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getSupplier_name())) {
                        listHolder.tv_zj_tag.setText(dataBeanList.get(position).getSupplier_name() + " >");
                        listHolder.tv_zj_tag.setTextColor(Color.parseColor("#333333"));
                    } else {
                        listHolder.tv_zj_tag.setText("请选择供应商 >");
                        listHolder.tv_zj_tag.setTextColor(Color.parseColor("#2CB167"));
                    }
                }
                // tv_num shows num under status 4 and purchase_num otherwise; for example,
                // purchase_num "3" with unit "kg" gives "X3kg".
                if (status == 4) {
                    listHolder.tv_num.setText("X" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                } else {
                    listHolder.tv_num.setText("X" + dataBeanList.get(position).getPurchase_num() + dataBeanList.get(position).getUnit_name());
                }
                listHolder.tv_num2.setText("下单数量：" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_num3.setText("下单数量：" + dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_kc.setText("使用库存：" + dataBeanList.get(position).getUse_inventory() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_kc2.setText("使用库存：" + dataBeanList.get(position).getUse_inventory() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_sh.setText("计算损耗数：" + dataBeanList.get(position).getLoss_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_sh2.setText("计算损耗数：" + dataBeanList.get(position).getLoss_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv_spec.setText(dataBeanList.get(position).getUnit_name());
                // 复用的条目先移除旧监听，避免旧位置的监听被触发
                if (listHolder.numWatcher != null) {
                    listHolder.et_num.removeTextChangedListener(listHolder.numWatcher);
                }
                // The text is set while no watcher is attached, so filling the field during
                // binding does not send this item's own value to onChangeNum.
                listHolder.et_num.setText(dataBeanList.get(position).getPurchase_num());
                // CashierInputFilter2 and the decimal number input type together limit what the
                // user can type; the new array replaces any filters the recycled field had.
                InputFilter[] filters = {new CashierInputFilter2()};
                listHolder.et_num.setFilters(filters);
                listHolder.et_num.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                listHolder.numWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (goodsServiceCallBack != null) {
                            // Sends the field's whole current text, not just the change, for the
                            // bean at the bound position. The callback decides whether to store
                            // it.
                            goodsServiceCallBack.onChangeNum(dataBeanList.get(position), listHolder.et_num.getText().toString());
                        }
                    }
                };
                // The watcher is kept in numWatcher so the next bind of this holder can remove it.
                // Without that, a recycled field would fire watchers for several positions.
                listHolder.et_num.addTextChangedListener(listHolder.numWatcher);
                listHolder.img_check.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flips the flag on the bean and rebinds all rows, so onBindViewHolder
                        // redraws the icon from the new flag.
                        dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                        notifyDataSetChanged();
                    }
                });
                listHolder.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status is read when the click happens, so a row bound before
                        // updateListView switched to 4 also stops reporting.
                        if (status == 4) {
                            return;
                        }
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.updateBuyer(dataBeanList.get(position));
                        }
                    }
                });
            } else {
                // The placeholder row has no data. Clearing its listeners keeps a recycled holder
                // from reporting edits or clicks against an empty list.
                if (listHolder.numWatcher != null) {
                    listHolder.et_num.removeTextChangedListener(listHolder.numWatcher);
                    listHolder.numWatcher = null;
                }
                listHolder.img_check.setOnClickListener(null);
                listHolder.tv_zj_tag.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list, so one placeholder row is still laid out.
        if ((dataBeanList != null) && (dataBeanList.size() != 0)) {
            return dataBeanList.size();
        }
        return 1;
    }

    /**
     * Holds the row views filled through the binding class. numWatcher is the one field that class
     * does not touch; onBindViewHolder manages it.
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
        TextWatcher numWatcher;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by the screen that uses this adapter; the adapter calls onChangeNum and
     * updateBuyer, but never onItemClick.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean favBean, int posi);

        void onChangeNum(PurchaseOrderInfoResult.ListBean listBean, String num);

        void updateBuyer(PurchaseOrderInfoResult.ListBean listBean);
    }


}
