/*
 * Fills the activity's annotated view fields from the views under source by id and sends
 * tv_confirm clicks to the activity's onClick through a debouncing listener. The one-argument
 * constructor uses the window's decor view as the root. unbind nulls the same fields, removes the
 * click listener and clears target, so calling it a second time throws.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class GoodIntoStoreActivity_ViewBinding implements Unbinder {
  private GoodIntoStoreActivity target;

  /**
   * The confirm view is kept only so that unbind can detach its listener.
   */
  private View tvConfirmView;

  public GoodIntoStoreActivity_ViewBinding(GoodIntoStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodIntoStoreActivity_ViewBinding(final GoodIntoStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and it
    // names the field in the message.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.ll_input_cate = Utils.findRequiredViewAsType(source, R.id.ll_input_cate, "field 'll_input_cate'", RelativeLayout.class);
    target.ll_input_name = Utils.findRequiredViewAsType(source, R.id.ll_input_name, "field 'll_input_name'", RelativeLayout.class);
    target.ll_input_size = Utils.findRequiredViewAsType(source, R.id.ll_input_size, "field 'll_input_size'", RelativeLayout.class);
    target.ll_input_time = Utils.findRequiredViewAsType(source, R.id.ll_input_time, "field 'll_input_time'", RelativeLayout.class);
    target.ll_input_store_number = Utils.findRequiredViewAsType(source, R.id.ll_input_store_number, "field 'll_input_store_number'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so one tap submits
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodIntoStoreActivity target = this.target;
    // Because target is nulled just below, a repeat unbind fails here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.ll_input_cate = null;
    target.ll_input_name = null;
    target.ll_input_size = null;
    target.ll_input_time = null;
    target.ll_input_store_number = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
