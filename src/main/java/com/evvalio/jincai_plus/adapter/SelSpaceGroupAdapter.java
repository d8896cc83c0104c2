/*
 * Binds each SelGroupResult.SubListBean into a SetMoneyView row and writes the user's edits back
 * into that bean. convert passes the item to the row's SetMoneyView and routes its selection
 * callback into item.setType, followed by a full refresh. For each of the three money EditTexts,
 * it replaces the previous MyTxtWatcher, which is kept in the view's tag, with a new one tied to
 * the current item. MyTxtWatcher copies the typed text into the bean as a price or a rate.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.widget.SetMoneyView;

import java.util.HashMap;
import java.util.Map;

public class SelSpaceGroupAdapter extends BaseQuickAdapter<SelGroupResult.SubListBean, BaseViewHolder> {


    /**
     * Keyed by layout position. convert checks this map before the holder's own view and falls
     * back to R.id.selView when the entry is null.
     */
    private Map<Integer, SetMoneyView> viewMap = new HashMap<>();

    public SelSpaceGroupAdapter(Context mContext) {
        super(R.layout.item_sel_space_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelGroupResult.SubListBean item) {

        SetMoneyView selView = viewMap.get(helper.getLayoutPosition()) != null
                ? viewMap.get(helper.getLayoutPosition())
                : helper.getView(R.id.selView);

        selView.setMsg(item);
        // Picking an index stores it as the item's type, then rebinds every row so each one
        // reflects the new type.
        selView.setOnSelListener(new SetMoneyView.OnSelListener() {


            @Override
            public void onSelIndex(int index) {
                item.setType(index);
                notifyDataSetChanged();
            }
        });

        EditText edtMoney1 = selView.getEdtMoney1();
        // The tag holds the watcher added the last time this EditText was bound. Removing it first
        // leaves one active watcher, so text typed into a recycled row cannot reach the item it
        // showed before.
        if (edtMoney1.getTag() instanceof MyTxtWatcher) {

            edtMoney1.removeTextChangedListener((MyTxtWatcher) edtMoney1.getTag());
        }
        MyTxtWatcher myTxtWatcherMoney1 = new MyTxtWatcher();
        myTxtWatcherMoney1.buildWatcher(helper.getLayoutPosition(), item, edtMoney1,1);
        edtMoney1.addTextChangedListener(myTxtWatcherMoney1);
        edtMoney1.setTag(myTxtWatcherMoney1);

        EditText edtMoney2 = selView.getEdtMoney2();
        if (edtMoney2.getTag() instanceof MyTxtWatcher) {

            edtMoney2.removeTextChangedListener((MyTxtWatcher) edtMoney2.getTag());
        }
        MyTxtWatcher myTxtWatcherMoney2 = new MyTxtWatcher();
        myTxtWatcherMoney2.buildWatcher(helper.getLayoutPosition(), item, edtMoney2,1);
        edtMoney2.addTextChangedListener(myTxtWatcherMoney2);
        edtMoney2.setTag(myTxtWatcherMoney2);

        EditText edtMoney3 = selView.getEdtMoney3();
        if (edtMoney3.getTag() instanceof MyTxtWatcher) {

            edtMoney3.removeTextChangedListener((MyTxtWatcher) edtMoney3.getTag());
        }
        MyTxtWatcher myTxtWatcherMoney3 = new MyTxtWatcher();
        // Type 2 makes this watcher store rate; type 1 stores price.
        myTxtWatcherMoney3.buildWatcher(helper.getLayoutPosition(), item, edtMoney3,2);
        edtMoney3.addTextChangedListener(myTxtWatcherMoney3);
        edtMoney3.setTag(myTxtWatcherMoney3);


    }

    /**
     * buildWatcher must run before the watcher is attached. Otherwise bean is null, and
     * afterTextChanged only prints the resulting exception.
     */
    public class MyTxtWatcher implements TextWatcher {

        private int mPosition;
        private SelGroupResult.SubListBean bean;
        private EditText editText;
        private int type;

        public void buildWatcher(int position, SelGroupResult.SubListBean bean, EditText editText,int type) {
            this.mPosition = position;
            this.bean = bean;
            this.editText = editText;
            this.type = type;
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
                // The raw text is stored unparsed, so an emptied field saves an empty string.
                if (type==1){
                    bean.setEdtPrice(s.toString());
                }else{
                    bean.setEdtRate(s.toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


}
