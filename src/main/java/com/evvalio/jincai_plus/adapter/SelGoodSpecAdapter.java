/*
 * Binds each spec of one good to a list row showing its price, unit, name, quantity, a remark
 * field and an optional unit-conversion block. The data flow runs in two directions. convert
 * copies SpecBean values into the views, and two TextWatchers copy user edits back into the bound
 * SpecBean and the list entry at the row's position. The first watcher stores the remark text. The
 * second, for purchase type 2, stores the typed unit count, derives num from it and writes num
 * into tv_num. Each EditText keeps its current watcher in its tag, so a recycled row can detach
 * the old watcher before new text is set.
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

public class SelGoodSpecAdapter extends BaseQuickAdapter<GoodsHomeListResult.SpecBean, BaseViewHolder> {
    /**
     * The row layout is item_sel_goods_spec; the context is kept in mContext for colour lookup and
     * image loading.
     */
    public SelGoodSpecAdapter(Context context) {
        super(R.layout.item_sel_goods_spec);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeListResult.SpecBean item) {
        int sold_out = item.getSold_out();
        ImageView imgCheck = helper.getView(R.id.img_check);
        imgCheck.setImageResource(item.isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        helper.<TextView>getView(R.id.tvSizeTag).setText("/"+item.getUnit_name());

        EditText editText = helper.getView(R.id.edit);
        // Rows are recycled, so this field may still carry the watcher bound to the item it showed
        // before; removing it before the setText calls below keeps that text from being written
        // into the other item.
        if (editText.getTag() != null && editText.getTag() instanceof MyAdapterTxtWatcher) {
            editText.removeTextChangedListener((MyAdapterTxtWatcher) editText.getTag());
        }

        EditText convertNum = helper.getView(R.id.et_convert_num);
        if (convertNum.getTag() != null && convertNum.getTag() instanceof MyAdapterTxtWatcher2) {
            convertNum.removeTextChangedListener((MyAdapterTxtWatcher2) convertNum.getTag());
        }
            helper.setText(R.id.tv_size, item.getPrice());
            helper.setText(R.id.tv_good_name, item.getGood_name());
            // A null or empty num is shown as "0", e.g. num "" shows "0" and num "3" shows "3".
            helper.setText(R.id.tv_num, TextUtils.isEmpty(item.getNum()) ? "0" : item.getNum());
            helper.setText(R.id.edit, item.getMark());
            helper.setText(R.id.tv_name_tag, item.getName());

        TextView textView = helper.getView(R.id.tv_edit_mark);
        textView.setTextColor(mContext.getResources().getColor(R.color.color_595959));


        ImageView imageView = helper.getView(R.id.img_logo);
        GlideDisplay.display(mContext, imageView, item.getGood_pics(), R.mipmap.default_image);
        // These child clicks are reported through the adapter's child-click listener, which
        // decides what the buttons and the check icon do.
        helper.addOnClickListener(R.id.imgOut, R.id.imgAdd,R.id.img_check,R.id.tv_num,R.id.tv_typ1,R.id.tv_type2);

        // The remark watcher is attached only after the remark text is set, so binding does not
        // feed the value back into the model.
        MyAdapterTxtWatcher myAdapterTxtWatcher = new MyAdapterTxtWatcher();
        myAdapterTxtWatcher.buildWatcher(helper.getLayoutPosition(), item, editText);
        editText.addTextChangedListener(myAdapterTxtWatcher);
        editText.setTag(myAdapterTxtWatcher);



        // Open_unit 1 shows the conversion block. With purchase type 2 the second type button is
        // highlighted, the per-unit label built from times_unit and the saved unit_num are shown,
        // and minus, plus and the quantity field are disabled, so the quantity then changes only
        // through the conversion watcher.
        if(item.getOpen_unit()==1) {
            helper.setVisible(R.id.rl_convert,true);
            if(item.getPurchaseType()==2){
                helper.setBackgroundRes(R.id.tv_typ1,R.drawable.shape_f1_all5);
                helper.setBackgroundRes(R.id.tv_type2,R.drawable.shape_2cb165_all5);
                helper.setTextColor(R.id.tv_typ1,Color.parseColor("#333333"));
                helper.setTextColor(R.id.tv_type2, Color.parseColor("#2CB167"));
                helper.setVisible(R.id.tv_unit_num,true);
                helper.setVisible(R.id.ll_convert_num,true);
                helper.setText(R.id.tv_unit_num,"约"+item.getTimes_unit()+"斤/个");
                helper.setText(R.id.et_convert_num,item.getUnit_num());

                helper.setEnabled(R.id.imgOut,false);
                helper.setEnabled(R.id.imgAdd,false);
                helper.setEnabled(R.id.tv_num,false);
            }else {
                // Any other purchase type highlights the first button, hides the label and the
                // input, and re-enables the quantity controls.
                helper.setBackgroundRes(R.id.tv_typ1,R.drawable.shape_2cb165_all5);
                helper.setBackgroundRes(R.id.tv_type2,R.drawable.shape_f1_all5);
                helper.setTextColor(R.id.tv_typ1, Color.parseColor("#2CB167"));
                helper.setTextColor(R.id.tv_type2,Color.parseColor("#333333"));
                helper.setGone(R.id.tv_unit_num,false);
                helper.setGone(R.id.ll_convert_num,false);

                helper.setEnabled(R.id.imgOut,true);
                helper.setEnabled(R.id.imgAdd,true);
                helper.setEnabled(R.id.tv_num,true);
            }
        }else {
            // Re-enabling here also clears the disabled state a recycled row may carry from a
            // purchase-type-2 item.
            helper.setEnabled(R.id.imgOut,true);
            helper.setEnabled(R.id.imgAdd,true);
            helper.setEnabled(R.id.tv_num,true);
            helper.setGone(R.id.rl_convert,false);
        }

        // tv_num is handed to the watcher so it can show the new quantity directly, without
        // rebinding the row.
        MyAdapterTxtWatcher2 myAdapterTxtWatcher2 = new MyAdapterTxtWatcher2();
        myAdapterTxtWatcher2.buildWatcher(helper.getLayoutPosition(), item, convertNum,helper.getView(R.id.tv_num));
        convertNum.addTextChangedListener(myAdapterTxtWatcher2);
        convertNum.setTag(myAdapterTxtWatcher2);

    }

    /**
     * Copies the trimmed remark into the bound SpecBean and into the list entry at the captured
     * layout position on every change.
     */
    public class MyAdapterTxtWatcher implements TextWatcher {
        private LinearLayout ll0, llOut;
        private int mPosition;
        private GoodsHomeListResult.SpecBean bean;

        public void buildWatcher(int adapterPosition, GoodsHomeListResult.SpecBean item, EditText editText) {
            this.bean = item;
            this.mPosition = adapterPosition;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
                bean.setMark(s.toString().trim());
                getData().get(mPosition).setMark(s.toString().trim());

        }
    }

    public class MyAdapterTxtWatcher2 implements TextWatcher {
        private TextView textView;
        private int mPosition;
        private GoodsHomeListResult.SpecBean bean;
        private EditText editText;
        public void buildWatcher(int adapterPosition, GoodsHomeListResult.SpecBean item, EditText editText, TextView textView) {
            this.bean = item;
            this.mPosition = adapterPosition;
            this.editText = editText;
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
            // The watcher acts only for purchase type 2 and only while the field has focus, so
            // text set by code into an unfocused field leaves unit_num and num unchanged.
            if(bean.getPurchaseType()==2&&editText.hasFocus()){
                bean.setUnit_num(editText.getText().toString());
                // num is the BigDecimalUtils.mul result of times_unit and the trimmed input, with
                // 1 as the third argument; unit_num keeps the untrimmed text.
                String num = BigDecimalUtils.mul(bean.getTimes_unit(), editText.getText().toString().trim(), 1);
                bean.setNum(num);
                getData().get(mPosition).setUnit_num(editText.getText().toString());
                getData().get(mPosition).setNum(num);
                textView.setText(num);

            }
        }
    }

}
