/*
 * Binds CateRankActivity's views and click handlers to its layout and later clears them. The
 * constructor looks up each annotated view by id in the source view, assigns it to the matching
 * activity field, and attaches debouncing click listeners to ll_date, ll_num3 and ll_num4 that all
 * forward to the activity's onClick. unbind reverses this by nulling the fields and detaching the
 * listeners, and it may run only once per binding.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class CateRankActivity_ViewBinding implements Unbinder {
  private CateRankActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View llDateView;

  private View llNum3View;

  private View llNum4View;

  public CateRankActivity_ViewBinding(CateRankActivity target) {
    // With only the activity given, lookups search its window's decor view, which holds the
    // content set by setContentView, so this must run after that call.
    this(target, target.getWindow().getDecorView());
  }

  public CateRankActivity_ViewBinding(final CateRankActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if an id is missing or the view is not of the given type; the
    // quoted string names the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    target.tv_start_time_bottom = Utils.findRequiredViewAsType(source, R.id.tv_start_time_bottom, "field 'tv_start_time_bottom'", TextView.class);
    target.tv_end_time_bottom = Utils.findRequiredViewAsType(source, R.id.tv_end_time_bottom, "field 'tv_end_time_bottom'", TextView.class);
    target.rv_tab_right = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rv_tab_right'", RecyclerView.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
    target.tv_count = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tv_count'", TextView.class);
    target.llTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'llTopRoot'", LinearLayout.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_date, "method 'onClick'");
    llDateView = view;
    // DebouncingOnClickListener drops rapid repeated clicks; the three views share target.onClick,
    // which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num3, "method 'onClick'");
    llNum3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num4, "method 'onClick'");
    llNum4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CateRankActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the check above catches any later call.
    this.target = null;

    target.tv_page_name = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_num5 = null;
    target.tv_start_time_bottom = null;
    target.tv_end_time_bottom = null;
    target.rv_tab_right = null;
    target.tvLeftTitle = null;
    target.tv_bottom = null;
    target.tv_count = null;
    target.llTopRoot = null;
    target.recyclerContent = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    llDateView.setOnClickListener(null);
    llDateView = null;
    llNum3View.setOnClickListener(null);
    llNum3View = null;
    llNum4View.setOnClickListener(null);
    llNum4View = null;
  }
}
