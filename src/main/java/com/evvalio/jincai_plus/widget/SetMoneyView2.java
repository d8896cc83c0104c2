/*
 * Shows one quoted product group as an editable row. setDate binds a SubListBean, shows its group
 * name and discount state, and fills a price field and a read-only sell-price field. The price
 * watcher and, in custom mode, the rate and object-name watchers write each edit back into that
 * same bean. The caller can then read the edited values through getBean1 or the getters. The sell
 * price is the entered price times rate/100, passed through BigDecimalUtils with the bean's point
 * and point rule. The delete icon opens a confirm dialog, and confirming hands the bound bean's
 * group id to the listener, so setDate must run before the icon is used.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.CashierInputFilter;

/**
 * 报价设置
 */

public class SetMoneyView2 extends RelativeLayout {

    /**
     * edtMoney1 takes the entered price. edtMoney2 shows the derived sell price and is filled only
     * by code.
     */
    private EditText edtMoney1, edtMoney2;
    private TextView tv_title, tv_rate;
    private ImageView iv_delete;

    /**
     * Set by setDate and null until then. The watchers write into it, and the delete confirmation
     * reads its group id.
     */
    private SelGroupResult.SubListBean bean1;// 报价分组中，某一组类型的产品
    private LinearLayout ll_zkl, ll_parent;// 折扣率和父容器
    private EditText et_object, et_rate;// 折扣率

    /**
     * Optional; when it is null, confirming a delete only hides the dialog.
     */
    private OnSelListener onSelListener;

    /**
     * The delete confirmation passes the row's group id here, not a list position.
     */
    public interface OnSelListener {
        void onSelIndex(int groupId);
    }

    public void setOnSelListener(OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
    }

    public SetMoneyView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SetMoneyView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SetMoneyView2(Context context) {
        super(context);
        init(context);
    }

