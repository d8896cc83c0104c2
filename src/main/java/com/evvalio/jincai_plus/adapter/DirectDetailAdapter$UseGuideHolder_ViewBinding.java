/*
 * Connects a DirectDetailAdapter.UseGuideHolder to the views of its row and later releases them.
 * The constructor looks up each view under the given source and stores it in the holder field of
 * the same name. unbind clears the holder reference first and then every field, so the row views
 * can be released.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 13 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class DirectDetailAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is null once unbind has run, and a second unbind then throws.
   */
  private DirectDetailAdapter.UseGuideHolder target;

  public DirectDetailAdapter$UseGuideHolder_ViewBinding(DirectDetailAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_no = Utils.findRequiredViewAsType(source, R.id.tv_no, "field 'tv_no'", TextView.class);
    target.ll_status1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'll_status1'", LinearLayout.class);
    // rl_status2 is looked up as a LinearLayout to match the holder field's type, so the lookup
    // fails if the layout declares another view class for that id.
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
    DirectDetailAdapter.UseGuideHolder target = this.target;
    // Guards against a double unbind, when the holder's fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's hold on the row's views.
    target.tv_supplier = null;
    target.tv_name = null;
    target.tv_num = null;
    target.tv_time = null;
    target.tv_no = null;
    target.ll_status1 = null;
    target.rl_status2 = null;
    target.tv_num3 = null;
    target.tv_kc2 = null;
    target.tv_sh2 = null;
    target.tv_zj_tag = null;
    target.tv_remark = null;
    target.img_check = null;
  }
}
