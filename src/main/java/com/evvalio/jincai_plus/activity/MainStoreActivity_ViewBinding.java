/*
 * Binds the view fields of MainStoreActivity to views found by id, and later releases them. The
 * one-argument constructor searches the activity window's decor view. The two-argument constructor
 * looks up each id in the given source view and assigns the result to the matching field. unbind
 * sets the same seven fields back to null so the activity no longer holds the views, and it may
 * succeed only once per binding.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarItem;
import com.chaychan.library.BottomBarLayout;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.evvalio.jincai_plus.widget.DragFloatActionButton;

public class MainStoreActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as already cleared.
   */
  private MainStoreActivity target;

  public MainStoreActivity_ViewBinding(MainStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainStoreActivity_ViewBinding(MainStoreActivity target, View source) {
    this.target = target;

    // Each lookup is required: the Butterknife helper fails with an exception if the id is absent
    // or the view has the wrong type, and the quoted text names the field in that error.
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpContent'", CustomViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", DragFloatActionButton.class);
    target.item_cc = Utils.findRequiredViewAsType(source, R.id.item_cc, "field 'item_cc'", BottomBarItem.class);
    target.ll_statics = Utils.findRequiredViewAsType(source, R.id.ll_statics, "field 'll_statics'", BottomBarItem.class);
    target.rl_btm = Utils.findRequiredViewAsType(source, R.id.rl_btm, "field 'rl_btm'", RelativeLayout.class);
    // This view is only checked to exist, so it keeps the plain View type and is not cast.
    target.view_bottom_left = Utils.findRequiredView(source, R.id.view_bottom_left, "field 'view_bottom_left'");
  }

  @Override
  public void unbind() {
    MainStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above throws on any second unbind call.
    this.target = null;

    target.mVpContent = null;
    target.mBottomBarLayout = null;
    target.imgAdd = null;
    target.item_cc = null;
    target.ll_statics = null;
    target.rl_btm = null;
    target.view_bottom_left = null;
  }
}
