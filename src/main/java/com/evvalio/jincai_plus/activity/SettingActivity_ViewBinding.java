/*
 * Binds seven SettingActivity fields from a root view. Three of them are also click targets:
 * ll_about, ll_cache and layout_logout send their clicks to the activity's onClick(View), which
 * switches on the view id. For these three, the view is first found as a plain View and then cast
 * to RelativeLayout, so a wrong type fails with a message naming the field. The view is also kept
 * in a private field so unbind can remove its listener. tv_page_name, llVersion, tv_version and
 * tv_version_msg are assigned only. Every lookup is required, so a missing id fails binding
 * instead of leaving a null field.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  private View llAboutView;

  private View llCacheView;

  private View layoutLogoutView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The decor view is the root, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_about, "field 'll_about' and method 'onClick'");
    target.ll_about = Utils.castView(view, R.id.ll_about, "field 'll_about'", RelativeLayout.class);
    llAboutView = view;
    // Each debouncing listener passes the clicked view to onClick, which tells the three rows
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llVersion = Utils.findRequiredViewAsType(source, R.id.llVersion, "field 'llVersion'", LinearLayout.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_version_msg = Utils.findRequiredViewAsType(source, R.id.tv_version_msg, "field 'tv_version_msg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_cache, "field 'll_cache' and method 'onClick'");
    target.ll_cache = Utils.castView(view, R.id.ll_cache, "field 'll_cache'", RelativeLayout.class);
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_logout, "field 'layout_logout' and method 'onClick'");
    target.layout_logout = Utils.castView(view, R.id.layout_logout, "field 'layout_logout'", RelativeLayout.class);
    layoutLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.ll_about = null;
    target.llVersion = null;
    target.tv_version = null;
    target.tv_version_msg = null;
    target.ll_cache = null;
    target.layout_logout = null;

    // Listeners are removed through the kept View references, because the activity's own fields
    // were already set to null above.
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    layoutLogoutView.setOnClickListener(null);
    layoutLogoutView = null;
  }
}
