/*
 * Ties six views in DistriGoodsSubFragment's layout to its fields in the constructor and sets them
 * back to null in unbind(). The source view must already hold every id, because each lookup is
 * required. Before the constructor runs and after unbind(), the fragment's fields are null.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the six views behind DistriGoodsSubFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class DistriGoodsSubFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind() runs. After that it is null, which marks the binding as
   * spent.
   */
  private DistriGoodsSubFragment target;

  public DistriGoodsSubFragment_ViewBinding(DistriGoodsSubFragment target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    // rcv_child and ll_child are looked up apart from the main list, so the layout must define
    // both ids as well.
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DistriGoodsSubFragment target = this.target;
    // A second call throws instead of doing nothing, so each binding's unbind() may run once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any later call trips the guard above.
    this.target = null;

    target.recyclerView_employee = null;
    target.srl = null;
    target.tv_total = null;
    target.ll_top = null;
    target.rcv_child = null;
    target.ll_child = null;
  }
}
