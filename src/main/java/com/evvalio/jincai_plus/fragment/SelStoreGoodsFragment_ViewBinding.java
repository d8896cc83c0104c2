/*
 * Finds six views of SelStoreGoodsFragment by id in a source view and stores each one in the
 * fragment's matching field, then clears those fields when the binding is released. The
 * constructor uses ButterKnife's findRequiredViewAsType, which fails at once if an id is missing
 * or the view has another type. The string passed with each id names the field in that failure.
 * unbind is meant to be called once, after which the fragment must not touch these views.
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

public class SelStoreGoodsFragment_ViewBinding implements Unbinder {
  private SelStoreGoodsFragment target;

  public SelStoreGoodsFragment_ViewBinding(SelStoreGoodsFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    target.viewEmpty = Utils.findRequiredViewAsType(source, R.id.viewEmpty, "field 'viewEmpty'", LinearLayout.class);
    target.rcv_child = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'rcv_child'", RecyclerView.class);
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SelStoreGoodsFragment target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the fragment's references to the view tree once the views are
    // gone.
    target.srl = null;
    target.rcv = null;
    target.tv_nothing = null;
    target.viewEmpty = null;
    target.rcv_child = null;
    target.ll_child = null;
  }
}
