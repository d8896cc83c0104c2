/*
 * Fills the nine view fields of an ApprovalProgressAdapter.UseGuideHolder by resource id from the
 * row's views, and clears them again in unbind. The fields are the step icon, connector line,
 * role, name, status, time, rejection reason, attachment container and the nested attachment
 * RecyclerView.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ApprovalProgressAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ApprovalProgressAdapter.UseGuideHolder target;

  public ApprovalProgressAdapter$UseGuideHolder_ViewBinding(
      ApprovalProgressAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Every lookup is required and type-checked. The row layout must hold each id with a matching
    // view class, including a RecyclerView for rcv_attach3; otherwise construction throws and
    // names the field.
    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);
    target.tv_role3 = Utils.findRequiredViewAsType(source, R.id.tv_role3, "field 'tv_role3'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_refuse_reason3 = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason3, "field 'tv_refuse_reason3'", TextView.class);
    target.ll_progress_attach3 = Utils.findRequiredViewAsType(source, R.id.ll_progress_attach3, "field 'll_progress_attach3'", LinearLayout.class);
    target.rcv_attach3 = Utils.findRequiredViewAsType(source, R.id.rcv_attach3, "field 'rcv_attach3'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ApprovalProgressAdapter.UseGuideHolder target = this.target;
    // The reference is cleared before the fields, so a second unbind finds target already null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_icon3 = null;
    target.tv_line3 = null;
    target.tv_role3 = null;
    target.tv_name3 = null;
    target.tv_status3 = null;
    target.tv_time3 = null;
    target.tv_refuse_reason3 = null;
    target.ll_progress_attach3 = null;
    target.rcv_attach3 = null;
  }
}
