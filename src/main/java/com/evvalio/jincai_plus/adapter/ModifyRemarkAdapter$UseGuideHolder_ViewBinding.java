/*
 * Fills the view fields of ModifyRemarkAdapter.UseGuideHolder from one inflated row and later
 * clears them. The constructor does every lookup at once, so the holder can be used as soon as it
 * returns. unbind may run only once.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 7 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class ModifyRemarkAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ModifyRemarkAdapter.UseGuideHolder target;

  public ModifyRemarkAdapter$UseGuideHolder_ViewBinding(ModifyRemarkAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_spec_info = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'tv_spec_info'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.iv_delete = Utils.findRequiredViewAsType(source, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    // view_stub is declared as a plain View, so only its presence is checked, not its class.
    target.view_stub = Utils.findRequiredView(source, R.id.view_stub, "field 'view_stub'");
    target.ll_sel_spec = Utils.findRequiredViewAsType(source, R.id.ll_sel_spec, "field 'll_sel_spec'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ModifyRemarkAdapter.UseGuideHolder target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a second call throws
    // instead of passing quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row's views.
    target.tv_spec_info = null;
    target.tv_store_name = null;
    target.tv_price = null;
    target.et_remark = null;
    target.iv_delete = null;
    target.view_stub = null;
    target.ll_sel_spec = null;
  }
}
