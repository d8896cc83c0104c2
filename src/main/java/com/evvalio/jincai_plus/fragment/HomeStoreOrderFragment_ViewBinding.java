/*
 * Looks up seventeen views in the fragment's inflated layout by resource id and stores each one,
 * cast to its declared widget type, into the matching field of HomeStoreOrderFragment. unbind
 * later sets those same fields to null. The constructor must run after the layout is inflated.
 * unbind may run only once per binding: a second call finds target already null and throws.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeStoreOrderFragment_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; setting it to null marks the binding as released.
   */
  private HomeStoreOrderFragment target;

  public HomeStoreOrderFragment_ViewBinding(HomeStoreOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from the layout
    // or the view is not of the requested class. A layout edit that drops or retypes one of these
    // ids therefore fails at bind time rather than later.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.llDao, "field 'llDao'", LinearLayout.class);
    target.tvCancelDao = Utils.findRequiredViewAsType(source, R.id.tvCancelDao, "field 'tvCancelDao'", TextView.class);
    target.llTop1 = Utils.findRequiredViewAsType(source, R.id.llTop1, "field 'llTop1'", LinearLayout.class);
    target.llTop2 = Utils.findRequiredViewAsType(source, R.id.llTop2, "field 'llTop2'", LinearLayout.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tvTopTitle, "field 'tvTopTitle'", TextView.class);
    target.llFenJian = Utils.findRequiredViewAsType(source, R.id.llFenJian, "field 'llFenJian'", LinearLayout.class);
    target.tvFenJian = Utils.findRequiredViewAsType(source, R.id.tvFenJian, "field 'tvFenJian'", TextView.class);
    target.imgFenJian = Utils.findRequiredViewAsType(source, R.id.imgFenJian, "field 'imgFenJian'", ImageView.class);
    target.tvCancelFenJian = Utils.findRequiredViewAsType(source, R.id.tvCancelFenJian, "field 'tvCancelFenJian'", TextView.class);
    target.ll_model = Utils.findRequiredViewAsType(source, R.id.ll_model, "field 'll_model'", LinearLayout.class);
    target.iv_model = Utils.findRequiredViewAsType(source, R.id.iv_model, "field 'iv_model'", ImageView.class);
    target.tv_model = Utils.findRequiredViewAsType(source, R.id.tv_model, "field 'tv_model'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local first lets the field be cleared while the local still reaches
    // the fragment, so a repeated call hits the guard below.
    HomeStoreOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the destroyed view hierarchy be garbage-collected while
    // the fragment object lives on; code that reads these fields after unbind gets null.
    target.magicIndicator = null;
    target.customViewPager = null;
    target.edtSearch = null;
    target.tvTime = null;
    target.llDate = null;
    target.llDao = null;
    target.tvCancelDao = null;
    target.llTop1 = null;
    target.llTop2 = null;
    target.tvTopTitle = null;
    target.llFenJian = null;
    target.tvFenJian = null;
    target.imgFenJian = null;
    target.tvCancelFenJian = null;
    target.ll_model = null;
    target.iv_model = null;
    target.tv_model = null;
  }
}
