/*
 * Assigns three views from StoreServiceListActivity's layout into its fields: a MagicIndicator, a
 * CustomViewPager and the title TextView. The one-argument constructor searches under the decor
 * view, so setContentView must come first; unbind nulls the target and the fields, and calling it
 * twice throws IllegalStateException.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds StoreServiceListActivity's tab indicator, pager and title; unbind clears them.
 */
public class StoreServiceListActivity_ViewBinding implements Unbinder {
  private StoreServiceListActivity target;

  public StoreServiceListActivity_ViewBinding(StoreServiceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreServiceListActivity_ViewBinding(StoreServiceListActivity target, View source) {
    this.target = target;

    // The ids differ from the field names: magic_indicator fills magicIndicator and
    // custom_viewPager fills customViewPager; each lookup throws if the view is missing or of
    // another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreServiceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.magicIndicator = null;
    target.customViewPager = null;
    target.tv_page_name = null;
  }
}
