package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Links ProfitDataActivity's view fields to views found under a root view and routes taps on
 * ll_num1 and ll_num3 to the activity's onClick. The constructor looks up every view once. unbind
 * reverses both steps and may run only once, after which the activity's view fields are null.
 */
public class ProfitDataActivity_ViewBinding implements Unbinder {
  private ProfitDataActivity target;

  private View llNum1;

  private View llNum3;

  public ProfitDataActivity_ViewBinding(ProfitDataActivity target) {
    // The activity-only constructor uses the window's decor view as the root, so setContentView
    // must already have run for the lookups to find anything.
    this(target, target.getWindow().getDecorView());
  }

  public ProfitDataActivity_ViewBinding(final ProfitDataActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view has another type, so a layout missing any of these views fails at bind time.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_magicIndicator = Utils.findRequiredViewAsType(source, R.id.ll_magicIndicator, "field 'll_magicIndicator'", LinearLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.ll_filter2 = Utils.findRequiredViewAsType(source, R.id.ll_filter2, "field 'll_filter2'", LinearLayout.class);
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_num1, "method 'onClick'");
    // Kept so that unbind can remove this listener later.
    llNum1 = view;
    // DebouncingOnClickListener suppresses rapid repeat taps before forwarding the click to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_num3, "method 'onClick'");
    llNum3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitDataActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.customViewPager = null;
    target.ll_magicIndicator = null;
    target.magicIndicator = null;
    target.recyclerView = null;
    target.tv_start = null;
    target.tv_end = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.ll_filter = null;
    target.ll_filter2 = null;
    target.iv_filter = null;
    target.iv_filter2 = null;

    // Detaching the listeners stops these views from calling back into the activity after
    // unbinding.
    llNum1.setOnClickListener(null);
    llNum1 = null;
    llNum3.setOnClickListener(null);
    llNum3 = null;
  }
}
