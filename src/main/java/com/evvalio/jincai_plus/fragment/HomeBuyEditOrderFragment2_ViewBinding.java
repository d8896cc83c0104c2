/*
 * Binds the layout views of HomeBuyEditOrderFragment2 to the fragment's fields and routes taps on
 * its clickable views to the fragment's single onClick method. The constructor looks each view up
 * by id in the source view, casts it to the field's type and, for clickable ones, sets a
 * debouncing listener and keeps the view in a private field. unbind reverses this: it clears every
 * field it set on the fragment, removes each listener, and may run only once. A binding is
 * therefore used as construct once, then unbind once, in that order.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBuyEditOrderFragment2_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  private HomeBuyEditOrderFragment2 target;

  /**
   * Each clickable view is kept here only so that unbind can remove its listener later, because
   * some of them have no field on the target.
   */
  private View ll1ClickView;

  private View ll2ClickView;

  private View ll3ClickView;

  private View ll4ClickView;

  private View llSupplierClickView;

  private View llFilter1ClickView;

  private View llFilter2ClickView;

  private View llFilter3ClickView;

  private View ivTipsClickView;

  private View tvPlczClickView;

  private View tvChangeAllClickView;

  private View tvCancelAllClickView;

  private View tvConfirmAllClickView;

  private View tvChangeAll2ClickView;

  private View tvCheckAllClickView;

  private View llReturnClickView;

  private View llSelAllClickView;

  /**
   * Every lookup is required: a missing id or a view of the wrong class makes ButterKnife's Utils
   * throw IllegalStateException, naming the field or method described in the message string.
   */
  public HomeBuyEditOrderFragment2_ViewBinding(final HomeBuyEditOrderFragment2 target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    // One local variable is reused for each clickable view between lookup, cast and listener
    // set-up.
    View view;
    // The description names both the field and the method, so an error for this id covers both
    // bindings.
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ClickView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous one has been
    // handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share one handler, which is passed the view that was clicked.
        target.onClick(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    // Plain View fields need no cast, so the untyped lookup is enough.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll4, "field 'll4' and method 'onClick'");
    target.ll4 = Utils.castView(view, R.id.ll4, "field 'll4'", LinearLayout.class);
    ll4ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    target.tvTitle4 = Utils.findRequiredViewAsType(source, R.id.tvTitle4, "field 'tvTitle4'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    target.view4 = Utils.findRequiredView(source, R.id.view4, "field 'view4'");
    // The supplier row follows the same pattern: the view is bound to a field and kept for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    llSupplierClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter1, "field 'll_filter1' and method 'onClick'");
    target.ll_filter1 = Utils.castView(view, R.id.ll_filter1, "field 'll_filter1'", LinearLayout.class);
    llFilter1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter1 = Utils.findRequiredViewAsType(source, R.id.iv_filter1, "field 'iv_filter1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter2, "field 'll_filter2' and method 'onClick'");
    target.ll_filter2 = Utils.castView(view, R.id.ll_filter2, "field 'll_filter2'", LinearLayout.class);
    llFilter2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter3, "field 'll_filter3' and method 'onClick'");
    target.ll_filter3 = Utils.castView(view, R.id.ll_filter3, "field 'll_filter3'", LinearLayout.class);
    llFilter3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter3 = Utils.findRequiredViewAsType(source, R.id.iv_filter3, "field 'iv_filter3'", ImageView.class);
    // The tips icon is an ImageView but is clickable like the rows above.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'onClick'");
    target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    ivTipsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plcz, "field 'tv_plcz' and method 'onClick'");
    target.tv_plcz = Utils.castView(view, R.id.tv_plcz, "field 'tv_plcz'", TextView.class);
    tvPlczClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These container, list and refresh views are bound for field access only and get no listener.
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.iv_sel_all = Utils.findRequiredViewAsType(source, R.id.iv_sel_all, "field 'iv_sel_all'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_change_all, "field 'tv_change_all' and method 'onClick'");
    target.tv_change_all = Utils.castView(view, R.id.tv_change_all, "field 'tv_change_all'", TextView.class);
    tvChangeAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "field 'tv_cancel_all' and method 'onClick'");
    target.tv_cancel_all = Utils.castView(view, R.id.tv_cancel_all, "field 'tv_cancel_all'", TextView.class);
    tvCancelAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_all, "field 'tv_confirm_all' and method 'onClick'");
    target.tv_confirm_all = Utils.castView(view, R.id.tv_confirm_all, "field 'tv_confirm_all'", TextView.class);
    tvConfirmAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_all2, "field 'tv_change_all2' and method 'onClick'");
    target.tv_change_all2 = Utils.castView(view, R.id.tv_change_all2, "field 'tv_change_all2'", TextView.class);
    tvChangeAll2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_all, "field 'tv_check_all' and method 'onClick'");
    target.tv_check_all = Utils.castView(view, R.id.tv_check_all, "field 'tv_check_all'", TextView.class);
    tvCheckAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_return has no field on the target; it is looked up only to attach the click handler, so
    // the kept view is its only reference.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    llReturnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_sel_all is also click-only, while its icon iv_sel_all is bound separately above as a
    // field.
    view = Utils.findRequiredView(source, R.id.ll_sel_all, "method 'onClick'");
    llSelAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases the view references and listeners so the fragment no longer holds views after its
   * layout is gone.
   */
  @Override
  public void unbind() {
    HomeBuyEditOrderFragment2 target = this.target;
    // A second call finds target null and throws, so unbind must be called only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call fails even if this one is cut
    // short.
    this.target = null;

    // Every field set in the constructor is reset to null here; ll_return and ll_sel_all have no
    // fields, so they appear only among the listener removals below.
    target.magicIndicator = null;
    target.customViewPager = null;
    target.edtSearch = null;
    target.tvTime = null;
    target.llDate = null;
    target.ll1 = null;
    target.tvTitle1 = null;
    target.view1 = null;
    target.ll2 = null;
    target.tvTitle2 = null;
    target.ll3 = null;
    target.ll4 = null;
    target.tvTitle3 = null;
    target.tvTitle4 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num4 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.ll_supplier = null;
    target.tvSupplier = null;
    target.ll_filter1 = null;
    target.iv_filter1 = null;
    target.ll_filter2 = null;
    target.iv_filter2 = null;
    target.ll_filter3 = null;
    target.iv_filter3 = null;
    target.iv_tips = null;
    target.tv_plcz = null;
    target.rl_filter = null;
    target.ll_bottom = null;
    target.rcv = null;
    target.iv_sel_all = null;
    target.srl = null;
    target.tv_change_all = null;
    target.tv_cancel_all = null;
    target.tv_confirm_all = null;
    target.tv_change_all2 = null;
    target.tv_check_all = null;

    // Each listener holds the target fragment, so detaching it stops the views from keeping the
    // fragment alive.
    ll1ClickView.setOnClickListener(null);
    ll1ClickView = null;
    ll2ClickView.setOnClickListener(null);
    ll2ClickView = null;
    ll3ClickView.setOnClickListener(null);
    ll3ClickView = null;
    ll4ClickView.setOnClickListener(null);
    ll4ClickView = null;
    llSupplierClickView.setOnClickListener(null);
    llSupplierClickView = null;
    llFilter1ClickView.setOnClickListener(null);
    llFilter1ClickView = null;
    llFilter2ClickView.setOnClickListener(null);
    llFilter2ClickView = null;
    llFilter3ClickView.setOnClickListener(null);
    llFilter3ClickView = null;
    ivTipsClickView.setOnClickListener(null);
    ivTipsClickView = null;
    tvPlczClickView.setOnClickListener(null);
    tvPlczClickView = null;
    tvChangeAllClickView.setOnClickListener(null);
    tvChangeAllClickView = null;
    tvCancelAllClickView.setOnClickListener(null);
    tvCancelAllClickView = null;
    tvConfirmAllClickView.setOnClickListener(null);
    tvConfirmAllClickView = null;
    tvChangeAll2ClickView.setOnClickListener(null);
    tvChangeAll2ClickView = null;
    tvCheckAllClickView.setOnClickListener(null);
    tvCheckAllClickView = null;
    // The click-only views are detached the same way, using the references kept during
    // construction.
    llReturnClickView.setOnClickListener(null);
    llReturnClickView = null;
    llSelAllClickView.setOnClickListener(null);
    llSelAllClickView = null;
  }
}
