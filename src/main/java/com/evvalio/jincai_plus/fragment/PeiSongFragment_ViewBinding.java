/*
 * Looks up twelve views of PeiSongFragment's layout by ID when the fragment is bound and stores
 * each in its matching field. unbind clears the same twelve fields and can run only once per
 * binding.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PeiSongFragment_ViewBinding implements Unbinder {
  private PeiSongFragment target;

  public PeiSongFragment_ViewBinding(PeiSongFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the ID is absent or the view has a
    // different class, so the layout and the field types must stay in step.
    target.imgScan = Utils.findRequiredViewAsType(source, R.id.imgScan, "field 'imgScan'", ImageView.class);
    target.ll_bottom_sheet1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet1, "field 'll_bottom_sheet1'", LinearLayout.class);
    // Uses findRequiredView with no class argument, so viewTemp1 is held as a plain View and its
    // type is not checked.
    target.viewTemp1 = Utils.findRequiredView(source, R.id.viewTemp1, "field 'viewTemp1'");
    target.ll_bottom_sheet_empty = Utils.findRequiredViewAsType(source, R.id.ll_bottom_sheet_empty, "field 'll_bottom_sheet_empty'", LinearLayout.class);
    target.llList = Utils.findRequiredViewAsType(source, R.id.llList, "field 'llList'", LinearLayout.class);
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcvTask, "field 'rcvTask'", RecyclerView.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tvNum3, "field 'tvNum3'", TextView.class);
    target.rlCurrentLocation = Utils.findRequiredViewAsType(source, R.id.rlCurrentLocation, "field 'rlCurrentLocation'", RelativeLayout.class);
    target.rlRefresh = Utils.findRequiredViewAsType(source, R.id.rlRefresh, "field 'rlRefresh'", RelativeLayout.class);
    target.mapWebView = Utils.findRequiredViewAsType(source, R.id.mapWebView, "field 'mapWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    PeiSongFragment target = this.target;
    // target doubles as the bound flag; a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the old view hierarchy, including the
    // WebView, after unbinding.
    target.imgScan = null;
    target.ll_bottom_sheet1 = null;
    target.viewTemp1 = null;
    target.ll_bottom_sheet_empty = null;
    target.llList = null;
    target.rcvTask = null;
    target.tvNum1 = null;
    target.tvNum2 = null;
    target.tvNum3 = null;
    target.rlCurrentLocation = null;
    target.rlRefresh = null;
    target.mapWebView = null;
  }
}
