/*
 * Connects NothingHolder's two view fields to views found under the given root, and can clear them
 * again. The constructor fills both fields at once. unbind nulls them and drops the holder, and a
 * second unbind throws IllegalStateException because the target is already gone.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds the placeholder's image and text. A missing or mistyped view throws, and the error
 * names the field.
 */
public class YueListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private YueListAdapter.NothingHolder target;

  public YueListAdapter$NothingHolder_ViewBinding(YueListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    YueListAdapter.NothingHolder target = this.target;
    // A second unbind lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later unbind fails at once.
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
