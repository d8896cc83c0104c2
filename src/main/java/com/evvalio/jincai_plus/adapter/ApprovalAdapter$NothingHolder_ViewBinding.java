/*
 * Connects an ApprovalAdapter.NothingHolder to the image and text views found in its row by
 * resource id, and clears those references on unbind. Unbind works once: it nulls the stored
 * target before clearing the fields, so a second call throws IllegalStateException.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ApprovalAdapter$NothingHolder_ViewBinding implements Unbinder {
  private ApprovalAdapter.NothingHolder target;

  public ApprovalAdapter$NothingHolder_ViewBinding(ApprovalAdapter.NothingHolder target, View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    ApprovalAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
