/*
 * Connects a GoodsSub2Fargment's view fields to views found under a source view, and later clears
 * them. The constructor looks up four views by id and casts each one to its expected class. It
 * fails at once if any view is absent or of the wrong type. unbind nulls the same four fields and
 * refuses a second call.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsSub2Fargment_ViewBinding implements Unbinder {
  private GoodsSub2Fargment target;

  @UiThread
  public GoodsSub2Fargment_ViewBinding(GoodsSub2Fargment target, View source) {
    this.target = target;

    // The quoted label only names the field in the error raised when the view is missing or has
    // another type.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSub2Fargment target = this.target;
    // The target reference doubles as the bound flag, so after the first unbind every later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
    target.ll_top = null;
    target.tv_total = null;
  }
}
