/*
 * Connects one PurchaseInfoAdapter2 row holder to its views. The constructor finds each required
 * view by id in the row and assigns it to the matching holder field. unbind clears those same
 * fields. The holder's view fields are null until the constructor runs, and unbind can succeed
 * only once per instance.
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

public class PurchaseInfoAdapter2$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * The bound holder. It stays set until unbind, and null means the bindings have already been
   * cleared.
   */
  private PurchaseInfoAdapter2.UseGuideHolder target;

  /**
   * findRequiredViewAsType throws if an id is missing from source or the view has a different
   * class. The quoted field description names the field in that error, so a layout mismatch fails
   * here rather than later with a null field.
   */
  public PurchaseInfoAdapter2$UseGuideHolder_ViewBinding(PurchaseInfoAdapter2.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_status1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'll_status1'", LinearLayout.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_kc = Utils.findRequiredViewAsType(source, R.id.tv_kc, "field 'tv_kc'", TextView.class);
    target.tv_sh = Utils.findRequiredViewAsType(source, R.id.tv_sh, "field 'tv_sh'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    // rl_status2 is looked up as a LinearLayout to match the holder's field type, so the layout
    // must use a LinearLayout for this id.
    target.rl_status2 = Utils.findRequiredViewAsType(source, R.id.rl_status2, "field 'rl_status2'", LinearLayout.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_kc2 = Utils.findRequiredViewAsType(source, R.id.tv_kc2, "field 'tv_kc2'", TextView.class);
    target.tv_sh2 = Utils.findRequiredViewAsType(source, R.id.tv_sh2, "field 'tv_sh2'", TextView.class);
    target.tv_zj_tag = Utils.findRequiredViewAsType(source, R.id.tv_zj_tag, "field 'tv_zj_tag'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
  }

  @Override
  public void unbind() {
    PurchaseInfoAdapter2.UseGuideHolder target = this.target;
    // A second unbind call reaches this check with a null target and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks the binding as spent, so any later unbind call fails
    // at the check above.
    this.target = null;

    // Nulling every field drops the holder's references to the row views. After this, any holder
    // code that touches these fields gets null.
    target.ll_parent = null;
    target.tv_supplier = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_no = null;
    target.ll_status1 = null;
    target.tv_num2 = null;
    target.et_num = null;
    target.tv_kc = null;
    target.tv_sh = null;
    target.tv_spec = null;
    target.rl_status2 = null;
    target.tv_num3 = null;
    target.tv_kc2 = null;
    target.tv_sh2 = null;
    target.tv_zj_tag = null;
    target.tv_remark = null;
    target.img_check = null;
  }
}
