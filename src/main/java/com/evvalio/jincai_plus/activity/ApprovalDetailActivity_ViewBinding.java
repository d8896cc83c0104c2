/*
 * Connects ApprovalDetailActivity to its layout. The constructor fills twelve typed view fields
 * and attaches debounced listeners to three views that all call the same onClick, so onClick must
 * tell them apart by the view it is given. The binder keeps its own references to those three
 * views, so unbind can still detach their listeners after the activity's fields are cleared.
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

/**
 * Binds the layout views to the activity's fields and routes the approve, refuse and send-back
 * clicks to onClick; unbind reverses all of it.
 */
public class ApprovalDetailActivity_ViewBinding implements Unbinder {
  private ApprovalDetailActivity target;

  private View tvConfirmView;

  private View tvNoBackeView;

  private View tvRecallView;

  public ApprovalDetailActivity_ViewBinding(ApprovalDetailActivity target) {
    // Searches from the window's decor view, so this constructor works only after setContentView;
    // before that, the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalDetailActivity_ViewBinding(final ApprovalDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view is not of the stated
    // type; the quoted text names the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_company_name = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tv_company_name'", TextView.class);
    target.tv_bill_month = Utils.findRequiredViewAsType(source, R.id.tv_bill_month, "field 'tv_bill_month'", TextView.class);
    target.tv_amount_zd = Utils.findRequiredViewAsType(source, R.id.tv_amount_zd, "field 'tv_amount_zd'", TextView.class);
    target.tv_amount_yk = Utils.findRequiredViewAsType(source, R.id.tv_amount_yk, "field 'tv_amount_yk'", TextView.class);
    target.tv_amount_sq = Utils.findRequiredViewAsType(source, R.id.tv_amount_sq, "field 'tv_amount_sq'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.rcv_progress = Utils.findRequiredViewAsType(source, R.id.rcv_progress, "field 'rcv_progress'", RecyclerView.class);
    target.ll_refund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'll_refund'", LinearLayout.class);
    target.rcv_refund = Utils.findRequiredViewAsType(source, R.id.rcv_refund, "field 'rcv_refund'", RecyclerView.class);
    // The view with this id must be a RelativeLayout, or the type check throws.
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
    // tv_recall is both a field and a click target, so it is found once as a View and then cast,
    // and that same View is kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_recall, "field 'tv_recall' and method 'onClick'");
    target.tv_recall = Utils.castView(view, R.id.tv_recall, "field 'tv_recall'", TextView.class);
    tvRecallView = view;
    // The debouncing listener drops a click that comes before an earlier click has been handled,
    // so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_confirm and tv_no_backe have no activity fields, so the binder's own references are the
    // only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_no_backe, "method 'onClick'");
    tvNoBackeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApprovalDetailActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.tv_page_name = null;
    target.tv_company_name = null;
    target.tv_bill_month = null;
    target.tv_amount_zd = null;
    target.tv_amount_yk = null;
    target.tv_amount_sq = null;
    target.tv_remark = null;
    target.rcv_progress = null;
    target.ll_refund = null;
    target.rcv_refund = null;
    target.ll_bottom = null;
    target.tv_recall = null;

    // Listeners are removed so the views stop calling back into the target.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvNoBackeView.setOnClickListener(null);
    tvNoBackeView = null;
    tvRecallView.setOnClickListener(null);
    tvRecallView = null;
  }
}
