/*
 * Binds each sorting line item of an order to a list row. Visibility of the cancellation,
 * shortage, sorted and weight-input sections depends on the item's status, lack count and sorter
 * flag. It also depends on two adapter-wide modes: selection mode (isSel) and check_status 2. A
 * per-row text watcher writes the typed weight back into the item and re-runs the over-limit check
 * that convert runs on bind, so the red card and over-limit notice match whether a row is redrawn
 * or edited. Showing the sort record and changing the sorter are handed to an OnItemSelListener
 * set by the host.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 分拣详情
 */

public class OrderStroeFenJianAdapter extends BaseQuickAdapter<OrderNewDetailResult.ListBean, BaseViewHolder> {
    /**
     * Percentage shown in the over-limit toast. It holds only the integer part of the constructor
     * argument and stays null when that argument is empty, which disables the toast.
     */
    private String tips;

    /**
     * Selection mode: when true every row shows its check icon and hides its lower action bar and
     * weight input. setSel redraws all rows so the change takes effect at once.
     */
    private boolean isSel;
    /**
     * Value 2 puts every row in a view-only layout, applied at the end of convert; other values
     * keep the normal layout.
     */
    private int check_status;

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    /**
     * Keeps the text before the first dot of tips, so "10.5" becomes "10" and "15" stays "15", and
     * the toast shows a whole percentage.
     */
    public OrderStroeFenJianAdapter(Context mContext, String tips, int check_status) {
        super(R.layout.item_fen_jian_detail_list);
        this.mContext = mContext;
        this.check_status = check_status;
        if (!TextUtils.isEmpty(tips)) {
            this.tips = tips;
            if (tips.contains(".")) {
                this.tips = tips.split("\\.")[0];
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNewDetailResult.ListBean item) {
        // llOut and ll0 are captured here because both the over-limit check below and the row's
        // watcher toggle them.
        LinearLayout llOut = helper.getView(R.id.llOut);
        LinearLayout ll0 = helper.getView(R.id.ll0);
        if (check_status == 2) {
            helper.setGone(R.id.ll_supplier_total, false);
        } else {
            helper.setVisible(R.id.ll_supplier_total, true);
        }
        // Tapping the over-limit notice explains the threshold; nothing is shown when no
        // percentage was given.
        llOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(tips)) {
                    ToastUtil.getInstance(mContext, "若商品分拣超出下单数量的" + tips + "%，属于超标；\n建议您将分拣数量控制在合理范围内~").show();
                }
            }
        });
        // Three cases. With no remark and no merchant note, the remark block is hidden. With a
        // merchant note, it is shown in orange, with the customer remark below in grey if there is
        // one. With only a remark, the remark is shown in orange.
        if (TextUtils.isEmpty(item.getRemark()) && TextUtils.isEmpty(item.getMerchant_desc())) {
            helper.setGone(R.id.llRemark, false);
        } else {
            helper.setVisible(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, item.getRemark());
            helper.setGone(R.id.view_stub, false);
            if (!TextUtils.isEmpty(item.getMerchant_desc())) {
                helper.setVisible(R.id.ll_merchant_desc, true);
                helper.setText(R.id.tv_merchant_desc, item.getMerchant_desc());
                helper.setTextColor(R.id.tv_merchant_desc, Color.parseColor("#F35D0A"));
                if (!TextUtils.isEmpty(item.getRemark())) {
                    helper.setVisible(R.id.ll_kh_remark, true);
                    helper.setVisible(R.id.view_stub, true);
                    helper.setTextColor(R.id.tvRemark, Color.parseColor("#333333"));
                    helper.setText(R.id.tvRemark, item.getRemark());
                } else {
                    helper.setGone(R.id.ll_kh_remark, false);
                }
            } else {
                helper.setGone(R.id.ll_merchant_desc, false);
                helper.setVisible(R.id.ll_kh_remark, true);
                helper.setTextColor(R.id.tvRemark, Color.parseColor("#F35D0A"));
                helper.setText(R.id.tvRemark, item.getRemark());

            }
        }

        TextView tvOldNum = helper.getView(R.id.tv_old_num);
        // setFlags replaces every paint flag, so anti-aliasing has to be set again on the next
        // line after striking through the old quantity.
        tvOldNum.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvOldNum.getPaint().setAntiAlias(true);//抗锯齿

        helper.setText(R.id.tvSupplier, item.getSupplier_name());
        helper.setText(R.id.tv_name, item.getGood_name())
                .setText(R.id.tv_name2, item.getGood_name())
                .setText(R.id.tvSizeTag, item.getSpec_unit_name())
                .setText(R.id.tvFjName, item.getSorter_name())
                .setText(R.id.tv_no, item.getCode())
                .setText(R.id.tv_num, "x " + BigDecimalUtils.mul("1", item.getQuantity() + "", 3))
                .setText(R.id.tv_size, item.getPrice() + "")
                .setText(R.id.tv_size_tag, "/" + item.getSpec_unit_name())
                .setText(R.id.tv_old_num, "x " + BigDecimalUtils.mul("1", item.getOld_quantity() + "", 3));
        // An empty or zero unit_num shows the plain quantity line. Otherwise that line is swapped
        // for one that combines the quantity, its unit name and the piece count. A non-empty
        // unit_num must parse as a double here.
        if (TextUtils.isEmpty(item.getUnit_num()) || Double.parseDouble(item.getUnit_num()) == 0) {
            helper.setVisible(R.id.tv_num, true);
            helper.setGone(R.id.tv_convert_num, false);
            helper.setText(R.id.tv_num, "x " + BigDecimalUtils.mul("1", item.getQuantity() + "", 3));
        } else {
            helper.setVisible(R.id.tv_convert_num, true);
            helper.setGone(R.id.tv_num, false);
            helper.setText(R.id.tv_convert_num, BigDecimalUtils.mul("1", item.getQuantity() + "", 3) + item.getSpec_unit_name() +
                    "，" + BigDecimalUtils.mul("1", item.getUnit_num(), 3) + "个，以实际称重为准");
        }
        // The arrow marks that the sorter can be changed. The llFjName click below allows that in
        // the same case only: a sorter is assigned and nothing has been sorted yet.
        if (!TextUtils.isEmpty(item.getSorter_name()) && item.getSorter_num() == 0) {
            helper.setVisible(R.id.ivFjNameArrow, true);
        } else {
            helper.setGone(R.id.ivFjNameArrow, false);
        }
        TextView tv_name_tag = helper.getView(R.id.tv_name_tag);
        tv_name_tag.setText("规格：" + item.getSpec_name());
        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        // setGone shows the view when its flag is true, so the old-quantity row appears only when
        // old_quantity is positive, and the current quantity is then coloured orange instead of
        // grey.
        helper.setGone(R.id.llOld, item.getOld_quantity() > 0);
        if (item.getOld_quantity() > 0) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_ff8400));
        } else {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_898989));
        }
        // Status 4 shows the cancelled tag. Both action bars and the input area are hidden, and
        // the struck-through name replaces the plain one.
        if (item.getStatus() == 4) {
            helper.setGone(R.id.llBtm1, false);
            helper.setGone(R.id.llBtm2, false);
            helper.setVisible(R.id.ll0, false);
            tv_name.setVisibility(View.VISIBLE);
            tv_name2.setVisibility(View.GONE);
            helper.setGone(R.id.rlCancel, true);
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tvTag, "已取消");

            tv_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            tv_name.getPaint().setAntiAlias(true);//抗锯齿
        } else {
            helper.setGone(R.id.llBtm1, true);
            helper.setGone(R.id.llBtm2, true);
            tv_name.setVisibility(View.GONE);
            tv_name2.setVisibility(View.VISIBLE);
            helper.setGone(R.id.rlCancel, false);
            helper.setGone(R.id.tv_status, false);

            // Clears any strike-through left on this recycled view by an earlier cancelled row.
            tv_name.getPaint().setFlags(0);
            // A shortage row shows the lack count in red plus the sorted count, offers only the
            // cancel action and hides the weight input.
            if (item.getLack_num() > 0) {
                helper.setGone(R.id.tv_cancel, true);
                helper.setGone(R.id.tv_que_huo, false);
                helper.setGone(R.id.tv_fj_ok, false);
                helper.setGone(R.id.ll_supplier, false);
                helper.setGone(R.id.rlCancel, true);
                helper.setGone(R.id.tvFjNum, true);
                helper.setText(R.id.tvLackName, "缺货：" + item.getLack_num());
                helper.setText(R.id.tvFjNum, "已分拣：" + item.getSorter_num());

                helper.setTextColor(R.id.tvLackName, mContext.getResources().getColor(R.color.color_red));
                helper.setVisible(R.id.ll0, false);
            } else {
                helper.setGone(R.id.tv_cancel, false);
                // Once is_sorter is 1, the sorting actions and weight input are hidden and the
                // take-mark action is shown. For rows not yet marked sorted, take-mark appears
                // only after a nonzero sorter_time.
                helper.setGone(R.id.tv_fj_ok, item.getIs_sorter() != 1);
                helper.setGone(R.id.ll_supplier, item.getIs_sorter() != 1);
                helper.setGone(R.id.tv_que_huo, item.getIs_sorter() != 1);
                if (item.getIs_sorter() == 1) {
                    helper.setVisible(R.id.tv_take_mark, true);
                } else {
                    if (item.getSorter_time() == 0) {
                        helper.setGone(R.id.tv_take_mark, false);
                    } else {
                        helper.setVisible(R.id.tv_take_mark, true);
                    }
                }
                helper.setText(R.id.tvLackName, "已分拣：" + item.getSorter_num());
                helper.setGone(R.id.rlCancel, false);
                TextView tvFjNum = helper.getView(R.id.tvFjNum);
                // INVISIBLE rather than GONE, so the count view keeps its space in the layout
                // while hidden.
                tvFjNum.setVisibility(View.INVISIBLE);
                if (item.getSorter_num() > 0) {
                    helper.setTextColor(R.id.tvLackName, mContext.getResources().getColor(R.color.color_ff7505));
                } else {
                    helper.setTextColor(R.id.tvLackName, mContext.getResources().getColor(R.color.color_999999));
                }
                helper.setVisible(R.id.ll0, item.getIs_sorter() != 1);
            }
            helper.setOnClickListener(R.id.tvLackName, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The sort record opens only for rows with no shortage that have sorted a
                    // positive count.
                    if (item.getLack_num() <= 0 && item.getSorter_num() > 0 && onItemSelListener != null) {
                        onItemSelListener.showSortRecord(item.getId(), item.getGood_name(), "" + item.getSorter_num(), item.getSpec_unit_name());
                    }
                }
            });
            GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGood_picture(), R.mipmap.default_image);
            // Clicks on these children go to the adapter's item-child click listener, which the
            // host handles.
            helper.addOnClickListener(R.id.tv_cancel, R.id.tv_take_mark, R.id.tv_que_huo, R.id.tv_fj_ok, R.id.ll_supplier);

            helper.setOnClickListener(R.id.img_logo, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!TextUtils.isEmpty(item.getGood_picture())) {
                        List<String> list = new ArrayList<>();
                        list.add(item.getGood_picture());
                        Bundle mBundle = new Bundle();
                        mBundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        mBundle.putInt("position", 0);
                        UIUtils.intentActivity(SeeImageActivity.class, mBundle);
                    }
                }
            });

            EditText editWeight = helper.getView(R.id.editWeight);
            // Row views are recycled, so the watcher bound for the previous item must be removed
            // before setText. Otherwise setting this item's text would write it into the previous
            // item's edtNum.
            if (editWeight.getTag() != null && editWeight.getTag() instanceof MyAdapterTxtWatcher) {
                editWeight.removeTextChangedListener((MyAdapterTxtWatcher) editWeight.getTag());
            }
            if (!TextUtils.isEmpty(item.getEdtNum())) {
                editWeight.setText(item.getEdtNum());
            } else {
                editWeight.setText("");
            }
            // A fresh watcher bound to this item and its row views is attached only after the text
            // is set. It is kept in the tag so the next bind can remove it.
            MyAdapterTxtWatcher myAdapterTxtWatcher = new MyAdapterTxtWatcher();
            myAdapterTxtWatcher.buildWatcher(mContext, item, editWeight, llOut, ll0);
            editWeight.addTextChangedListener(myAdapterTxtWatcher);
            editWeight.setTag(myAdapterTxtWatcher);
        }

        // Over-limit check: the sorted count plus the typed weight, summed at 2 decimals, is
        // compared with outNum. When compare returns true, the item is flagged is_out, the notice
        // is shown and the card turns red. For example, sorted 3 plus typed 2.5 gives 5.5, which
        // is compared against outNum. This runs on every bind so recycled views get the right
        // state, and the watcher repeats it on each edit.
        if (!TextUtils.isEmpty(item.getOutNum())) {
            String addNum = "";
            if (item.getSorter_num() > 0) {
                addNum = BigDecimalUtils.add2("" + item.getSorter_num(), item.getEdtNum(), 2);
            } else {
                addNum = BigDecimalUtils.add2("0", item.getEdtNum(), 2);
            }
            if (BigDecimalUtils.compare(addNum, item.getOutNum())) {
                item.setIs_out(true);
                llOut.setVisibility(View.VISIBLE);
                ll0.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_bf_all5));
            } else {
                item.setIs_out(false);
                llOut.setVisibility(View.GONE);
                ll0.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_bf_all5));
            }
        }
        ImageView imgCheck = helper.getView(R.id.img_check);
        LinearLayout llFjName = helper.getView(R.id.llFjName);
        // In selection mode the check icon mirrors is_sel. Outside it, the lower action bar
        // returns for every row except cancelled ones.
        if (isSel) {
            imgCheck.setVisibility(View.VISIBLE);
            imgCheck.setImageResource(item.isIs_sel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            helper.setGone(R.id.llBtm2, false);
            helper.setVisible(R.id.ll0, false);
        } else {
            imgCheck.setVisibility(View.GONE);
            helper.setGone(R.id.llBtm2, item.getStatus() != 4);
        }
        // Runs last so the view-only layout overrides the visibility set by the status and
        // selection branches above.
        if (check_status == 2) {
            helper.setGone(R.id.llBtm2, false);
            helper.setGone(R.id.llBtm1, false);
            helper.setGone(R.id.tv_status, false);
            helper.setVisible(R.id.ll0, false);
        }
        helper.setOnClickListener(R.id.llFjName, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sorter can be changed only outside selection mode, when one is assigned and
                // nothing has been sorted yet; a sorted row gets a toast instead.
                if (onItemSelListener != null && !TextUtils.isEmpty(item.getSorter_name()) && !isSel) {
                    if (item.getSorter_num() == 0) {
                        onItemSelListener.onSelSort(item);
                    } else {
                        ToastUtil.getInstance(mContext, "该商品已分拣，不能更换分拣员").show();
                    }
                }
            }
        });
    }

    /**
     * Per-row watcher that keeps the typed weight in the bound item, so the value survives
     * recycling and convert reads it back on the next bind.
     */
    public class MyAdapterTxtWatcher implements TextWatcher {
        private LinearLayout llOut;
        private Context mContext;
        private LinearLayout ll0;
        private OrderNewDetailResult.ListBean bean;

        public void buildWatcher(Context mContext, OrderNewDetailResult.ListBean item, EditText editText, LinearLayout llOut, LinearLayout ll0) {
            this.bean = item;
            this.llOut = llOut;
            this.ll0 = ll0;
            this.mContext = mContext;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                bean.setEdtNum(s.toString());
                if (!TextUtils.isEmpty(bean.getOutNum())) {
                    String addNum = "";
                    if (bean.getSorter_num() > 0) {
                        addNum = BigDecimalUtils.add2("" + bean.getSorter_num(), bean.getEdtNum(), 2);
                    } else {
                        addNum = BigDecimalUtils.add2("0", bean.getEdtNum(), 2);
                    }
                    if (BigDecimalUtils.compare(addNum, bean.getOutNum())) {//是超出
                        bean.setIs_out(true);
                        llOut.setVisibility(View.VISIBLE);
                        ll0.setBackground(mContext.getResources().getDrawable(R.drawable.shape_red_bf_all5));
                    } else {
                        bean.setIs_out(false);
                        llOut.setVisibility(View.GONE);
                        ll0.setBackground(mContext.getResources().getDrawable(R.drawable.shape_white_bf_all5));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                MyLog.i("编辑异常：" + e.getMessage());
            }
        }
    }

    /**
     * Host callback. It stays null until set, and both click paths that use it check for null
     * first.
     */
    OnItemSelListener onItemSelListener;

    public void setOnItemSelListener(OnItemSelListener onItemSelListener) {
        this.onItemSelListener = onItemSelListener;
    }

    /**
     * showSortRecord receives the item's id, name, sorted count as text and unit name. onSelSort
     * receives the item whose sorter is to be changed.
     */
    public interface OnItemSelListener {
        void showSortRecord(int id, String good_name, String sorter_num, String unit_name);

        void onSelSort(OrderNewDetailResult.ListBean item);
    }
}
