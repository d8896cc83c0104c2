package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.WarnStoreActivity;
import com.evvalio.jincai_plus.model.WarnEntity;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the daily warning table: a fixed left cell with the customer, its date and an unread
 * mark, and a horizontal WarnRightScrollAdapter list of values. Tapping any cell of a row opens
 * the warning's stores and, for an unread warning, reports its id to be marked read. The header RecyclerView and the value lists of
 * all rows scroll sideways together: the list the user moves drives the others, and a row that is
 * bound takes the header's current position.
 */
public class WarnContentAdapter extends RecyclerView.Adapter<WarnContentAdapter.ItemViewHolder> {

    private Context context;
    /**
     * Public, because the screen marks warnings read in place and then notifies.
     */
    public List<WarnEntity> datas;
    /**
     * The header row of column titles, given by the screen.
     */
    private RecyclerView rvTabRight;
    /**
     * The value lists of the rows attached to the screen.
     */
    private List<RecyclerView> rowLists = new ArrayList<>();
    private OnChefClckListener onChefClckListener;

    /**
     * Only the list being dragged or flung passes its movement on. The others move by scrollBy,
     * which leaves them idle, so they do not pass it back.
     */
    private RecyclerView.OnScrollListener syncScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dx == 0 || recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                return;
            }
            if (recyclerView != rvTabRight) {
                rvTabRight.scrollBy(dx, 0);
            }
            for (RecyclerView rv : rowLists) {
                if (rv != recyclerView) {
                    rv.scrollBy(dx, 0);
                }
            }
        }
    };

    public WarnContentAdapter(Context context, RecyclerView rvTabRight) {
        this.context = context;
        this.rvTabRight = rvTabRight;
        rvTabRight.addOnScrollListener(syncScrollListener);
    }

    public void setDatas(List<WarnEntity> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setOnChefClckListener(OnChefClckListener onChefClckListener) {
        this.onChefClckListener = onChefClckListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_content, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rcv.setLayoutManager(manager);
        holder.rightAdapter = new WarnRightScrollAdapter(context);
        holder.rcv.setAdapter(holder.rightAdapter);
        holder.rcv.addOnScrollListener(syncScrollListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final WarnEntity entity = datas.get(position);
        final WarnListResult.ListBean leftTitle = entity.getLeftTitle();
        holder.tv_left_title.setText(leftTitle.getMerchant_name());
        holder.tv_spec.setText(leftTitle.getDelivery_date());
        // The mark stays until the screen sets is_read to 1 and notifies.
        holder.view_tag.setVisibility(leftTitle.getIs_read() == 0 ? View.VISIBLE : View.GONE);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as a tap on a value cell of the row.
                if (onChefClckListener != null && leftTitle.getIs_read() == 0) {
                    onChefClckListener.onclick(leftTitle.getId() + "");
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", leftTitle);
                UIUtils.intentActivity2(WarnStoreActivity.class, bundle, (Activity) context);
            }
        });
        holder.rightAdapter.setDatas(entity, entity.getRightDatas());
        holder.rightAdapter.setOnChefClckListener(new WarnRightScrollAdapter.OnChefClckListener() {
            @Override
            public void onclick(String ids) {
                if (onChefClckListener != null) {
                    onChefClckListener.onclick(ids);
                }
            }
        });
        alignWithHeader(holder.rcv);
    }

    @Override
    public void onViewAttachedToWindow(ItemViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        rowLists.add(holder.rcv);
        alignWithHeader(holder.rcv);
    }

    @Override
    public void onViewDetachedFromWindow(ItemViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        rowLists.remove(holder.rcv);
    }

    /**
     * Scrolls a row's value list to where the header stands, cell for cell; header and value cells
     * have the same width.
     */
    private void alignWithHeader(RecyclerView rowList) {
        LinearLayoutManager headManager = (LinearLayoutManager) rvTabRight.getLayoutManager();
        if (headManager == null) {
            return;
        }
        int first = headManager.findFirstVisibleItemPosition();
        View firstView = headManager.findViewByPosition(first);
        if (first != RecyclerView.NO_POSITION && firstView != null) {
            ((LinearLayoutManager) rowList.getLayoutManager()).scrollToPositionWithOffset(first,
                    firstView.getLeft() - rvTabRight.getPaddingLeft());
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_content;
        TextView tv_left_title;
        TextView tv_spec;
        View view_tag;
        RecyclerView rcv;
        WarnRightScrollAdapter rightAdapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_left_title = itemView.findViewById(R.id.tv_left_title);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            view_tag = itemView.findViewById(R.id.view_tag);
            rcv = itemView.findViewById(R.id.rcv);
        }
    }

    /**
     * Receives the id, as text, of an unread warning the user opened.
     */
    public interface OnChefClckListener {
        void onclick(String ids);
    }
}
