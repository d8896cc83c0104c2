package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the view by id. A missing or mistyped view throws, and the error names the
 * field.
 */
public class PlatformAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private PlatformAdapter.UseGuideHolder target;

  public PlatformAdapter$UseGuideHolder_ViewBinding(PlatformAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    PlatformAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_tag = null;
  }
}
