/*
 * Binds the widgets of a TakeCaheActivity into its fields from a given view tree, and routes
 * clicks on three of them (tv_commit, tv_all, tv_back_user) to the activity's single onClick. The
 * constructor must run after the activity's layout is in place. unbind() reverses the work exactly
 * once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class TakeCaheActivity_ViewBinding implements Unbinder {
  private TakeCaheActivity target;

  /**
   * The views are kept here because tv_all and tv_back_user have no field on the target, and
   * unbind needs them to remove their listeners.
   */
  private View tvCommitView;
  private View tvAllView;
  private View tvBackUserView;

  public TakeCaheActivity_ViewBinding(TakeCaheActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public TakeCaheActivity_ViewBinding(final TakeCaheActivity target, View source) {
    this.target = target;

    // Each required lookup fails with an exception if the id is absent or the view has another
    // type; the quoted text names the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // The field scv is bound to the layout id sv; the two names differ.
    target.scv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'scv'", ScrollView.class);
    target.tv_yue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tv_yue'", TextView.class);
    target.editMoney = Utils.findRequiredViewAsType(source, R.id.edit_money, "field 'editMoney'", EditText.class);
    target.ll_ok = Utils.findRequiredViewAsType(source, R.id.ll_ok, "field 'll_ok'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener drops rapid repeat clicks before calling doClick, so onClick is not
    // run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_bank_info = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tv_bank_info'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "method 'onClick'");
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_user, "method 'onClick'");
    tvBackUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TakeCaheActivity target = this.target;
    // Nulling target before clearing the fields makes a second unbind throw instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.scv = null;
    target.tv_yue = null;
    target.editMoney = null;
    target.ll_ok = null;
    target.tv_commit = null;
    target.tv_bank_info = null;

    // Clearing the listeners breaks the views' references to the anonymous listeners, which hold
    // the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvBackUserView.setOnClickListener(null);
    tvBackUserView = null;
  }
}
