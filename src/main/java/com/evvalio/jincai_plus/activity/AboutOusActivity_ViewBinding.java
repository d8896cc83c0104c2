/*
 * Connects AboutOusActivity to its layout by finding each bound view under a root view and storing
 * it in the activity's fields. It also attaches click listeners to the four clickable rows, and
 * each listener forwards to target.onClick. unbind reverses both steps, and it can run once per
 * instance.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class AboutOusActivity_ViewBinding implements Unbinder {
  /**
   * This is set to null by unbind, which also marks the bindings as cleared.
   */
  private AboutOusActivity target;

  /**
   * The activity keeps no field for this row, so this reference exists only so unbind can remove
   * its listener.
   */
  private View rlYyzzView;

  private View layoutKefuView;

  private View layoutXieyiView;

  private View layoutYinsiView;

  public AboutOusActivity_ViewBinding(AboutOusActivity target) {
    // The root is the window's decor view, so the activity's layout must already be set or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public AboutOusActivity_ViewBinding(final AboutOusActivity target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming the field if the id is missing or the view is not a TextView.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_jsz_version = Utils.findRequiredViewAsType(source, R.id.tv_jsz_version, "field 'tv_jsz_version'", TextView.class);
    // The view is first found as a plain View and then cast, because the same object is needed for
    // both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.layout_kefu, "field 'layout_kefu' and method 'onClick'");
    target.layout_kefu = Utils.castView(view, R.id.layout_kefu, "field 'layout_kefu'", RelativeLayout.class);
    layoutKefuView = view;
    // The debouncing listener drops a second click that arrives before the first has been handled,
    // so a double tap does not open two screens or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_xieyi, "field 'layout_xieyi' and method 'onClick'");
    target.layout_xieyi = Utils.castView(view, R.id.layout_xieyi, "field 'layout_xieyi'", RelativeLayout.class);
    layoutXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_yinsi, "field 'layout_yinsi' and method 'onClick'");
    target.layout_yinsi = Utils.castView(view, R.id.layout_yinsi, "field 'layout_yinsi'", RelativeLayout.class);
    layoutYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_year = Utils.findRequiredViewAsType(source, R.id.tv_year, "field 'tv_year'", TextView.class);
    // This row only routes clicks to onClick; it is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.rl_yyzz, "method 'onClick'");
    rlYyzzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutOusActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_jsz_version = null;
    target.layout_kefu = null;
    target.layout_xieyi = null;
    target.layout_yinsi = null;
    target.tv_year = null;

    // Removing the listeners stops the views from holding anonymous listeners that point back to
    // the activity.
    layoutKefuView.setOnClickListener(null);
    layoutKefuView = null;
    layoutXieyiView.setOnClickListener(null);
    layoutXieyiView = null;
    layoutYinsiView.setOnClickListener(null);
    layoutYinsiView = null;
    rlYyzzView.setOnClickListener(null);
    rlYyzzView = null;
  }
}
