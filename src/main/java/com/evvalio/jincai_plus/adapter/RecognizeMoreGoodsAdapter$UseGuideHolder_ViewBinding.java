/*
 * Binds the one label view of a spec-option row to its holder and clears it again on unbind. A
 * second unbind throws because the target is already null.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class RecognizeMoreGoodsAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private RecognizeMoreGoodsAdapter.UseGuideHolder target;

  public RecognizeMoreGoodsAdapter$UseGuideHolder_ViewBinding(
      RecognizeMoreGoodsAdapter.UseGuideHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id or that view is not a TextView.
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
  }

  @Override
  public void unbind() {
    RecognizeMoreGoodsAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spec = null;
  }
}
