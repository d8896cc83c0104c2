/*
 * Connects UploadBillActivity to its layout: one constructor uses the activity's own window, the
 * other any root view, and both fill the activity's view fields before it uses them; unbind
 * reverses this for a single binding.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 13 views behind UploadBillActivity's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class UploadBillActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks this binding as cleared.
   */
  private UploadBillActivity target;

  public UploadBillActivity_ViewBinding(UploadBillActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Fields are assigned one by one, so a missing or mistyped view throws partway, leaving earlier
   * fields set and later ones still null.
   */
  public UploadBillActivity_ViewBinding(UploadBillActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll1, "field 'll1'", LinearLayout.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll2, "field 'll2'", LinearLayout.class);
    target.ll_step1 = Utils.findRequiredViewAsType(source, R.id.ll_step1, "field 'll_step1'", LinearLayout.class);
    target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // view1 and view2 are looked up without a type check, so any View in the layout with these ids
    // is accepted.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.rcv1 = Utils.findRequiredViewAsType(source, R.id.rcv1, "field 'rcv1'", RecyclerView.class);
    target.tv_cgy = Utils.findRequiredViewAsType(source, R.id.tv_cgy, "field 'tv_cgy'", TextView.class);
    target.tv_gys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tv_gys'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    UploadBillActivity target = this.target;
    // A second unbind throws here instead of nulling the fields again, so each binding is unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped first, so this binding no longer holds the activity once the fields
    // are cleared.
    this.target = null;

    target.ll1 = null;
    target.ll2 = null;
    target.ll_step1 = null;
    target.ll_step2 = null;
    target.tv_confirm = null;
    target.view1 = null;
    target.view2 = null;
    target.rcv1 = null;
    target.tv_cgy = null;
    target.tv_gys = null;
    target.imgClose = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;
  }
}
