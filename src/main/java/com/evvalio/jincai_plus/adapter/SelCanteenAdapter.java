/*
 * Lists canteens by name in a RecyclerView and reports which row was tapped. dataBeanList decides
 * the row kinds: null shows one blank row, an empty list shows one no-data row, and otherwise
 * there is one name row per canteen. updateListView replaces or extends the list and rebinds every
 * row. A tap on a row's container goes to the OnItemAtionClick listener with that row's position,
 * and the caller looks up the canteen from it.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CanteenListResult;

import java.util.ArrayList;
import java.util.List;

public class SelCanteenAdapter extends RecyclerView.Adapter {

    /**
     * The field is public, and after updateListView(list, false) it is the caller's own list
     * object.
     */
    public List<CanteenListResult.ListBean> dataBeanList;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    Activity context;


    /**
     * Optional: taps are ignored while it is null.
     */
    private OnItemAtionClick onItemAtionClick;

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }

    public interface OnItemAtionClick {
        void onItemClick(int pos);
    }


    /**
     * isAdd true appends the page to the existing canteens, creating the list if it is null. isAdd
     * false swaps in list as given. Either way every row is rebound.
     */
    public void updateListView(List<CanteenListResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;

        }
        notifyDataSetChanged();
    }


    public SelCanteenAdapter(Activity context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params;
                // Name rows wrap their height, while the placeholder rows fill the parent, so the
                // single placeholder covers the list area.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_canteen, parent, false);
                v.setLayoutParams(params);
                holder = new UseGuideHolder(v);
                break;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2;
                params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                v2.setLayoutParams(params2);
                holder = new NothingHolder(v2);
                break;
            case TYPE_NULL:
                LinearLayout.LayoutParams params3;
                params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                v3.setLayoutParams(params3);
                holder = new NullHolder(v3);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // TYPE_CONTENT occurs only for a non-empty list, and this check also guards the get
            // call.
            if (null != dataBeanList && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
                useGuideHolder.tv_cname.setText(dataBeanList.get(position).getName());
                // The whole row container takes the tap and reports the position captured at bind
                // time. For example, tapping the third canteen sends 2.
                useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != onItemAtionClick) {
                            onItemAtionClick.onItemClick(position);
                        }

                    }
                });

            }


        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据!");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;




        }
    }

    @Override
    public int getItemCount() {
        // Returns one placeholder row for a null or empty list, otherwise one row per canteen.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NULL;
        // Null is checked first so size() is never called on it. Null and empty then map to
        // different placeholder layouts.
        if (dataBeanList == null) {//放在前面
            type = TYPE_NULL;
        } else if (dataBeanList.size() == 0) {//放在前面
            type = TYPE_NOTHING;
        } else {
            type = TYPE_CONTENT;
        }
        return type;
    }

    /**
     * Holds a canteen row's name text and its clickable container, bound by ButterKnife in the
     * constructor.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);

        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
