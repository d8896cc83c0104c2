/*
 * Supplies the right-hand, horizontally scrolled cells of a ranking table: one cell per
 * RightEntity, whose type code picks how the amount is formatted and which unit label, if any,
 * follows it. setDatas replaces the list and redraws. onBindViewHolder sets text, color and unit,
 * then wires a click that shows a toast with the figure for types 2 to 4 or calls the registered
 * OnItemClickListener for type 9.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.RightEntity;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.List;

public class RankRightScrollAdapter extends RecyclerView.Adapter<RankRightScrollAdapter.ScrollViewHolder>{

    private Context context;
    /**
     * Read both while binding and later in the click handler; getItemCount treats null as zero
     * cells.
     */
    private List<RightEntity> rightDatas;


    public RankRightScrollAdapter(Context context) {
        this.context=context;
    }

    public void setDatas(List<RightEntity> rightDatas) {
        this.rightDatas = rightDatas;
        notifyDataSetChanged();
    }


    @Override
    public ScrollViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {

        View view= LayoutInflater.from(context).inflate(R.layout.layout_item_scroll_content,viewGroup,false);
        ScrollViewHolder scrollViewHolder = new ScrollViewHolder(view);
        // Binding sets paint flags, colors and unit visibility only for some types, so keeping
        // holders out of the recycle pool stops those settings from passing through the pool to a
        // cell of another type.
        scrollViewHolder.setIsRecyclable(false);
        return scrollViewHolder;
    }

    @Override
    public void onBindViewHolder(ScrollViewHolder scrollViewHolder, final int position) {

        scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
        // isRed true picks the first text color and false the other; type 9 below replaces both
        // with its own pair and also colors the unit.
        if(rightDatas.get(position).isRed()){
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#333333"));
        }else {
            scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#FF4141"));
        }
        // Type 1 hides the unit. Types 2 to 4 redraw the amount through BigDecimalUtils.div with
        // "10000", 2 and true under the 万元 label. Types 5 to 7 keep the raw amount with 元, and 8
        // keeps it with %. Type 9 is handled below. Any other type keeps the raw amount and leaves
        // tv_unit untouched.
        if(rightDatas.get(position).getType()==1){
            //日期废弃
            scrollViewHolder.tv_unit.setVisibility(View.GONE);
        }else if(rightDatas.get(position).getType()==2||rightDatas.get(position).getType()==3||rightDatas.get(position).getType()==4){
            //销售，采购，毛利
            scrollViewHolder.mTvScrollItem.setText(BigDecimalUtils.div(rightDatas.get(position).getAmount(),"10000",2,true));
            scrollViewHolder.tv_unit.setVisibility(View.VISIBLE);
            scrollViewHolder.tv_unit.setText("万元");
        }else if(rightDatas.get(position).getType()==5||rightDatas.get(position).getType()==6||rightDatas.get(position).getType()==7){
            scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
            scrollViewHolder.tv_unit.setVisibility(View.VISIBLE);
            scrollViewHolder.tv_unit.setText("元");
        }else if(rightDatas.get(position).getType()==8){
            scrollViewHolder.mTvScrollItem.setText(rightDatas.get(position).getAmount());
            scrollViewHolder.tv_unit.setVisibility(View.VISIBLE);
            scrollViewHolder.tv_unit.setText("%");
        }else if(rightDatas.get(position).getType()==9){
            //地域
            if(rightDatas.get(position).isRed()){
                scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#2CB167"));
                scrollViewHolder.tv_unit.setTextColor(Color.parseColor("#2CB167"));
            }else {
                scrollViewHolder.mTvScrollItem.setTextColor(Color.parseColor("#FF4141"));
                scrollViewHolder.tv_unit.setTextColor(Color.parseColor("#FF4141"));
            }
            // A null or empty amount shows 0家; otherwise the suffix is appended, e.g. "12" becomes
            // "12家". The underline flag is OR-ed into the existing flags, so other paint flags
            // stay set.
            scrollViewHolder.mTvScrollItem.setText(TextUtils.isEmpty(rightDatas.get(position).getAmount())?"0家":rightDatas.get(position).getAmount()+"家");
            scrollViewHolder.tv_unit.setVisibility(View.GONE);
            scrollViewHolder.mTvScrollItem.setPaintFlags(scrollViewHolder.mTvScrollItem.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }

        // The listener captures position as bound and rereads rightDatas at that index on each
        // click, so the list must not shrink without a new notify. Types 2 to 4 toast a label plus
        // the amount passed through the two-argument div with "10000"; type 9 calls onShowAddress
        // only when a listener is set; other types do nothing.
        scrollViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(rightDatas.get(position).getType()==2){
                    //销售金额：xxxx万元
                    ToastUtil.getInstance(context,"销售金额："+BigDecimalUtils.div(rightDatas.get(position).getAmount(),"10000")+"万元").show();
                }else if(rightDatas.get(position).getType()==3){
                    //采购金额
                    ToastUtil.getInstance(context,"已采金额："+BigDecimalUtils.div(rightDatas.get(position).getAmount(),"10000")+"万元").show();
                }else if(rightDatas.get(position).getType()==4){
                    //毛利：xxxx万元
                    ToastUtil.getInstance(context,"毛利："+BigDecimalUtils.div(rightDatas.get(position).getAmount(),"10000")+"万元").show();
                }else if(rightDatas.get(position).getType()==9){
                    //显示地点
                    if(onItemClickListener!=null) onItemClickListener.onShowAddress();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return rightDatas == null ? 0 : rightDatas.size();
    }

    class ScrollViewHolder extends RecyclerView.ViewHolder {

        TextView mTvScrollItem;
        TextView tv_unit;
        LinearLayout ll_root;
        LinearLayout ll_content;


        public ScrollViewHolder( View itemView) {
            super(itemView);

            mTvScrollItem = itemView.findViewById(R.id.tv_right_scroll);
            tv_unit = itemView.findViewById(R.id.tv_unit);
            ll_root = itemView.findViewById(R.id.ll_root);
            ll_content=itemView.findViewById(R.id.ll_content);

        }
    }

    /**
     * Public and also reachable through the getter and setter; while it is null, type 9 clicks do
     * nothing.
     */
    public OnItemClickListener onItemClickListener;
    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener{
        void onShowAddress();
    }
}
