/*
 * Binds GoodAddStoreActivity's ButterKnife fields and click handlers to views under a root view.
 * The constructor looks up each required view by id, assigns it to the activity, and routes clicks
 * on three views to the activity's onClick. unbind clears those fields and listeners and may run
 * only once per binding.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class GoodAddStoreActivity_ViewBinding implements Unbinder {
  private GoodAddStoreActivity target;

  private View llSelCateView;

  private View llAddView;

  private View tvConfirmView;

  public GoodAddStoreActivity_ViewBinding(GoodAddStoreActivity target) {
    // Uses the window's decor view as the lookup root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public GoodAddStoreActivity_ViewBinding(final GoodAddStoreActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing from the layout or has the wrong type,
    // and the description string names the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.tv_total_sl = Utils.findRequiredViewAsType(source, R.id.tv_total_sl, "field 'tv_total_sl'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tvTotalMoney, "field 'tvTotalMoney'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    target.imgGoodArr = Utils.findRequiredViewAsType(source, R.id.imgGoodArr, "field 'imgGoodArr'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_sel_cate, "method 'onClick'");
    llSelCateView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add, "method 'onClick'");
    llAddView = view;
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
    GoodAddStoreActivity target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_cate_name = null;
    target.tv_total_num = null;
    target.tv_total_sl = null;
    target.tvTotalMoney = null;
    target.llParent = null;
    target.imgGoodArr = null;

    // The clickable views are kept in fields so that their listeners can be removed here.
    llSelCateView.setOnClickListener(null);
    llSelCateView = null;
    llAddView.setOnClickListener(null);
    llAddView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
