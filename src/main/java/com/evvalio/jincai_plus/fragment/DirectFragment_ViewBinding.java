/*
 * Binds DirectFragment to its inflated layout. Plain fields are found and cast in one step. The
 * four clickable views are found once, cast where the fragment also keeps a field, and given a
 * listener that forwards the clicked view to the fragment's single onClick. Each clickable view is
 * also kept here so unbind() can remove its listener after the fragment's fields are nulled.
 * Construct it once the layout exists; unbind() clears fields first, then listeners.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds DirectFragment's 13 view fields and sends clicks on ll_supplier, tv_plcz, ll_sel_all and
 * tv_change_all to onClick; unbind() undoes both and may run only once.
 */
public class DirectFragment_ViewBinding implements Unbinder {
  /**
   * The listeners capture the constructor's target parameter, not this field, so nulling this
   * field alone would not stop clicks; unbind() removes the listeners for that.
   */
  private DirectFragment target;

  /**
   * Kept apart from the fragment's fields so the listener can still be removed after unbind() has
   * nulled target.ll_supplier.
   */
  private View llSupplierView;

  private View tvPlczView;

  private View tvChangeAllView;

  /**
   * ll_sel_all has no field on the fragment; this reference is the only one the binding keeps to
   * it.
   */
  private View llSelAllView;

  public DirectFragment_ViewBinding(final DirectFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    llSupplierView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so the one onClick shared by all four views can tell them apart
        // by it.
        target.onClick(p0);
      }
    });
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.iv_sel_all = Utils.findRequiredViewAsType(source, R.id.iv_sel_all, "field 'iv_sel_all'", ImageView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Views are bound in the order the lookups appear, so a failing id stops binding midway with
    // earlier fields and listeners already in place.
    view = Utils.findRequiredView(source, R.id.tv_plcz, "field 'tv_plcz' and method 'onClick'");
    target.tv_plcz = Utils.castView(view, R.id.tv_plcz, "field 'tv_plcz'", TextView.class);
    tvPlczView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_all, "field 'tv_change_all' and method 'onClick'");
    target.tv_change_all = Utils.castView(view, R.id.tv_change_all, "field 'tv_change_all'", TextView.class);
    tvChangeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // llDate and tvTime are plain fields here and get no click listener from this binding.
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // Found without a cast since only its click is bound; the description names just the method,
    // for the error message.
    view = Utils.findRequiredView(source, R.id.ll_sel_all, "method 'onClick'");
    llSelAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DirectFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.magicIndicator = null;
    target.customViewPager = null;
    target.ll_supplier = null;
    target.rcv = null;
    target.iv_sel_all = null;
    target.ll_bottom = null;
    target.tv_plcz = null;
    target.tvSupplier = null;
    target.tv_change_all = null;
    target.tvTime = null;
    target.llDate = null;
    target.srl = null;

    // Clearing the listeners drops the views' references to the fragment.
    llSupplierView.setOnClickListener(null);
    llSupplierView = null;
    tvPlczView.setOnClickListener(null);
    tvPlczView = null;
    tvChangeAllView.setOnClickListener(null);
    tvChangeAllView = null;
    llSelAllView.setOnClickListener(null);
    llSelAllView = null;
  }
}
