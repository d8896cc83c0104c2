/*
 * Fills the seven view fields of a UseGuideHolder from its item view when constructed, and nulls
 * them all in unbind, so the holder's fields are usable only between those two calls. The
 * constructor needs a view inflated from a layout that carries all seven ids.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PurchaseShareAdapter3$UseGuideHolder_ViewBinding implements Unbinder {
  private PurchaseShareAdapter3.UseGuideHolder target;

  public PurchaseShareAdapter3$UseGuideHolder_ViewBinding(
      PurchaseShareAdapter3.UseGuideHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field given in the quoted string, if the id is absent from
    // source or the view is not of the given class, so a layout lacking any id stops construction
    // instead of leaving a null field.
    target.tv_title1_share = Utils.findRequiredViewAsType(source, R.id.tv_title1_share, "field 'tv_title1_share'", TextView.class);
    target.tv_title2_share = Utils.findRequiredViewAsType(source, R.id.tv_title2_share, "field 'tv_title2_share'", TextView.class);
    target.tv_title3_share = Utils.findRequiredViewAsType(source, R.id.tv_title3_share, "field 'tv_title3_share'", TextView.class);
    target.tv_title4_share = Utils.findRequiredViewAsType(source, R.id.tv_title4_share, "field 'tv_title4_share'", TextView.class);
    target.tv_title5_share = Utils.findRequiredViewAsType(source, R.id.tv_title5_share, "field 'tv_title5_share'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.llRemark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tvRemark, "field 'tvRemark'", TextView.class);
  }

  @Override
  public void unbind() {
    PurchaseShareAdapter3.UseGuideHolder target = this.target;
    // Clearing this.target before the fields makes a repeat unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title1_share = null;
    target.tv_title2_share = null;
    target.tv_title3_share = null;
    target.tv_title4_share = null;
    target.tv_title5_share = null;
    target.llRemark = null;
    target.tvRemark = null;
  }
}
