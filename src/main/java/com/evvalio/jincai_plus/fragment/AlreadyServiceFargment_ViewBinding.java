/*
 * Binds the fragment's @BindView fields to views of an inflated layout and clears them again. The
 * constructor looks up each id in the source view with findRequiredViewAsType, which fails when a
 * view is missing or of the wrong type, and stores the result in the fragment. unbind nulls the
 * same fields and drops the stored target, and a second call throws IllegalStateException, so each
 * binding can be released only once.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlreadyServiceFargment_ViewBinding implements Unbinder {
  private AlreadyServiceFargment target;

  @UiThread
  public AlreadyServiceFargment_ViewBinding(AlreadyServiceFargment target, View source) {
    this.target = target;

    // Every id looked up here must exist in the layout given by setContentViewLayoutID, or binding
    // fails when the view is created.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyServiceFargment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes any later unbind call hit the guard above.
    this.target = null;

    target.srl = null;
    target.recyclerView_employee = null;
    target.ll_top = null;
    target.tv_total = null;
    target.tv_total_num = null;
    target.tv_confirm = null;
    target.img_check = null;
    target.ll_all = null;
    target.llBtmSel = null;
  }
}
