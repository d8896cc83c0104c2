/*
 * Binds the views of an ApplyReturnActivity into its fields and sends clicks from four views
 * (commit, the two options and the reason row) to the activity's single onClick. It implements the
 * Butterknife Unbinder, so unbind() reverses every step. Until unbind() runs, this object holds
 * the activity and the four clickable views. unbind() may be called only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ApplyReturnActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind() clears it. A null value marks the bindings as already
   * released.
   */
  private ApplyReturnActivity target;

  /**
   * This field and the three after it keep the clickable views, so that unbind() can detach their
   * listeners without looking the views up again.
   */
  private View view7f090509;

  private View view7f090286;

  private View view7f090287;

  private View view7f0903ac;

  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    // Uses the window's decor view as the root for every lookup, so the activity's content view
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout or the view is not of the requested class.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_reason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tv_reason'", TextView.class);
    target.et_amount = Utils.findRequiredViewAsType(source, R.id.et_amount, "field 'et_amount'", EditText.class);
    target.iv_opt1 = Utils.findRequiredViewAsType(source, R.id.iv_opt1, "field 'iv_opt1'", ImageView.class);
    target.tv_opt1 = Utils.findRequiredViewAsType(source, R.id.tv_opt1, "field 'tv_opt1'", TextView.class);
    target.iv_opt2 = Utils.findRequiredViewAsType(source, R.id.iv_opt2, "field 'iv_opt2'", ImageView.class);
    target.tv_opt2 = Utils.findRequiredViewAsType(source, R.id.tv_opt2, "field 'tv_opt2'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.tv_amount_return = Utils.findRequiredViewAsType(source, R.id.tv_amount_return, "field 'tv_amount_return'", TextView.class);
    target.iv_upload = Utils.findRequiredViewAsType(source, R.id.iv_upload, "field 'iv_upload'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The clickable views are looked up untyped because they only need a listener. All four
    // forward to the same onClick, which must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    view7f090509 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap on commit reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opt1, "method 'onClick'");
    view7f090286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_opt2, "method 'onClick'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reason, "method 'onClick'");
    view7f0903ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyReturnActivity target = this.target;
    // Clearing target right after this check makes a second unbind() fail here instead of touching
    // views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_reason = null;
    target.et_amount = null;
    target.iv_opt1 = null;
    target.tv_opt1 = null;
    target.iv_opt2 = null;
    target.tv_opt2 = null;
    target.tv_tag = null;
    target.et_remark = null;
    target.tv_amount_return = null;
    target.iv_upload = null;
    target.mRecyclerView = null;

    // The listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would otherwise stay reachable from the view.
    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f090286.setOnClickListener(null);
    view7f090286 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f0903ac.setOnClickListener(null);
    view7f0903ac = null;
  }
}
