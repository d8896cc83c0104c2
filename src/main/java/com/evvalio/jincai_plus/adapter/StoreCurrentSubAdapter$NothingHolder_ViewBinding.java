/*
 * Binds the NothingHolder's image and text views by id when the row is created and sets both back
 * to null on unbind; if either view is missing or has the wrong class, construction fails with an
 * error naming the field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StoreCurrentSubAdapter$NothingHolder_ViewBinding implements Unbinder {
  private StoreCurrentSubAdapter.NothingHolder target;

  public StoreCurrentSubAdapter$NothingHolder_ViewBinding(StoreCurrentSubAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreCurrentSubAdapter.NothingHolder target = this.target;
    // Clearing target first means a second unbind call throws instead of quietly passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
