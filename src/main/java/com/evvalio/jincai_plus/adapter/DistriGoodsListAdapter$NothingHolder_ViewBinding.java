/*
 * Binds the empty-state row's image and text views into a DistriGoodsListAdapter.NothingHolder and
 * releases them again. The constructor looks up each view by id in the row's root view. unbind
 * nulls both fields and the stored target.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class DistriGoodsListAdapter$NothingHolder_ViewBinding implements Unbinder {
  private DistriGoodsListAdapter.NothingHolder target;

  public DistriGoodsListAdapter$NothingHolder_ViewBinding(DistriGoodsListAdapter.NothingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // requested type.
    target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
  }

  @Override
  public void unbind() {
    DistriGoodsListAdapter.NothingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_nothing = null;
    target.tv_nothing = null;
  }
}
