/*
 * Looks up the tv_spec TextView inside a spec chip's inflated view and stores it in the holder.
 * unbind nulls it and drops the target reference, so a second unbind throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class RecognizeSpecAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private RecognizeSpecAdapter.UseGuideHolder target;

  @UiThread
  public RecognizeSpecAdapter$UseGuideHolder_ViewBinding(RecognizeSpecAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // The lookup fails with an exception if the layout has no R.id.tv_spec or that view is not a
    // TextView, so the layout and the field must agree.
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecognizeSpecAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spec = null;
  }
}
