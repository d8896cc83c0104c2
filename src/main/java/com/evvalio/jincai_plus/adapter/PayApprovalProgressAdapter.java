/*
 * Shows the steps of a payment approval as a RecyclerView list, one row per ApproveBean. Callers
 * supply or edit the list through setDataBeanList, updateListView or remvePos, and each of these
 * redraws every row. onBindViewHolder fills a holder from the bean at its position. It picks the
 * step icon, status label, rejection reason, connector-line colour and an optional attachment row
 * from the bean's fields. Tapping the attachment row opens a preview screen. The attachment click
 * reads dataBeanList when the tap happens, not when the row was bound, so the shared list must
 * still hold that position then.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.PreviewActivity;
import com.evvalio.jincai_plus.model.PayApprovalDetailResult;
import com.evvalio.jincai_plus.utils.FileUtils;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class PayApprovalProgressAdapter extends RecyclerView.Adapter {

    /**
     * Holds the reference it is given rather than a copy, and stays null until a list is set. Any
     * change made to it from outside appears on the next bind.
     */
    public List<PayApprovalDetailResult.ApproveBean> dataBeanList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(String adjustCheckName, String adjustCheckCode);
    }

    public PayApprovalProgressAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws all rows. A null argument makes getItemCount fall back
     * to one empty row.
     */
    public void setDataBeanList(List<PayApprovalDetailResult.ApproveBean> list) {
        dataBeanList = list;
        notifyDataSetChanged();
    }

    /**
     * Only acts on a non-empty list, and position must be a valid index into it. Every row is
     * redrawn afterwards, not just the removed one.
     */
    public void remvePos(int position) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(position);
            notifyDataSetChanged();

        }
    }

    /**
     * When isAdd is true, the new entries are appended to the current list, and an empty ArrayList
     * is created first if none is set. When isAdd is false, the given list replaces the current
     * one.
     */
    public void updateListView(List<PayApprovalDetailResult.ApproveBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null)
                dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else
            dataBeanList = list;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Forces every row to the parent's full width and to the height of its content. The layout
        // is inflated with attachToRoot false, so the adapter adds the view itself.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        View currentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_approval_progress, parent, false);
        currentView.setLayoutParams(lp);
        return new UseGuideHolder(currentView);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder listHolder = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size() > 0) {

                // Rows are recycled, so these optional views are hidden first and shown again
                // below only when this bean needs them. Otherwise a previous bean's reason,
                // attachment or label would stay visible.
                listHolder.tv_refuse_reason3.setVisibility(View.GONE);
                listHolder.ll_progress_attach3.setVisibility(View.GONE);
                listHolder.tv_status3.setVisibility(View.GONE);

                listHolder.tv_name3.setText(dataBeanList.get(position).getName());

                // An empty or null time is written as "" so a recycled row does not keep the old
                // time.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getTime())) {
                    listHolder.tv_time3.setText(dataBeanList.get(position).getTime());
                } else {
                    listHolder.tv_time3.setText("");
                }

                setLineStatus(dataBeanList.get(position).getLine_status(), listHolder.tv_line3);
                // Resets both colours to the default dark grey. The pending state (real_status 1)
                // later turns them light grey.
                listHolder.tv_role3.setTextColor(Color.parseColor("#333333"));
                listHolder.tv_name3.setTextColor(Color.parseColor("#333333"));
                // An attachment exists only when the image URL is non-empty. Its kind, as reported
                // by FileUtils, chooses the icon, and any unrecognised kind gets the generic file
                // icon.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getImage())) {
                    listHolder.ll_progress_attach3.setVisibility(View.VISIBLE);
                    String fileType = FileUtils.getFileType(dataBeanList.get(position).getImage());
                    String suffix = FileUtils.getSuffix(dataBeanList.get(position).getImage());
                    listHolder.tv_pic_name.setText("支付凭证." + suffix);
                    if ("word".equals(fileType)) {
                        listHolder.iv_pic_icon.setImageResource(R.mipmap.word);
                    } else if ("img".equals(fileType)) {
                        listHolder.iv_pic_icon.setImageResource(R.mipmap.ic_pic);
                    } else if ("pdf".equals(fileType)) {
                        listHolder.iv_pic_icon.setImageResource(R.mipmap.pdf);
                    } else if ("excel".equals(fileType)) {
                        listHolder.iv_pic_icon.setImageResource(R.mipmap.xlsx);
                    } else {
                        listHolder.iv_pic_icon.setImageResource(R.mipmap.other_file);
                    }

                    // The click handler captures the bind-time position and reads the file URL
                    // from dataBeanList at tap time. The file name comes from the label set above.
                    listHolder.ll_progress_attach3.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            bundle.putString("fileName", listHolder.tv_pic_name.getText().toString());
                            bundle.putString("fileUrl", dataBeanList.get(position).getImage());
                            UIUtils.intentActivity(PreviewActivity.class, bundle);
                        }
                    });
                }

                if (!TextUtils.isEmpty(dataBeanList.get(position).getRole())) {
                    listHolder.tv_role3.setText(dataBeanList.get(position).getRole());
                } else {
                    listHolder.tv_role3.setText("");
                }

                // The first row always shows the agree icon and no status label, whatever its
                // real_status. Later rows map real_status 3 to rejected, 2 to agreed, 1 to pending
                // (greyed out) and 4 to in progress.
                if (position == 0) {
                    listHolder.iv_icon3.setImageResource(R.mipmap.icon_approval_agree);
                } else {
                    int real_state = dataBeanList.get(position).getReal_status();
                    if (real_state == 3) {
                        listHolder.iv_icon3.setImageResource(R.mipmap.icon_approval_reject);
                        listHolder.tv_status3.setVisibility(View.VISIBLE);
                        listHolder.tv_status3.setText("【驳回】");
                        listHolder.tv_status3.setTextColor(Color.parseColor("#FF4444"));
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getReason())) {
                            listHolder.tv_refuse_reason3.setVisibility(View.VISIBLE);
                            // The prefix "驳回理由：" is five characters long, so the span over 0 to 5
                            // colours the label red and the span from 5 to the end colours the
                            // reason dark grey. For example, a three-character reason gives an
                            // eight-character string, red over 0 to 5 and grey over 5 to 8.
                            SpannableString spannableString = new SpannableString("驳回理由：" + dataBeanList.get(position).getReason());
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F64242")), 0, 5, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), 5, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            listHolder.tv_refuse_reason3.setText(spannableString);
                        }
                    } else if (real_state == 2) {
                        listHolder.iv_icon3.setImageResource(R.mipmap.icon_approval_agree);
                    } else if (real_state == 1) {
                        listHolder.iv_icon3.setImageResource(R.mipmap.icon_approval_undo);
                        listHolder.tv_role3.setTextColor(Color.parseColor("#999999"));
                        listHolder.tv_name3.setTextColor(Color.parseColor("#999999"));
                    } else if (real_state == 4) {
                        listHolder.iv_icon3.setImageResource(R.mipmap.icon_approval_current);
                        listHolder.tv_status3.setVisibility(View.VISIBLE);
                        listHolder.tv_status3.setText("【审批中】");
                        listHolder.tv_status3.setTextColor(Color.parseColor("#FE8900"));

                    }
                }
            }

        }
    }


    /**
     * Sets the step's connector line. Status 4 hides the line, and 1, 2 and 3 show it in green,
     * red and grey. Any other value makes it visible but leaves its background as it was.
     */
    private void setLineStatus(int line_status, TextView tv_line) {
        if (line_status == 4) {
            tv_line.setVisibility(View.GONE);
        } else {
            tv_line.setVisibility(View.VISIBLE);
            if (line_status == 1) {
                tv_line.setBackgroundColor(Color.parseColor("#8FDBB4"));
            } else if (line_status == 2) {
                tv_line.setBackgroundColor(Color.parseColor("#F64242"));
            } else if (line_status == 3) {
                tv_line.setBackgroundColor(Color.parseColor("#D2D2D2"));
            }
        }
    }


    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list, so one row is still created. onBindViewHolder leaves
        // that row's views as inflated because it has no bean to show.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        } else {
            return 1;
        }
    }

    /**
     * Row views for one approval step. The constructor fills them through ButterKnife, using the
     * generated binding class.
     */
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
        RelativeLayout ll_progress_attach3;
        @BindView(R.id.tv_pic_name)
        TextView tv_pic_name;
        @BindView(R.id.iv_pic_icon)
        ImageView iv_pic_icon;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
