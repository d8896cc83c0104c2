/*
 * Shows recognized goods entries as editable rows. Each row has an index that deletes it, a name
 * field, a quantity field, a unit label and an error banner chosen by the entry's error code. When
 * an entry has several specs or a list of candidate goods, a nested flexbox list lets the user
 * pick one, and the pick writes the chosen spec's id, price, unit and purchase fields into the
 * entry and marks it error-free. Edits, picks and deletions change dataBeanList in place, redraw
 * the whole list and report through OnChefListener, so the owner reads the edited entries back
 * from that list. Text watchers are detached before the fields are filled and attached after, so
 * only user typing reaches them.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.RecognizeBean;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.widget.MyFlexboxLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class RecognizeGoodAdapter extends RecyclerView.Adapter {
    private Context context;
     /**
      * Entries shown, one row each. The list is held by reference, so the caller and the adapter
      * share it and every edit below lands in it.
      */
     public List<RecognizeBean.ListBean> dataBeanList;

    /**
     * Replaces the list reference and redraws all rows. Passing null gives zero rows.
     */
    public void setDataBeanList(List<RecognizeBean.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list. Otherwise pos must be within 0..size-1, or List.remove
     * throws.
     */
    public void remvePos(int pos){
        if (dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public RecognizeGoodAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd true, appends list to the current entries, creating the list first if none is
     * held. With isAdd false, keeps list itself as the data. Either way all rows are redrawn.
     */
    public void updateListView(List<RecognizeBean.ListBean> list ,boolean isAdd) {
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
        // The row takes the full parent width and its content height, replacing the params from
        // inflation.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recognize_good,parent,false);
        view.setLayoutParams(layoutParams);
        RecyclerView.ViewHolder holder = new UseGuideHolder(view);
        // Holders are kept out of the recycled pool, so one row's views are not handed to another
        // position.
        holder.setIsRecyclable(false);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1,final int position) {
        if (holder1 instanceof UseGuideHolder){
            UseGuideHolder itemHolder = (UseGuideHolder) holder1;
            {
                // Detach watchers from a previous bind so setText below doesn't trigger them
                final EditText et_name = itemHolder.et_name;
                if (et_name.getTag() != null && et_name.getTag() instanceof TxtWatcher) {
                    et_name.removeTextChangedListener((TxtWatcher) et_name.getTag());
                }
                final EditText et_num = itemHolder.et_num;
                if (et_num.getTag() != null && et_num.getTag() instanceof TxtWatcher2) {
                    et_num.removeTextChangedListener((TxtWatcher2) et_num.getTag());
                }

                if (dataBeanList!=null&&dataBeanList.size()>0&&dataBeanList.size()>position) {
                        int error = dataBeanList.get(position).getError();
                        // ll_spec starts hidden, and only the multi-spec case below shows it.
                        itemHolder.ll_spec.setVisibility(View.GONE);
                        // Error 0 means the entry matched. The card gets the gray-topped shape,
                        // and the banner stays hidden unless there is a spec to choose.
                        if (error == 0) {
                            itemHolder.ll_content.setBackgroundResource(R.drawable.shape_cccccc_top);
                            itemHolder.tv_error_info.setVisibility(View.GONE);
                            itemHolder.ll_spec.setVisibility(View.GONE);
                            // With two or more specs, the banner turns gray and asks the user to
                            // choose a spec, and the spec picker is filled with those specs in a
                            // flexbox (direction 0). A single spec needs no choice; its unit feeds
                            // tv_unit below.
                            if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() > 1) {
                                itemHolder.tv_error_info.setVisibility(View.VISIBLE);
                                itemHolder.tv_error_info.setBackgroundColor(Color.parseColor("#E5E5E5"));
                                itemHolder.ll_spec.setVisibility(View.VISIBLE);
                                itemHolder.tv_error_info.setText("该商品存在多种规格，请选择");
                                MyFlexboxLayoutManager manager = new MyFlexboxLayoutManager(context);
                                manager.setFlexDirection(0);
                                itemHolder.rcv_spec.setLayoutManager(manager);
                                RecognizeSpecAdapter adapter = new RecognizeSpecAdapter(context);
                                itemHolder.rcv_spec.setAdapter(adapter);
                                adapter.updateListView(dataBeanList.get(position).getSpec(), false);
                                // A pick copies the spec's goods id, unit, price, spec id,
                                // purchase type, times unit, unit number and open unit into the
                                // entry, empties spec_list and sets error 0. The goods name is
                                // left as typed. The whole list is then redrawn, and onAvail
                                // reports the row.
                                adapter.setOnChefListener(new RecognizeSpecAdapter.OnChefListener() {
                                    @Override
                                    public void onSelSpec(GoodsHomeListResult.SpecBean bean, int pos) {
                                        dataBeanList.get(position).setSpec_list(new ArrayList<>());
                                        dataBeanList.get(position).setGoods_id(bean.getGood_id());
                                        dataBeanList.get(position).setError(0);
                                        dataBeanList.get(position).setUnit(bean.getUnit_name());
                                        dataBeanList.get(position).setPrice(bean.getPrice());
                                        dataBeanList.get(position).setSpec_id(bean.getId());
                                        dataBeanList.get(position).setPurchaseType(bean.getPurchaseType());
                                        dataBeanList.get(position).setTimes_unit(bean.getTimes_unit());
                                        dataBeanList.get(position).setUnit_num(bean.getUnit_num());
                                        dataBeanList.get(position).setOpen_unit(bean.getOpen_unit());
                                        notifyDataSetChanged();
                                        if (onChefListener!=null){
                                            onChefListener.onAvail(position);
                                        }
                                    }
                                });
                            }
                        } else {
                            // Any non-zero code turns the banner red on a pink card. Codes 1, 2,
                            // 3, 4 and 6 each set a message saying the name, spec or unit was not
                            // found, the spec is duplicated, or the spec is missing or sold out,
                            // and asking the user to edit or delete the row. Any other non-zero
                            // code, such as 5, shows the red banner without setting its text.
                            itemHolder.tv_error_info.setBackgroundColor(Color.parseColor("#F4514A"));
                            itemHolder.ll_content.setBackgroundResource(R.drawable.shape_fff0f0);
                            itemHolder.tv_error_info.setVisibility(View.VISIBLE);
                            if (error == 1) {
                                itemHolder.tv_error_info.setText("该商品名称不存在，请修改或删除");
                            } else if (error == 2) {
                                itemHolder.tv_error_info.setText("该商品规格不存在，请修改或删除");
                            } else if (error == 3) {
                                itemHolder.tv_error_info.setText("该商品规格重复，请修改或删除");
                            } else if (error == 4) {
                                itemHolder.tv_error_info.setText("该商品单位不存在，请修改或删除");
                            } else if (error == 6) {
                                itemHolder.tv_error_info.setText("该商品规格不存在或已售罄，请修改或删除");
                            }
                        }
                    // The index is one-based, so position 0 shows "1".
                    itemHolder.tv_index.setText(""+(position+1));
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getGoods_name())) {
                        itemHolder.et_name.setText( dataBeanList.get(position).getGoods_name());
                    } else {
                        itemHolder.et_name.setText( "");
                    }
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getNum())) {
                        itemHolder.et_num.setText(dataBeanList.get(position).getNum());
                    } else {
                        itemHolder.et_num.setText("");
                    }
                    // The unit falls back in order: the entry's own unit, then the unit name of
                    // its only spec when it has exactly one, otherwise blank.
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getUnit())) {
                        itemHolder.tv_unit.setText(dataBeanList.get(position).getUnit());
                    } else if (dataBeanList.get(position).getSpec() != null && dataBeanList.get(position).getSpec().size() == 1) {
                        itemHolder.tv_unit.setText(dataBeanList.get(position).getSpec().get(0).getUnit_name());
                    } else {
                        itemHolder.tv_unit.setText("");
                    }
                    // Tapping the index deletes this entry, redraws the list and passes the
                    // removed position to onAvail.
                    itemHolder.rl_index.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dataBeanList.remove(position);
                            notifyDataSetChanged();
                            if (onChefListener!=null){
                                onChefListener.onAvail(position);
                            }
                        }
                    });
                    // A non-empty spec_list holds candidate goods. Its picker replaces the spec
                    // picker, even when the entry also has several specs.
                    if (dataBeanList.get(position).getSpec_list() != null && dataBeanList.get(position).getSpec_list().size() > 0) {
                        itemHolder.ll_good.setVisibility(View.VISIBLE);
                        itemHolder.ll_spec.setVisibility(View.GONE);
                        MyFlexboxLayoutManager manager=new MyFlexboxLayoutManager(context);
                        manager.setFlexDirection(0);
                        itemHolder.rcv_good.setLayoutManager(manager);
                        RecognizeMoreGoodsAdapter adapter = new RecognizeMoreGoodsAdapter(context);
                        itemHolder.rcv_good.setAdapter(adapter);
                        adapter.updateListView(dataBeanList.get(position).getSpec_list(), false);
                        // This pick also takes the candidate's goods name and replaces spec with a
                        // one-element list holding the chosen spec. Because spec_list is emptied,
                        // the candidate picker hides on the next bind.
                        adapter.setOnChefListener(new RecognizeMoreGoodsAdapter.OnChefListener() {
                            @Override
                            public void onSelSpec(GoodsHomeListResult.SpecBean bean, int pos) {
                                dataBeanList.get(position).setSpec_list(new ArrayList<>());
                                dataBeanList.get(position).setGoods_id(bean.getGood_id());
                                dataBeanList.get(position).setGoods_name(bean.getGood_name());
                                dataBeanList.get(position).setError(0);
                                dataBeanList.get(position).setUnit(bean.getUnit_name());
                                dataBeanList.get(position).setPrice(bean.getPrice());
                                dataBeanList.get(position).setSpec_id(bean.getId());
                                dataBeanList.get(position).setPurchaseType(bean.getPurchaseType());
                                dataBeanList.get(position).setTimes_unit(bean.getTimes_unit());
                                dataBeanList.get(position).setUnit_num(bean.getUnit_num());
                                dataBeanList.get(position).setOpen_unit(bean.getOpen_unit());
                                List<GoodsHomeListResult.SpecBean> list=new ArrayList<>();
                                list.add(bean);
                                dataBeanList.get(position).setSpec(list);
                                notifyDataSetChanged();
                                if (onChefListener!=null){
                                    onChefListener.onAvail(position);
                                }
                            }
                        });
                    }else{
                        itemHolder.ll_good.setVisibility(View.GONE);
                    }
                    // With no goods name, both pickers stay hidden whatever the spec data.
                    if (TextUtils.isEmpty(dataBeanList.get(position).getGoods_name())){
                        itemHolder.ll_spec.setVisibility(View.GONE);
                        itemHolder.ll_good.setVisibility(View.GONE);
                    }
                    {
                        // These watchers are attached after the fields are filled, so the setText
                        // calls above do not fire them. The tags let the next bind of this holder
                        // find and remove them.
                        TxtWatcher watcher = new TxtWatcher();
                        watcher.buildWatcher(position, dataBeanList.get(position));
                        et_name.addTextChangedListener(watcher);
                        et_name.setTag(watcher);
                        TxtWatcher2 watcher1 = new TxtWatcher2();
                        watcher1.buildWatcher(position, dataBeanList.get(position));
                        et_num.addTextChangedListener(watcher1);
                        et_num.setTag(watcher1);
                    }
                }
            }
        }
    }

    /**
     * Row views, filled by ButterKnife from item_recognize_good.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_index)RelativeLayout rl_index;
        @BindView(R.id.tv_index)TextView tv_index;
        @BindView(R.id.et_name)EditText et_name;
        @BindView(R.id.et_num)EditText et_num;
        @BindView(R.id.tv_unit)TextView tv_unit;
        @BindView(R.id.tv_error_info)TextView tv_error_info;
        @BindView(R.id.rcv_spec)RecyclerView rcv_spec;
        @BindView(R.id.ll_content) LinearLayout ll_content;
        @BindView(R.id.ll_spec) LinearLayout ll_spec;
        @BindView(R.id.ll_good) LinearLayout ll_good;
        @BindView(R.id.rcv_good)RecyclerView rcv_good;
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Writes name edits back into the entry at the bound position and reports the new name through
     * onChangeGoodName.
     */
    public class TxtWatcher implements TextWatcher {
        private int mPosition;
        private RecognizeBean.ListBean bean;

        public void buildWatcher(int position, RecognizeBean.ListBean bean) {
            mPosition = position;
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            RDZLog.e("focus  afterTextChanged");
            // Looks up the entry by mPosition in the current list rather than through the stored
            // bean.
            dataBeanList.get(mPosition).setGoods_name(s.toString());
            if (onChefListener!=null){
                onChefListener.onChangeGoodName(s.toString(),mPosition);
            }
        }
    }
    /**
     * Writes quantity edits into the bound entry and reports its position through onAvail.
     */
    public class TxtWatcher2 implements TextWatcher {
        private int mPosition;
        private RecognizeBean.ListBean bean;

        public void buildWatcher(int position, RecognizeBean.ListBean bean) {
            mPosition = position;
            this.bean = bean;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                // Text is trimmed, and blank input stores "0". For example, "  12 " becomes "12"
                // and "" becomes "0".
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    bean.setNum(s.toString().trim());
                } else {
                    bean.setNum("0");
                }
                if (onChefListener!=null){
                    onChefListener.onAvail(mPosition);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give zero rows.
        return dataBeanList == null || dataBeanList.size()==0?0: dataBeanList.size();
    }

    /**
     * Receiver of row changes. When it is null, changes are applied without notice.
     */
    OnChefListener onChefListener;
    public void setOnChefListener(OnChefListener onChefListener) {
        this.onChefListener = onChefListener;
    }


    /**
     * onAvail follows a deletion, a spec or candidate pick, or a quantity edit. onChangeGoodName
     * follows each name edit.
     */
    public interface OnChefListener {
        void  onAvail(int pos);
        void  onChangeGoodName(String name,int pos);
    }
}
