package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds GoogsFragment's six view fields and sends clicks on llSel, ll_add_good and tv_into_store to
 * onClick; unbind() undoes both and may run only once.
 */
public class GoogsFragment_ViewBinding implements Unbinder {
  private GoogsFragment target;

  private View llSelView;

  private View llAddGoodView;

  private View tvIntoStoreView;

  public GoogsFragment_ViewBinding(final GoogsFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.llSel, "field 'llSel' and method 'onClick'");
    target.llSel = Utils.castView(view, R.id.llSel, "field 'llSel'", LinearLayout.class);
    llSelView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSel = Utils.findRequiredViewAsType(source, R.id.tvSel, "field 'tvSel'", TextView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.llTop, "field 'llTop'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_add_good, "method 'onClick'");
    llAddGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_into_store, "method 'onClick'");
    tvIntoStoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoogsFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customViewPager = null;
    target.magicIndicator = null;
    target.edtSearch = null;
    target.llSel = null;
    target.tvSel = null;
    target.llTop = null;

    // Clearing the listeners drops the views' references to the fragment.
    llSelView.setOnClickListener(null);
    llSelView = null;
    llAddGoodView.setOnClickListener(null);
    llAddGoodView = null;
    tvIntoStoreView.setOnClickListener(null);
    tvIntoStoreView = null;
  }
}
