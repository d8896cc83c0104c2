/*
 * Connects AoccuntManagerActivity's layout views to its fields and sends clicks on both rows to
 * its single onClick method. The one-argument constructor searches from the window's decor view,
 * while the two-argument constructor accepts any root view. The two clickable views are kept in
 * fields so unbind can remove their listeners later. unbind clears the target's fields and the
 * listeners, and it works only once; a second call throws IllegalStateException because target is
 * already null.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class AoccuntManagerActivity_ViewBinding implements Unbinder {
  private AoccuntManagerActivity target;

  private View layoutPwdClickView;

  private View layoutUnregisterClickView;

  public AoccuntManagerActivity_ViewBinding(AoccuntManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AoccuntManagerActivity_ViewBinding(final AoccuntManagerActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    View view;
    // findRequiredView fails with an exception if the layout has no such id, and the description
    // string names both the field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.layout_pwd, "field 'layout_pwd' and method 'onClick'");
    target.layout_pwd = Utils.castView(view, R.id.layout_pwd, "field 'layout_pwd'", RelativeLayout.class);
    layoutPwdClickView = view;
    // The debouncing listener drops a rapid second tap, so a double tap does not open two screens
    // or two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_unregister, "field 'layout_unregister' and method 'onClick'");
    target.layout_unregister = Utils.castView(view, R.id.layout_unregister, "field 'layout_unregister'", RelativeLayout.class);
    layoutUnregisterClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AoccuntManagerActivity target = this.target;
    // target doubles as the "still bound" flag, and it is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.layout_pwd = null;
    target.layout_unregister = null;

    layoutPwdClickView.setOnClickListener(null);
    layoutPwdClickView = null;
    layoutUnregisterClickView.setOnClickListener(null);
    layoutUnregisterClickView = null;
  }
}
