/*
 * Binds goods rows in an order-editing list. Each row has a remark field, price and quantity, and,
 * for items with open_unit 1, a choice between two purchase types; the second type takes a unit
 * count and derives the quantity from it. convert fills a recycled row from its ListBean and
 * re-attaches two text watchers, storing each in its EditText's tag so the next bind can detach
 * it. The remark watcher writes typed text back into the bean, while the convert watcher
 * recomputes the quantity, updates the row and the data list, and reports the change through
 * OnItemEditMarkListener.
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

public class AddOrderGoodsAdapter extends BaseQuickAdapter<GoodsHomeListResult.ListBean, BaseViewHolder> {
    /**
     * Set by the host; MyAdapterTxtWatcher2 checks it for null before reporting a converted
     * quantity.
     */
    public OnItemEditMarkListener onItemEditMarkListener;

    public AddOrderGoodsAdapter(Context context) {
        super(R.layout.item_modify_sel_goods);
        mContext = context;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final GoodsHomeListResult.ListBean item) {
        // Rows are recycled, so the watchers attached for the previous item are removed before the
        // setText calls below. Otherwise setting this item's text would fire the old watcher and
        // write into the previous item's bean.
        final EditText edit = helper.getView(R.id.edit);
        if (edit.getTag() != null && edit.getTag() instanceof MyAdapterTxtWatcher) {
            edit.removeTextChangedListener((MyAdapterTxtWatcher) edit.getTag());
        }
        EditText et_convert_num = helper.getView(R.id.et_convert_num);
        if (et_convert_num.getTag() != null && et_convert_num.getTag() instanceof MyAdapterTxtWatcher2) {
            et_convert_num.removeTextChangedListener((MyAdapterTxtWatcher2) et_convert_num.getTag());
        }
        // BaseQuickAdapter's setGone takes a visibility flag, and false means GONE. The
        // description row is hidden first and shown only when merchant_desc is non-empty, so a
        // recycled row never keeps another item's text.
        helper.setGone(R.id.ll_merchant_desc, false);
        if (!TextUtils.isEmpty(item.getMerchant_desc())) {
            helper.setVisible(R.id.ll_merchant_desc, true);
            helper.setText(R.id.tv_merchant_desc, item.getMerchant_desc());
        }
        // open_unit 1 exposes the purchase-type tabs; any other value hides that area and leaves
        // the quantity controls enabled.
        if (item.getOpen_unit() == 1) {
            helper.setVisible(R.id.rl_convert, true);
            // Purchase type 2 highlights the second tab and shows the unit hint and count input.
            // It disables the +/- buttons and the quantity field because the quantity is derived
            // from the count; for example, times_unit "2.5" shows "约2.5斤/个".
            if (item.getPurchaseType() == 2) {
                helper.setBackgroundRes(R.id.tv_typ1, R.drawable.shape_f1_all5);
                helper.setBackgroundRes(R.id.tv_type2, R.drawable.shape_2cb165_all5);
                helper.setTextColor(R.id.tv_typ1, Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_type2,Color.parseColor("#2CB167"));
                helper.setVisible(R.id.tv_unit_num, true);
                helper.setVisible(R.id.ll_convert_num, true);
                helper.setText(R.id.tv_unit_num, "约" + item.getTimes_unit() + "斤/个");
                helper.setText(R.id.et_convert_num, item.getUnit_num());
                helper.setEnabled(R.id.imgOut, false);
                helper.setEnabled(R.id.imgAdd, false);
                helper.setEnabled(R.id.tv_num, false);
            } else {
                helper.setBackgroundRes(R.id.tv_typ1, R.drawable.shape_2cb165_all5);
                helper.setBackgroundRes(R.id.tv_type2, R.drawable.shape_f1_all5);
                helper.setTextColor(R.id.tv_typ1, Color.parseColor("#2CB167"));
                helper.setTextColor(R.id.tv_type2, Color.parseColor("#333333"));
                helper.setGone(R.id.tv_unit_num, false);
                helper.setGone(R.id.ll_convert_num, false);
                helper.setEnabled(R.id.imgOut, true);
                helper.setEnabled(R.id.imgAdd, true);
                helper.setEnabled(R.id.tv_num, true);
            }
        } else {
            helper.setEnabled(R.id.imgOut, true);
            helper.setEnabled(R.id.imgAdd, true);
            helper.setEnabled(R.id.tv_num, true);
            helper.setGone(R.id.rl_convert, false);
        }
        helper.setText(R.id.tv_name_tag, item.getSpec_name());
        TextView tvSizeTag = helper.getView(R.id.tvSizeTag);
        tvSizeTag.setText("/" + item.getSpec_unit_name());
        helper.setVisible(R.id.img_check, true);
        helper.setText(R.id.tv_size, item.getPrice());
        helper.setText(R.id.tv_good_name, item.getGood_name());
        helper.setText(R.id.tv_num, "" + item.getNum());
        helper.setText(R.id.edit, item.getMark());
        TextView tv_edit_mark = helper.getView(R.id.tv_edit_mark);
        tv_edit_mark.setTextColor(mContext.getResources().getColor(R.color.color_595959));
        ImageView imgLogo = helper.getView(R.id.img_logo);
        GlideDisplay.display(mContext, imgLogo, item.getPics(), R.mipmap.default_image);
        // Taps on these child views go to BaseQuickAdapter's item-child click listener rather than
        // being handled here.
        helper.addOnClickListener(R.id.imgOut, R.id.imgAdd, R.id.img_check, R.id.llAction, R.id.tv_num, R.id.tv_typ1, R.id.tv_type2);
        // Passing true makes the action area visible.
        helper.setGone(R.id.llAction, true);
        // The new watchers are attached only after all setText calls, so binding the row does not
        // itself trigger them.
        MyAdapterTxtWatcher txtWatcher = new MyAdapterTxtWatcher();
        txtWatcher.buildWatcher(mContext, item, edit);
        edit.addTextChangedListener(txtWatcher);
        edit.setTag(txtWatcher);
        MyAdapterTxtWatcher2 myAdapterTxtWatcher2 = new MyAdapterTxtWatcher2();
        // getLayoutPosition is captured at bind time; the watcher uses it to index getData() when
        // the text changes.
        myAdapterTxtWatcher2.buildWatcher(mContext, item, helper.getLayoutPosition(), et_convert_num, helper.getView(R.id.tv_num));
        et_convert_num.addTextChangedListener(myAdapterTxtWatcher2);
        et_convert_num.setTag(myAdapterTxtWatcher2);

    }

    public OnItemEditMarkListener getOnItemEditMarkListener() {
        return onItemEditMarkListener;
    }

    public void setOnItemEditMarkListener(OnItemEditMarkListener onItemEditMarkListener) {
        this.onItemEditMarkListener = onItemEditMarkListener;
    }

    /**
     * Copies every change in the remark field into the bean's mark, so the text survives recycling
     * and is restored by convert.
     */
    public class MyAdapterTxtWatcher implements TextWatcher {

        private LinearLayout llOut;
        private LinearLayout ll0;
        private GoodsHomeListResult.ListBean bean;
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
     * Recomputes the quantity from the unit count typed under purchase type 2, then pushes it to
     * the bean, the data list, the quantity view and the listener.
     */
    public class MyAdapterTxtWatcher2 implements TextWatcher {

        private GoodsHomeListResult.ListBean bean;
        private int mPosition;
        private EditText editText;
        private TextView textView;

        public void buildWatcher(Context context, GoodsHomeListResult.ListBean bean, int position, EditText et, TextView textView) {
            this.bean = bean;
            this.mPosition = position;
            this.editText = et;
            this.textView = textView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only purchase type 2 derives the quantity; under any other type, typed counts are
            // ignored here.
            if (bean.getPurchaseType() == 2) {
                // The quantity comes from BigDecimalUtils.mul applied to times_unit and the
                // trimmed count, with 1 as the third argument. The same result string goes to the
                // bean, the list entry and tv_num.
                String convertNums = BigDecimalUtils.mul(bean.getTimes_unit(), s.toString().trim(), 1);
                bean.setUnit_num(s.toString().trim());
                bean.setNum(convertNums);
                // Also written to the getData() entry at the captured position, which is the same
                // bean as long as the row's position has not shifted since binding.
                getData().get(mPosition).setUnit_num(s.toString().trim());
                getData().get(mPosition).setNum(convertNums);
                textView.setText(convertNums);
                if (onItemEditMarkListener != null) {
                    // The first argument is the count field's current text, not a remark.
                    onItemEditMarkListener.onItemEditConvert(editText.getText().toString(), convertNums, bean.getPurchaseType(), bean.getId(), mPosition);
                }
            }
        }
    }

    public void showPurchaseTypeView(int position) {

    }

    /**
     * Callback to the hosting screen; MyAdapterTxtWatcher2 calls onItemEditConvert with the count
     * text, derived quantity, purchase type, item id and position.
     */
    public interface OnItemEditMarkListener {
        void onItemEditMark(String remark, int position, int purchaseType);

        void onItemEditConvert(String remark, String convertNum, int purchaseType, int id, int position);
    }
}
