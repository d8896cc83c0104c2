/*
 * Connects a MeFragment to its inflated view hierarchy. The constructor looks up each required
 * view under source, stores typed references in the fragment's fields, and attaches debounced
 * click listeners that all forward to the fragment's single onClick method. unbind reverses this
 * work: it clears the fragment's fields and detaches every listener, and it may succeed only once
 * per binding. Views that only need a click handler are kept in private fields here, so their
 * listeners can still be removed later.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.VerticalMarqueeLayout;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs; null marks the binding as already cleared.
   */
  private MeFragment target;

  /**
   * The twelve clickable views are kept here only so unbind can detach their listeners. ll_switch,
   * ll_car and ll_setting exist only in these fields, because the fragment has no field for them.
   */
  private View llServiceView;
  private View llAccountManagerView;
  private View llPrintView;
  private View llInventoryView;
  private View llMarketView;
  private View llErrorNoticeView;
  private View imgCloseTipsView;
  private View tvAttendView;
  private View llApprovalView;
  private View llSwitchView;
  private View llCarView;
  private View llSettingView;

  /**
   * Precondition: source must contain every id used below. findRequiredView throws
   * IllegalStateException with the quoted description if a view is missing, and castView throws if
   * the view's class does not match.
   */
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    // Display-only views are assigned directly with a typed lookup and get no listener.
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_com_name = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tv_com_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_service_num = Utils.findRequiredViewAsType(source, R.id.tv_service_num, "field 'tv_service_num'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    // One reused local carries each clickable view from lookup, through the cast into the fragment
    // field, to the retained field and the listener.
    View view;
    // The description names both the field and the method, so a missing view's error message
    // points at both bindings.
    view = Utils.findRequiredView(source, R.id.ll_service, "field 'll_service' and method 'onClick'");
    target.ll_service = Utils.castView(view, R.id.ll_service, "field 'll_service'", LinearLayout.class);
    llServiceView = view;
    // DebouncingOnClickListener drops rapid repeat taps. Every listener passes the clicked view to
    // the same target.onClick, so that method must tell the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manager, "field 'll_account_manager' and method 'onClick'");
    target.ll_account_manager = Utils.castView(view, R.id.ll_account_manager, "field 'll_account_manager'", LinearLayout.class);
    llAccountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_print, "field 'll_print' and method 'onClick'");
    target.ll_print = Utils.castView(view, R.id.ll_print, "field 'll_print'", LinearLayout.class);
    llPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_inventory, "field 'll_inventory' and method 'onClick'");
    target.ll_inventory = Utils.castView(view, R.id.ll_inventory, "field 'll_inventory'", LinearLayout.class);
    llInventoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_role_type = Utils.findRequiredViewAsType(source, R.id.tv_role_type, "field 'tv_role_type'", TextView.class);
    target.marquee_root = Utils.findRequiredViewAsType(source, R.id.marquee_root, "field 'marquee_root'", VerticalMarqueeLayout.class);
    target.ll_marquee = Utils.findRequiredViewAsType(source, R.id.ll_marquee, "field 'll_marquee'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_market, "field 'll_market' and method 'onClick'");
    target.ll_market = Utils.castView(view, R.id.ll_market, "field 'll_market'", LinearLayout.class);
    llMarketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_notice = Utils.findRequiredViewAsType(source, R.id.ll_notice, "field 'll_notice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_error_notice, "field 'll_error_notice' and method 'onClick'");
    target.ll_error_notice = Utils.castView(view, R.id.ll_error_notice, "field 'll_error_notice'", LinearLayout.class);
    llErrorNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field name's spelling must match the fragment's field exactly, because the assignment is
    // made by name.
    target.switch_settting = Utils.findRequiredViewAsType(source, R.id.switch_settting, "field 'switch_settting'", Switch.class);
    view = Utils.findRequiredView(source, R.id.imgCloseTips, "field 'imgCloseTips' and method 'onClick'");
    target.imgCloseTips = Utils.castView(view, R.id.imgCloseTips, "field 'imgCloseTips'", ImageView.class);
    imgCloseTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBtm = Utils.findRequiredViewAsType(source, R.id.viewBtm, "field 'viewBtm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvAttend, "field 'tvAttend' and method 'onClick'");
    target.tvAttend = Utils.castView(view, R.id.tvAttend, "field 'tvAttend'", TextView.class);
    tvAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_approval, "field 'll_approval' and method 'onClick'");
    target.ll_approval = Utils.castView(view, R.id.ll_approval, "field 'll_approval'", LinearLayout.class);
    llApprovalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_approval_num = Utils.findRequiredViewAsType(source, R.id.tv_approval_num, "field 'tv_approval_num'", TextView.class);
    // There is no castView here, because the fragment has no field for this view. It is only
    // retrieved so its click can reach onClick and its listener can be cleared later.
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClick'");
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onClick'");
    llSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Not idempotent: a second call throws instead of doing nothing.
   */
  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing, so a repeated
    // call hits the exception rather than clearing twice.
    MeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields stops it from holding views after they are torn down. Any
    // use of them after this point sees null.
    target.tv_car = null;
    target.tv_com_name = null;
    target.tv_phone = null;
    target.iv_switch = null;
    target.tv_user_name = null;
    target.tv_service_num = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.ll_service = null;
    target.ll_account_manager = null;
    target.ll_print = null;
    target.ll_inventory = null;
    target.tv_role_type = null;
    target.marquee_root = null;
    target.ll_marquee = null;
    target.ll_market = null;
    target.ll_notice = null;
    target.ll_error_notice = null;
    target.switch_settting = null;
    target.imgCloseTips = null;
    target.viewBtm = null;
    target.tvAttend = null;
    target.ll_approval = null;
    target.tv_approval_num = null;

    // Listeners are removed through the retained views. Each anonymous listener captures target,
    // so leaving one attached would keep the fragment reachable from its old views.
    llServiceView.setOnClickListener(null);
    llServiceView = null;
    llAccountManagerView.setOnClickListener(null);
    llAccountManagerView = null;
    llPrintView.setOnClickListener(null);
    llPrintView = null;
    llInventoryView.setOnClickListener(null);
    llInventoryView = null;
    llMarketView.setOnClickListener(null);
    llMarketView = null;
    llErrorNoticeView.setOnClickListener(null);
    llErrorNoticeView = null;
    imgCloseTipsView.setOnClickListener(null);
    imgCloseTipsView = null;
    tvAttendView.setOnClickListener(null);
    tvAttendView = null;
    llApprovalView.setOnClickListener(null);
    llApprovalView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    llSettingView.setOnClickListener(null);
    llSettingView = null;
  }
}
