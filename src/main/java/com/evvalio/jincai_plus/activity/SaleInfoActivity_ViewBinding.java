/*
 * Connects the sale-info screen's widgets to the fields of SaleInfoActivity and sends taps on
 * seven of them to the activity's single onClick method. The constructor finds each view by id
 * under the given root, checks its widget type, and stores it on the target. For each clickable
 * view it also keeps the View in a private field, so that unbind can later detach the listener.
 * unbind may run only once, because it clears target first and throws on a second call.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.pierotateview.PieRotateView;

public class SaleInfoActivity_ViewBinding implements Unbinder {
  private SaleInfoActivity target;

  /**
   * These seven View fields exist only so unbind can remove the click listeners. The matching
   * fields on the target are cleared separately.
   */
  private View yesterdayView;

  private View todayView;

  private View weekView;

  private View rlZdyView;

  private View totalAmountView;

  private View llCurCateView;

  private View llSaleView;

  public SaleInfoActivity_ViewBinding(SaleInfoActivity target) {
    // The window's decor view is used as the search root, so every id must already exist in the
    // activity's content when this runs, which means after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SaleInfoActivity_ViewBinding(final SaleInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if no view has this id. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_yesterday, "field 'tv_yesterday' and method 'onClick'");
    // castView fails with an error naming the field if the found view is not a TextView.
    target.tv_yesterday = Utils.castView(view, R.id.tv_yesterday, "field 'tv_yesterday'", TextView.class);
    yesterdayView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views share target.onClick, and p0 is the tapped view. The activity
        // must therefore branch on that view to tell the taps apart.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_today, "field 'tv_today' and method 'onClick'");
    target.tv_today = Utils.castView(view, R.id.tv_today, "field 'tv_today'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound with findRequiredViewAsType get a field only and no listener. Their position
    // among the clickable bindings does not affect the result.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_week, "field 'tv_week' and method 'onClick'");
    target.tv_week = Utils.castView(view, R.id.tv_week, "field 'tv_week'", TextView.class);
    weekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_zdy = Utils.findRequiredViewAsType(source, R.id.tv_zdy, "field 'tv_zdy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_zdy, "field 'rl_zdy' and method 'onClick'");
    target.rl_zdy = Utils.castView(view, R.id.rl_zdy, "field 'rl_zdy'", RelativeLayout.class);
    rlZdyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_total_amount, "field 'tv_total_amount' and method 'onClick'");
    target.tv_total_amount = Utils.castView(view, R.id.tv_total_amount, "field 'tv_total_amount'", TextView.class);
    totalAmountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_cate = Utils.findRequiredViewAsType(source, R.id.tv_total_cate, "field 'tv_total_cate'", TextView.class);
    // The layout must declare this id as a PieRotateView or a subclass of it, or binding fails.
    target.pie = Utils.findRequiredViewAsType(source, R.id.pie, "field 'pie'", PieRotateView.class);
    target.tv_total_rate = Utils.findRequiredViewAsType(source, R.id.tv_total_rate, "field 'tv_total_rate'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_amount_cate = Utils.findRequiredViewAsType(source, R.id.tv_amount_cate, "field 'tv_amount_cate'", TextView.class);
    target.tv_pruchase_amount = Utils.findRequiredViewAsType(source, R.id.tv_pruchase_amount, "field 'tv_pruchase_amount'", TextView.class);
    target.tv_profit_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_amount, "field 'tv_profit_amount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cur_cate, "field 'll_cur_cate' and method 'onClick'");
    // The layout must declare ll_cur_cate as a RelativeLayout, whatever its prefix suggests, or
    // castView throws.
    target.ll_cur_cate = Utils.castView(view, R.id.ll_cur_cate, "field 'll_cur_cate'", RelativeLayout.class);
    llCurCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_profit_rate_amount = Utils.findRequiredViewAsType(source, R.id.tv_profit_rate_amount, "field 'tv_profit_rate_amount'", TextView.class);
    target.rcv_cate = Utils.findRequiredViewAsType(source, R.id.rcv_cate, "field 'rcv_cate'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sale, "field 'll_sale' and method 'onClick'");
    // ll_sale, by contrast, must be a LinearLayout.
    target.ll_sale = Utils.castView(view, R.id.ll_sale, "field 'll_sale'", LinearLayout.class);
    llSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_zdy1 = Utils.findRequiredViewAsType(source, R.id.iv_zdy1, "field 'iv_zdy1'", ImageView.class);
    target.iv_zdy2 = Utils.findRequiredViewAsType(source, R.id.iv_zdy2, "field 'iv_zdy2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The field is copied into a local and then cleared before any other work. Because of this, a
    // repeated unbind hits the null check and throws instead of clearing twice.
    SaleInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the activity is null, so activity code that touches
    // these views after unbind will fail.
    target.tv_yesterday = null;
    target.tv_today = null;
    target.tv_page_name = null;
    target.tv_week = null;
    target.tv_zdy = null;
    target.rl_zdy = null;
    target.tv_total_amount = null;
    target.tv_total_cate = null;
    target.pie = null;
    target.tv_total_rate = null;
    target.tv_cate = null;
    target.tv_amount_cate = null;
    target.tv_pruchase_amount = null;
    target.tv_profit_amount = null;
    target.ll_cur_cate = null;
    target.tv_profit_rate_amount = null;
    target.rcv_cate = null;
    target.ll_sale = null;
    target.iv_zdy1 = null;
    target.iv_zdy2 = null;

    // Each listener captures target, so removing it cuts the link from a view back to the
    // activity. The View reference is then dropped.
    yesterdayView.setOnClickListener(null);
    yesterdayView = null;
    todayView.setOnClickListener(null);
    todayView = null;
    weekView.setOnClickListener(null);
    weekView = null;
    rlZdyView.setOnClickListener(null);
    rlZdyView = null;
    totalAmountView.setOnClickListener(null);
    totalAmountView = null;
    llCurCateView.setOnClickListener(null);
    llCurCateView = null;
    llSaleView.setOnClickListener(null);
    llSaleView = null;
  }
}
