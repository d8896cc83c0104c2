/*
 * Binds each stock batch to a row showing its store, remaining quantity and dates, with an input
 * for how much to take out (type 1) or report as loss (any other type). Each row's watcher writes
 * the typed amount into the batch item, so values survive scrolling and can be read from the data
 * list.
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
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.utils.CashierInputFilter2;

/**
 * <p>出库
 */

public class OutStoreDialogAdapter extends BaseQuickAdapter<StroeOutListResult.ListBean, BaseViewHolder> {
    private int type;//1出库，其余报损

    public OutStoreDialogAdapter(Context context, int type) {
        super(R.layout.item_out_store_dialog);
        mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, StroeOutListResult.ListBean item) {
        helper.setText(R.id.tvTag, type == 1 ? "出库数量：" : "报损处理：")
                .setText(R.id.tvStoreName, item.getStash_name() + " (" + item.getInventory_no() + ")")
                .setText(R.id.tvNum1, item.getSurplus_quantity())
                .setText(R.id.tvDay, item.getGive_date())
                .setText(R.id.tvDay2, "余" + item.getRest_quality_days() + "天");
        EditText editText = helper.getView(R.id.editNum);
        CashierInputFilter2 filter2 = new CashierInputFilter2();
        // The batch's remaining quantity becomes the filter's maximum and must parse as an int
        // here; a surplus of "20" gives 20.
        filter2.setMAX_VALUE(Integer.valueOf(item.getSurplus_quantity()));
        editText.setFilters(new InputFilter[]{filter2});
        editText.setHint(type == 1 ? "请输入该批次的出库数量" : "请输入该批次需报损处理的数量");

        // Removes the watcher left by the previous bind before setText, so restoring this batch's
        // num does not overwrite the previous batch's value.
        if (editText.getTag() instanceof MyTxtWatcher) {
            editText.removeTextChangedListener((MyTxtWatcher) editText.getTag());
        }
        if (!TextUtils.isEmpty(item.getNum())) {
            editText.setText(item.getNum());
        } else {
            editText.setText("");
        }
        // The new watcher is attached only after the text is restored and is kept in the tag for
        // removal at the next bind.
        MyTxtWatcher myTxtWatcher = new MyTxtWatcher();
        myTxtWatcher.buildWatcher(helper.getLayoutPosition(), item, editText);
        editText.addTextChangedListener(myTxtWatcher);
        editText.setTag(myTxtWatcher);

    }

    public class MyTxtWatcher implements TextWatcher {
        private int mPosition;
        private EditText editText;
        private StroeOutListResult.ListBean bean;

        public void buildWatcher(int mPosition, StroeOutListResult.ListBean bean, EditText editText) {
            this.mPosition = mPosition;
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
                // Saves the raw text, including an empty string when the field is cleared.
                bean.setNum(s.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
