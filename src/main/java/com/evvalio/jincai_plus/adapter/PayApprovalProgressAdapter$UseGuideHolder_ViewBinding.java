/*
 * Binds each field of an approval-progress row holder to its view in the inflated row, and later
 * clears those fields. The constructor looks up every view by id in the source view and casts it
 * to the field's type. Each lookup is a required one, so a layout without any of these ids fails
 * when the holder is created. unbind drops its holder reference before nulling the fields, so a
 * second call throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PayApprovalProgressAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. It is set to null on unbind, which marks the bindings as
   * cleared.
   */
  private PayApprovalProgressAdapter.UseGuideHolder target;

  public PayApprovalProgressAdapter$UseGuideHolder_ViewBinding(
      PayApprovalProgressAdapter.UseGuideHolder target, View source) {
    this.target = target;

    target.iv_icon3 = Utils.findRequiredViewAsType(source, R.id.iv_icon3, "field 'iv_icon3'", ImageView.class);
    target.tv_line3 = Utils.findRequiredViewAsType(source, R.id.tv_line3, "field 'tv_line3'", TextView.class);
    target.tv_role3 = Utils.findRequiredViewAsType(source, R.id.tv_role3, "field 'tv_role3'", TextView.class);
    target.tv_name3 = Utils.findRequiredViewAsType(source, R.id.tv_name3, "field 'tv_name3'", TextView.class);
    target.tv_status3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tv_status3'", TextView.class);
    target.tv_time3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tv_time3'", TextView.class);
    target.tv_refuse_reason3 = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason3, "field 'tv_refuse_reason3'", TextView.class);
    target.ll_progress_attach3 = Utils.findRequiredViewAsType(source, R.id.ll_progress_attach3, "field 'll_progress_attach3'", RelativeLayout.class);
    target.tv_pic_name = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tv_pic_name'", TextView.class);
    target.iv_pic_icon = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon, "field 'iv_pic_icon'", ImageView.class);
  }

  @Override
  public void unbind() {
    PayApprovalProgressAdapter.UseGuideHolder target = this.target;
    // This guard makes unbind usable only once per binding.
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
    target.tv_pic_name = null;
    target.iv_pic_icon = null;
  }
}
