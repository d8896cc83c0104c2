/*
 * Connects ApprovalPayDetailActivity's annotated fields to views in its layout and routes four
 * clickable views to its onClick method. The constructor looks up each view by id and assigns it
 * to the matching field. For clickable views it also installs a debouncing listener that forwards
 * the click, and keeps those four views here. unbind reverses this by clearing the fields and
 * detaching the listeners, and works only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ApprovalPayDetailActivity_ViewBinding implements Unbinder {
  private ApprovalPayDetailActivity target;

  /**
   * view7f0904e2, view7f09059f, view7f090570 and view7f09050c hold the tv_bills,
   * tv_period_js_detail, tv_no_backe and tv_confirm views, so unbind can remove their listeners.
   */
  private View view7f0904e2;

  private View view7f09059f;

  private View view7f090570;

  private View view7f09050c;

  /**
   * Searches the window's decor view, so the activity's content view must already be set or the
   * required lookups fail.
   */
  public ApprovalPayDetailActivity_ViewBinding(ApprovalPayDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalPayDetailActivity_ViewBinding(final ApprovalPayDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from the layout or the view has another
    // type. The quoted text names the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
    target.tv_amount_zd = Utils.findRequiredViewAsType(source, R.id.tv_amount_zd, "field 'tv_amount_zd'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    target.tv_amount_yjs = Utils.findRequiredViewAsType(source, R.id.tv_amount_yjs, "field 'tv_amount_yjs'", TextView.class);
    target.tv_amount_ykp = Utils.findRequiredViewAsType(source, R.id.tv_amount_ykp, "field 'tv_amount_ykp'", TextView.class);
    // Clickable views are found first and then cast, since each serves both a field and the
    // onClick method. The listener passes the clicked view to onClick, which switches on its id.
    view = Utils.findRequiredView(source, R.id.tv_bills, "field 'tv_bills' and method 'onClick'");
    target.tv_bills = Utils.castView(view, R.id.tv_bills, "field 'tv_bills'", TextView.class);
    view7f0904e2 = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_amount_sqfk = Utils.findRequiredViewAsType(source, R.id.tv_amount_sqfk, "field 'tv_amount_sqfk'", TextView.class);
    target.tv_period_js = Utils.findRequiredViewAsType(source, R.id.tv_period_js, "field 'tv_period_js'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_period_js_detail, "field 'tv_period_js_detail' and method 'onClick'");
    target.tv_period_js_detail = Utils.castView(view, R.id.tv_period_js_detail, "field 'tv_period_js_detail'", TextView.class);
    view7f09059f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.tv_bank_name = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tv_bank_name'", TextView.class);
    target.tv_bank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tv_bank'", TextView.class);
    target.tv_bank_no = Utils.findRequiredViewAsType(source, R.id.tv_bank_no, "field 'tv_bank_no'", TextView.class);
    target.tv_bank_lhh = Utils.findRequiredViewAsType(source, R.id.tv_bank_lhh, "field 'tv_bank_lhh'", TextView.class);
    target.rcv_progress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcv_progress'", RecyclerView.class);
    target.rcv_attach = Utils.findRequiredViewAsType(source, R.id.rcv_attach, "field 'rcv_attach'", RecyclerView.class);
    // tv_no_backe and tv_confirm have no fields in the activity, so they are looked up only to
    // attach the click listener.
    view = Utils.findRequiredView(source, R.id.tv_no_backe, "method 'onClick'");
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalPayDetailActivity target = this.target;
    // A second call throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views.
    target.tv_page_name = null;
    target.tv_supplier_name = null;
    target.tv_amount_zd = null;
    target.ll_bottom = null;
    target.tv_amount_yjs = null;
    target.tv_amount_ykp = null;
    target.tv_bills = null;
    target.tv_amount_sqfk = null;
    target.tv_period_js = null;
    target.tv_period_js_detail = null;
    target.tv_remark = null;
    target.tv_bank_name = null;
    target.tv_bank = null;
    target.tv_bank_no = null;
    target.tv_bank_lhh = null;
    target.rcv_progress = null;
    target.rcv_attach = null;

    // Removing the listeners drops the views' references back to the activity through the
    // forwarding listeners.
    view7f0904e2.setOnClickListener(null);
    view7f0904e2 = null;
    view7f09059f.setOnClickListener(null);
    view7f09059f = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
  }
}
