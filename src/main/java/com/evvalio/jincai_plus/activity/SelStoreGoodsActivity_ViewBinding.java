/*
 * Binds SelStoreGoodsActivity's annotated view fields and its tvOK click handler to views found
 * under a root view, and clears them again on unbind. The one-argument constructor uses the
 * window's decor view as that root. The two-argument constructor looks up each id, failing when a
 * view is missing or has the wrong type, and sends debounced tvOK clicks to onClick.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelStoreGoodsActivity_ViewBinding implements Unbinder {
  private SelStoreGoodsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View tvOKView;

  @UiThread
  public SelStoreGoodsActivity_ViewBinding(SelStoreGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelStoreGoodsActivity_ViewBinding(final SelStoreGoodsActivity target, View source) {
    this.target = target;

    View view;
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tvNum, "field 'tvNum'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.viewEmpty = Utils.findRequiredView(source, R.id.viewEmpty, "field 'viewEmpty'");
    target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOK, "method 'onClick'");
    tvOKView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelStoreGoodsActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.tv_page_name = null;
    target.tvNum = null;
    target.rcv = null;
    target.edt_search = null;
    target.viewEmpty = null;
    target.tv_nothing = null;

    // Removing the listener stops the button's click listener from keeping the activity reachable
    // after unbind.
    tvOKView.setOnClickListener(null);
    tvOKView = null;
  }
}
