/*
 * Binds DistriAddRemarkActivity's view fields and click handlers from a view tree, and undoes
 * both. The one-argument constructor uses the activity's decor view as the root. The two-argument
 * one looks up each id, failing if a required view is missing or of the wrong type, and routes
 * three clicks to target.onClick. unbind clears the fields and the listeners and may run only
 * once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class DistriAddRemarkActivity_ViewBinding implements Unbinder {
  private DistriAddRemarkActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View llSelStoreView;

  private View llSelSpecView;

  private View tvConfirmView;

  public DistriAddRemarkActivity_ViewBinding(DistriAddRemarkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DistriAddRemarkActivity_ViewBinding(final DistriAddRemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException when the id is absent from the layout
    // or has an incompatible type, naming the field in the message.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.tv_store = Utils.findRequiredViewAsType(source, R.id.tv_store, "field 'tv_store'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    target.rl_parent = Utils.findRequiredViewAsType(source, R.id.rl_parent, "field 'rl_parent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_sel_store, "method 'onClick'");
    llSelStoreView = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap on confirm reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel_spec, "method 'onClick'");
    llSelSpecView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistriAddRemarkActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.img_logo = null;
    target.tv_good_name = null;
    target.tv_store = null;
    target.tv_spec = null;
    target.et_remark = null;
    target.rl_parent = null;

    // Removing the listeners stops these views from keeping a reference to the activity through
    // the anonymous classes.
    llSelStoreView.setOnClickListener(null);
    llSelStoreView = null;
    llSelSpecView.setOnClickListener(null);
    llSelSpecView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
