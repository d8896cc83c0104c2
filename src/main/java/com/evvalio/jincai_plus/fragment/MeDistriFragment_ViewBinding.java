/*
 * Connects MeDistriFragment to its inflated layout. The constructor first finds fourteen
 * display-only views and stores them in the fragment's fields. It then finds seventeen click
 * targets, three of which (tv_tab1 to tv_tab3) also fill fields, and routes every click to the
 * fragment's single onClick(View), which has to tell them apart by the view it receives. The
 * binding keeps the fragment and each click target so that unbind() can later null all 17 fragment
 * fields and detach all 17 listeners.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds MeDistriFragment's 17 view fields and sends clicks on 17 views to onClick; unbind() undoes
 * both and may run only once.
 */
public class MeDistriFragment_ViewBinding implements Unbinder {
  /**
   * Nulled at the start of unbind() to mark the binding as spent. The click listeners capture the
   * constructor's final parameter instead of this field, so clearing it alone would not stop
   * clicks from reaching the fragment.
   */
  private MeDistriFragment target;

  /**
   * This and the 16 View fields below are held only so that unbind() can detach their listeners.
   * Fourteen of them have no matching field in the fragment, so this is the binding's only handle
   * on those views.
   */
  private View tvTab1View;

  private View tvTab2View;

  private View tvTab3View;

  private View llSend1View;

  private View llSend2View;

  private View llSend3View;

  private View llSer1View;

  private View llCarView;

  private View llAccountManagerView;

  private View llRouterView;

  private View llFacebackView;

  private View llCacheView;

  private View llAboutView;

  private View llExitView;

  private View llSwitchView;

  private View llVersionView;

  private View llSer2View;

  /**
   * Lookups run in source order. If one throws partway through, the fields assigned and listeners
   * attached before it stay in place, and because no binding object is returned, nothing can later
   * unbind them.
   */
  public MeDistriFragment_ViewBinding(final MeDistriFragment target, View source) {
    this.target = target;

    // Reused for each click target in turn; its value is copied into the matching View field
    // before the next lookup overwrites it.
    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.tv_car = Utils.findRequiredViewAsType(source, R.id.tv_car, "field 'tv_car'", TextView.class);
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_com_name = Utils.findRequiredViewAsType(source, R.id.tv_com_name, "field 'tv_com_name'", TextView.class);
    target.iv_switch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'iv_switch'", ImageView.class);
    // tv_num1 to tv_num5 are five distinct ids, so the layout must define each one.
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_num5 = Utils.findRequiredViewAsType(source, R.id.tv_num5, "field 'tv_num5'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_version_msg = Utils.findRequiredViewAsType(source, R.id.tv_version_msg, "field 'tv_version_msg'", TextView.class);
    target.tv_msg_read = Utils.findRequiredViewAsType(source, R.id.tv_msg_read, "field 'tv_msg_read'", TextView.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_tab1, "field 'tv_tab1' and method 'onClick'");
    // The cast happens before the listener is attached, so a type mismatch here leaves tv_tab1
    // with no listener.
    target.tv_tab1 = Utils.castView(view, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    tvTab1View = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view itself, so onClick can check its id to tell this tab from the
        // other sixteen targets.
        target.onClick(p0);
      }
    });
    // Same lookup, cast and listener steps as tv_tab1.
    view = Utils.findRequiredView(source, R.id.tv_tab2, "field 'tv_tab2' and method 'onClick'");
    target.tv_tab2 = Utils.castView(view, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab3, "field 'tv_tab3' and method 'onClick'");
    target.tv_tab3 = Utils.castView(view, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    tvTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // llSend1 is a click target only: the fragment has no field for it, so the string names just
    // the method.
    view = Utils.findRequiredView(source, R.id.llSend1, "method 'onClick'");
    llSend1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSend2, "method 'onClick'");
    llSend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSend3, "method 'onClick'");
    llSend3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSer1, "method 'onClick'");
    llSer1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ll_ ids from here on are bound the same way as llSend1, to the same onClick.
    view = Utils.findRequiredView(source, R.id.ll_car, "method 'onClick'");
    llCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_account_manager, "method 'onClick'");
    llAccountManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_router, "method 'onClick'");
    llRouterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_faceback, "method 'onClick'");
    llFacebackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_cache, "method 'onClick'");
    llCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about, "method 'onClick'");
    llAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_exit, "method 'onClick'");
    llExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch, "method 'onClick'");
    llSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llVersion, "method 'onClick'");
    llVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last lookup. If llSer2 is missing, every listener attached above stays on its view.
    view = Utils.findRequiredView(source, R.id.llSer2, "method 'onClick'");
    llSer2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this returns, the fragment's 17 view fields are null, so any fragment code that reaches
   * them later must handle null.
   */
  @Override
  public void unbind() {
    MeDistriFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so a second call hits the check above and throws.
    this.target = null;

    // Nulled in the same order the constructor assigned them.
    target.tv_car = null;
    target.tv_version = null;
    target.tv_cache = null;
    target.tv_user_name = null;
    target.tv_com_name = null;
    target.iv_switch = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_num5 = null;
    target.tv_phone = null;
    target.tv_version_msg = null;
    target.tv_msg_read = null;
    target.tv_tab1 = null;
    target.tv_tab2 = null;
    target.tv_tab3 = null;

    // Clearing the listeners drops the views' references to the fragment.
    tvTab1View.setOnClickListener(null);
    // Dropping the binding's own reference as well leaves the spent binding holding no views.
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    tvTab3View.setOnClickListener(null);
    tvTab3View = null;
    llSend1View.setOnClickListener(null);
    llSend1View = null;
    llSend2View.setOnClickListener(null);
    llSend2View = null;
    llSend3View.setOnClickListener(null);
    llSend3View = null;
    llSer1View.setOnClickListener(null);
    llSer1View = null;
    llCarView.setOnClickListener(null);
    llCarView = null;
    llAccountManagerView.setOnClickListener(null);
    llAccountManagerView = null;
    llRouterView.setOnClickListener(null);
    llRouterView = null;
    llFacebackView.setOnClickListener(null);
    llFacebackView = null;
    llCacheView.setOnClickListener(null);
    llCacheView = null;
    llAboutView.setOnClickListener(null);
    llAboutView = null;
    llExitView.setOnClickListener(null);
    llExitView = null;
    llSwitchView.setOnClickListener(null);
    llSwitchView = null;
    llVersionView.setOnClickListener(null);
    llVersionView = null;
    // After this last step, none of the 17 views keeps a listener that reaches the fragment.
    llSer2View.setOnClickListener(null);
    llSer2View = null;
  }
}
