package com.evvalio.jincai_plus.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.ScrollSelector;

/**
 * Connects IndustryPopupWindow's selector and title fields and routes its OK and close clicks to
 * onViewClicked.
 */
public class IndustryPopupWindow_ViewBinding implements Unbinder {
  private IndustryPopupWindow target;

  private View imgCloseView;

  private View tvOkView;

  public IndustryPopupWindow_ViewBinding(final IndustryPopupWindow target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.scrollSelector1 = Utils.findRequiredViewAsType(source, R.id.sel_view1, "field 'scrollSelector1'", ScrollSelector.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'onViewClicked'");
    imgCloseView = view;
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
    IndustryPopupWindow target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.scrollSelector1 = null;
    target.tv_title = null;

    // Listeners are removed so the views stop calling back into the target.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvOkView.setOnClickListener(null);
    tvOkView = null;
  }
}
