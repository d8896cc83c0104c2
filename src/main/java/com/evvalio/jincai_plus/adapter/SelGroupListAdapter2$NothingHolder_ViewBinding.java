/*
 * Resolves the empty-state image and text views of a SelGroupListAdapter2.NothingHolder by id
 * under source into its fields; unbind() clears both fields and the target.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelGroupListAdapter2$NothingHolder_ViewBinding implements Unbinder {
  private SelGroupListAdapter2.NothingHolder target;

  public SelGroupListAdapter2$NothingHolder_ViewBinding(SelGroupListAdapter2.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    SelGroupListAdapter2.NothingHolder target = this.target;
    // Repeating unbind() throws, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
