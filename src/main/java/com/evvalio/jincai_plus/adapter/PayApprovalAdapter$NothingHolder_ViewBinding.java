/*
 * Looks up the empty-state holder's image and text views by id in the given item view and stores
 * them on that holder. unbind later clears them. Each id must exist with the stated widget type,
 * or the lookup fails and names the quoted field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PayApprovalAdapter$NothingHolder_ViewBinding implements Unbinder
{
  private PayApprovalAdapter.NothingHolder target;
  
  public PayApprovalAdapter$NothingHolder_ViewBinding(PayApprovalAdapter.NothingHolder target, View source)
  {
    this.target = target;
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }
  
  @Override
  public void unbind()
  {
    PayApprovalAdapter.NothingHolder target = this.target;
    // A second unbind call lands here because the first one nulled the stored target.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;
    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
