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
 * 客户报价 row of the price-group picker. Like SetMoneyView2 (same layout), but the discount
 * object is kept in the bean's object field, and in edit mode a row whose is_show is not 1
 * stays hidden.
 */
public class SelMoneyView extends RelativeLayout {

    /**
     * edtMoney1 holds the entered reference price and edtMoney2 the sell price worked out from
     * it; the user can only type into edtMoney1.
     */
    private EditText edtMoney1, edtMoney2;
    private TextView tv_title, tv_rate;
    private ImageView iv_delete;
    private LinearLayout ll_zkl, ll_parent;// 折扣率和父容器
    private EditText et_object, et_rate;// 折扣对象和折扣率

    /**
     * Set by setDate; the text watchers write price, sell price, rate and object back into it,
     * so getBean1 returns the edited values.
     */
    private SelGroupResult.SubListBean bean1;
    private boolean isEdit;
    /**
     * True while setDate fills the fields, so filling does not count as typing.
     */
    private boolean binding;

    private OnSelListener onSelListener;

    /**
     * The delete confirmation passes the row's group id.
     */
    public interface OnSelListener {
        void onSelIndex(int groupId);
    }

    public void setOnSelListener(OnSelListener onSelListener) {
        this.onSelListener = onSelListener;
    }

    public SelMoneyView(Context context) {
        super(context);
        init(context);
    }

    public SelMoneyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(final Context context) {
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
        edtMoney1.setFilters(new InputFilter[]{watcher});
        edtMoney2.setFocusable(false);
        edtMoney2.setFocusableInTouchMode(false);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                final TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(context);
                dialog.setTitle("确认删除该客户报价吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        if (onSelListener != null && bean1 != null) {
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

        TextWatcher recalc = new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (!binding && bean1 != null) {
                    recalculate();
                }
            }
        };
        edtMoney1.addTextChangedListener(recalc);
        et_rate.addTextChangedListener(recalc);
        et_object.addTextChangedListener(new SimpleWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Only custom mode (2) takes a typed object; the field is hidden otherwise.
                if (!binding && bean1 != null && bean1.getDiscount_type() == 2) {
                    bean1.setObject(et_object.getText().toString());
                }
            }
        });
    }

    /**
     * true: editing an existing good, where a row shows only when its is_show is 1.
     */
    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    /*刷新页面显示隐藏*/
    public void updateDate(SelGroupResult.SubListBean bean) {
        ll_parent.setVisibility(isShown(bean) ? View.VISIBLE : View.GONE);
    }

    private boolean isShown(SelGroupResult.SubListBean bean) {
        return bean.isSel() && (!isEdit || bean.getIs_show() == 1);
    }

    public void setDate(SelGroupResult.SubListBean bean) {
        binding = true;
        bean1 = bean;
        updateDate(bean);
        tv_title.setText(!TextUtils.isEmpty(bean.getName()) ? bean.getName() : bean.getGroup_name());
        if (bean.getDiscount_type() == 1) {// 1：有折扣
            ll_zkl.setVisibility(View.GONE);
            tv_rate.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getObject())) {
                tv_rate.setTextColor(Color.parseColor("#FF7D44"));
                tv_rate.setText(bean.getObject() + "(" + trimRate(bean.getRate()) + "%)");
            } else {
                tv_rate.setTextColor(Color.parseColor("#D80202"));
                tv_rate.setText("该客户未设置折扣体系");
            }
        } else if (bean.getDiscount_type() == 2) {// 2：自定义
            ll_zkl.setVisibility(View.VISIBLE);
            tv_rate.setVisibility(View.GONE);
            et_object.setText(bean.getObject());
            et_rate.setText(bean.getRate());
        } else {// 无折扣
            ll_zkl.setVisibility(View.GONE);
            tv_rate.setVisibility(View.VISIBLE);
            tv_rate.setTextColor(Color.parseColor("#D80202"));
            tv_rate.setText("该客户未设置折扣体系");
        }
        edtMoney1.setText(bean.getPrice());
        edtMoney2.setText(bean.getSell_price());
        binding = false;
    }

    /**
     * "10.00" shows as "10"; any other rate as it is.
     */
    private static String trimRate(String rate) {
        if (rate != null && rate.matches("-?\\d+\\.0+")) {
            return rate.substring(0, rate.indexOf('.'));
        }
        return rate;
    }

    /**
     * Sell price = price × rate / 100, to the bean's point decimals by its point_rule. Custom
     * mode (2) uses the typed rate and gives no sell price without one; the others use the
     * bean's rate, and without one (or with "0") the sell price equals the price.
     */
    private void recalculate() {
        String price = edtMoney1.getText().toString().trim();
        String rate = bean1.getDiscount_type() == 2 ? et_rate.getText().toString() : bean1.getRate();
        if (bean1.getDiscount_type() == 2) {
            bean1.setRate(rate);
        }
        String sell;
        if (bean1.getDiscount_type() == 2) {
            sell = TextUtils.isEmpty(price) || TextUtils.isEmpty(rate) ? "" : discount(price, rate);
        } else {
            sell = TextUtils.isEmpty(price) || TextUtils.isEmpty(rate) || rate.equals("0") ? price : discount(price, rate);
        }
        edtMoney2.setText(sell);
        bean1.setPrice(price);
        bean1.setSell_price(sell);
    }

    private String discount(String price, String rate) {
        return BigDecimalUtils.mul3(price, BigDecimalUtils.div(rate, "100"), bean1.getPoint(), bean1.getPoint_rule());
    }

    public SelGroupResult.SubListBean getBean1() {
        return bean1;
    }

    private abstract static class SimpleWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
