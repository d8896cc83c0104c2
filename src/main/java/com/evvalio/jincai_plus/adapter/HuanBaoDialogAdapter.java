/*
 * Binds store rows to a quantity field and writes whatever the user types back into that row's
 * bean, so the bean list holds the entered numbers. Each EditText keeps its current watcher in its
 * tag. convert first detaches the old watcher, then sets the new row's text, and only then
 * attaches a fresh watcher bound to the new bean.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.utils.CashierInputFilter2;

public class HuanBaoDialogAdapter extends BaseQuickAdapter<StroeListResult.ListBean, BaseViewHolder> {


    public HuanBaoDialogAdapter(Context context) {
        super(R.layout.item_huan_bao_dialog);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StroeListResult.ListBean item) {

        EditText editText = helper.getView(R.id.editNum);
        // A new filter array is set on each bind and replaces any earlier filters on the recycled
        // field.
        editText.setFilters(new InputFilter[]{new CashierInputFilter2()});
        Object oldWatcher = editText.getTag();
        // Removing the old watcher before setText stops the incoming row's text from being written
        // into the previous row's bean.
        if (oldWatcher instanceof MyTxtWatcher) {
            editText.removeTextChangedListener((MyTxtWatcher) oldWatcher);
        }
        if (!TextUtils.isEmpty(item.getNum())) {
            editText.setText(item.getNum());
            editText.setSelection(item.getNum().length());
        } else {
            // Clearing the field keeps a recycled view from showing another row's number.
            editText.setText("");
        }

        MyTxtWatcher watcher = new MyTxtWatcher();
        watcher.buildWatcher(helper.getLayoutPosition(), item, editText);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);

    }

    public class MyTxtWatcher implements TextWatcher {
        private StroeListResult.ListBean bean;
        private EditText editText;
        private int mPosition;

        public void buildWatcher(int position, StroeListResult.ListBean bean, EditText editText) {
            this.mPosition = position;
            this.bean = bean;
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
            try {
                // Copies the full text, including an empty string, into the bean after every
                // change.
                bean.setNum(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
