/*
 * Connects SaleDetailActivity to its layout through ButterKnife's Unbinder. The constructor looks
 * up each required view under the source view and assigns it to the activity's matching field.
 * Each tappable view also gets a DebouncingOnClickListener that forwards to the activity's single
 * onClick. References to the tappable views are kept so unbind can detach their listeners and
 * clear every field, after which the same binding cannot be unbound again.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SaleDetailActivity_ViewBinding implements Unbinder {
  private SaleDetailActivity target;

  /**
   * Each tappable view keeps its own field so unbind can remove its listener. recyclerView,
   * tv_zdy, tv_tag and the image views get no listener, so they have no such field.
   */
  private View tvTodayView;

  private View tvWeekView;

  private View tvAmountView;

  private View rlZdyView;

  private View llBackView;

  private View llFilter1View;

  private View llFilter2View;

  private View llFilter3View;

  public SaleDetailActivity_ViewBinding(SaleDetailActivity target) {
    // Binds against the window's decor view, so this must run after setContentView has inflated
    // the layout; otherwise the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public SaleDetailActivity_ViewBinding(final SaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step; the quoted text only labels the error
    // raised when the id is missing or the type does not match.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // A view that is both a field and a click target is found once, cast into its field and then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    tvTodayView = view;
    // Every bound click goes to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_amount, "field 'tv_amount' and method 'onClick'");
    target.tv_amount = Utils.castView(view, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    tvAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zdy, "field 'rl_zdy' and method 'onClick'");
    target.rl_zdy = Utils.castView(view, R.id.rl_zdy, "field 'rl_zdy'", RelativeLayout.class);
    rlZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter1 = Utils.findRequiredViewAsType(source, R.id.iv_filter1, "field 'iv_filter1'", ImageView.class);
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    target.iv_filter3 = Utils.findRequiredViewAsType(source, R.id.iv_filter3, "field 'iv_filter3'", ImageView.class);
    target.iv_zdy1 = Utils.findRequiredViewAsType(source, R.id.iv_zdy1, "field 'iv_zdy1'", ImageView.class);
    target.iv_zdy2 = Utils.findRequiredViewAsType(source, R.id.iv_zdy2, "field 'iv_zdy2'", ImageView.class);
    // ll_back and the three filter rows are only click targets, with no field in the activity, so
    // only their listener is set.
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter1, "method 'onClick'");
    llFilter1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter2, "method 'onClick'");
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_filter3, "method 'onClick'");
    llFilter3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding is unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, and any later use of them in the activity
    // throws NullPointerException.
    target.recyclerView = null;
    target.tv_today = null;
    target.tv_week = null;
    target.tv_zdy = null;
    target.tv_amount = null;
    target.tv_tag = null;
    target.rl_zdy = null;
    target.iv_filter1 = null;
    target.iv_filter2 = null;
    target.iv_filter3 = null;
    target.iv_zdy1 = null;
    target.iv_zdy2 = null;

    // The listeners are removed before the saved views are dropped, so the views stop holding the
    // anonymous listeners, which reach the activity through target.
    tvTodayView.setOnClickListener(null);
    tvTodayView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvAmountView.setOnClickListener(null);
    tvAmountView = null;
    rlZdyView.setOnClickListener(null);
    rlZdyView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
    llFilter1View.setOnClickListener(null);
    llFilter1View = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;
    llFilter3View.setOnClickListener(null);
    llFilter3View = null;
  }
}
