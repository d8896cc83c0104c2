/*
 * Binds goods lines in an order-editing list, showing name, price, spec, quantity, merchant note,
 * picture, an optional supplier field and a per-row remark. Rows with open_unit 1 offer two
 * purchase modes; in mode 2 the quantity comes from a converted-count field that
 * MyAdapterTxtWatcher2 multiplies by times_unit, and the plus, minus and quantity controls are
 * disabled. Button taps are registered as child clicks for the host to handle, while typed text
 * goes straight into the item bean. Each EditText holds its watcher in its tag so convert can
 * detach it before setting text on a recycled row.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class ModifyOrderGoodsAdapter extends BaseQuickAdapter<GoodsHomeListResult.ListBean, BaseViewHolder> {
    /**
     * Screen mode: 2 hides the check box and lets new items pick a supplier; any other value shows
     * the check box.
     */
    private int status;

    public ModifyOrderGoodsAdapter(Context context, int status) {
        super(R.layout.item_modify_sel_goods);
        mContext = context;
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeListResult.ListBean item) {
        EditText editText = helper.getView(R.id.edit);
        // Both old watchers are detached before any setText below, so this row's bound text is not
        // written into the bean the view showed before.
        Object tag = editText.getTag();

        if (tag != null && tag instanceof MyAdapterTxtWatcher) {
            MyAdapterTxtWatcher oldWatcher = (MyAdapterTxtWatcher) tag;
            editText.removeTextChangedListener(oldWatcher);
        }

        EditText editConvertNum = helper.getView(R.id.et_convert_num);
        Object tag2 = editConvertNum.getTag();
        if (tag2 != null) {
            if (tag2 instanceof MyAdapterTxtWatcher2) {
                MyAdapterTxtWatcher2 oldWatcher = (MyAdapterTxtWatcher2) tag2;
                editConvertNum.removeTextChangedListener(oldWatcher);
            }
        }

        // 商户描述
        helper.setGone(R.id.ll_merchant_desc,false);
        if (!TextUtils.isEmpty(item.getMerchant_desc())) {
            helper.setVisible(R.id.ll_merchant_desc,true);
            helper.setText(R.id.tv_merchant_desc, item.getMerchant_desc());
        }

        // 是否开启换算开关
        if (item.getOpen_unit()==1){
            helper.setVisible(R.id.rl_convert,true);
            // 按换算单位购买时，数量由换算输入框计算，不可直接编辑
            if (item.getPurchaseType() == 2){
                // Highlights the second mode button and greys the first; the else branch swaps
                // these styles.
                helper.setBackgroundRes(R.id.tv_typ1,R.drawable.shape_f1_all5);
                helper.setBackgroundRes(R.id.tv_type2,R.drawable.shape_2cb165_all5);
                helper.setTextColor(R.id.tv_typ1, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_type2,Color.parseColor("#2CB167"));

                helper.setVisible(R.id.tv_unit_num,true);
                helper.setVisible(R.id.ll_convert_num,true);
                // Shows times_unit as the approximate weight of one piece.
                helper.setText(R.id.tv_unit_num,"约"+item.getTimes_unit()+"斤/个");
                // Set while the convert watcher is detached, so this does not recompute num.
                helper.setText(R.id.et_convert_num,item.getUnit_num());
                helper.setEnabled(R.id.imgOut,false);
                helper.setEnabled(R.id.tv_num,false);
                helper.setEnabled(R.id.imgAdd,false);
            }else {
                helper.setBackgroundRes(R.id.tv_typ1,R.drawable.shape_2cb165_all5);
                helper.setBackgroundRes(R.id.tv_type2,R.drawable.shape_f1_all5);
                helper.setTextColor(R.id.tv_typ1, Color.parseColor("#2CB167"));
                helper.setTextColor(R.id.tv_type2,Color.parseColor("#333333"));
                helper.setGone(R.id.tv_unit_num,false);
                helper.setGone(R.id.ll_convert_num,false);
                helper.setEnabled(R.id.imgOut,true);
                helper.setEnabled(R.id.tv_num,true);
                helper.setEnabled(R.id.imgAdd,true);

            }
        }else {
            // Without conversion the quantity controls are re-enabled, because a recycled view may
            // have had them disabled.
            helper.setEnabled(R.id.imgOut,true);
            helper.setEnabled(R.id.tv_num,true);
            helper.setEnabled(R.id.imgAdd,true);
            helper.setGone(R.id.rl_convert,false);
        } if (item.getSold_out() == 1){
            if (item.getOrginNum().equals(item.getNum())) {
                helper.setImageResource(R.id.imgAdd, R.mipmap.plus2);
            } else {
                helper.setImageResource(R.id.imgAdd, R.mipmap.plus);
            }
        } else {
            helper.setImageResource(R.id.imgAdd, R.mipmap.plus);
        }
        TextView textView = helper.getView(R.id.tv_supplier);
        // The supplier field is reset on each bind and shown only in status 2 for items marked
        // new, with the hint replaced once a supplier name exists.
        helper.setGone(R.id.ll_supplier, false);
        textView.setHint("请选择供应商");
        helper.setText(R.id.tv_supplier, "");
        if (status == 2) {
            helper.setGone(R.id.img_check, false);
            if (item.isNew()) {
                helper.setVisible(R.id.ll_supplier, true);
                if (!TextUtils.isEmpty(item.getSupplir_name())) {
                    textView.setHint("");
                    helper.setText(R.id.tv_supplier, item.getSupplir_name());
                }
            }
        } else {
            helper.setVisible(R.id.img_check, true);
        }
        item.getSold_out();
        if (!TextUtils.isEmpty(item.getSpec_name())) {
            helper.setText(R.id.tv_name_tag, item.getSpec_name());
        } else {
            helper.setText(R.id.tv_name_tag, "");
        }
        TextView tvSizeTag = helper.getView(R.id.tvSizeTag);
        // The unit label comes from the first spec entry only; an empty or null spec list leaves
        // it blank.
        if (item.getSpec() != null && item.getSpec().size() > 0) {
            tvSizeTag.setText("/" + item.getSpec().get(0).getUnit_name());
        } else {
            tvSizeTag.setText("");
        }

        helper.setText(R.id.tv_size, item.getPrice());
        helper.setText(R.id.tv_good_name, item.getGood_name());
        helper.setText(R.id.tv_num, item.getNum() + "");
        helper.setText(R.id.edit, item.getMark());
        TextView tvEditMark = helper.getView(R.id.tv_edit_mark);
        tvEditMark.setTextColor(mContext.getResources().getColor(R.color.color_595959));
        ImageView imageView = helper.getView(R.id.img_logo);
        GlideDisplay.display(mContext, imageView, item.getPics(), R.mipmap.default_image);
        // These taps reach the host through the adapter's child-click listener rather than being
        // handled here.
        helper.addOnClickListener(R.id.imgOut, R.id.imgAdd, R.id.img_check, R.id.llAction, R.id.tv_num, R.id.ll_supplier,R.id.tv_typ1,R.id.tv_type2);
        MyAdapterTxtWatcher myAdapterTxtWatcher = new MyAdapterTxtWatcher();
        myAdapterTxtWatcher.buildWatcher(mContext, item, editText);
        editText.addTextChangedListener(myAdapterTxtWatcher);
        editText.setTag(myAdapterTxtWatcher);

        MyAdapterTxtWatcher2 myAdapterTxtWatcher2 = new MyAdapterTxtWatcher2();
        // The layout position is fixed at bind time and is later used to index getData().
        myAdapterTxtWatcher2.buildWatcher(mContext, item, helper.getLayoutPosition(), editConvertNum, (TextView) helper.getView(R.id.tv_num));
        editConvertNum.addTextChangedListener(myAdapterTxtWatcher2);
        editConvertNum.setTag(myAdapterTxtWatcher2);

    }

    /**
     * Copies the remark field into the bean's mark after every change.
     */
    public class MyAdapterTxtWatcher implements TextWatcher {
        private GoodsHomeListResult.ListBean bean;
        private LinearLayout ll0;
        private LinearLayout llOut;
        private Context mContext;

        public void buildWatcher(Context context, GoodsHomeListResult.ListBean bean, EditText et) {
            this.bean = bean;
            this.mContext = context;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            bean.setMark(s.toString().toString());
        }
    }

    /**
     * Recomputes the row quantity from the converted-count field, but only in purchase mode 2.
     */
    public class MyAdapterTxtWatcher2 implements TextWatcher {
        private GoodsHomeListResult.ListBean bean;
        private int mPosition;
        private EditText editText;
        private TextView textView;

        public void buildWatcher(Context context, GoodsHomeListResult.ListBean bean, int position, EditText el, TextView tv) {
            this.bean = bean;
            this.mPosition = position;
            this.editText = el;
            this.textView = tv;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // 选择转换
            if (bean.getPurchaseType() == 2) {
                // Quantity is times_unit times the typed count through BigDecimalUtils.mul; for
                // example, times_unit 0.5 and input 4 give a product of 2.
                String mul = BigDecimalUtils.mul(bean.getTimes_unit(), s.toString().trim(), 1);
                bean.setUnit_num(s.toString().trim());
                bean.setNum(mul);
                // The item at the bind-time position in getData() receives the same count and
                // quantity as the bean.
                getData().get(mPosition).setUnit_num(s.toString().trim());
                getData().get(mPosition).setNum(mul);
                // Mirrors the product into tv_num, which is disabled in this mode so it cannot be
                // edited directly.
                textView.setText(mul);
            }

        }
    }
}
