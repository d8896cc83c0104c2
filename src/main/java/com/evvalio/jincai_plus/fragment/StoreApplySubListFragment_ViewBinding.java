/*
 * Binds StoreApplySubListFragment's refresh layout and list to its fields, and clears them once on
 * unbind().
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StoreApplySubListFragment_ViewBinding implements Unbinder {
  private StoreApplySubListFragment target;

  /**
   * The lookups touch views, so this constructor must be called on the main thread.
   */
  @UiThread
  public StoreApplySubListFragment_ViewBinding(StoreApplySubListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // provide both.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreApplySubListFragment target = this.target;
    // A repeated call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
  }
}
