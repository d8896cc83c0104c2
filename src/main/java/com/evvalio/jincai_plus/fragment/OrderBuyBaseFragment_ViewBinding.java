package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Finds the three views behind OrderBuyBaseFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class OrderBuyBaseFragment_ViewBinding implements Unbinder {
  private OrderBuyBaseFragment target;

  public OrderBuyBaseFragment_ViewBinding(OrderBuyBaseFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderBuyBaseFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.customViewPager = null;
    target.llSearch = null;
  }
}
