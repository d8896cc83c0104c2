/*
 * Binds each view field of OrderBuyFragment to its view in the inflated layout and clears the
 * fields again. The constructor looks up all fifteen ids under source and casts each one to the
 * field's declared type. Utils.findRequiredViewAsType throws when an id is missing or holds a
 * different view type, so the layout must contain every id. unbind nulls the same fields along
 * with the stored target, and a second call throws IllegalStateException.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderBuyFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields this binding fills. A null value marks that unbind has already run.
   */
  private OrderBuyFragment target;

  public OrderBuyFragment_ViewBinding(OrderBuyFragment target, View source) {
    this.target = target;

    // The quoted field description is used in the exception message when the lookup or cast fails.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.iv_logo_share = Utils.findRequiredViewAsType(source, R.id.iv_logo_share, "field 'iv_logo_share'", ImageView.class);
    target.tv_no_share = Utils.findRequiredViewAsType(source, R.id.tv_no_share, "field 'tv_no_share'", TextView.class);
    target.tv_time_share = Utils.findRequiredViewAsType(source, R.id.tv_time_share, "field 'tv_time_share'", TextView.class);
    target.tv_amount_share = Utils.findRequiredViewAsType(source, R.id.tv_amount_share, "field 'tv_amount_share'", TextView.class);
    target.ll_time2_share = Utils.findRequiredViewAsType(source, R.id.ll_time2_share, "field 'll_time2_share'", LinearLayout.class);
    target.tv_time2_share = Utils.findRequiredViewAsType(source, R.id.tv_time2_share, "field 'tv_time2_share'", TextView.class);
    target.tv_title3_share = Utils.findRequiredViewAsType(source, R.id.tv_title3_share, "field 'tv_title3_share'", TextView.class);
    target.tv_title4_share = Utils.findRequiredViewAsType(source, R.id.tv_title4_share, "field 'tv_title4_share'", TextView.class);
    target.tv_title5_share = Utils.findRequiredViewAsType(source, R.id.tv_title5_share, "field 'tv_title5_share'", TextView.class);
    target.rcv_share = Utils.findRequiredViewAsType(source, R.id.rcv_share, "field 'rcv_share'", RecyclerView.class);
    target.tv_total_share = Utils.findRequiredViewAsType(source, R.id.tv_total_share, "field 'tv_total_share'", TextView.class);
    target.tv_time3_share = Utils.findRequiredViewAsType(source, R.id.tv_time3_share, "field 'tv_time3_share'", TextView.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderBuyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails at the check above.
    this.target = null;

    // From here on, every bound view field of the fragment is null. Fragment code must not use
    // them until a new binding fills them again.
    target.srl = null;
    target.recyclerView_employee = null;
    target.iv_logo_share = null;
    target.tv_no_share = null;
    target.tv_time_share = null;
    target.tv_amount_share = null;
    target.ll_time2_share = null;
    target.tv_time2_share = null;
    target.tv_title3_share = null;
    target.tv_title4_share = null;
    target.tv_title5_share = null;
    target.rcv_share = null;
    target.tv_total_share = null;
    target.tv_time3_share = null;
    target.layout_share = null;
  }
}
