/*
 * Shows the per-store figures of one loss warning as a sheet over a transparent background.
 * onCreate hides the base header and fills a fixed four-column heading. It then turns each
 * StoreBean of the bean into a WarnStoreEntity holding the store and four RightEntity cells that
 * share one red flag. StoreContentAdapter draws one row per entity, and each row owns a horizontal
 * RecyclerView whose RightAdapter formats the cells by kind. The rows are built once from the
 * intent and nothing reloads them; closing goes through finish, which plays the exit animation.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.RankTopTabAdpater;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.model.RankTopEntry;
import com.evvalio.jincai_plus.model.RightEntity;
import com.evvalio.jincai_plus.model.WarnListResult;
import com.evvalio.jincai_plus.model.WarnStoreEntity;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Sheet-style screen listing the stores behind one daily loss warning, passed as the "bean"
 * extra. Each store gets one row with its sales amount, cost, profit and profit rate; a rate
 * below 30 or missing shows the row red, as on the warning list.
 */
public class WarnStoreActivity extends BaseActivity {

    @BindView(R.id.imgClose)
    ImageView imgClose;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.rv_tab_right)
    RecyclerView rv_tab_right;
    @BindView(R.id.recycler_content)
    RecyclerView recycler_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_warn_store);
        // Nothing is injected here; all data comes from the bean.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // The base header is hidden and the root made transparent, so only this sheet shows.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Null when the extra is missing; an extra of another type would make the cast throw.
        WarnListResult.ListBean bean = (WarnListResult.ListBean) getIntent().getSerializableExtra("bean");

        // The heading is set up before the bean check, so the four column titles still show when
        // there is no data.
        LinearLayoutManager tabManager = new LinearLayoutManager(this);
        tabManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_tab_right.setLayoutManager(tabManager);
        RankTopTabAdpater topTabAdpater = new RankTopTabAdpater(this);
        rv_tab_right.setAdapter(topTabAdpater);
        List<RankTopEntry> topTabs = new ArrayList<>();
        topTabs.add(new RankTopEntry("销售金额", 0, false));
        topTabs.add(new RankTopEntry("成本", 0, false));
        topTabs.add(new RankTopEntry("毛利", 0, false));
        topTabs.add(new RankTopEntry("毛利率", 0, false));
        topTabAdpater.setDatas(topTabs);

        recycler_content.setLayoutManager(new LinearLayoutManager(this));
        // Attached empty; getItemCount reports 0 until setDatas is called.
        StoreContentAdapter contentAdapter = new StoreContentAdapter(this);
        recycler_content.setAdapter(contentAdapter);

        // Without a bean the store name stays unset and the list stays empty.
        if (bean == null) {
            return;
        }
        tv_name.setText(bean.getMerchant_name());
        List<WarnStoreEntity> entities = new ArrayList<>();
        // A null store list leaves entities empty, and setDatas below then shows no rows.
        if (bean.getStore() != null) {
            // One entity per store, in the order the bean lists them.
            for (WarnListResult.StoreBean store : bean.getStore()) {
                // An empty rate counts as below 30. Non-numeric text makes parseDouble throw.
                boolean is_hint = TextUtils.isEmpty(store.getProfit_rate()) || Double.parseDouble(store.getProfit_rate()) < 30;
                // Kinds 1 to 4 follow the four header columns, as on the warning list.
                List<RightEntity> rightDatas = new ArrayList<>();
                // Amounts go in as text; RightAdapter divides kinds 1 to 3 by 10000 when it shows
                // them.
                rightDatas.add(new RightEntity(1, store.getTotal_amount(), is_hint));
                rightDatas.add(new RightEntity(2, store.getTotal_purchase_price(), is_hint));
                rightDatas.add(new RightEntity(3, store.getProfit(), is_hint));
                rightDatas.add(new RightEntity(4, store.getProfit_rate(), is_hint));
                WarnStoreEntity entity = new WarnStoreEntity();
                // The whole StoreBean is kept; the row reads only its store name.
                entity.setLeftTitle(store);
                entity.setRightDatas(rightDatas);
                entities.add(entity);
            }
        }
        contentAdapter.setDatas(entities);
    }

    /**
     * Every way of closing ends here, so the top/bottom exit animation applies to all of them.
     */
    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so this pair of animations replaces the default one for
        // this exit.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    /**
     * One row per store: the store name on the left and its value cells on the right.
     */
    private static class StoreContentAdapter extends RecyclerView.Adapter<StoreContentAdapter.ContentHolder> {
        private Context context;
        private List<WarnStoreEntity> datas;

        StoreContentAdapter(Context context) {
            this.context = context;
        }

        /**
         * Holds the caller's list itself, not a copy, and redraws every row.
         */
        void setDatas(List<WarnStoreEntity> datas) {
            this.datas = datas;
            notifyDataSetChanged();
        }

        @Override
        public ContentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_warn_store, parent, false);
            return new ContentHolder(view);
        }

        @Override
        public void onBindViewHolder(ContentHolder holder, int position) {
            // datas is non-null here, as getItemCount returns 0 while it is null.
            WarnStoreEntity entity = datas.get(position);
            holder.tv_left_title.setText(entity.getLeftTitle().getStore_name());
            // The row's own RightAdapter is reused; binding only swaps its cells, so a recycled
            // row shows the new store's values.
            holder.rightAdapter.setDatas(entity.getRightDatas());
        }

        @Override
        public int getItemCount() {
            return datas == null ? 0 : datas.size();
        }

        /**
         * An inner class, so it can reach the outer adapter's context when building the row.
         */
        class ContentHolder extends RecyclerView.ViewHolder {
            TextView tv_left_title;
            RightAdapter rightAdapter;

            /**
             * Each row gets its own horizontal list and RightAdapter once, when the holder is
             * created, not on every bind.
             */
            ContentHolder(View itemView) {
                super(itemView);
                tv_left_title = itemView.findViewById(R.id.tv_left_title);
                RecyclerView rcv_right = itemView.findViewById(R.id.rcv_right);
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv_right.setLayoutManager(manager);
                rightAdapter = new RightAdapter(context);
                rcv_right.setAdapter(rightAdapter);
            }
        }
    }

    /**
     * Value cells of one store row. Kinds 1 to 3 are shown in 万元 with 2 decimals and kind 4 as a
     * percentage.
     */
    private static class RightAdapter extends RecyclerView.Adapter<RightAdapter.CellHolder> {
        private Context context;
        private List<RightEntity> rightDatas;

        RightAdapter(Context context) {
            this.context = context;
        }

        /**
         * Called on each row bind with that store's four cells; notifyDataSetChanged redraws them
         * all.
         */
        void setDatas(List<RightEntity> rightDatas) {
            this.rightDatas = rightDatas;
            notifyDataSetChanged();
        }

        @Override
        public CellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every cell uses the same layout, with a value text and a unit text.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll_content, parent, false);
            return new CellHolder(view);
        }

        @Override
        public void onBindViewHolder(CellHolder holder, int position) {
            RightEntity entity = rightDatas.get(position);
            // Kind 4, the profit rate, is shown as received, so "25.5" appears as 25.5 beside the
            // unit %.
            if (entity.getType() == 4) {
                holder.tv_right_scroll.setText(entity.getAmount());
                holder.tv_unit.setText("%");
            } else {
                // For example, 125000 becomes 12.5 with the unit 万元.
                holder.tv_right_scroll.setText(BigDecimalUtils.div(entity.getAmount(), "10000", 2, true));
                holder.tv_unit.setText("万元");
            }
            holder.tv_unit.setVisibility(View.VISIBLE);
            // isRed carries the row's is_hint, so all four cells of a store share one colour: a
            // rate of "12" gives #FF4141 and "45" gives #333333.
            holder.tv_right_scroll.setTextColor(Color.parseColor(entity.isRed() ? "#FF4141" : "#333333"));
        }

        @Override
        public int getItemCount() {
            // A fresh holder's adapter has no cells until setDatas runs.
            return rightDatas == null ? 0 : rightDatas.size();
        }

        class CellHolder extends RecyclerView.ViewHolder {
            TextView tv_right_scroll;
            TextView tv_unit;

            CellHolder(View itemView) {
                super(itemView);
                tv_right_scroll = itemView.findViewById(R.id.tv_right_scroll);
                tv_unit = itemView.findViewById(R.id.tv_unit);
            }
        }
    }
}
