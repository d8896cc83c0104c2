package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Finds the three views behind AfterServiceFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class AfterServiceFragment_ViewBinding implements Unbinder {
  private AfterServiceFragment target;

  public AfterServiceFragment_ViewBinding(AfterServiceFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_addr = Utils.findRequiredViewAsType(source, R.id.ll_addr, "field 'll_addr'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterServiceFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.customViewPager = null;
    target.ll_addr = null;
  }
}
