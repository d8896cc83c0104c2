package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

import java.util.ArrayList;
import java.util.List;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

//修改备注
public class ModifyRemarkAdapter extends RecyclerView.Adapter {

    /**
     * Remarks with the same spec_id must be adjacent, because the spec header is shown only on the
     * first row of a run. Edits in a row's text box are written back to that bean's desc.
     */
    public List<GoodsHomeListResult.MarkBean> dataBeanList;
    private Context context;

    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public ModifyRemarkAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does nothing on a null or empty list. Otherwise pos must be in range, or List.remove throws.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isUpdate the items are appended, creating the list if it is null. Without it the list
     * is replaced; the reference is kept, so the caller reads the edits back from dataBeanList.
     */
    public void updateListView(List<GoodsHomeListResult.MarkBean> list, boolean isUpdate) {
        if (isUpdate) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_modify_remark, parent, false);
        view.setLayoutParams(lp);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHoldera, final int position) {
        if (viewHoldera instanceof UseGuideHolder) {
            final UseGuideHolder holder = (UseGuideHolder) viewHoldera;
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            final GoodsHomeListResult.MarkBean bean = dataBeanList.get(position);
            holder.tv_spec_info.setText("单位：" + bean.getUnit_name() + "    规格：" + bean.getSpec_name());
            holder.tv_store_name.setText(bean.getAddress_name());
            if (!TextUtils.isEmpty(bean.getPrice())) {
                holder.tv_price.setText("¥ " + bean.getPrice());
            } else {
                holder.tv_price.setText("");
            }
            // Drop the watcher of the previously bound bean before filling the box, so the fill
            // is not written into another remark.
            if (holder.remarkWatcher != null) {
                holder.et_remark.removeTextChangedListener(holder.remarkWatcher);
            }
            holder.et_remark.setText(bean.getDesc());
            holder.remarkWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    bean.setDesc(editable.toString());
                }
            };
            holder.et_remark.addTextChangedListener(holder.remarkWatcher);

            // Both views are reset first because holders are recycled.
            holder.ll_sel_spec.setVisibility(View.VISIBLE);
            holder.view_stub.setVisibility(View.GONE);
            // The spec header shows only on the first row of a run of equal spec_id.
            if (position > 0 && bean.getSpec_id() == dataBeanList.get(position - 1).getSpec_id()) {
                holder.ll_sel_spec.setVisibility(View.GONE);
            }
            // The separator ends each run except the last row.
            if (position < dataBeanList.size() - 1 && bean.getSpec_id() != dataBeanList.get(position + 1).getSpec_id()) {
                holder.view_stub.setVisibility(View.VISIBLE);
            }
            holder.iv_delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onItemDelete(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Reports the remark and its bind-time position; the caller confirms and then calls remvePos.
     */
    public interface GoodsServiceCallBack {
        void onItemDelete(GoodsHomeListResult.MarkBean listBean, int pos);
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_spec_info)
        TextView tv_spec_info;         //单位规格
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;         //门店
        @BindView(R.id.tv_price)
        TextView tv_price;         //价格
        @BindView(R.id.et_remark)
        EditText et_remark;         //备注
        @BindView(R.id.iv_delete)
        ImageView iv_delete;         //删除
        @BindView(R.id.view_stub)
        View view_stub;         //规格分隔
        @BindView(R.id.ll_sel_spec)
        LinearLayout ll_sel_spec;//隐藏显示
        TextWatcher remarkWatcher;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
