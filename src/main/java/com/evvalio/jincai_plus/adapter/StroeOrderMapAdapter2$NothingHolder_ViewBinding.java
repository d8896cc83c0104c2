/*
 * Finds the image and text views of the empty-list placeholder row and stores them in the holder's
 * fields, then nulls those fields when unbind runs. Each lookup requires a view with that id and
 * type to exist in the row.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StroeOrderMapAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private StroeOrderMapAdapter2.NothingHolder target;

  public StroeOrderMapAdapter2$NothingHolder_ViewBinding(StroeOrderMapAdapter2.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    StroeOrderMapAdapter2.NothingHolder target = this.target;
    // The target is cleared just below, so a second unbind on the same binding fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
