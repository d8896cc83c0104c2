/*
 * ButterKnife binding for StoresRouteActivity. The constructor looks up five required views by id
 * in the source view, which is the window's decor view by default. It assigns them to the
 * activity's fields and puts a debounced click listener on ll_return that forwards to the
 * activity's onClick. unbind clears those fields and the listener, and it works only once: a
 * second call throws IllegalStateException because target is already null. Each lookup throws if
 * its id is absent, so the layout holding these views must already be set.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StoresRouteActivity_ViewBinding implements Unbinder {
  private StoresRouteActivity target;

  /**
   * Kept so that unbind can detach the click listener from the return view.
   */
  private View view7f09029d;

  public StoresRouteActivity_ViewBinding(StoresRouteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoresRouteActivity_ViewBinding(final StoresRouteActivity target, View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    target.rlCurrentLocation = Utils.findRequiredViewAsType(source, R.id.rlCurrentLocation, "field 'rlCurrentLocation'", RelativeLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    view7f09029d = view;
    // The debouncing listener forwards only one click in a burst, so a fast double tap does not
    // call onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoresRouteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.rl_parent = null;
    target.rlCurrentLocation = null;
    target.rlRefresh = null;
    target.mapWebView = null;

    view7f09029d.setOnClickListener(null);
    view7f09029d = null;
  }
}
