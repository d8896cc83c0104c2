/*
 * Renders the scrolling value cells of one warning row. Each RightEntity becomes a cell that shows
 * its amount, with a unit and colour chosen from its type and its red flag. setDatas supplies both
 * the row's WarnEntity and its cells, and must run before any tap, because every cell's click
 * reads warnEntity's left title. A tap reports the title's id through OnChefClckListener only
 * while the title is unread, then always opens WarnStoreActivity with that title.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.WarnStoreActivity;
import com.evvalio.jincai_plus.model.RightEntity;
import com.evvalio.jincai_plus.model.WarnEntity;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.List;

public class WarnRightScrollAdapter extends RecyclerView.Adapter<WarnRightScrollAdapter.ScrollViewHolder> {
    private Context context;
    private List<RightEntity> rightDatas ;

    /**
     * Shared by every cell of this adapter, so all cells open the same left-title record.
     */
    public WarnEntity warnEntity;

    /**
     * The click handler casts this context to Activity, so an Activity must be passed.
     */
    public WarnRightScrollAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both arguments are stored by reference, and the whole list is redrawn.
     */
    public void setDatas(WarnEntity warnEntity,List<RightEntity> datas) {
        this.warnEntity=warnEntity;
        rightDatas=datas;
        notifyDataSetChanged();
    }

    @Override
    public ScrollViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll_content, viewGroup, false);
        ScrollViewHolder scrollViewHolder = new ScrollViewHolder(view);
        return scrollViewHolder;
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder scrollViewHolder, final int position) {

        // Defaults for recycled holders: the raw amount with the unit hidden. Types outside 1 to 5
        // keep these defaults.
        scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
        scrollViewHolder.tv_unit.setVisibility(View.GONE);

        if (rightDatas.get(position).getType() == 1||rightDatas.get(position).getType() == 2||rightDatas.get(position).getType() == 3) {
            // Types 1, 2 and 3 pass the amount to BigDecimalUtils.div with divisor 10000 and scale
            // 2, labelled 万元 (ten thousand yuan). Type 4 shows the raw amount with a percent sign,
            // and type 5 shows it bare.
            scrollViewHolder.mTvScrollItem.setText(BigDecimalUtils.div(rightDatas.get(position).getAmount(), "10000", 2, true));
            scrollViewHolder.tv_unit.setVisibility(View.VISIBLE);
            scrollViewHolder.tv_unit.setText("万元");
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#333333"));
        } else if (rightDatas.get(position).getType() == 4) {
            scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
            scrollViewHolder.tv_unit.setVisibility(View.VISIBLE);
            scrollViewHolder.tv_unit.setText("%");
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#333333"));
        }else if (rightDatas.get(position).getType() == 5) {
            scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
            scrollViewHolder.tv_unit.setVisibility(View.GONE);
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#333333"));
        }

        // Run after the type branches, the red flag sets the final colour: #FF4141 when set,
        // #333333 otherwise.
        if (rightDatas.get(position).isRed()){
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#FF4141"));
        }else {
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#333333"));
        }

        scrollViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an unread title (is_read 0) is reported, with its int id turned into a
                // string. The screen opens whether or not a listener is set.
                if (onChefClckListener!=null&&warnEntity.getLeftTitle().getIs_read()==0){
                    onChefClckListener.onclick(warnEntity.getLeftTitle().getId()+"");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", warnEntity.getLeftTitle());
                UIUtils.intentActivity2(WarnStoreActivity.class, bundle, (Activity) context);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as before the first setDatas, shows no cells.
        return (rightDatas == null) ? 0 : rightDatas.size();
    }

    class ScrollViewHolder extends RecyclerView.ViewHolder {
        TextView mTvScrollItem;
        TextView tv_unit;

        LinearLayout ll_root;

        public ScrollViewHolder(View itemView) {
            super(itemView);
            // Views are looked up by id once per holder; ll_root is the container that takes the
            // tap.
            mTvScrollItem = (TextView) itemView.findViewById(R.id.tv_right_scroll);
            tv_unit = (TextView) itemView.findViewById(R.id.tv_unit);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
        }
    }

    /**
     * Receives the left title's id when a cell of an unread warning is tapped.
     */
    public interface OnChefClckListener {

        void onclick(String ids);
    }

    public OnChefClckListener onChefClckListener;

    public OnChefClckListener getOnChefClckListener() {
        return onChefClckListener;
    }

    public void setOnChefClckListener(OnChefClckListener onChefClckListener) {
        this.onChefClckListener = onChefClckListener;
    }
}
