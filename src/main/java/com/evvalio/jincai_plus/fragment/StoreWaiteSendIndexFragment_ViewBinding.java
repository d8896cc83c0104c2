package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Finds the five views behind StoreWaiteSendIndexFragment's @BindView fields in its layout;
 * unbind() sets those fields back to null.
 */
public class StoreWaiteSendIndexFragment_ViewBinding implements Unbinder {
  private StoreWaiteSendIndexFragment target;

  public StoreWaiteSendIndexFragment_ViewBinding(StoreWaiteSendIndexFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_address = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'll_address'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StoreWaiteSendIndexFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customViewPager = null;
    target.ll_address = null;
    target.magicIndicator = null;
    target.tv_location = null;
    target.llSearch = null;
  }
}
