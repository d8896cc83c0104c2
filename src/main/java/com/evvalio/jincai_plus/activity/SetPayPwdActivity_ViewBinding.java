/*
 * Looks up seven required views by id and assigns them to SetPayPwdActivity's fields, and unbind
 * sets those fields back to null. No click listeners are attached here: the activity adds its own
 * listeners to tv_next, ll_reset and the two password boxes in onCreate. Because every lookup is
 * required, a layout that lacks any of these ids, or holds one with a different view type, fails
 * binding and never leaves a field null.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.PayPwdEditText;

public class SetPayPwdActivity_ViewBinding implements Unbinder {
  private SetPayPwdActivity target;

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target) {
    // Uses the window's decor view as the root, which requires the content view to be set first.
    this(target, target.getWindow().getDecorView());
  }

  public SetPayPwdActivity_ViewBinding(SetPayPwdActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.ll_next = Utils.findRequiredViewAsType(source, R.id.ll_next, "field 'll_next'", LinearLayout.class);
    target.ll_reset = Utils.findRequiredViewAsType(source, R.id.ll_reset, "field 'll_reset'", LinearLayout.class);
    target.payPwdEditText = Utils.findRequiredViewAsType(source, R.id.ppe_pwd, "field 'payPwdEditText'", PayPwdEditText.class);
    target.payPwdEditText2 = Utils.findRequiredViewAsType(source, R.id.ppe_pwd2, "field 'payPwdEditText2'", PayPwdEditText.class);
    target.tv_next = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tv_next'", TextView.class);
  }

  @Override
  public void unbind() {
    SetPayPwdActivity target = this.target;
    // A second unbind call throws here, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_tag = null;
    target.ll_next = null;
    target.ll_reset = null;
    target.payPwdEditText = null;
    target.payPwdEditText2 = null;
    target.tv_next = null;
  }
}
