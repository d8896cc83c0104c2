package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;

import java.util.List;

/**
 * Bottom-sheet rows of plain names. ids runs parallel to names; the row whose id equals selId is
 * marked (-1 marks none). Clicks are handled by the ListView's own item listener.
 */
public class GoodsSelSizeAdapter extends BaseAdapter {

    private Context context;
    private List<String> names;
    private List<Integer> ids;
    private int selId;

    public GoodsSelSizeAdapter(Context context, List<String> names, List<Integer> ids, int selId) {
        this.context = context;
        this.names = names;
        this.ids = ids;
        this.selId = selId;
    }

    @Override
    public int getCount() {
        // A null list shows zero rows.
        return names == null ? 0 : names.size();
    }

    @Override
    public Object getItem(int i) {
        return names.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_bottom_sheet, viewGroup, false);
            holder.tv_name = view.findViewById(R.id.tv_name);
            holder.imgSel = view.findViewById(R.id.imgSel);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tv_name.setText(names.get(i));
        // Both branches set the color and the mark, because ListView reuses row views.
        if (ids != null && i < ids.size() && ids.get(i) == selId) {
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
