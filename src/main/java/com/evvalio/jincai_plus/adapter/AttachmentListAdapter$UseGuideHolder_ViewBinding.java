/*
 * Fills the three view fields of an AttachmentListAdapter row holder from its inflated row, and
 * clears them again in unbind. After unbind the holder keeps no references to the row's views.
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
 * Finds the 3 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class AttachmentListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private AttachmentListAdapter.UseGuideHolder target;

  public AttachmentListAdapter$UseGuideHolder_ViewBinding(AttachmentListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.iv_pic_icon = Utils.findRequiredViewAsType(source, R.id.iv_pic_icon, "field 'iv_pic_icon'", ImageView.class);
    target.tv_pic_name = Utils.findRequiredViewAsType(source, R.id.tv_pic_name, "field 'tv_pic_name'", TextView.class);
  }

  @Override
  public void unbind() {
    // The holder is copied to a local before the field is cleared, so its views can still be
    // nulled after this binding lets go of it.
    AttachmentListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.iv_pic_icon = null;
    target.tv_pic_name = null;
  }
}
