/*
 * Binds seven views of the inflated layout into the fragment's fields, looking each up by resource
 * id and casting it to the field's type. unbind sets the same fields back to null. The binding
 * keeps its fragment reference only until the first unbind.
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

public class SendOrderOkFargment_ViewBinding implements Unbinder {
  private SendOrderOkFargment target;

  @UiThread
  public SendOrderOkFargment_ViewBinding(SendOrderOkFargment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another class; the quoted
    // field name appears in that error.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SendOrderOkFargment target = this.target;
    // A repeated unbind fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment drops its references to views of a destroyed layout.
    target.srl = null;
    target.recyclerView_employee = null;
    target.tv_total_num = null;
    target.tv_confirm = null;
    target.img_check = null;
    target.ll_all = null;
    target.llBtmSel = null;
  }
}