    /**
     * The layout is inflated into this view itself, so the lookups below find its children. Every
     * constructor calls init, so each construction path gets the same child views, input filter
     * and delete handler.
     */
    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_set_money2, this);
        tv_title = findViewById(R.id.tv_title);
        iv_delete = findViewById(R.id.iv_delete);
        tv_rate = findViewById(R.id.tv_rate);
        ll_zkl = findViewById(R.id.ll_zkl);
        ll_parent = findViewById(R.id.ll_parent);
        et_object = findViewById(R.id.et_object);
        et_rate = findViewById(R.id.et_rate);
        edtMoney1 = findViewById(R.id.edtMoney1);
        edtMoney2 = findViewById(R.id.edtMoney2);

        // 限制输入金额
        CashierInputFilter watcher = new CashierInputFilter();
        watcher.setPOINTER_LENGTH(5);
        watcher.setMAX_VALUE(1000000);
        InputFilter[] filter = {watcher};
        // Only the price field gets the input filter; the sell-price field is written by setDate
        // and the watchers.
        edtMoney1.setFilters(filter);

        // The sell-price field can take focus neither by key nor by touch, so the user cannot type
        // into it.
        edtMoney2.setFocusable(false);
        edtMoney2.setFocusableInTouchMode(false);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(context);
                dialog.setTitle("确认删除该客户报价吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        // The dialog is hidden before the callback runs, and the callback reads
                        // bean1, which setDate must already have set.
                        dialog.hide();
                        if (onSelListener != null) {
                            onSelListener.onSelIndex(bean1.getGroup_id());
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
        });
    }

    /*刷新页面显示隐藏*/
    public void updateDate(SelGroupResult.SubListBean bean) {
        // Only visibility changes here; bean1 and the fields are not rebound. A row shows only
        // when the bean is selected and is_show is 1. For example, isSel true with is_show 0 hides
        // the row.
        if (bean.isSel() && bean.getIs_show() == 1) {
            ll_parent.setVisibility(View.VISIBLE);
        } else {
            ll_parent.setVisibility(View.GONE);
        }
    }

    public void setDate(SelGroupResult.SubListBean bean) {
        if (bean.isSel() && bean.getIs_show() == 1) {
            ll_parent.setVisibility(View.VISIBLE);
        } else {
            ll_parent.setVisibility(View.GONE);
        }
        // bean and bean1 are the same object at this point, so every write through bean1 in the
        // watchers changes the caller's bean.
        bean1 = bean;
        tv_title.setText(bean.getGroup_name());// 当前分组名
        // Any discount_type other than 1 or 2, such as 0, takes this branch: the custom fields
        // stay hidden and a red notice is shown.
        if (bean.getDiscount_type() != 1 && bean.getDiscount_type() != 2) {// 无折扣

            ll_zkl.setVisibility(View.GONE);
            tv_rate.setTextColor(Color.parseColor("#D80202"));
            tv_rate.setText("该客户未设置折扣体系");
        } else if (bean.getDiscount_type() == 1) {// 1：有折扣
            ll_zkl.setVisibility(View.GONE);
            tv_rate.setVisibility(View.VISIBLE);
            tv_rate.setTextColor(Color.parseColor("#FF7D44"));
            if (!TextUtils.isEmpty(bean.getRefer_name())) {
                if (!TextUtils.isEmpty(bean.getRate())) {
                    // A fraction of only zeros, up to four digits, is dropped for display. A rate
                    // of "85.00" shows as "name(85%)", while "85.50" stays "name(85.50%)".
                    if (bean.getRate().contains(".")) {
                        if (bean.getRate().endsWith(".0") || bean.getRate().endsWith(".00") || bean.getRate().endsWith(".000") || bean.getRate().endsWith(".0000")) {
                            String rate = bean.getRate().split("\\.")[0];
                            tv_rate.setText(bean.getRefer_name() + "(" + rate + "%)");
                        } else {
                            tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                        }
                    } else {
                        tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                    }
                } else {
                    // An empty rate is still concatenated here, giving a label like "name(%)".
                    tv_rate.setText(bean.getRefer_name() + "(" + bean.getRate() + "%)");
                }

            } else {
                // With discount_type 1 but no refer name, the row shows the same red notice as the
                // no-discount case.
                ll_zkl.setVisibility(View.GONE);
                tv_rate.setTextColor(Color.parseColor("#D80202"));
                tv_rate.setText("该客户未设置折扣体系");
            }
        } else {// 2：自定义
            // In custom mode the user edits the object name and rate directly. The fields are
            // prefilled only with bean values that are non-empty.
            ll_zkl.setVisibility(View.VISIBLE);
            tv_rate.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(bean.getRefer_name())) {
                et_object.setText(bean.getRefer_name());
            }
            if (!TextUtils.isEmpty(bean.getRate())) {
                et_rate.setText(bean.getRate());
            }
        }

        // The fields are filled before the watchers are attached, so on the first bind this fill
        // does not trigger a recalculation. The stored sell price is shown exactly as it was
        // stored.
        edtMoney1.setText(bean.getPrice());
        edtMoney2.setText(bean.getSell_price());
        edtMoney1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Custom mode takes the rate typed in et_rate; the other modes use the rate stored
                // in the bean.
                if (bean.getDiscount_type() == 2) {// 自定义
                    //result金额= 金额*（折扣率/100）取到小数点后N位
                    if (!TextUtils.isEmpty(et_rate.getText().toString()) && !TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        // For example, rate "80" and price "12.5" give 12.5 × 0.8 = 10. mul3 then
                        // applies the bean's point digits and point rule.
                        String rateRera = BigDecimalUtils.div(et_rate.getText().toString(), "100");
                        String money = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                rateRera, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(money);
                        // The sell price is read back from edtMoney2 after setText, so the bean
                        // stores exactly what is displayed.
                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    } else {

                        // If the rate or the price is empty, the sell price is cleared and stored
                        // as empty. An empty rate is stored as "" instead of keeping its old
                        // value.
                        edtMoney2.setText("");
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                        if (!TextUtils.isEmpty(et_rate.getText().toString())) {
                            bean1.setRate(et_rate.getText().toString());
                        } else {
                            bean1.setRate("");
                        }
                    }
                } else {// 折扣或无折扣

                    String mul;
                    // A missing rate, or exactly the string "0", counts as no discount: the price
                    // is copied unchanged into the sell price. An empty price is copied the same
                    // way.
                    if (TextUtils.isEmpty(bean.getRate()) || bean.getRate().equals("0")
                            || TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        edtMoney2.setText(edtMoney1.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    } else {
                        String rateRera = BigDecimalUtils.div(bean.getRate(), "100");
                        mul = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                rateRera, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(mul);
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    }
                }
            }
        });

        // The object name is written to the bean only in custom mode. In the other modes et_object
        // is hidden and its edits leave the bean alone.
        et_object.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (bean.getDiscount_type() == 2) {// 自定义
                    bean1.setRefer_name(et_object.getText().toString());
                }
            }
        });

        // Rate edits use the same formula as the price watcher, so a change to either input keeps
        // edtMoney2 and the bean current.
        et_rate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Outside custom mode the rate field is hidden, and its edits change nothing.
                if (bean.getDiscount_type() == 2) {
                    //result金额= 金额*（折扣率/100）取到小数点后N位
                    if (!TextUtils.isEmpty(et_rate.getText().toString()) && !TextUtils.isEmpty(edtMoney1.getText().toString().trim())) {
                        String rateRera = BigDecimalUtils.div(et_rate.getText().toString(), "100");
                        String money = BigDecimalUtils.mul3(edtMoney1.getText().toString().trim(),
                                rateRera, bean.getPoint(), bean.getPoint_rule());
                        edtMoney2.setText(money);
                        bean1.setRate(et_rate.getText().toString());
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                    } else {
                        edtMoney2.setText("");
                        bean1.setPrice(edtMoney1.getText().toString().trim());
                        bean1.setSell_price(edtMoney2.getText().toString().trim());
                        if (!TextUtils.isEmpty(et_rate.getText().toString())) {
                            bean1.setRate(et_rate.getText().toString());
                        } else {
                            bean1.setRate("");
                        }
                    }
                }

            }
        });
    }

    /**
     * Returns the bound bean with the user's edits already written into it, or null before
     * setDate.
     */
    public SelGroupResult.SubListBean getBean1() {
        return bean1;
    }

    public String getMoney1() {
        return edtMoney1.getText().toString();
    }

    /**
     * In custom mode this is empty while the rate or the price is empty.
     */
    public String getMoney2() {
        return edtMoney2.getText().toString();
    }
}
