/*
 * Fills the fifteen view fields of WaiteSortAdapter.UseGuideHolder from one order card and clears
 * them again on unbind. The constructor resolves each id inside the given source view, so source
 * must be the inflated item_waite_sort row. The holder reference is kept only until unbind, which
 * releases the binding before nulling every field it set.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteSortAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private WaiteSortAdapter.UseGuideHolder target;

  /**
   * Utils.findRequiredViewAsType checks that the id exists under source and that the view has the
   * given class. The quoted field name is the text reported when either check fails.
   */
  public WaiteSortAdapter$UseGuideHolder_ViewBinding(WaiteSortAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_dist_time = Utils.findRequiredViewAsType(source, R.id.tv_dist_time, "field 'tv_dist_time'", TextView.class);
    target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
    target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WaiteSortAdapter.UseGuideHolder target = this.target;
    // Copying target to a local before nulling the field marks the binding released while the
    // holder's views can still be cleared. Any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.rcv_img = null;
    target.tv_time = null;
    target.tv_status = null;
    target.tv_cname = null;
    target.tv_addr = null;
    target.tv_num = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tv_modify = null;
    target.tv_cancel = null;
    target.tv_dist_time = null;
    target.tv_peisong = null;
    target.tv_change = null;
    target.ll_bottom = null;
  }
}
