/*
 * Connects a WaiteSendFragment to views in an inflated layout. The constructor looks up each view
 * under source, stores it in a fragment field, and points five of them at the fragment's one
 * onClick. It keeps its own references to those five clicked views, so unbind can detach their
 * listeners after the fragment's fields are cleared. The constructor needs the complete layout
 * under source, and unbind must run before that layout is dropped.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds WaiteSendFragment's nine view fields and sends clicks on five views to onClick; unbind()
 * undoes both and may run only once.
 */
public class WaiteSendFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already cleared.
   */
  private WaiteSendFragment target;

  /**
   * These five fields exist only so unbind can remove listeners. The fragment's own view fields
   * are nulled first, and one clicked view (ll_addr) has no fragment field at all.
   */
  private View llDaoView;

  private View tvCancelDaoView;

  private View llFindView;

  private View tvSendAllView;

  private View llAddrView;

  /**
   * Lookups run top to bottom, so if one throws, the fragment fields set before it stay set and no
   * Unbinder is returned.
   */
  public WaiteSendFragment_ViewBinding(final WaiteSendFragment target, View source) {
    this.target = target;

    // Reused for each view that gets a listener. It is overwritten by the next lookup once its
    // copy is saved.
    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.llDao, "field 'llDao' and method 'onClick'");
    target.llDao = Utils.castView(view, R.id.llDao, "field 'llDao'", LinearLayout.class);
    llDaoView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same onClick with the clicked view, so onClick must tell the
        // clicks apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelDao, "field 'tvCancelDao' and method 'onClick'");
    target.tvCancelDao = Utils.castView(view, R.id.tvCancelDao, "field 'tvCancelDao'", TextView.class);
    tvCancelDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'll_find' and method 'onClick'");
    target.ll_find = Utils.castView(view, R.id.ll_find, "field 'll_find'", LinearLayout.class);
    llFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSendAll, "field 'tvSendAll' and method 'onClick'");
    target.tvSendAll = Utils.castView(view, R.id.tvSendAll, "field 'tvSendAll'", TextView.class);
    tvSendAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_date = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'll_date'", LinearLayout.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvTime'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    // Only a click is bound here. The fragment has no ll_addr field, so llAddrView is the sole
    // reference kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_addr, "method 'onClick'");
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WaiteSendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so every later call fails the check above.
    this.target = null;

    // After this, any fragment code that reads these fields gets null rather than a stale view.
    target.magicIndicator = null;
    target.customViewPager = null;
    target.llDao = null;
    target.tvCancelDao = null;
    target.ll_find = null;
    target.tvSendAll = null;
    target.ll_date = null;
    target.tvTime = null;
    target.tv_addr = null;

    // Clearing the listeners drops the views' references to the fragment.
    llDaoView.setOnClickListener(null);
    llDaoView = null;
    tvCancelDaoView.setOnClickListener(null);
    tvCancelDaoView = null;
    llFindView.setOnClickListener(null);
    llFindView = null;
    tvSendAllView.setOnClickListener(null);
    tvSendAllView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
  }
}
