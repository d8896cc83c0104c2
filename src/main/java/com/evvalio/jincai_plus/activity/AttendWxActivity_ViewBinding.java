/*
 * Connects AttendWxActivity's four view fields to the views with matching ids under the window's
 * decor view, or under a given root, and clears them again in unbind. Each lookup throws if the id
 * is missing or the view has the wrong type. A second unbind throws because target is nulled on
 * the first.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class AttendWxActivity_ViewBinding implements Unbinder {
  private AttendWxActivity target;

  public AttendWxActivity_ViewBinding(AttendWxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttendWxActivity_ViewBinding(AttendWxActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_copy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
  }

  @Override
  public void unbind() {
    AttendWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_copy = null;
    target.iv_img = null;
    target.iv_close = null;
  }
}
