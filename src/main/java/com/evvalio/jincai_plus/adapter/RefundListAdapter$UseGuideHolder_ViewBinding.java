/*
 * Connects the seven views of a refund row (titles, times, reason, attachment block and attachment
 * list) to the holder's fields, looked up by id in the inflated item. unbind releases all of them.
 * Each lookup must find its id with the stated view class, or building the holder stops with an
 * exception.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class RefundListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private RefundListAdapter.UseGuideHolder target;

  @UiThread
  public RefundListAdapter$UseGuideHolder_ViewBinding(RefundListAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_refuse_time = Utils.findRequiredViewAsType(source, R.id.tv_refuse_time, "field 'tv_refuse_time'", TextView.class);
    target.tv_refuse_reason = Utils.findRequiredViewAsType(source, R.id.tv_refuse_reason, "field 'tv_refuse_reason'", TextView.class);
    target.tv_item_title = Utils.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tv_item_title'", TextView.class);
    target.tv_upload_time = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tv_upload_time'", TextView.class);
    target.ll_progress_attach = Utils.findRequiredViewAsType(source, R.id.ll_progress_attach, "field 'll_progress_attach'", LinearLayout.class);
    // rcv_attach must be a RecyclerView because the adapter gives it its own layout manager and a
    // nested attachment adapter.
    target.rcv_attach = Utils.findRequiredViewAsType(source, R.id.rcv_attach, "field 'rcv_attach'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundListAdapter.UseGuideHolder target = this.target;
    // A second call throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_refuse_time = null;
    target.tv_refuse_reason = null;
    target.tv_item_title = null;
    target.tv_upload_time = null;
    target.ll_progress_attach = null;
    target.rcv_attach = null;
  }
}
