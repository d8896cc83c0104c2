/*
 * Fills the nine view fields of an ApprovalAdapter.UseGuideHolder (a row container and eight text
 * views) from the row's view tree by resource id, and empties them again in unbind. The
 * constructor must get a view that contains every listed id, because each lookup is required.
 * Unbind is then valid exactly once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ApprovalAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ApprovalAdapter.UseGuideHolder target;

  public ApprovalAdapter$UseGuideHolder_ViewBinding(ApprovalAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted description, if the id is absent or the
    // view has a different class. A layout missing any of these ids therefore cannot be bound.
    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_amount_zd = Utils.findRequiredViewAsType(source, R.id.tv_amount_zd, "field 'tv_amount_zd'", TextView.class);
    target.tv_amount_yk = Utils.findRequiredViewAsType(source, R.id.tv_amount_yk, "field 'tv_amount_yk'", TextView.class);
    target.tv_amount_sq = Utils.findRequiredViewAsType(source, R.id.tv_amount_sq, "field 'tv_amount_sq'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_create_name = Utils.findRequiredViewAsType(source, R.id.tv_create_name, "field 'tv_create_name'", TextView.class);
    target.tv_check_time = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tv_check_time'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalAdapter.UseGuideHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.tv_company_name = null;
    target.tv_time = null;
    target.tv_amount_zd = null;
    target.tv_amount_yk = null;
    target.tv_amount_sq = null;
    target.tv_status = null;
    target.tv_create_name = null;
    target.tv_check_time = null;
  }
}
