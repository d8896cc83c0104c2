/*
 * Shows a list of Model choices as bottom-sheet rows, marking the row whose id matches the id
 * given to the constructor. getView reuses row views through a holder kept in each view's tag.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.Model;

import java.util.List;

/**
 * Bottom-sheet rows of fixed choices (status filters, return reasons). The row whose id equals
 * selId is marked. Clicks are handled by the ListView's own item listener.
 */
public class WarnStatusAdapter extends BaseAdapter {

    private Context context;
    private List<Model> dataList;
    /**
     * Compared with each Model's getId. It cannot be changed after construction, so a new
     * selection needs a new adapter; if no id matches, no row is marked.
     */
    private int selId;

    public WarnStatusAdapter(Context context, List<Model> dataList, int selId) {
        this.context = context;
        this.dataList = dataList;
        this.selId = selId;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int i) {
        return dataList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position, not the Model's id, so the ListView's item listener gets the position
        // twice.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // A new view stores its holder as its tag. A reused view gives it back through getTag, so
        // findViewById runs only once per view.
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet, viewGroup, false);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.imgSel = view.findViewById(R.id.imgSel);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(dataList.get(i).getName());
        // Both branches set the color and the mark, because ListView reuses row views.
        if (dataList.get(i).getId() == selId) {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
            holder.imgSel.setVisibility(View.VISIBLE);
        } else {
            holder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
            holder.imgSel.setVisibility(View.GONE);
        }
        return view;
    }

    class ViewHolder {
        TextView tv_name;
        ImageView imgSel;
    }
}
