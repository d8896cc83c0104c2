/*
 * Lists spec options as wrap-sized chips labelled "goods name：unit/spec name" and keeps one of
 * them selected. Tapping a chip clears the selected flag on every entry and sets it on the tapped
 * one. All chips are then redrawn so their backgrounds follow the flags, and the entry and its
 * position go to onSelSpec. The selection lives in the entries themselves, so it survives redraws
 * and is visible to whoever owns the list.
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

public class RecognizeMoreGoodsAdapter extends RecyclerView.Adapter {
    private Context context;

    public RecognizeMoreGoodsAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list reference and redraws. Passing null leaves one blank row.
     */
    public void setDataBeanList(List<GoodsHomeListResult.SpecBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list. Otherwise pos must be in range, or List.remove throws.
     */
    public void remvePos(int pos){
        if (dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, appends to the current entries, creating the list if none is held. With
     * isAdd false, adopts list itself as the data.
     */
    public void updateListView(List<GoodsHomeListResult.SpecBean> list ,boolean isAdd) {
        if (isAdd) {
            if (dataBeanList==null){
                dataBeanList=new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Chips size to their text on both axes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recognize_spec,parent,false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1,  final int position) {
        if (holder1 instanceof UseGuideHolder){
            UseGuideHolder itemHolder = (UseGuideHolder) holder1;
            // Rows are bound only when the list has entries. The row counted for an empty list
            // has its label and click listener cleared.
            if (dataBeanList!=null&&dataBeanList.size()>0) {
                    // Selected entries get the pink background, and the others get the light gray
                    // one.
                    if (dataBeanList.get(position).isSelected()) {
                        itemHolder.tv_spec.setBackgroundResource(R.drawable.shape_fff0f0);
                    } else {
                        itemHolder.tv_spec.setBackgroundResource(R.drawable.shape_f9f9f9_all5);
                    }
                    // For example, good name "Rice", unit "bag" and name "5kg" give
                    // "Rice：bag/5kg".
                    itemHolder.tv_spec.setText(dataBeanList.get(position).getGood_name() + "："
                            + dataBeanList.get(position).getUnit_name() + "/"
                            + dataBeanList.get(position).getName());
                    itemHolder.tv_spec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Single selection: clear all, then mark the tapped entry
                            for (int i = 0; i < dataBeanList.size(); i++) {
                                dataBeanList.get(i).setSelected(false);
                            }
                            dataBeanList.get(position).setSelected(true);
                            notifyDataSetChanged();
                            if (onChefListener != null) {
                                onChefListener.onSelSpec(dataBeanList.get(position), position);
                            }
                        }
                    });
            } else {
                itemHolder.tv_spec.setText("");
                itemHolder.tv_spec.setOnClickListener(null);
            }
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec)TextView tv_spec;
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

     /**
      * Options shown. The list is held by reference, so the selected flags set here are written
      * into the caller's entries.
      */
     public List<GoodsHomeListResult.SpecBean> dataBeanList;
    @Override
    public int getItemCount() {
        // A null or empty list still reports one row, which onBindViewHolder clears.
        return dataBeanList == null || dataBeanList.size()==0? 1: dataBeanList.size();
    }

    /**
     * Receiver of picks. When it is null, taps only change the selection.
     */
    OnChefListener onChefListener;
    public void setOnChefListener(OnChefListener onChefListener) {
        this.onChefListener = onChefListener;
    }


    public interface OnChefListener {
        void onSelSpec(GoodsHomeListResult.SpecBean bean, int pos);
    }
}
