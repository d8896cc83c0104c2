/*
 * Binds each good to a list row. A good with exactly one spec shows that spec's remark, quantity
 * and unit-conversion controls, each with a TextWatcher that writes edits into the first spec. A
 * good with several specs shows their names joined by commas and hides those controls. A good with
 * no specs falls back to the good's own price. After updating the model, each watcher reports the
 * edit to an optional OnItemEditMarkListener. Sold-out goods are greyed and marked.
 * showSoftInputFromWindow is a separate helper for callers that want to focus a field and open the
 * keyboard.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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

public class SelGoodsAdapter extends BaseQuickAdapter<GoodsHomeListResult.ListBean, BaseViewHolder> {
    /**
     * The listener is optional; when it is null, edits only update the model.
     */
    public OnItemEditMarkListener onItemEditMarkListener;
    public SelGoodsAdapter(Context context) {
        // The row layout is item_sel_goods; the context is kept in mContext for image loading.
        super(R.layout.item_sel_goods);
        mContext = context;
    }

    /**
     * Makes the field focusable in touch mode and gives it focus before asking the input method
     * service to show the keyboard, because showSoftInput is directed at that view and the flags
     * value 0 requests no special behaviour.
     */
    public void showSoftInputFromWindow(Activity activity, EditText editText)
    {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeListResult.ListBean item) {
        ImageView imageView = helper.getView(R.id.img_logo);
        LinearLayout llRemark = helper.getView(R.id.ll_remark);

        EditText editText = helper.getView(R.id.edit);
        EditText convertNum = helper.getView(R.id.et_convert_num);

        // instanceof is false for a null tag, so fresh rows need no separate check. Watchers left
        // by a recycled row are removed before any text is set below, which stops that text from
        // being written into the good the row showed before.
        if (editText.getTag() instanceof MyTxtWatcher) {
            editText.removeTextChangedListener((MyTxtWatcher) editText.getTag());
        }
        if (convertNum.getTag() instanceof MyTxtWatcher2) {
            convertNum.removeTextChangedListener((MyTxtWatcher2) convertNum.getTag());
        }
        TextView tvSizeName = helper.getView(R.id.tvSizeTag);

        // Spec names are joined with commas, e.g. specs named A, B and C give "A,B,C".
        String specName="";
        if (item.getSpec()!=null&&item.getSpec().size()>0){
            // The row always shows the first spec's unit and price, even when there are several
            // specs.
            tvSizeName.setText("/"+item.getSpec().get(0).getUnit_name());
            helper.setText(R.id.tv_size,item.getSpec().get(0).getPrice());
            if (item.getSpec().size()>1){
                for (int i=0;i<item.getSpec().size();i++){
                    GoodsHomeListResult.SpecBean bean = item.getSpec().get(i);
                    if (TextUtils.isEmpty(specName)){
                        specName=bean.getName();
                    }else {
                        specName=specName+","+bean.getName();
                    }

                    if(bean.getUnit_name().equals(item.getUint())){

                    }

                }
                helper.setText(R.id.tv_name_tag,specName);
                // With several specs the remark and conversion areas are hidden and no watchers
                // are attached, so typing in these fields is not recorded for this good.
                llRemark.setVisibility(View.GONE);
                helper.setGone(R.id.rl_convert, false);


            }else {
                helper.setText(R.id.tv_name_tag,item.getSpec().get(0).getName());
                // A null or empty mark clears the field, so a recycled row does not keep the
                // previous good's remark; this happens before the new watcher is attached, so
                // binding does not echo into the model.
                if (!TextUtils.isEmpty(item.getSpec().get(0).getMark())){
                    editText.setText(item.getSpec().get(0).getMark());
                }else {
                    editText.setText("");
                }
                // Concatenating with "" turns a null num into the text "null" rather than
                // throwing.
                helper.setText(R.id.tv_num, item.getSpec().get(0).getNum() + "");
                llRemark.setVisibility(View.VISIBLE);
                MyTxtWatcher myTxtWatcher = new MyTxtWatcher();
                myTxtWatcher.buildWatcher(helper.getLayoutPosition(), item, editText);
                editText.addTextChangedListener(myTxtWatcher);
                editText.setTag(myTxtWatcher);

                // Open_unit 1 shows the conversion block. With purchase type 2 the second type
                // button is highlighted, the per-unit label built from times_unit and the stored
                // unit_num are shown, and minus, plus and quantity are disabled. Otherwise the
                // first button is highlighted and the label and input are hidden.
                if(item.getSpec().get(0).getOpen_unit()==1) {
                    helper.setVisible(R.id.rl_convert,true);
                    if(item.getSpec().get(0).getPurchaseType()==2){
                        helper.setBackgroundRes(R.id.tv_typ1,R.drawable.shape_f1_all5);
                        helper.setBackgroundRes(R.id.tv_type2,R.drawable.shape_2cb165_all5);
                        helper.setTextColor(R.id.tv_typ1,Color.parseColor("#333333"));
                        helper.setTextColor(R.id.tv_type2, Color.parseColor("#2CB167"));
                        helper.setVisible(R.id.tv_unit_num,true);
                        helper.setVisible(R.id.ll_convert_num,true);
                        helper.setText(R.id.tv_unit_num,"约"+item.getSpec().get(0).getTimes_unit()+"斤/个");
                        helper.setText(R.id.et_convert_num,item.getSpec().get(0).getUnit_num());

                        helper.setEnabled(R.id.imgOut,false);
                        helper.setEnabled(R.id.imgAdd,false);
                        helper.setEnabled(R.id.tv_num,false);
                    }else {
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
                    // Re-enabling here also undoes the disabled state a recycled row may carry.
                    helper.setEnabled(R.id.imgOut,true);
                    helper.setEnabled(R.id.imgAdd,true);
                    helper.setEnabled(R.id.tv_num,true);
                    helper.setGone(R.id.rl_convert,false);
                }

                // The watcher receives tv_num so it can update the shown quantity in place.
                MyTxtWatcher2 myTxtWatcher2 = new MyTxtWatcher2();
                myTxtWatcher2.buildWatcher(helper.getLayoutPosition(), item, convertNum,helper.getView(R.id.tv_num));
                convertNum.addTextChangedListener(myTxtWatcher2);
                convertNum.setTag(myTxtWatcher2);
            }
        }else {
            // With no specs the unit and spec name are cleared, the good's own price is shown, and
            // the remark and conversion areas are hidden.
            tvSizeName.setText("");
            helper.setText(R.id.tv_size,item.getPrice());
            helper.setText(R.id.tv_name_tag,"");
            llRemark.setVisibility(View.GONE);
            helper.setGone(R.id.rl_convert, false);
        }

        GlideDisplay.display(mContext, imageView, item.getPics(), R.mipmap.default_image);
        helper.setText(R.id.tv_user_name, item.getGood_name());
        helper.setText(R.id.tv_good_name, item.getGood_name());

        ImageView imgCheck = helper.getView(R.id.img_check);
        // A sold-out good shows the unavailable icon in place of the selection state, greys its
        // texts and shows the tv_over marker. Otherwise the selection icon and normal text colour
        // are restored, which matters for recycled rows.
        if (item.getSold_out() == 1) {
            imgCheck.setImageResource(R.mipmap.icon_unable);
            helper.setTextColor(R.id.tv_good_name, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tv_size, Color.parseColor("#999999"));
            helper.setTextColor(R.id.tvSizeTag, Color.parseColor("#999999"));
            helper.setVisible(R.id.tv_over, true);

        } else {
            imgCheck.setImageResource(item.isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            helper.setTextColor(R.id.tv_good_name, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_size, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tvSizeTag, Color.parseColor("#333333"));
            helper.setGone(R.id.tv_over, false);
        }

        // These child clicks go to the adapter's child-click listener; llAction is among them but
        // is visible only under the condition stated below.
        helper.addOnClickListener(R.id.imgOut, R.id.imgAdd,R.id.llAction,R.id.tv_num,R.id.tv_typ1,R.id.tv_type2);
        // Shown only for a single spec that is bought by count or is selected
        helper.setGone(R.id.llAction,item.getSpec()!=null&&item.getSpec().size()==1&&(item.getSpec().get(0).getPurchaseType()==2||item.isSel())?true:false);
    }

    /**
     * Stores remark edits on the first spec of the bound good and of the list entry at the
     * captured position, then reports them with the good's id.
     */
    public class MyTxtWatcher implements TextWatcher {
        private int mPosition;
        private GoodsHomeListResult.ListBean bean;
        private EditText editText;

        public void buildWatcher(int adapterPosition, GoodsHomeListResult.ListBean item, EditText editText) {
            mPosition = adapterPosition;
            this.bean = item;
            this.editText = editText;

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any exception, such as from a missing or empty spec list, is printed and swallowed,
            // so typing cannot crash the list.
            try {
                bean.getSpec().get(0).setMark(s.toString());
                getData().get(mPosition).getSpec().get(0).setMark(s.toString());

                if(onItemEditMarkListener!=null){
                    // The listener is called after the model is updated, so it sees the new mark
                    // already stored.
                    onItemEditMarkListener.onItemEditMark(s.toString(),bean.getId(),mPosition);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Derives the first spec's quantity from the typed unit count and reports both to the
     * listener.
     */
    public class MyTxtWatcher2 implements TextWatcher {
        private int mPosition;
        private GoodsHomeListResult.ListBean bean;
        private EditText editText;
        private TextView textView;

        public void buildWatcher(int adapterPosition, GoodsHomeListResult.ListBean item, EditText editText, TextView textView) {
            mPosition = adapterPosition;
            this.bean = item;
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
            try {
            // The watcher acts only for purchase type 2 and only while the field has focus, so
            // text set by code into an unfocused field does not change the model or reach the
            // listener.
            if(bean.getSpec().get(0).getPurchaseType()==2&&editText.hasFocus()){
                bean.getSpec().get(0).setUnit_num(editText.getText().toString());
                // num is the BigDecimalUtils.mul result of the first spec's times_unit and the
                // trimmed input, with 1 as the third argument; unit_num keeps the untrimmed text.
                String num = BigDecimalUtils.mul(bean.getSpec().get(0).getTimes_unit(), editText.getText().toString().trim(), 1);
                bean.getSpec().get(0).setNum(num);
                getData().get(mPosition).getSpec().get(0).setUnit_num(editText.getText().toString());
                getData().get(mPosition).getSpec().get(0).setNum(num);
                textView.setText(num);

                if(onItemEditMarkListener!=null){
                    // The listener receives the raw input, the computed num, the purchase type,
                    // the good's id and the position captured at bind time.
                    onItemEditMarkListener.onItemEditConvert(editText.getText().toString(), num, bean.getSpec().get(0).getPurchaseType(), bean.getId(), mPosition);
                }
            }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * onItemEditMark reports remark edits and onItemEditConvert reports conversion edits; both
     * carry the good's id and the row position.
     */
    public interface OnItemEditMarkListener{
        void onItemEditMark(String mark,int goodsId,int postion);
        void onItemEditConvert(String unitNum, String num, int purchaseType,int goodsId,int postion);
    }

    public OnItemEditMarkListener getOnItemEditMarkListener() {
        return onItemEditMarkListener;
    }

    public void setOnItemEditMarkListener(OnItemEditMarkListener onItemEditMarkListener) {
        this.onItemEditMarkListener = onItemEditMarkListener;
    }
}
