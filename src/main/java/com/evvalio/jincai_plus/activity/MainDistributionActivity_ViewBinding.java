/*
 * Binds MainDistributionActivity's six view fields to layout views by id and clears them again in
 * unbind. Each lookup uses ButterKnife's findRequired helpers, which throw if the id is missing,
 * and the quoted field name goes into that error message.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chaychan.library.BottomBarLayout;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

public class MainDistributionActivity_ViewBinding implements Unbinder {
  private MainDistributionActivity target;

  public MainDistributionActivity_ViewBinding(MainDistributionActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MainDistributionActivity_ViewBinding(MainDistributionActivity target, View source) {
    this.target = target;

    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpContent'", CustomViewPager.class);
    target.mBottomBarLayout = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBarLayout'", BottomBarLayout.class);
    target.viewScan = Utils.findRequiredView(source, R.id.viewScan, "field 'viewScan'");
    target.rlScan = Utils.findRequiredViewAsType(source, R.id.rlScan, "field 'rlScan'", RelativeLayout.class);
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
    target.imgAdd = Utils.findRequiredViewAsType(source, R.id.imgAdd, "field 'imgAdd'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainDistributionActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVpContent = null;
    target.mBottomBarLayout = null;
    target.viewScan = null;
    target.rlScan = null;
    target.imgScan = null;
    target.imgAdd = null;
  }
}
