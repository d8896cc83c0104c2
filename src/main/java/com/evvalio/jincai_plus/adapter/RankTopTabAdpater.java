/*
 * Draws the header tabs of a ranking table, one per RankTopEntry, each showing a name and a sort
 * icon. Tab taps are reported by position to a single OnItemClickListener. setDatas swaps the list
 * and redraws every tab.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.RankTopEntry;

import java.util.List;

public class RankTopTabAdpater  extends RecyclerView.Adapter<RankTopTabAdpater.TabViewHolder>{

    private List<RankTopEntry> datas;
    private Context context;



    public RankTopTabAdpater(Context context) {
        this.context=context;
    }


    public void setDatas(List<RankTopEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(context).inflate(R.layout.layout_item_scroll,viewGroup,false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder tabViewHolder, final int position) {
        // isFilter only toggles the icon's visibility; the image itself is still chosen below from
        // getDesc.
        if(datas.get(position).isFilter()){
            tabViewHolder.iv_filter.setVisibility(View.VISIBLE);
        }else {
            tabViewHolder.iv_filter.setVisibility(View.GONE);
        }
        // desc 2 sets ic_zs_normal, 1 sets ic_zs_select and 0 sets ic_zs; any other value leaves
        // whatever image the view already had, which for a reused holder is an earlier tab's.
        if(datas.get(position).getDesc()==2){
            //升序
            tabViewHolder.iv_filter.setImageResource(R.mipmap.ic_zs_normal);
        }else if(datas.get(position).getDesc()==1){
            //降序
            tabViewHolder.iv_filter.setImageResource(R.mipmap.ic_zs_select);
        }else if(datas.get(position).getDesc()==0){
            //未排序
            tabViewHolder.iv_filter.setImageResource(R.mipmap.ic_zs);
        }
        tabViewHolder.mTabTv.setText(datas.get(position).getName());
        // A new listener is set on every bind, so a reused holder reports the position of its
        // current tab; with no listener registered, taps do nothing.
        tabViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemClickListener!=null) onItemClickListener.onItemClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero tabs rather than failing.
        return datas == null ? 0 : datas.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {

        TextView mTabTv;
        LinearLayout ll_root;
        ImageView iv_filter;

        public TabViewHolder( View itemView) {
            super(itemView);
            mTabTv = itemView.findViewById(R.id.tv_right_scroll);
            ll_root = itemView.findViewById(R.id.ll_root);
            iv_filter = itemView.findViewById(R.id.iv_filter);
        }
    }

    OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onItemClick(int position);
    }
}
