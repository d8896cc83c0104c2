/*
 * Connects UseGuideHolder's title, time and amount fields to the row's views, and can clear them
 * again. The constructor fills all three at once. unbind nulls them and drops the holder, and a
 * second unbind throws IllegalStateException.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the 3 row views by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class YueListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private YueListAdapter.UseGuideHolder target;

  public YueListAdapter$UseGuideHolder_ViewBinding(YueListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup also checks the view's class, so an id on a view of another type fails here
    // rather than later at setText.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
  }

  @Override
  public void unbind() {
    YueListAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind fails instead of touching the holder.
    this.target = null;

    target.tv_title = null;
    target.tv_time = null;
    target.tv_money = null;
  }
}
