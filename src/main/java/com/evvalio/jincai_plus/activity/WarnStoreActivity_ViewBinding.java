/*
 * Fills four view fields of WarnStoreActivity from its window or a given root, and clears them on
 * unbind; a second unbind throws rather than running twice.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds WarnStoreActivity's close button, title, header tabs and store rows; unbind clears them.
 */
public class WarnStoreActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind, which is how a repeat call is detected.
   */
  private WarnStoreActivity target;

  public WarnStoreActivity_ViewBinding(WarnStoreActivity target) {
    // Uses the decor view as root, so setContentView must have run.
    this(target, target.getWindow().getDecorView());
  }

  public WarnStoreActivity_ViewBinding(WarnStoreActivity target, View source) {
    this.target = target;

    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Only the lookup happens here; this binding sets no adapter or layout manager.
    target.rv_tab_right = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rv_tab_right'", RecyclerView.class);
    target.recycler_content = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recycler_content'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WarnStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as unbound from this point.
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.imgClose = null;
    target.tv_name = null;
    target.rv_tab_right = null;
    target.recycler_content = null;
  }
}
