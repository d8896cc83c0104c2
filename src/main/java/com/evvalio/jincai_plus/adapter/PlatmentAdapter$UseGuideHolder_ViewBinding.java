/*
 * Fills the two view fields of PlatmentAdapter.UseGuideHolder from a row and clears them in
 * unbind, which may run only once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 2 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class PlatmentAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PlatmentAdapter.UseGuideHolder target;

  public PlatmentAdapter$UseGuideHolder_ViewBinding(PlatmentAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // view_tag is a plain View, so it is looked up without a class check.
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatmentAdapter.UseGuideHolder target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_tag = null;
    target.tv_name = null;
  }
}
