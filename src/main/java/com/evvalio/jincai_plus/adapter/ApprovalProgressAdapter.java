/*
 * Draws the approval progress of one request as a vertical timeline in a RecyclerView, with one
 * row per approval step. Data arrives through setDataBeanList or updateListView, and each
 * refreshes the whole list. onBindViewHolder sets each step's icon, status label, name and role
 * colors, time and connector line. For finished steps it also fills a nested attachment list whose
 * taps open PreviewActivity with the file name and URL. All rows share one layout and one holder
 * type.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public class ApprovalProgressAdapter extends RecyclerView.Adapter {

    /**
     * Public and replaced by the setters. A null or empty list still yields one row, which stays
     * unpopulated.
     */
    public List<ApprovalDetailResult.ApproveBean> dataBeanList;
    private Context context;

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public ApprovalProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list itself rather than a copy, and redraws every row.
     */
    public void setDataBeanList(List<ApprovalDetailResult.ApproveBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 删除
     */
    public void remvePos(int pos) {
        // pos must be a valid index; the check only skips null or empty lists.
        if (this.dataBeanList != null && this.dataBeanList.size() > 0) {
            this.dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * isAdd true appends to the current list, creating it if null, and needs a non-null list.
     * isAdd false replaces the list, and null is accepted.
     */
    public void updateListView(List<ApprovalDetailResult.ApproveBean> list, boolean isAdd) {
        if (isAdd) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(list);
        } else {
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No view type is checked: every row inflates item_approval_progress with full width and
        // wrapped height.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_approval_progress, parent, false);
        view.setLayoutParams(params1);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            if (this.dataBeanList != null && this.dataBeanList.size() > 0) {

                // Rows are recycled, so the optional parts are hidden first and each branch below
                // shows only what its step needs. Without this, a rejection reason or attachments
                // from one step could appear on another.
                holder1.tv_refuse_reason3.setVisibility(View.GONE);
                holder1.ll_progress_attach3.setVisibility(View.GONE);
                holder1.tv_status3.setVisibility(View.GONE);

                holder1.tv_name3.setText(dataBeanList.get(position).getName());

                // The time shows only when real_status is 2 or 3 and the time is non-empty. In
                // every other case the view is cleared so no recycled text remains.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getTime()) && (dataBeanList.get(position).getReal_status() == 2 || dataBeanList.get(position).getReal_status() == 3)) {
                    holder1.tv_time3.setText(dataBeanList.get(position).getTime());
                } else {
                    holder1.tv_time3.setText("");
                }

                setLineStatus(dataBeanList.get(position).getLine_status(), holder1.tv_line3);

                // Role and name colors are reset before the status branch, which recolors them
                // only for real_status 1.
                holder1.tv_role3.setTextColor(Color.parseColor("#333333"));
                holder1.tv_name3.setTextColor(Color.parseColor("#333333"));

                // Attachments show when real_status is 2 or 3 and there is at least one image.
                // Each such bind creates a fresh layout manager and AttachmentSampleListAdapter,
                // replacing any on the recycled view, and loads the images with isAdd false.
                if ((dataBeanList.get(position).getReal_status() == 2 || dataBeanList.get(position).getReal_status() == 3)
                        && dataBeanList.get(position).getImage() != null && dataBeanList.get(position).getImage().size() > 0
                ) {
                    holder1.ll_progress_attach3.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(context);
                    manager.setOrientation(LinearLayoutManager.VERTICAL);
                    holder1.rcv_attach3.setLayoutManager(manager);

                    AttachmentSampleListAdapter adapter = new AttachmentSampleListAdapter(context);
                    holder1.rcv_attach3.setAdapter(adapter);
                    adapter.updateListView(dataBeanList.get(position).getImage(), false);
                    adapter.setOnItemClickListener(new AttachmentSampleListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(String name, String url) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName",name);
                            bundle.putString("fileUrl",url);
                            UIUtils.intentActivity(PreviewActivity.class, bundle);

                        }
                    });
                }

                if (!TextUtils.isEmpty(dataBeanList.get(position).getRole())) {
                    holder1.tv_role3.setText(dataBeanList.get(position).getRole());
                } else {
                    holder1.tv_role3.setText("");
                }

                // The first step always shows the agree icon and no status label, whatever its
                // real_status. Later steps take their icon and label from real_status 3, 2, 1 or
                // 4; any other value leaves the icon as it was.
                if (position == 0) {
                    holder1.iv_icon3.setImageResource(R.mipmap.icon_approval_agree);
                } else {
                    int real_status = dataBeanList.get(position).getReal_status();
                    if (real_status == 3) {
                        //驳回
                        holder1.iv_icon3.setImageResource(R.mipmap.icon_approval_reject);
                        holder1.tv_status3.setVisibility(View.VISIBLE);
                        holder1.tv_status3.setText("【驳回】");
                        holder1.tv_status3.setTextColor(Color.parseColor("#FF4444"));
                        // The reason line appears only when a reason exists. The prefix 驳回理由： is
                        // five characters, so the first span covers 0 to 5 and the second the
                        // rest. With reason abc the string has 8 characters, giving spans 0 to 5
                        // and 5 to 8.
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getReason())) {
                            holder1.tv_refuse_reason3.setVisibility(View.VISIBLE);
                            String reason = "驳回理由：" + dataBeanList.get(position).getReason();
                            SpannableString spannableString = new SpannableString(reason);
                            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#F64242"));
                            spannableString.setSpan(colorSpan1, 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#333333"));
                            spannableString.setSpan(colorSpan2, 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            holder1.tv_refuse_reason3.setText(spannableString);
                        }
                    } else if (real_status == 2) {
                        //同意
                        holder1.iv_icon3.setImageResource(R.mipmap.icon_approval_agree);
                    } else if (real_status == 1) {
                        //未接收到
                        holder1.iv_icon3.setImageResource(R.mipmap.icon_approval_undo);

                        holder1.tv_role3.setTextColor(Color.parseColor("#999999"));
                        holder1.tv_name3.setTextColor(Color.parseColor("#999999"));
                    } else if (real_status == 4) {
                        //当前节点
                        holder1.iv_icon3.setImageResource(R.mipmap.icon_approval_current);
                        holder1.tv_status3.setVisibility(View.VISIBLE);
                        holder1.tv_status3.setText("【审批中】");
                        holder1.tv_status3.setTextColor(Color.parseColor("#FE8900"));
                    }
                }
            }
        }
    }

    /**
     * 按连线状态设置连线颜色，状态为4时隐藏连线
     */
    private void setLineStatus(int lineStatus, TextView tvLine3) {
        // lineStatus 4 hides the connector. Values 1, 2 and 3 show it with their own background
        // color, and any other value shows it with whatever background it already had.
        if (lineStatus == 4) {
            tvLine3.setVisibility(View.GONE);
        } else {
            tvLine3.setVisibility(View.VISIBLE);
            if (lineStatus == 1) {
                tvLine3.setBackgroundColor(Color.parseColor("#8FDBB4"));
            } else if (lineStatus == 2) {
                tvLine3.setBackgroundColor(Color.parseColor("#F64242"));
            } else if (lineStatus == 3) {
                tvLine3.setBackgroundColor(Color.parseColor("#D2D2D2"));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty report one row. The single holder type is created for it, and the list
        // check in onBindViewHolder leaves it as inflated.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon3)
        ImageView iv_icon3;
        @BindView(R.id.tv_line3)
        TextView tv_line3;
        @BindView(R.id.tv_role3)
        TextView tv_role3;
        @BindView(R.id.tv_name3)
        TextView tv_name3;
        @BindView(R.id.tv_status3)
        TextView tv_status3;
        @BindView(R.id.tv_time3)
        TextView tv_time3;
        @BindView(R.id.tv_refuse_reason3)
        TextView tv_refuse_reason3;
        @BindView(R.id.ll_progress_attach3)
        LinearLayout ll_progress_attach3;
        @BindView(R.id.rcv_attach3)
        RecyclerView rcv_attach3;

        public UseGuideHolder(View itemView) {
            super(itemView);  //初始化控件
            // Binds the annotated fields, so the layout must contain every listed id.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String name, String url);
    }

}
