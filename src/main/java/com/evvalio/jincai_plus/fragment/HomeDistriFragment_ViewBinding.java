/*
 * Ties six views in HomeDistriFragment's layout to its fields: a pager, an indicator, a search
 * box, two containers and a text view. No click listeners are set here, so unbind() only has to
 * clear field references. The source view must contain every id, because each lookup is required.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Finds the six views behind HomeDistriFragment's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class HomeDistriFragment_ViewBinding implements Unbinder {
  /**
   * Stored so unbind() knows which fragment to clear. It is null once unbinding has happened.
   */
  private HomeDistriFragment target;

  public HomeDistriFragment_ViewBinding(HomeDistriFragment target, View source) {
    // Set before any lookup, so the binding refers to its fragment even while the fields are still
    // being filled.
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.llTopSearch = Utils.findRequiredViewAsType(source, R.id.llTopSearch, "field 'llTopSearch'", LinearLayout.class);
    target.llDao = Utils.findRequiredViewAsType(source, R.id.llDao, "field 'llDao'", LinearLayout.class);
    // tvCancelDao is bound only as a TextView, and this class wires no click handling for it.
    target.tvCancelDao = Utils.findRequiredViewAsType(source, R.id.tvCancelDao, "field 'tvCancelDao'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeDistriFragment target = this.target;
    // A second unbind() on the same binding throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the fragment's fields no longer point at views. Code that touches them
    // must run only while the binding is live.
    target.customViewPager = null;
    target.magicIndicator = null;
    target.edtSearch = null;
    target.llTopSearch = null;
    target.llDao = null;
    target.tvCancelDao = null;
  }
}
