package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderTodayResult;

import java.util.List;

/**
 * Bottom-sheet rows of the orders a store already placed today. Each row has two actions: the row
 * itself opens the order, and tv_add adds the new goods to that order.
 */
public class AddOrderAdapter extends BaseAdapter {

    private Context context;
    private List<OrderTodayResult.ListBean> dataList;
    private OnItemSelClick onItemSelClick;

    public AddOrderAdapter(Context context, List<OrderTodayResult.ListBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setOnItemSelClick(OnItemSelClick onItemSelClick) {
        this.onItemSelClick = onItemSelClick;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_add_order, viewGroup, false);
            holder.ll_item_parent = view.findViewById(R.id.ll_item_parent);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.tv_status = view.findViewById(R.id.tv_status);
            holder.tv_add = view.findViewById(R.id.tv_add);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final String value = "今日订单" + (i + 1);
        holder.tv_name.setText(value);
        holder.tv_status.setText(getStatusName(dataList.get(i).getStatus()));
        // The listeners are set again on every call, because ListView reuses row views for other
        // positions.
        holder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelClick != null) {
                    onItemSelClick.onSelItem(value, i);
                }
            }
        });
        holder.tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemSelClick != null) {
                    onItemSelClick.onSelAdd(value, i);
                }
            }
        });
        return view;
    }

    /**
     * Status 0 is an order still waiting for sorting; the screen opens the sorting page for it and
     * the detail page for any other status.
     */
    private String getStatusName(int status) {
        return status == 0 ? "待分拣" : "已分拣";
    }

    class ViewHolder {
        LinearLayout ll_item_parent;
        TextView tv_name;
        TextView tv_status;
        TextView tv_add;
    }

    /**
     * Both report the row's label and its position in the list given to the constructor.
     */
    public interface OnItemSelClick {
        void onSelItem(String value, int pos);

        void onSelAdd(String value, int pos);
    }
}
