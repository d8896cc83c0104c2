/*
 * Looks up the empty-state holder's image and text views by id in the given row view and stores
 * them in its fields. unbind nulls those fields so the holder stops referencing the views.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteConfirmOrderAdapter$NothingHolder_ViewBinding implements Unbinder {
  private WaiteConfirmOrderAdapter.NothingHolder target;

  public WaiteConfirmOrderAdapter$NothingHolder_ViewBinding(WaiteConfirmOrderAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once if the id is missing or the view has another class. The quoted
    // text names the field in that message.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    WaiteConfirmOrderAdapter.NothingHolder target = this.target;
    // unbind works once: the target is dropped here, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
