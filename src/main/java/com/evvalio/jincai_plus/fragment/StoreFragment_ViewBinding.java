package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds StoreFragment's four view fields and sends clicks on tv_into_store to onClick; unbind()
 * undoes both and may run only once.
 */
public class StoreFragment_ViewBinding implements Unbinder {
  private StoreFragment target;

  private View tvIntoStoreView;

  public StoreFragment_ViewBinding(final StoreFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.mi_send_cv = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mi_send_cv'", MagicIndicator.class);
    target.vp_send_cv = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'vp_send_cv'", CustomViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_into_store, "field 'tv_into_store' and method 'onClick'");
    target.tv_into_store = Utils.castView(view, R.id.tv_into_store, "field 'tv_into_store'", TextView.class);
    tvIntoStoreView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mi_send_cv = null;
    target.vp_send_cv = null;
    target.edtSearch = null;
    target.tv_into_store = null;

    // Clearing the listeners drops the views' references to the fragment.
    tvIntoStoreView.setOnClickListener(null);
    tvIntoStoreView = null;
  }
}
