package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CompareEntity;
import com.evvalio.jincai_plus.model.MarketListBean;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of the price comparison table: a fixed left cell with the goods name, and a horizontal
 * CompareRightScrollAdapter list of prices. The header RecyclerView and the value lists of
 * all rows scroll sideways together: the list the user moves drives the others, and a row that is
 * bound takes the header's current position.
 */
public class CompareContentAdapter extends RecyclerView.Adapter<CompareContentAdapter.ItemViewHolder> {

    private Context context;
    private List<CompareEntity> datas;
    /**
     * Platform type of the current page; 5 compares all platforms.
     */
    private int type;
    /**
     * The header row of column titles, given by the screen.
     */
    private RecyclerView rvTabRight;
    /**
     * The value lists of every row created so far; rows are recycled, so this stays small.
     */
    private List<RecyclerView> rowLists = new ArrayList<>();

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

    public CompareContentAdapter(Context context, RecyclerView rvTabRight) {
        this.context = context;
        this.rvTabRight = rvTabRight;
        rvTabRight.addOnScrollListener(syncScrollListener);
    }

    /**
     * Rows and platform type are replaced together, because the cells are drawn by type.
     */
    public void setDatas(List<CompareEntity> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_content, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.rcv.setLayoutManager(manager);
        holder.rightAdapter = new CompareRightScrollAdapter(context);
        holder.rcv.setAdapter(holder.rightAdapter);
        holder.rcv.addOnScrollListener(syncScrollListener);
        rowLists.add(holder.rcv);
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        final MarketListBean.ListBean leftTitle = datas.get(position).getLeftTitle();
        holder.tv_left_title.setText(leftTitle.getGoods_name());
        holder.tv_spec.setVisibility(View.GONE);
        holder.view_tag.setVisibility(View.GONE);
        holder.ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.getInstance(context, leftTitle.getGoods_name()).show();
            }
        });
        holder.rightAdapter.setDatas(leftTitle.getGoods_id(), leftTitle.getGoods_name(), datas.get(position).getRightDatas(), type);
        alignWithHeader(holder.rcv);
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
        CompareRightScrollAdapter rightAdapter;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ll_content = itemView.findViewById(R.id.ll_content);
            tv_left_title = itemView.findViewById(R.id.tv_left_title);
            tv_spec = itemView.findViewById(R.id.tv_spec);
            view_tag = itemView.findViewById(R.id.view_tag);
            rcv = itemView.findViewById(R.id.rcv);
        }
    }
}
