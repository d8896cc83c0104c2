/*
 * Lists the refund steps of an approval. Each row shows who returned the item to the cashier, when
 * and why, then which cashier uploaded attachments and when. When a step carries files, a nested
 * RecyclerView in the row lists them through AttachmentSampleListAdapter, and tapping one opens
 * PreviewActivity with that file's name and URL. Data enters through setDataBeanList or
 * updateListView. getItemCount reports one row even with no data, and bind leaves that row's views
 * unset.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.PreviewActivity;
import com.evvalio.jincai_plus.model.ApprovalDetailResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class RefundListAdapter extends RecyclerView.Adapter {

    private Context context;
    public List<ApprovalDetailResult.RefundBean> dataBeanList;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RefundListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list by reference and redraws every row.
     */
    public void setDataBeanList(List<ApprovalDetailResult.RefundBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Acts only on a non-empty list; pos must be within bounds. Removing the last step leaves the
     * single unfilled row.
     */
    public void remvePos(int pos) {
        if (null != dataBeanList && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isLoadMore appends, creating a list if none exists. Otherwise the passed list replaces the
     * current one.
     */
    public void updateListView(List<ApprovalDetailResult.RefundBean> list, boolean isLoadMore) {
        if (isLoadMore) {
            if (null == dataBeanList) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows stretch to the parent width and wrap their height.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_refunse_list, parent, false);
            view.setLayoutParams(lp);
            return new UseGuideHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            if (null != dataBeanList && dataBeanList.size() > 0) {

                // The title joins the creator's name with fixed text saying the item was returned
                // to the cashier. The later heading names the cashier who uploaded the
                // attachments.
                useGuideHolder.tv_title.setText(dataBeanList.get(position).getCreate_name() + " 退回至出纳");
                useGuideHolder.tv_refuse_time.setText(dataBeanList.get(position).getCreate_time());
                useGuideHolder.tv_refuse_reason.setText(dataBeanList.get(position).getDesc());
                useGuideHolder.tv_item_title.setText("出纳 " + dataBeanList.get(position).getBack_name() + " 上传附件");
                useGuideHolder.tv_upload_time.setText(dataBeanList.get(position).getBack_time());

                // The attachment block shows only for a non-null, non-empty file list. Otherwise
                // GONE hides it and frees its space, which also hides a block left visible by a
                // recycled row.
                if (null != dataBeanList.get(position).getFile() && dataBeanList.get(position).getFile().size() > 0) {
                    useGuideHolder.ll_progress_attach.setVisibility(View.VISIBLE);
                    // A new vertical layout manager and attachment adapter are built on every
                    // bind. The files are loaded as a replacement, not appended.
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    useGuideHolder.rcv_attach.setLayoutManager(layoutManager);
                    AttachmentSampleListAdapter attachmentSampleListAdapter = new AttachmentSampleListAdapter(context);
                    useGuideHolder.rcv_attach.setAdapter(attachmentSampleListAdapter);
                    attachmentSampleListAdapter.updateListView(dataBeanList.get(position).getFile(), false);
                    attachmentSampleListAdapter.setOnItemClickListener(new AttachmentSampleListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String imgName, String videoUrl) {
                            // The preview screen receives the tapped file under the keys fileName
                            // and fileUrl.
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName", imgName);
                            bundle.putString("fileUrl", videoUrl);
                            UIUtils.intentActivity(PreviewActivity.class, bundle);
                        }
                    });
                } else {
                    useGuideHolder.ll_progress_attach.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Status 4 hides the line and returns early. Statuses 1, 2 and 3 show it, each with its own
     * fixed background colour. Any other status shows the line and leaves its colour unchanged.
     */
    private void setLineStatus(int status, TextView tvProgressLine) {
        if (status == 4) {
            tvProgressLine.setVisibility(View.GONE);
            return;
        } else {
            tvProgressLine.setVisibility(View.VISIBLE);
        }
        if (status == 1) {
            tvProgressLine.setBackgroundColor(Color.parseColor("#8FDBB4"));
        } else if (status == 2) {
            tvProgressLine.setBackgroundColor(Color.parseColor("#F64242"));
        } else if (status == 3) {
            tvProgressLine.setBackgroundColor(Color.parseColor("#D2D2D2"));
        }

    }

    @Override
    public int getItemCount() {
        // One row stands in for a null or empty list. For example, 4 refund steps give 4 rows and
        // none gives 1.
        return null == dataBeanList || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_refuse_time)
        TextView tv_refuse_time;
        @BindView(R.id.tv_refuse_reason)
        TextView tv_refuse_reason;
        @BindView(R.id.tv_item_title)
        TextView tv_item_title;
        @BindView(R.id.tv_upload_time)
        TextView tv_upload_time;
        @BindView(R.id.ll_progress_attach)
        LinearLayout ll_progress_attach;
        @BindView(R.id.rcv_attach)
        RecyclerView rcv_attach;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(String imgName, String videoUrl);
    }
}
