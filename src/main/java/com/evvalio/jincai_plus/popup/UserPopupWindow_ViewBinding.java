/*
 * Connects UserPopupWindow's views for ButterKnife. ButterKnife.bind(this, mView) in
 * UserPopupWindow finds this class by name, which fills scrollSelector1 and routes taps on tv_ok
 * and img_close to onViewClicked through debouncing click listeners. unbind reverses this and may
 * run only once.
 */
package com.evvalio.jincai_plus.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.ScrollSelector;

public class UserPopupWindow_ViewBinding implements Unbinder {
  private UserPopupWindow target;

  private View tvOkView;

  private View imgCloseView;

  public UserPopupWindow_ViewBinding(final UserPopupWindow target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, so the layout must
    // contain sel_view1 as a ScrollSelector.
    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserPopupWindow target = this.target;
    // A second call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSelector1 = null;

    tvOkView.setOnClickListener(null);
    tvOkView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
