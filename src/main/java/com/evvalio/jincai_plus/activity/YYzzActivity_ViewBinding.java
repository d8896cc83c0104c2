package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.luck.picture.lib.photoview.PhotoView;

/**
 * Binds YYzzActivity's title and licence image; unbind clears them.
 */
public class YYzzActivity_ViewBinding implements Unbinder {
  private YYzzActivity target;

  public YYzzActivity_ViewBinding(YYzzActivity target) {
    // Binds against the window's decor view, so setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  public YYzzActivity_ViewBinding(YYzzActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.iv_yyzz = Utils.findRequiredViewAsType(source, R.id.iv_yyzz, "field 'iv_yyzz'", PhotoView.class);
  }

  @Override
  public void unbind() {
    YYzzActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.tv_page_name = null;
    target.iv_yyzz = null;
  }
}
