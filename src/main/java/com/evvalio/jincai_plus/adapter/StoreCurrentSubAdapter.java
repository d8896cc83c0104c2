/*
 * Fills a RecyclerView with stock rows built from StroeListResult.ListBean items, or with one
 * placeholder row when there is nothing to show. getItemCount and getItemViewType decide the rows
 * together: a null list gives one NULL row, an empty list one NOTHING row, and otherwise there is
 * one content row per item. onCreateViewHolder inflates the layout for the chosen type.
 * onBindViewHolder fills content rows from the shared dataBeanList and routes their buttons to the
 * OnStoreCallBack. The setters and remvePos replace or change that list and then redraw every row.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreCurrentSubAdapter extends RecyclerView.Adapter {
    /**
     * Receives clicks on a row's two action buttons. It stays null until setOnStoreCallBack is
     * called, and while it is null those clicks do nothing.
     */
    private OnStoreCallBack onStoreCallBack;
    /**
     * Held by reference, not copied: setDataBeanList and updateListView(list, false) store the
     * caller's own list, and remvePos and appends then change that same list. null and empty lead
     * to different placeholder rows.
     */
    public List<StroeListResult.ListBean> dataBeanList;
    Activity context;
    /**
     * View type ids returned by getItemViewType and switched on in onCreateViewHolder: NOTHING is
     * for an empty list, NULL for a null list.
     */
    private static final int TYPE_CONTENT = 1;//内容
    private static final int TYPE_NOTHING = 2;//空
    private static final int TYPE_NULL = 3;//空

    public void setOnStoreCallBack(OnStoreCallBack onStoreCallBack) {
        this.onStoreCallBack = onStoreCallBack;
    }

    public void setDataBeanList(List<StroeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos indexes dataBeanList directly, so a value outside 0..size-1 makes List.remove throw. The
     * full refresh rebinds every row, which updates the positions captured by the click listeners
     * for rows after the removed one.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd the items are appended, and the list is created first if there is none. Otherwise
     * list replaces the current one, so null brings back the NULL row and an empty list the
     * NOTHING row.
     */
    public void updateListView(List<StroeListResult.ListBean> list, boolean isAdd) {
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

    public StoreCurrentSubAdapter(Activity context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and fit their height to the item, while the
                // placeholder rows below fill the whole list area.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View        view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_current_sub, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params2);
                return new NothingHolder(view);
            case TYPE_NULL:
                LinearLayout.LayoutParams paramsNull = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(paramsNull);
                return new NullHolder(view);
            // getItemViewType returns only the three types above, so this branch is reached only
            // if that method changes.
            default:
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = ((UseGuideHolder) holder);
                useGuideHolder.tv_name.setText(dataBeanList.get(position).getNorm_name());
                // TextUtils.isEmpty is also true for null, so a missing time hides the time label.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getInventory_time())) {
                    useGuideHolder.tv_time.setVisibility(View.VISIBLE);
                    useGuideHolder.tv_time.setText(dataBeanList.get(position).getInventory_time() + " 更新");
                } else {
                    useGuideHolder.tv_time.setVisibility(View.GONE);
                }
                useGuideHolder.tv_num2.setText(dataBeanList.get(position).getSurplus_quantity() + dataBeanList.get(position).getUnit_name());
                useGuideHolder.tv_size.setText(dataBeanList.get(position).getName());
                useGuideHolder.tv_num.setText(dataBeanList.get(position).getQuantity() + dataBeanList.get(position).getUnit_name());
                // Holders are recycled, so every bind first resets visibility to the single-spec
                // layout before the branch below changes it. Without this reset, a row could keep
                // another item's multi-spec layout.
                useGuideHolder.rlNewTag.setVisibility(View.GONE);
                useGuideHolder.tv_supplier_name.setText(dataBeanList.get(position).getSupplier_name());
                useGuideHolder.tv_size2.setVisibility(View.GONE);
                useGuideHolder.tv_tag.setVisibility(View.GONE);
                useGuideHolder.tv_size.setVisibility(View.VISIBLE);
                // With two or more spec names, cate_name goes to tv_size2, tv_tag is shown and
                // tv_size is hidden. Otherwise tv_size gets the first spec name, or is blank when
                // spec_names is null or empty.
                if (dataBeanList.get(position).getSpec_names() != null && dataBeanList.get(position).getSpec_names().size() > 1) {
                    useGuideHolder.tv_size2.setVisibility(View.VISIBLE);
                    useGuideHolder.tv_tag.setVisibility(View.VISIBLE);
                    useGuideHolder.tv_size.setVisibility(View.GONE);
                    useGuideHolder.tv_size2.setText(dataBeanList.get(position).getCate_name());
                } else {
                    if (dataBeanList.get(position).getSpec_names() != null && !dataBeanList.get(position).getSpec_names().isEmpty()) {
                        useGuideHolder.tv_size.setText(dataBeanList.get(position).getSpec_names().get(0));
                    } else {
                        useGuideHolder.tv_size.setText("");
                    }
                }
                // These listeners capture this bind's position and read dataBeanList when clicked,
                // then pass the item's id and that position to the callback.
                useGuideHolder . tv_hanld . setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStoreCallBack != null) {
                            onStoreCallBack.onHanldClick(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                useGuideHolder . tv_out_store . setOnClickListener (new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onStoreCallBack != null) {
                            onStoreCallBack.onOutStore(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                useGuideHolder.img_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only a non-empty images value opens the viewer. It is sent as a one-item
                        // list under image_urls with position 0. The cast holds because imageIds
                        // is created as an ArrayList.
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getImages())) {
                            List<String> imageIds = new ArrayList<>();
                            imageIds.add(dataBeanList.get(position).getImages());
                            Bundle b = new Bundle();
                            b.putStringArrayList("image_urls", (ArrayList<String>) imageIds);
                            b.putInt("position", 0);
                            UIUtils.intentActivity(SeeImageActivity.class, b);
                        }
                    }
                });
                GlideDisplay.display(context, useGuideHolder.img_logo, dataBeanList.get(position).getImages(), R.mipmap.default_me_head);

            }
        } else if (holder instanceof NothingHolder) {
            ((NothingHolder) holder).tv_nothing.setText("暂无数据！");
            ((NothingHolder) holder).iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_num)
        LinearLayout ll_num;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_hanld)
        TextView tv_hanld;
        @BindView(R.id.tv_out_store)
        TextView tv_out_store;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_num2)
        TextView tv_num2;
        @BindView(R.id.rlNewTag)
        RelativeLayout rlNewTag;
        @BindView(R.id.tv_size2)
        TextView tv_size2;
        @BindView(R.id.tv_tag)
        TextView tv_tag;
        @BindView(R.id.tv_supplier_name)
        TextView tv_supplier_name;
        public UseGuideHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;

        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Has no bound views, so it makes no ButterKnife.bind call, and onBindViewHolder leaves it as
     * inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {


        public NullHolder(final View itemView) {
            super(itemView);

        }
    }

    @Override
    public int getItemCount() {
        // At least one row is always reported so that a placeholder can show: null or empty gives
        // 1, while a list of 3 gives 3 content rows.
        return (dataBeanList != null && dataBeanList.size() != 0) ? dataBeanList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, chosen from the list's state and checked in order:
        // null, then empty, then content.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * childId is the item's getId(), and pos is its adapter position when the row was bound.
     */
    public interface OnStoreCallBack {
        void onHanldClick(int childId, int pos);

        void onOutStore(int childId, int pos);
    }
}
