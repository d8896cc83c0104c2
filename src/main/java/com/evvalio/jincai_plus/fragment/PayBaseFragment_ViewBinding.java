/*
 * Binds the magic_indicator and custom_viewPager views from the inflated layout into
 * PayBaseFragment's two @BindView fields and clears them on unbind. Each lookup throws if the ID
 * is missing or the view has another class.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PayBaseFragment_ViewBinding implements Unbinder {
  private PayBaseFragment target;

  public PayBaseFragment_ViewBinding(PayBaseFragment target, View source) {
    this.target = target;

    target.mi_send_cv = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mi_send_cv'", MagicIndicator.class);
    target.vp_send_cv = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'vp_send_cv'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    PayBaseFragment target = this.target;
    // target doubles as the bound flag, so unbind works once and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mi_send_cv = null;
    target.vp_send_cv = null;
  }
}
