/*
 * ButterKnife binder for SaleDataActivity. The constructor looks up twelve views by id and assigns
 * them to the activity's fields. It then routes clicks on ll_num1 to the activity's onClick(View)
 * through a debouncing listener. unbind clears those fields and detaches the listener, and it may
 * run only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SaleDataActivity_ViewBinding implements Unbinder {
  private SaleDataActivity target;

  private View llNum1View;

  public SaleDataActivity_ViewBinding(SaleDataActivity target) {
    // The decor-view root means setContentView must have run first, or the required lookups below
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public SaleDataActivity_ViewBinding(final SaleDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view's type differs, so the layout must
    // contain every id listed here.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_magicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'll_magicIndicator'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    // ll_num1 has no activity field. It is kept here only so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.ll_num1, "method 'onClick'");
    llNum1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaleDataActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.customViewPager = null;
    target.ll_magicIndicator = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.ll_filter = null;
    target.iv_filter = null;

    // The listener is detached before the reference is dropped, so later clicks no longer reach
    // the activity.
    llNum1View.setOnClickListener(null);
    llNum1View = null;
  }
}
