/*
 * Connects a NothingHolder to its layout: the constructor finds the iv_nothing image and the
 * tv_nothing text under source by id and stores them in the holder, and unbind sets both fields
 * back to null.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class AfterServiceWaiteAdapter$NothingHolder_ViewBinding implements Unbinder {
  private AfterServiceWaiteAdapter.NothingHolder target;

  public AfterServiceWaiteAdapter$NothingHolder_ViewBinding(AfterServiceWaiteAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    AfterServiceWaiteAdapter.NothingHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
