/*
 * Connects the activity's layout to its fields and click handler. The constructor looks up each
 * view id in a root view and assigns it to the matching field, then gives the refuse and agree
 * views debouncing listeners that forward to target.onClick. Utils.findRequiredViewAsType throws
 * if an id is absent or has another view type, so the layout must hold every bound id. unbind
 * reverses all of this once: it clears the target, every field and both listeners.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class OrderStoreApplyDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a second unbind call is detected.
   */
  private OrderStoreApplyDetailActivity target;

  /**
   * Keeps the refuse view so that unbind can remove its listener.
   */
  private View view7f0905c9;

  /**
   * Keeps the agree view so that unbind can remove its listener.
   */
  private View view7f0904c0;

  public OrderStoreApplyDetailActivity_ViewBinding(OrderStoreApplyDetailActivity target) {
    // Uses the window's decor view as the root, so it only finds views once the content view has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  public OrderStoreApplyDetailActivity_ViewBinding(final OrderStoreApplyDetailActivity target,
                                                   View source) {
    this.target = target;

    // Reused for both click-bound views in turn.
    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvNo = Utils.findRequiredViewAsType(source, R.id.tvNo, "field 'tvNo'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tvStoreName, "field 'tvStoreName'", TextView.class);
    target.tvNumTotal = Utils.findRequiredViewAsType(source, R.id.tvNumTotal, "field 'tvNumTotal'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tvTime1, "field 'tvTime1'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'tvCreateTime'", TextView.class);
    target.rlJue = Utils.findRequiredViewAsType(source, R.id.rlJue, "field 'rlJue'", RelativeLayout.class);
    target.llJue = Utils.findRequiredViewAsType(source, R.id.llJue, "field 'llJue'", LinearLayout.class);
    target.llIntoTime = Utils.findRequiredViewAsType(source, R.id.llIntoTime, "field 'llIntoTime'", LinearLayout.class);
    target.tvJuJueTime = Utils.findRequiredViewAsType(source, R.id.tvJuJueTime, "field 'tvJuJueTime'", TextView.class);
    target.tvJuJueMsg = Utils.findRequiredViewAsType(source, R.id.tvJuJueMsg, "field 'tvJuJueMsg'", TextView.class);
    target.tvStoreUserName = Utils.findRequiredViewAsType(source, R.id.tvStoreUserName, "field 'tvStoreUserName'", TextView.class);
    target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
    target.tvPurchaseNo = Utils.findRequiredViewAsType(source, R.id.tvPurchaseNo, "field 'tvPurchaseNo'", TextView.class);
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_refuse, "method 'onClick'");
    view7f0905c9 = view;
    // The debouncing listener ignores a repeat tap that comes in quick succession, so a double tap
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Same id that onClick switches on, so its agree case handles this view.
    view = Utils.findRequiredView(source, R.id.tv_agree, "method 'onClick'");
    view7f0904c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderStoreApplyDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.rcv = null;
    target.tvNo = null;
    target.tvStatus = null;
    target.tvStoreName = null;
    target.tvNumTotal = null;
    target.tvMoney = null;
    target.tvTime1 = null;
    target.tvCreateTime = null;
    target.rlJue = null;
    target.llJue = null;
    target.llIntoTime = null;
    target.tvJuJueTime = null;
    target.tvJuJueMsg = null;
    target.tvStoreUserName = null;
    target.tv_cate_num = null;
    target.tvPurchaseNo = null;
    target.tvSupplier = null;
    target.ll_bottom = null;

    // Removing the listeners stops the views from keeping a reference to the activity after
    // unbinding.
    view7f0905c9.setOnClickListener(null);
    view7f0905c9 = null;
    view7f0904c0.setOnClickListener(null);
    view7f0904c0 = null;
  }
}
