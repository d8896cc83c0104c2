/*
 * Butter Knife view binding for PurchaseDataActivity. The constructor looks up each view by id in
 * the source view, which by default is the window's decor view, and assigns it to the activity's
 * fields. It also wires two row views to the activity's onClick through debouncing listeners.
 * unbind reverses this by nulling those fields and detaching the listeners, and it can run only
 * once per binding.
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

public class PurchaseDataActivity_ViewBinding implements Unbinder {
  private PurchaseDataActivity target;

  /**
   * Click-bound view kept on the binding, not on the activity, so unbind can remove its listener
   * later.
   */
  private View view7f09027b;

  private View view7f09027d;

  public PurchaseDataActivity_ViewBinding(PurchaseDataActivity target) {
    // Convenience path for a whole activity: the decor view is the root searched for every id
    // below.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseDataActivity_ViewBinding(final PurchaseDataActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws if the id is absent from the layout or the view has
    // another type; the quoted string only names the field in that error message.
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
    view7f09027b = Utils.findRequiredView(source, R.id.ll_num1, "method 'onClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches target.onClick once; the clicked view is passed through so one onClick can tell the
    // two rows apart.
    view7f09027b.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f09027d = Utils.findRequiredView(source, R.id.ll_num2, "method 'onClick'");
    view7f09027d.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDataActivity target = this.target;
    // A second unbind fails fast: target is cleared just below, so this guard trips on any repeat
    // call.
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

    view7f09027b.setOnClickListener(null);
    view7f09027b = null;
    view7f09027d.setOnClickListener(null);
    view7f09027d = null;
  }
}
