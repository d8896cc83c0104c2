package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds DarlyWarnFragment's twelve view fields and sends clicks on ll_filter, ll_filter2 and llDate
 * to onClick; unbind() undoes both and may run only once.
 */
public class DarlyWarnFragment_ViewBinding implements Unbinder {
  private DarlyWarnFragment target;

  private View llFilterView;

  private View llFilter2View;

  private View llDateView;

  public DarlyWarnFragment_ViewBinding(final DarlyWarnFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.llTopRoot = Utils.findRequiredViewAsType(source, R.id.ll_top_root, "field 'llTopRoot'", LinearLayout.class);
    target.tvLeftTitle = Utils.findRequiredViewAsType(source, R.id.tv_left_title, "field 'tvLeftTitle'", TextView.class);
    target.rv_tab_right = Utils.findRequiredViewAsType(source, R.id.rv_tab_right, "field 'rv_tab_right'", RecyclerView.class);
    target.recyclerContent = Utils.findRequiredViewAsType(source, R.id.recycler_content, "field 'recyclerContent'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'll_filter' and method 'onClick'");
    target.ll_filter = Utils.castView(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    llFilterView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'iv_filter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter2, "field 'll_filter2' and method 'onClick'");
    target.ll_filter2 = Utils.castView(view, R.id.ll_filter2, "field 'll_filter2'", LinearLayout.class);
    llFilter2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llDate, "field 'llDate' and method 'onClick'");
    target.llDate = Utils.castView(view, R.id.llDate, "field 'llDate'", LinearLayout.class);
    llDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tv_bottom = Utils.findRequiredViewAsType(source, R.id.tv_bottom, "field 'tv_bottom'", TextView.class);
  }

  @Override
  public void unbind() {
    DarlyWarnFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTopRoot = null;
    target.tvLeftTitle = null;
    target.rv_tab_right = null;
    target.recyclerContent = null;
    target.srl = null;
    target.ll_filter = null;
    target.iv_filter = null;
    target.ll_filter2 = null;
    target.iv_filter2 = null;
    target.llDate = null;
    target.tvTime = null;
    target.tv_bottom = null;

    // Clearing the listeners drops the views' references to the fragment.
    llFilterView.setOnClickListener(null);
    llFilterView = null;
    llFilter2View.setOnClickListener(null);
    llFilter2View = null;
    llDateView.setOnClickListener(null);
    llDateView = null;
  }
}
