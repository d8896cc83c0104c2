/*
 * Runs when ButterKnife.bind is called in the constructor of RemarkAdapter's row holder and fills
 * its store-name and remark fields. unbind nulls the same two fields so the holder stops holding
 * the row's views. unbind works once only: it clears target before anything else.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 2 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class RemarkAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and null once unbind has run; the check in unbind relies on this.
   */
  private RemarkAdapter.UseGuideHolder target;

  public RemarkAdapter$UseGuideHolder_ViewBinding(RemarkAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  public void unbind() {
    RemarkAdapter.UseGuideHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_store_name = null;
    target.tv_remark = null;
  }
}
