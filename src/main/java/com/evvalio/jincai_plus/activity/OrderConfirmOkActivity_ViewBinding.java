/*
 * Connects OrderConfirmOkActivity to its layout. The constructor finds tv_page_name and
 * tv_confirm, assigns them to the activity's fields, and routes clicks on tv_confirm and tv_back
 * to the activity's onClick. unbind undoes all of this, and it can run only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class OrderConfirmOkActivity_ViewBinding implements Unbinder {
  private OrderConfirmOkActivity target;

  private View confirmView;
  private View backView;

  public OrderConfirmOkActivity_ViewBinding(OrderConfirmOkActivity target) {
    // With no explicit root view given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public OrderConfirmOkActivity_ViewBinding(final OrderConfirmOkActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // The findRequired lookups throw when the id is absent, and the quoted description names the
    // field or method that needed the view.
    View view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // Clicked views are kept so that unbind can remove their listeners later.
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderConfirmOkActivity target = this.target;
    // A second call to unbind fails, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_confirm = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
