/*
 * Binds InventoryActivityForTest's annotated view fields and click handler to its layout. The
 * constructor looks up each view by id in source (the window's decor view when only the activity
 * is given), assigns it to the matching field, and routes clicks on the store-entry text and the
 * warehouse row to target.onClick through debouncing listeners. unbind reverses this: it nulls the
 * fields and detaches both listeners, and it throws if called again because target is cleared
 * first.
 */
package com.evvalio.jincai_plus.activity;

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

public class InventoryActivityForTest_ViewBinding implements Unbinder {
  private InventoryActivityForTest target;

  /**
   * Clickable views kept here so unbind can remove their listeners after the activity's fields are
   * nulled.
   */
  private View viewTvIntoStore;

  private View viewLlRightInventory;

  public InventoryActivityForTest_ViewBinding(InventoryActivityForTest target) {
    this(target, target.getWindow().getDecorView());
  }

  public InventoryActivityForTest_ViewBinding(final InventoryActivityForTest target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.mi_send_cv = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'mi_send_cv'", MagicIndicator.class);
    target.vp_send_cv = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'vp_send_cv'", CustomViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    // One lookup serves both the field and the click wiring; the description names both in the
    // error raised when the id is missing from the layout.
    View view = Utils.findRequiredView(source, R.id.tv_into_store, "field 'tv_into_store' and method 'onClick'");
    target.tv_into_store = Utils.castView(view, R.id.tv_into_store, "field 'tv_into_store'", TextView.class);
    viewTvIntoStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_city_inventory = Utils.findRequiredViewAsType(source, R.id.tv_city_inventory, "field 'tv_city_inventory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_right_inventory, "field 'll_right_inventory' and method 'onClick'");
    target.ll_right_inventory = Utils.castView(view, R.id.ll_right_inventory, "field 'll_right_inventory'", LinearLayout.class);
    viewLlRightInventory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InventoryActivityForTest target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.mi_send_cv = null;
    target.vp_send_cv = null;
    target.edtSearch = null;
    target.tv_into_store = null;
    target.tv_city_inventory = null;
    target.ll_right_inventory = null;

    viewTvIntoStore.setOnClickListener(null);
    viewTvIntoStore = null;
    viewLlRightInventory.setOnClickListener(null);
    viewLlRightInventory = null;
  }
}
