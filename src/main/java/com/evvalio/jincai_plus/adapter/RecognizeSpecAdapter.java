/*
 * Shows spec entries as tappable chips in a RecyclerView and keeps one chip at a time marked
 * selected. Data arrives through setDataBeanList or updateListView, and each call redraws every
 * row. onBindViewHolder paints each chip's background from its bean's selected flag. A tap clears
 * every flag, sets the tapped one, redraws and reports the bean to the registered OnChefListener.
 * A missing or empty list still yields one row, which is shown blank and does nothing when tapped.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

import java.util.ArrayList;
import java.util.List;

public class RecognizeSpecAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * The list is held by reference, so selection flags are written straight into the caller's
     * beans.
     */
    public List<GoodsHomeListResult.SpecBean> dataBeanList;
    OnChefListener onChefListener;

    public RecognizeSpecAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<GoodsHomeListResult.SpecBean> dataBeanList){
        this.dataBeanList=dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * Removes only when the list is non-empty, and pos must lie within its bounds. Removing the
     * last entry leaves the single placeholder row.
     */
    public void remvePos(int pos){
        if(null!=dataBeanList&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }
    /**
     * With isLoadMore the items are appended, creating a list first if none exists. Otherwise the
     * passed list replaces the current one, so null or an empty list switches to the placeholder
     * row.
     */
    public void updateListView(List<GoodsHomeListResult.SpecBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            if (null == dataBeanList) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chips wrap their content in both directions instead of stretching to the parent width.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recognize_spec, parent, false);
            view.setLayoutParams(lp);
            return new UseGuideHolder(view);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            if(null!=dataBeanList&&dataBeanList.size()>0){
               if(dataBeanList.get(position).isSelected()){
                   useGuideHolder.tv_spec.setBackgroundResource(R.drawable.shape_fff0f0);
               }else {
                   useGuideHolder.tv_spec.setBackgroundResource(R.drawable.shape_f9f9f9_all5);
               }
             useGuideHolder.tv_spec.setText(dataBeanList.get(position).getUnit_name()+"："+dataBeanList.get(position).getName());
                useGuideHolder.tv_spec.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clearing every flag before setting one keeps a single chip selected, and
                        // the full refresh repaints both the old chip and the new one.
                        for (int i = 0; i < dataBeanList.size(); i++) {
                            dataBeanList.get(i).setSelected(false);
                        }
                        dataBeanList.get(position).setSelected(true);
                        notifyDataSetChanged();
                        if (null != onChefListener) {
                            onChefListener.onSelSpec(dataBeanList.get(position),position);
                        }
                    }
                });
            }else {
                // On the placeholder row, recycled text and any old click handler are cleared.
                useGuideHolder.tv_spec.setText("");
                useGuideHolder.tv_spec.setOnClickListener(null);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Reports one row when the list is null or empty, so the placeholder still binds. For
        // example, 3 specs give 3 rows and 0 specs give 1.
        return null == dataBeanList || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec)
        TextView tv_spec;
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
    public void setOnChefListener(OnChefListener onChefListener) {
        this.onChefListener = onChefListener;
    }

    public interface OnChefListener {
        void onSelSpec(GoodsHomeListResult.SpecBean resourceBean, int pos);
    }

}
