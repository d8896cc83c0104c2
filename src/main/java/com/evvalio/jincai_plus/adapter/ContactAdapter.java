/*
 * Supplies a ListView with one two-text row per contact. Row views are reused through a tagged
 * holder, so findViewById runs only when a row is first inflated.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.ContactListBean;

import java.util.List;

/**
 * Bottom-sheet rows of contacts, name and phone. Clicks are handled by the ListView's own item
 * listener.
 */
public class ContactAdapter extends BaseAdapter {

    private Context context;
    /**
     * Held by reference, so changes made to it show after the caller notifies the adapter.
     */
    private List<ContactListBean.DataBean.ListBean> dataList;

    public ContactAdapter(Context context, List<ContactListBean.DataBean.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        // Throws on a null list, but getCount then reports zero rows, so the ListView asks for
        // none.
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_contact, viewGroup, false);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_phone = view.findViewById(R.id.tv_phone);
            view.setTag(holder);
        } else {
            // A recycled view carries the holder set at inflation, so its text views are reused.
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(dataList.get(i).getName());
        holder.tv_phone.setText(dataList.get(i).getAccount());
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
    }
}
