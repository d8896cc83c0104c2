/*
 * Feeds a RecyclerView with rows built from StroeListResult.ListBean items and shows a single
 * placeholder row when there are none. getItemCount and getItemViewType together decide what
 * appears. A null list gives one blank NullHolder row, an empty list gives one NothingHolder row
 * with a message and picture, and otherwise there is one UseGuideHolder row per item. The type
 * string passed to the constructor picks how each item row is filled: "1" shows quantity, any
 * refund and the store, while other values show a loss quantity, a second time and a voucher
 * image. Tapping an image opens SeeImageActivity with the chosen URL in a bundle.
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

public class StoreSubAdapter extends RecyclerView.Adapter {

    /**
     * Null and empty are different states here: null shows the blank row and empty shows the
     * message row. The setters below keep whatever list reference they are given.
     */
    public List<StroeListResult.ListBean> dataBeanList;
    /**
     * Compared with "1" on every bind and click; any other value takes the second display mode.
     */
    private String type;
    Activity context;

    /**
     * Replaces the list reference itself and redraws all rows.
     */
    public void setDataBeanList(List<StroeListResult.ListBean>  dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes the item at pos and redraws; pos must lie within the list, or List.remove throws.
     * Removing the last item leaves an empty list, so the message row appears.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true the new items are appended after the existing ones, creating the list first
     * if it was null; for example, 10 items plus 10 give 20 rows. With isAdd false the given list
     * replaces the current one.
     */
    public void updateListView(List<StroeListResult.ListBean> list, boolean isAdd){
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
    public StoreSubAdapter(Activity context,String type) {
        this.type=type;
        this.context = context;
    }

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;//there is nothing to show

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT: {
                // Content rows take the full width but only their own height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_sub, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            }
            case TYPE_NOTHING:{
                // Placeholder rows fill the parent, so the single message row covers the whole
                // list area.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            }
            case TYPE_NULL: {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
            }

            // Not reached for this adapter's own types, since getItemViewType only returns the
            // three codes above.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // Guards the content binding against a null or empty list, where position would not
            // index an item.
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            UseGuideHolder contentHolder = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size()>0) {
                contentHolder.tv_time.setText(dataBeanList.get(position).getCreate_time());
                contentHolder.tv_time2.setText(dataBeanList.get(position).getCreate_time());
                contentHolder.tv_name.setText(dataBeanList.get(position).getNorm_name());
                contentHolder.tv_supplier.setText(dataBeanList.get(position).getSupplier_name());
                contentHolder.tv_size.setText(dataBeanList.get(position).getSpec_name());
                // Holders are reused across rows, so views that only some rows show are hidden
                // first and re-shown below as needed. Otherwise a recycled row could keep a refund
                // label or second time from an earlier item.
                contentHolder.tv_time2.setVisibility(View.GONE);
                contentHolder.tv_refund_num.setVisibility(View.GONE);
                if(type.equals("1")){
                    contentHolder.tv_num.setText("出库："+dataBeanList.get(position).getQuantity()+"件");
                    // The refund label shows only for a non-empty refund quantity other than "0"
                    // or "0.00". For example, "2.00" shows the label with 2.00 in brackets, while
                    // "0.00" or an empty value hides it; other zero spellings such as "0.0" still
                    // show it.
                    if(!TextUtils.isEmpty(dataBeanList.get(position).getRefund_quantity())&&!"0.00".equals(dataBeanList.get(position).getRefund_quantity())&&!"0".equals(dataBeanList.get(position).getRefund_quantity())){
                        contentHolder.tv_refund_num.setVisibility(View.VISIBLE);
                        contentHolder.tv_refund_num.setText("(退货"+dataBeanList.get(position).getRefund_quantity()+")");
                    }else{
                        contentHolder.tv_refund_num.setVisibility(View.GONE);
                    }
                    contentHolder.tv_num.setTextColor(context.getResources().getColor(R.color.color_red));
                    // An address id of 0 shows a fixed label in place of the store name.
                    if (dataBeanList.get(position).getAddress_id() == 0) {
                        contentHolder.tv_canteen.setText("转换单位");
                    } else {
                        contentHolder.tv_canteen.setText(dataBeanList.get(position).getStore_name());
                    }
                    contentHolder.llStoreName.setVisibility(View.VISIBLE);
                    contentHolder.rlImg.setVisibility(View.GONE);
                    // Mode "1" passes the item's images value to GlideDisplay.display for the logo
                    // view, with default_image as the fallback resource; the other mode passes the
                    // voucher instead.
                    GlideDisplay.display(context, contentHolder.img_logo, dataBeanList.get(position).getImages(), R.mipmap.default_image);
                }else{
                    contentHolder.tv_num.setText("报损数量："+dataBeanList.get(position).getQuantity()+"件");
                    contentHolder.tv_num.setTextColor(context.getResources().getColor(R.color.color_ff8604));
                    contentHolder.llStoreName.setVisibility(View.GONE);
                    contentHolder.tv_time2.setVisibility(View.VISIBLE);
                    contentHolder.rlImg.setVisibility(View.VISIBLE);
                    GlideDisplay.display(context, contentHolder.img_logo, dataBeanList.get(position).getVoucher(), R.mipmap.default_image);
                    // Opens SeeImageActivity with a one-element image_urls list holding this row's
                    // voucher; no position key is added here.
                    contentHolder.rlLookImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            List<String> list = new ArrayList<>();
                            list.add(dataBeanList.get(position).getVoucher());
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                            UIUtils.intentActivity(SeeImageActivity.class, bundle);
                        }
                    });
                }
                // The image URL opened depends on the same type test: images for "1" and voucher
                // otherwise. Nothing opens when that value is empty, and position 0 selects the
                // only URL in the list.
                contentHolder.img_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(type.equals("1")){
                            if (!TextUtils.isEmpty(dataBeanList.get(position).getImages())) {
                                List<String> list = new ArrayList<>();
                                list.add(dataBeanList.get(position).getImages());
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                                bundle.putInt("position", 0);
                                UIUtils.intentActivity(SeeImageActivity.class, bundle);
                            }
                        }else{
                            if (!TextUtils.isEmpty(dataBeanList.get(position).getVoucher())) {
                                List<String> list = new ArrayList<>();
                                list.add(dataBeanList.get(position).getVoucher());
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                                bundle.putInt("position", 0);
                                UIUtils.intentActivity(SeeImageActivity.class, bundle);
                            }
                        }

                    }
                });


            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder contentHolder = (NothingHolder) holder;
            // Fills the message row with a fixed text and image each time it is bound.
            contentHolder.tv_nothing.setText("暂无数据！");
            contentHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The blank row has no views to fill.
            NullHolder contentHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so the placeholder has a slot; for example, 0
        // items give 1 row and 5 items give 5.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets the same type, chosen only from the list state.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }


    /**
     * Item row; ButterKnife.bind in the constructor fills its annotated fields from the
     * item_store_sub views.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_time2)
        TextView tv_time2;
        @BindView(R.id.img_logo)
        RoundImageView img_logo;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_size)
        TextView tv_size;
        @BindView(R.id.tv_canteen)
        TextView tv_canteen;
        @BindView(R.id.llStoreName)
        LinearLayout llStoreName;
        @BindView(R.id.rlImg)
        RelativeLayout rlImg;
        @BindView(R.id.rlLookImg)
        RelativeLayout rlLookImg;
        @BindView(R.id.tv_refund_num)
        TextView tv_refund_num;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Message row holder; binds the picture and text views of nothing_layout.
     */
    class NothingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Blank row holder with no bound views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}
