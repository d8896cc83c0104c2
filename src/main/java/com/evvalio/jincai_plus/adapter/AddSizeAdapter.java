/*
 * Backs a ListView of editable goods-spec rows stored in a shared List of GoodsScaleModle. getView
 * binds each recycled row: name, spec and time are shown as text, and taps on them are reported
 * through OnDelCallback so the host can pick values. Price and quantity are EditTexts whose
 * watchers write edits straight back into the list and then call onEditChange. The delete icon,
 * shown only while showDel is true, removes its row from the list, reports onDel and rebinds the
 * whole list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsScaleModle;
import com.evvalio.jincai_plus.utils.CashierInputFilter;

import java.util.List;

public class AddSizeAdapter extends BaseAdapter {

    private Context context;
    /**
     * Public and also returned by getData, so the host and this adapter share one list; edits and
     * deletions made here are seen by the host without copying.
     */
    public List<GoodsScaleModle> dataList;
    private OnDelCallback onDelCallback;
    private boolean showDel = false;
    private boolean isEdit = false;

    public AddSizeAdapter(Context context, List<GoodsScaleModle> dataList, boolean isEditable) {
        this.context = context;
        this.dataList = dataList;
        isEdit = isEditable;
    }

    public void setOnDelCallback(OnDelCallback onDelCallback) {
        this.onDelCallback = onDelCallback;
    }

    /**
     * Rebinds all rows so the delete icons appear or hide together.
     */
    public void setShowDel(boolean showDel) {
        this.showDel = showDel;
        notifyDataSetChanged();
    }

    public List<GoodsScaleModle> getData() {
        return dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows.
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
    public View getView(final int i, View view, final ViewGroup viewGroup) {
        final ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            // Inflated without a parent, so the layout parameters of the row's root view in the
            // XML are not applied.
            view = LayoutInflater.from(context).inflate(R.layout.item_add_peoplecount, null);
            holder.iv_delete = view.findViewById(R.id.iv_delete);
            holder.edt_price = view.findViewById(R.id.edt_price);
            holder.edt_num = view.findViewById(R.id.edt_num);
            holder.llSelName = view.findViewById(R.id.llSelName);
            holder.tvGoodName = view.findViewById(R.id.tvGoodName);
            holder.llSelSpec = view.findViewById(R.id.llSelSpec);
            holder.tvSpec = view.findViewById(R.id.tvSpec);
            holder.llSelTime = view.findViewById(R.id.llSelTime);
            holder.tvTime = view.findViewById(R.id.tvTime);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.tvGoodName.setText(dataList.get(i).getSpec_name());
        holder.tvSpec.setText(dataList.get(i).getSpec());
        holder.tvTime.setText(dataList.get(i).getSku_time());
        // The holder's watchers are detached before setText so the new values are not written by
        // the previous binding's watchers. On a view's first bind these watcher fields are still
        // null.
        holder.edt_price.removeTextChangedListener(holder.priceWatcher);
        holder.edt_num.removeTextChangedListener(holder.numWatcher);
        holder.edt_price.setText(dataList.get(i).getSku_price());
        holder.edt_num.setText(dataList.get(i).getSku_num());
        // INVISIBLE rather than GONE keeps the row layout the same whether or not deletion is
        // allowed.
        if (showDel) {
            holder.iv_delete.setVisibility(View.VISIBLE);
        } else {
            holder.iv_delete.setVisibility(View.INVISIBLE);
        }
        holder.llSelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelCallback != null) {
                    onDelCallback.onSelName(i);
                }
            }
        });
        holder.llSelSpec.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelCallback != null) {
                    onDelCallback.onSelSpec(i);
                }
            }
        });
        holder.llSelTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDelCallback != null) {
                    onDelCallback.onSelTime(i);
                }
            }
        });
        // The price field accepts digits with a decimal point; the CashierInputFilter set below
        // becomes its only filter.
        holder.edt_price.setInputType(EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_FLAG_DECIMAL);
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes position i. For example, deleting from 3 rows leaves 2 and the icons
                // stay; deleting again leaves 1, showDel turns false, and after
                // notifyDataSetChanged the remaining icon is invisible and takes no taps.
                dataList.remove(i);
                if (dataList.size() == 1) {
                    showDel = false;
                }
                if (onDelCallback != null) {
                    onDelCallback.onDel();
                }
                notifyDataSetChanged();
            }
        });
        // The tag holds the position this view currently shows and is reset on every bind; the
        // watcher reads it to pick the list entry to update.
        holder.edt_num.setTag(Integer.valueOf(i));
        // The watcher is kept in the holder so the next bind of this recycled view can detach it.
        holder.edt_num.addTextChangedListener(holder.numWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int tag = (Integer) holder.edt_num.getTag();
                dataList.get(tag).setSku_num(editable.toString());
                if (onDelCallback != null) {
                    onDelCallback.onEditChange(i);
                }
            }
        });
        // setFilters replaces any existing filters on the field, so rebinding does not stack them.
        final InputFilter[] filters = {new CashierInputFilter()};
        holder.edt_price.setFilters(filters);
        holder.edt_price.setTag(Integer.valueOf(i));
        holder.edt_price.addTextChangedListener(holder.priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int tag = (Integer) holder.edt_price.getTag();
                dataList.get(tag).setSku_price(editable.toString());
                if (onDelCallback != null) {
                    onDelCallback.onEditChange(i);
                }
            }
        });
        return view;
    }

    /**
     * Caches a row's child views and its two current watchers; the holder is stored as the row
     * view's tag.
     */
    class ViewHolder {
        ImageView iv_delete;
        EditText edt_price;
        EditText edt_num;
        LinearLayout llSelName;
        TextView tvGoodName;
        LinearLayout llSelSpec;
        TextView tvSpec;
        LinearLayout llSelTime;
        TextView tvTime;
        TextWatcher numWatcher;
        TextWatcher priceWatcher;
    }

    /**
     * Implemented by the host. onSelName, onSelSpec and onSelTime receive the tapped row's
     * position, onEditChange follows each price or quantity edit, and onDel follows a removal.
     */
    public interface OnDelCallback {
        void onDel();

        void onSelName(int pos);

        void onSelTime(int pos);

        void onEditChange(int pos);

        void onSelSpec(int pos);
    }
}
