/*
 * Feeds a RecyclerView with purchase-detail rows, or with one placeholder row when the list is
 * empty or absent. Each bind fills a product row from its bean, derives the unit price, quantity
 * and subtotal shown in three edit fields, and shows extra blocks by the bean's own status. Edits
 * in those fields are written straight back into the beans, and subtotal changes and checkbox taps
 * are reported through the callback, so the host reads results from the same bean objects it
 * handed in. Data must come in through setDataBeanList or updateListView, which both redraw the
 * whole list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.CashierInputFilter2;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseDetailListAdapter2 extends RecyclerView.Adapter {
    /**
     * Row kinds chosen in getItemViewType: one kind per list state rather than per position, since
     * a list holds either product rows or a single placeholder.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NOTHING = 2;
    private final static int TYPE_NULL = 3;
    private Context context;
    /**
     * Stored by reference, not copied: the setters called during binding and in the watchers
     * change the caller's beans, and remvePos removes from the caller's list.
     */
    public List<PurchaseDetailResult.DetailsBean> dataBeanList;
    /**
     * Page-level status set by updateListView; during binding the values 2 and 4 hide the checkbox
     * on every row, before the row's own status is checked.
     */
    public int status;
    /**
     * May stay null; each use below checks for null, so rows still work without a listener.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * Host hooks for unit conversion, checkbox or subtotal changes and refund details; onItemCheck
     * fires both on a checkbox tap and after every subtotal text change, so it may run many times
     * while a user types.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean data, int pos);

        void onChangeUnit(PurchaseDetailResult.DetailsBean data, int position);//转换单位

        void onItemCheck(PurchaseDetailResult.DetailsBean data, int position);//选择商品/小计变化

        void showRefuseInfo(PurchaseDetailResult.DetailsBean data);//退货信息
    }

    public PurchaseDetailListAdapter2(Context mContext) {
        this.context = mContext;
    }

    public void setDataBeanList(List<PurchaseDetailResult.DetailsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        this.notifyDataSetChanged();
    }

    /**
     * Guards only against a null or empty list; i must still be a valid index, and the full redraw
     * rebinds every row so the positions captured by listeners line up again.
     */
    public void remvePos(int i) {
        if ((dataBeanList != null) && (dataBeanList.size() != 0)) {
            dataBeanList.remove(i);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the list with the given reference, which may be null to show the blank placeholder,
     * and records the page status before the full redraw.
     */
    public void updateListView(List<PurchaseDetailResult.DetailsBean> dataBeans, int status) {
        if (this.dataBeanList == null) {
            this.dataBeanList = new ArrayList<>();
        }
        this.dataBeanList = dataBeans;
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_detail_list2, parent, false);
                itemView.setLayoutParams(layoutParams);
                UseGuideHolder viewHolder = new UseGuideHolder(itemView);
                // Each bind adds new text watchers that capture a position, so reusing a holder
                // for another row would leave watchers from an earlier bind writing to the wrong
                // bean.
                viewHolder.setIsRecyclable(false);
                return viewHolder;
            case TYPE_NOTHING:
                // Placeholder rows fill the parent in both directions, unlike product rows, which
                // wrap their content height.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                itemView1.setLayoutParams(layoutParams1);
                NothingHolder viewHolder1 = new NothingHolder(itemView1);
                return viewHolder1;
            case TYPE_NULL:
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                itemView2.setLayoutParams(layoutParams2);
                NullHolder viewHolder2 = new NullHolder(itemView2);
                return viewHolder2;

        }
        // Reached only for a view type not listed above; getItemViewType produces just the three
        // listed.
        return null;
    }

    /**
     * The result depends only on the list, not the position: null gives the blank row, empty gives
     * the empty-state row, otherwise every position is a product row.
     */
    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Only product rows are filled here; the placeholder holders show their inflated layout
        // unchanged.
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder listHolder = (UseGuideHolder) holder;
            // Protects against a list emptied while a product holder still exists.
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }

            // The store header groups consecutive rows: it shows only when merchant and store
            // names are both present and differ from the previous row's. For rows A/X, A/X, B/Y
            // the header appears on rows 0 and 2.
            if (TextUtils.isEmpty(dataBeanList.get(position).getMerchant_name()) || TextUtils.isEmpty(dataBeanList.get(position).getStore_name())) {
                listHolder.ll_store.setVisibility(View.GONE);
            } else {
                if (position != 0 && (dataBeanList.get(position).getMerchant_name().equals(dataBeanList.get(position - 1).getMerchant_name())
                        && dataBeanList.get(position).getStore_name().equals(dataBeanList.get(position - 1).getStore_name()))) {//等于上一条
                    listHolder.ll_store.setVisibility(View.GONE);
                } else {
                    listHolder.ll_store.setVisibility(View.VISIBLE);
                }
                listHolder.tv_store_name.setText("【" + dataBeanList.get(position).getMerchant_name() + "】 " + dataBeanList.get(position).getStore_name());
            }

            //先一刀切
            listHolder.rlCancel.setVisibility(View.GONE);
            // The status branches below only switch on what each status needs, so every view they
            // toggle is reset to its default here first.
            listHolder.tv_bfsh.setVisibility(View.INVISIBLE);
            listHolder.ll_th.setVisibility(View.GONE);
            listHolder.llRemark2.setVisibility(View.GONE);
            listHolder.rl_price.setVisibility(View.GONE);
            listHolder.img_check.setVisibility(View.VISIBLE);
            listHolder.ll_nub1.setVisibility(View.VISIBLE);
            listHolder.ll_nub2.setVisibility(View.VISIBLE);
            // One filter instance is shared by all three edit fields; what input it admits is
            // decided by CashierInputFilter2.
            InputFilter[] filters = {new CashierInputFilter2()};
            listHolder.et_unit_price.setFilters(filters);
            listHolder.et_num.setFilters(filters);
            listHolder.et_xj.setFilters(filters);
            // An empty number is filled from the delivered quantity and written back into the
            // bean.
            if (TextUtils.isEmpty(dataBeanList.get(position).getNumber())) {
                dataBeanList.get(position).setNumber(dataBeanList.get(position).getDelivery_num());
            }

            if (dataBeanList.get(position).isCheck()) {
                listHolder.img_check.setImageResource(R.mipmap.nc);
            } else {
                listHolder.img_check.setImageResource(R.mipmap.unc);
            }

            // Page status 2 or 4 hides the checkbox on every row; the row's own status can hide it
            // again further down.
            if (status == 2 || status == 4) {
                listHolder.img_check.setVisibility(View.GONE);
            } else {
                listHolder.img_check.setVisibility(View.VISIBLE);
            }

            GlideDisplay.display(context, listHolder.img_logo, dataBeanList.get(position).getGoods_image(), R.mipmap.default_image);
            listHolder.img_logo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The viewer gets a one-item list and starting index 0; rows without an image
                    // URL ignore the tap.
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getGoods_image())) {
                        List<String> images = new ArrayList<>();
                        images.add(dataBeanList.get(position).getGoods_image());
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) images);
                        bundle.putInt("position", 0);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                }
            });

            //商品名称
            listHolder.tv_name.setText(dataBeanList.get(position).getGoods_name());
            //商品编号
            listHolder.tv_no.setText(dataBeanList.get(position).getCode());
            //数量
            listHolder.tv_amount.setText(dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
            //规格
            if (!TextUtils.isEmpty(dataBeanList.get(position).getSpec_name())) {
                listHolder.tv_spec.setVisibility(View.VISIBLE);
                listHolder.tv_spec.setText("规格：" + dataBeanList.get(position).getSpec_name());
            } else {
                listHolder.tv_spec.setVisibility(View.GONE);
            }

            //单价
            if (!TextUtils.isEmpty(dataBeanList.get(position).getLast_purchase_price())) {
                listHolder.rl_price.setVisibility(View.VISIBLE);
                // With a conversion unit the label also shows its size, e.g. price 12, cov unit
                // box, cov times 10 and unit kg read 12元/box/10kg.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                    listHolder.tv_unit_price.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getCov_unit() + "/"
                            + dataBeanList.get(position).getCov_times() + dataBeanList.get(position).getUnit_name());
                } else {
                    listHolder.tv_unit_price.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getUnit_name());
                }
            } else {
                listHolder.rl_price.setVisibility(View.GONE);
            }

            //较上次采购涨跌(采购价为空不显示)
            if (!TextUtils.isEmpty(dataBeanList.get(position).getLast_purchase_price())) {
                listHolder.llzj.setVisibility(View.VISIBLE);
                // The change is last price minus old price with scale 3, an empty old price
                // counting as 0. For last 5 and old 6 the difference is negative, so it gets the
                // decrease tag and substring(1) drops the leading minus to show 1; a zero
                // difference also gets the decrease tag.
                String price_zj = BigDecimalUtils.sub(dataBeanList.get(position).getLast_purchase_price(),
                        TextUtils.isEmpty(dataBeanList.get(position).getOld_purchase_price()) ? "0" : dataBeanList.get(position).getOld_purchase_price(), 3);

                if (Double.parseDouble(price_zj) > 0) {//涨价
                    listHolder.tv_zj_tag.setText("涨价");
                } else if (Double.parseDouble(price_zj) < 0) {//降价
                    listHolder.tv_zj_tag.setText("降价");
                    price_zj = price_zj.substring(1);
                } else {
                    listHolder.tv_zj_tag.setText("降价");
                }
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                    listHolder.tv_price_zj.setText("￥" + price_zj + "元/" + dataBeanList.get(position).getCov_unit());
                } else {
                    listHolder.tv_price_zj.setText("￥" + price_zj + "元/" + dataBeanList.get(position).getUnit_name());
                }
            } else {
                listHolder.llzj.setVisibility(View.GONE);
            }

            //备注
            if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() != 0) {
                // Only the first remark in the list is shown.
                listHolder.llRemark.setVisibility(View.VISIBLE);
                listHolder.tvRemark.setText(dataBeanList.get(position).getRemark().get(0));
            } else {
                listHolder.llRemark.setVisibility(View.GONE);
            }

            // Unit price falls back in order: the value already edited (number1), then a non-zero
            // last purchase price, then a non-zero delivery money, else empty. Non-empty values
            // must be numeric, since parseDouble throws otherwise. The choice is saved back as
            // number1 so later binds keep what the user typed.
            String price;
            if (!TextUtils.isEmpty(dataBeanList.get(position).getNumber1())) {
                price = dataBeanList.get(position).getNumber1();
            } else if ((!TextUtils.isEmpty(dataBeanList.get(position).getLast_purchase_price()))
                    && (Double.parseDouble(dataBeanList.get(position).getLast_purchase_price()) != 0)) {
                price = dataBeanList.get(position).getLast_purchase_price();
                listHolder.et_unit_price.setText(dataBeanList.get(position).getLast_purchase_price());
            } else if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_money()) && (Double.parseDouble(dataBeanList.get(position).getDelivery_money()) != 0)) {
                price = dataBeanList.get(position).getDelivery_money();
            } else {
                price = "";
            }
            dataBeanList.get(position).setNumber1(price);
            listHolder.et_unit_price.setText(price);
            listHolder.tv_unit.setText("元/" + dataBeanList.get(position).getUnit_name());

            // Quantity follows the same pattern: number2, then a non-zero sorter quantity, then a
            // non-zero show quantity, else empty, saved back as number2.
            String num;
            if (!TextUtils.isEmpty(dataBeanList.get(position).getNumber2())) {
                num = dataBeanList.get(position).getNumber2();
            } else if ((!TextUtils.isEmpty(dataBeanList.get(position).getSorter_num())) && (Double.parseDouble(dataBeanList.get(position).getSorter_num()) != 0)) {
                num = dataBeanList.get(position).getSorter_num();
            } else if ((!TextUtils.isEmpty(dataBeanList.get(position).getShow_num())) && (Double.parseDouble(dataBeanList.get(position).getShow_num()) != 0)) {
                num = dataBeanList.get(position).getShow_num();
            } else {
                num = "";
            }

            dataBeanList.get(position).setNumber2(num);
            listHolder.et_num.setText(num);

            String xj;
            // When a conversion unit differs from the base unit, the quantity is first multiplied
            // by cov times (scale 2), then by price (scale 3). Example: quantity 2, cov times 10
            // and price 1.5 give 20 base units and a subtotal of 30. Both values are read back
            // from the views, so the texts set just above are used.
            if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit()) && !(dataBeanList.get(position).getUnit_name().equals(dataBeanList.get(position).getCov_unit()))) {
                String nub = BigDecimalUtils.mul(listHolder.et_num.getText().toString(), dataBeanList.get(position).getCov_times(), 2);
                xj = BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), nub, 3);//保留3位小数
            } else {
                xj = BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), listHolder.et_num.getText().toString(), 3);
            }
            // The initial subtotal is stored as total money before any watcher is attached.
            dataBeanList.get(position).setTotal_money(xj);
            listHolder.et_xj.setText(xj);

            //转换单位按钮
            if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                // The unit label beside the quantity shows the cov unit when there is one, with a
                // mark such as 1box=10kg; otherwise it shows the base unit and no mark.
                listHolder.tv_unit_change.setText(dataBeanList.get(position).getCov_unit());
                listHolder.tv_change_mark.setVisibility(View.VISIBLE);
                listHolder.tv_change_mark.setText("1" + dataBeanList.get(position).getCov_unit() + "=" + dataBeanList.get(position).getCov_times() + dataBeanList.get(position).getUnit_name());
            } else {
                listHolder.tv_unit_change.setText(dataBeanList.get(position).getUnit_name());
                listHolder.tv_change_mark.setVisibility(View.GONE);
            }

            //展示退货信息
            if (TextUtils.isEmpty(dataBeanList.get(position).getRefund_num()) || (Double.parseDouble(dataBeanList.get(position).getRefund_num()) == 0)) {
                // Refund info appears only for a non-zero refund quantity; tapping it is passed to
                // showRefuseInfo below.
                listHolder.ll_th.setVisibility(View.GONE);
            } else {
                listHolder.ll_th.setVisibility(View.VISIBLE);
                listHolder.tv_th.setText("已退货：" + dataBeanList.get(position).getRefund_num());
            }
            // This local shadows the page-level field, so from here on status means the row's own
            // status.
            int status = dataBeanList.get(position).getStatus();

            // Status 4 shows delivered quantity, money and average price in orange plus a
            // partial-receipt note. Unreceived is ordered minus delivered, clamped at 0: ordered
            // 10 and delivered 7 show 3; delivered 12 shows 0.
            if (status == 4) {
                listHolder.llRemark2.setVisibility(View.VISIBLE);
                listHolder.llRemark2.setBackgroundResource(R.drawable.shape_f6eb_all2);
                listHolder.tv1.setText(dataBeanList.get(position).getDelivery_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv2.setText("￥" + getDetailsBean(position).getDelivery_money());
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                    listHolder.tv3.setText(dataBeanList.get(position).getAvg_amount() + "元/" + dataBeanList.get(position).getCov_unit());
                } else {
                    listHolder.tv3.setText(dataBeanList.get(position).getAvg_amount() + "元/" + dataBeanList.get(position).getUnit_name());
                }
                listHolder.tv1.setTextColor(Color.parseColor("#FF811C"));
                listHolder.tv2.setTextColor(Color.parseColor("#FF811C"));
                listHolder.tv3.setTextColor(Color.parseColor("#FF811C"));
                //部分收货
                listHolder.tv_bfsh.setVisibility(View.VISIBLE);
                String nysh = BigDecimalUtils.sub(dataBeanList.get(position).getNum(), dataBeanList.get(position).getDelivery_num(), 2);
                listHolder.tv_bfsh.setText("部分收货，未收货" + (Double.parseDouble(nysh) > 0 ? nysh : "0") + dataBeanList.get(position).getUnit_name());
            } else if (status == 5) {
                // Status 5 shows the same block in green, with the last purchase price in place of
                // the average, and hides both input rows.
                listHolder.llRemark2.setVisibility(View.VISIBLE);
                listHolder.llRemark2.setBackgroundResource(R.drawable.shape_e9f7f0_all2);
                listHolder.tv1.setText(dataBeanList.get(position).getDelivery_num() + dataBeanList.get(position).getUnit_name());
                listHolder.tv2.setText("￥" + dataBeanList.get(position).getDelivery_money());
                listHolder.ll_nub1.setVisibility(View.GONE);
                listHolder.ll_nub2.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                    listHolder.tv3.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getCov_unit());
                } else {
                    listHolder.tv3.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getUnit_name());
                }
                listHolder.tv1.setTextColor(Color.parseColor("#2CB167"));
                listHolder.tv2.setTextColor(Color.parseColor("#2CB167"));
                listHolder.tv3.setTextColor(Color.parseColor("#2CB167"));

            } else if (status == 2) {//已取消
                // Cancelled and deleted rows (2 and 3) differ only in their label; both hide the
                // checkbox, the input rows, the delivery block and the refund info.
                listHolder.rlCancel.setVisibility(View.VISIBLE);
                listHolder.tv_canecled.setText("已取消");
                listHolder.img_check.setVisibility(View.GONE);
                listHolder.ll_nub1.setVisibility(View.GONE);
                listHolder.ll_nub2.setVisibility(View.GONE);

                listHolder.llRemark2.setVisibility(View.GONE);
                listHolder.ll_th.setVisibility(View.GONE);
            } else if (status == 3) {//已删除
                listHolder.rlCancel.setVisibility(View.VISIBLE);
                listHolder.tv_canecled.setText("已删除");
                listHolder.img_check.setVisibility(View.GONE);
                listHolder.ll_nub1.setVisibility(View.GONE);
                listHolder.ll_nub2.setVisibility(View.GONE);

                listHolder.llRemark2.setVisibility(View.GONE);
                listHolder.ll_th.setVisibility(View.GONE);
            }

            // The toggle writes into the bean, reports it, and redraws all rows so the check icon
            // is refreshed from isCheck.
            listHolder.img_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                    }
                    notifyDataSetChanged();
                }
            });

            // Watchers are added after the initial setText calls, so on a holder's first bind,
            // filling the fields does not fire them. Price edits are saved as number1; the
            // subtotal is recomputed at scale 2 only when both price and quantity are non-empty,
            // otherwise it is cleared.
            listHolder.et_unit_price.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    dataBeanList.get(position).setNumber1(listHolder.et_unit_price.getText().toString());
                    if (!(TextUtils.isEmpty(listHolder.et_unit_price.getText().toString()) || TextUtils.isEmpty(listHolder.et_num.getText().toString()))) {
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit()) && !(dataBeanList.get(position).getUnit_name().equals(dataBeanList.get(position).getCov_unit()))) {
                            String nub = BigDecimalUtils.mul(listHolder.et_num.getText().toString(), dataBeanList.get(position).getCov_times(), 2);
                            listHolder.et_xj.setText(BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), nub, 2));
                        } else {
                            listHolder.et_xj.setText(BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), listHolder.et_num.getText().toString(), 2));
                        }
                    } else {
                        listHolder.et_xj.setText("");
                    }
                }
            });

            listHolder.et_num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Quantity edits are saved as number2 and the subtotal is recomputed the same
                    // way, without the empty check used for price edits.
                    dataBeanList.get(position).setNumber2(listHolder.et_num.getText().toString());
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit()) && !(dataBeanList.get(position).getUnit_name().equals(dataBeanList.get(position).getCov_unit()))) {
                        String nub = BigDecimalUtils.mul(listHolder.et_num.getText().toString(), dataBeanList.get(position).getCov_times(), 2);
                        listHolder.et_xj.setText(BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), nub, 2));
                    } else {
                        listHolder.et_xj.setText(BigDecimalUtils.mul(listHolder.et_unit_price.getText().toString(), listHolder.et_num.getText().toString(), 2));
                    }
                }
            });

            listHolder.et_xj.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Every subtotal change, whether typed or set by the other two watchers, is
                    // saved as total money and reported through onItemCheck, so the host sees
                    // price and quantity edits through this path.
                    dataBeanList.get(position).setTotal_money(listHolder.et_xj.getText().toString());
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onItemCheck(dataBeanList.get(position), position);
                    }
                }
            });

            // Unit conversion is left to the host; the adapter only passes the row's bean and
            // position.
            listHolder.iv_change.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goodsServiceCallBack != null) goodsServiceCallBack.onChangeUnit(dataBeanList.get(position), position);
                }
            });

            listHolder.ll_th.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.showRefuseInfo(dataBeanList.get(position));
                    }
                }
            });
        }
    }

    /**
     * Holder for product rows; ButterKnife fills all fields from the row layout in the
     * constructor, so each id here must exist in that layout.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.rlCancel)
        RelativeLayout rlCancel;
        @BindView(R.id.tv_canecled)
        TextView tv_canecled;
        @BindView(R.id.rlName)
        RelativeLayout rlName;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.llSize)
        LinearLayout llSize;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        @BindView(R.id.rl_price)
        RelativeLayout rl_price;
        @BindView(R.id.llPrice)
        LinearLayout llPrice;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;
        @BindView(R.id.llzj)
        LinearLayout llzj;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.tv_price_zj)
        TextView tv_price_zj;
        @BindView(R.id.llRemark)
        LinearLayout llRemark;
        @BindView(R.id.llRemark2)
        LinearLayout llRemark2;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.et_unit_price)
        EditText et_unit_price;
        @BindView(R.id.tv_unit)
        TextView tv_unit;
        @BindView(R.id.iv_change)
        ImageView iv_change;
        @BindView(R.id.et_num)
        EditText et_num;
        @BindView(R.id.tv_unit_change)
        TextView tv_unit_change;
        @BindView(R.id.tv_change_mark)
        TextView tv_change_mark;
        @BindView(R.id.tv_bfsh)
        TextView tv_bfsh;
        @BindView(R.id.et_xj)
        EditText et_xj;
        @BindView(R.id.ll_th)
        LinearLayout ll_th;
        @BindView(R.id.tv_th)
        TextView tv_th;
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.ll_nub1)
        LinearLayout ll_nub1;
        @BindView(R.id.ll_nub2)
        LinearLayout ll_nub2;
        @BindView(R.id.ll_store)
        LinearLayout ll_store;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the empty-list row; its image and text are bound but left as inflated.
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
     * Holder for the blank row shown when no list is set; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Same as indexing the list directly, with no bounds or null check.
     */
    private PurchaseDetailResult.DetailsBean getDetailsBean(int pos) {
        return dataBeanList.get(pos);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row, so the placeholder chosen in getItemViewType
        // is shown.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }
}
