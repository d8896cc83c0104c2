/*
 * Binds the indicator and pager of InvoiceBaseFragment from its layout, using the same
 * magic_indicator and custom_viewPager ids that its @BindView annotations name, and clears both
 * fields on unbind.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class InvoiceBaseFragment_ViewBinding implements Unbinder {
  private InvoiceBaseFragment target;

  public InvoiceBaseFragment_ViewBinding(InvoiceBaseFragment target, View source) {
    this.target = target;

    target.mi_send_cv = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mi_send_cv'", MagicIndicator.class);
    target.vp_send_cv = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'vp_send_cv'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    InvoiceBaseFragment target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mi_send_cv = null;
    target.vp_send_cv = null;
  }
}
