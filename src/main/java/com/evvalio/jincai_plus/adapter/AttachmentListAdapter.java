/*
 * Shows the files attached to a payment approval detail in a RecyclerView. The caller passes data
 * through updateListView, which keeps it in dataBeanList. getItemCount and onBindViewHolder both
 * read that same list, so every update ends with notifyDataSetChanged to redraw all rows. Each row
 * has one UseGuideHolder whose views ButterKnife finds. onItemClickListener is read only when a
 * row is tapped, so it may be set before or after data arrives.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Attachments of a payment approval: a file-type icon and the file name per row. A tap reports the
 * name and URL; a null or empty list shows no rows.
 */
public class AttachmentListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until the first update. When isAdd is false this is the caller's own list object, so
     * any later change the caller makes to that list shows at the next notify.
     */
    private List<PayApprovalDetailResult.FileBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public AttachmentListAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one.
     */
    public void updateListView(List<PayApprovalDetailResult.FileBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // A null page leaves the rows as they are instead of failing inside addAll.
            if (list != null) {
                dataBeanList.addAll(list);
            }
        } else {
            // A null list is accepted here and makes getItemCount return 0.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These params replace whatever the inflated layout set, so every row is full width and as
        // tall as its content.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attachment, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            // position is always below the list size, because getItemCount reports that size.
            final PayApprovalDetailResult.FileBean bean = dataBeanList.get(position);
            useGuideHolder.tv_pic_name.setText(bean.getName());
            // The icon follows the file type of the URL, as in the payment progress rows.
            String fileType = FileUtils.getFileType(bean.getUrl());
            // The literal comes first in each comparison, so a null fileType matches nothing and
            // gets the generic icon. Every branch sets an icon, so a recycled row never shows
            // another file's icon. For example, a URL that FileUtils types as "excel" gets
            // R.mipmap.xlsx.
            if ("word".equals(fileType)) {
                useGuideHolder.iv_pic_icon.setImageResource(R.mipmap.word);
            } else if ("img".equals(fileType)) {
                useGuideHolder.iv_pic_icon.setImageResource(R.mipmap.ic_pic);
            } else if ("pdf".equals(fileType)) {
                useGuideHolder.iv_pic_icon.setImageResource(R.mipmap.pdf);
            } else if ("excel".equals(fileType)) {
                useGuideHolder.iv_pic_icon.setImageResource(R.mipmap.xlsx);
            } else {
                useGuideHolder.iv_pic_icon.setImageResource(R.mipmap.other_file);
            }
            // A new listener is attached on every bind so that it captures this row's bean. The
            // name and URL it reports come from that bean, not from a later lookup by position.
            useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(bean.getName(), bean.getUrl());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // This count drives how many times onBindViewHolder is called, so a null list gives no
        // rows and no get calls.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.iv_pic_icon)
        ImageView iv_pic_icon;
        @BindView(R.id.tv_pic_name)
        TextView tv_pic_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the tapped file's name and URL exactly as stored in its bean.
     */
    public interface OnItemClickListener {
        void onItemClick(String name, String url);
    }
}
