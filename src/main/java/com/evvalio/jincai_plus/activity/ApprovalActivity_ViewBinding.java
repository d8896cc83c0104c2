/*
 * Binds the ApprovalActivity's title text, tab indicator and pager into its fields, using the
 * window's decor view as the root unless another root is given. Each lookup throws an exception
 * naming the field if the view is missing or has the wrong class. unbind() clears the fields and
 * may be called only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ApprovalActivity_ViewBinding implements Unbinder {
  private ApprovalActivity target;

  public ApprovalActivity_ViewBinding(ApprovalActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalActivity_ViewBinding(ApprovalActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.mi_send_cv = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mi_send_cv'", MagicIndicator.class);
    target.vp_send_cv = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'vp_send_cv'", CustomViewPager.class);
  }

  @Override
  public void unbind() {
    ApprovalActivity target = this.target;
    // A second call fails here, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.mi_send_cv = null;
    target.vp_send_cv = null;
  }
}
