package com.evvalio.jincai_plus.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.ScrollSelector;

/**
 * Binds SelSpacePopupWindow's two view fields and sends clicks on img_close and tv_ok to
 * onViewClicked; unbind() undoes both and may run only once.
 */
public class SelSpacePopupWindow_ViewBinding implements Unbinder {
  private SelSpacePopupWindow target;

  private View imgCloseView;

  private View tvOkView;

  public SelSpacePopupWindow_ViewBinding(final SelSpacePopupWindow target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ok, "method 'onViewClicked'");
    tvOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelSpacePopupWindow target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollSelector1 = null;
    target.tvNum = null;

    // Clearing the listeners drops the views' references to the popup.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
