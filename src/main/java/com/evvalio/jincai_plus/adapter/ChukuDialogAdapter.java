/*
 * Binds one quantity EditText for each stock row and writes every edit straight back into that
 * row's ListBean through setNum. Each EditText keeps its current watcher in its tag, so a rebind
 * can detach that watcher before the text is reset.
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

public class ChukuDialogAdapter extends BaseQuickAdapter<StroeListResult.ListBean, BaseViewHolder> {
    public ChukuDialogAdapter(Context context) {
        super(R.layout.item_chuku_dialog);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StroeListResult.ListBean item) {
        EditText editText = helper.getView(R.id.editNum);

        // The input filter is applied again on every bind, and it replaces any filters the view
        // already had.
        editText.setFilters(new InputFilter[]{new CashierInputFilter2()});

        // The watcher from the view's previous item must be detached first. Otherwise the setText
        // below would fire it and copy this item's quantity into that earlier item.
        if (editText.getTag() instanceof MyTxtWatcher) {
            editText.removeTextChangedListener((MyTxtWatcher) editText.getTag());
        }

        // A null or empty num clears the field, so a recycled view never shows another row's
        // quantity. Restored text gets the cursor at its end.
        if (!TextUtils.isEmpty(item.getNum())) {
            editText.setText(item.getNum());
            editText.setSelection(item.getNum().length());
        } else {
            editText.setText("");
        }

        // The new watcher, tied to this item, is attached only after the text is set, so restoring
        // the value does not write it back a second time.
        MyTxtWatcher watcher = new MyTxtWatcher();
        watcher.buildWatcher(helper.getLayoutPosition(), item, editText);
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }


    //商品数量监听
    public class MyTxtWatcher implements TextWatcher {

        private int mPosition;
        private StroeListResult.ListBean bean;
        private EditText editText;

        public void buildWatcher(int pos, StroeListResult.ListBean bean, EditText editText) {
            this.mPosition = pos;
            this.bean = bean;
            this.editText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        /**
         * Runs after every change, deletions included, so num always holds exactly what is typed,
         * even an empty string. Any exception is printed and the typed text stays as it is.
         */
        @Override
        public void afterTextChanged(Editable s) {
            try {
                bean.setNum(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
}
