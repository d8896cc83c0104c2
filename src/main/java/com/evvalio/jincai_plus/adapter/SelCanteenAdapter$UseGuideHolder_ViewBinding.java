/*
 * Attaches a canteen row's clickable container and its name text to SelCanteenAdapter's
 * UseGuideHolder by looking up ids in the row view, and detaches both on unbind. If either id is
 * missing from the layout, construction fails.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SelCanteenAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private SelCanteenAdapter.UseGuideHolder target;

  public SelCanteenAdapter$UseGuideHolder_ViewBinding(SelCanteenAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
  }

  @Override
  public void unbind() {
    SelCanteenAdapter.UseGuideHolder target = this.target;
    // unbind may run only once, because a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_parent = null;
    target.tv_cname = null;
  }
}
