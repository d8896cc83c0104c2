/*
 * Connects PurchaseOrderInfoActivity2 to the views of its layout and sends taps on six of them to
 * the activity's single onClick method. The constructor looks up each required view by id and
 * casts it to the type of the matching field. For each clickable view it also keeps the view in a
 * private field and attaches a debouncing listener. unbind undoes all of this: it nulls the
 * activity's view fields and detaches every listener. A binding holds its target until unbind
 * runs, and unbind may run only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class PurchaseOrderInfoActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and the null value then marks
   * the binding as cleared.
   */
  private PurchaseOrderInfoActivity2 target;

  /**
   * This field and the five below each keep one clickable view so that unbind can remove its
   * listener. This one holds tv_cancel.
   */
  private View view2131296378;

  private View view2131296387;

  private View view2131296924;

  private View view2131296917;

  private View view2131296925;

  private View view2131296779;

  public PurchaseOrderInfoActivity2_ViewBinding(PurchaseOrderInfoActivity2 target) {
    // Searches from the window's decor view, so setContentView must already have run. Otherwise
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderInfoActivity2_ViewBinding(final PurchaseOrderInfoActivity2 target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in the error message.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // tv_cancel is both a field and a click source. It is found once, cast for the field, and kept
    // uncast for listener cleanup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131296378 = view;
    // Every tap that passes the debounce goes to the same target.onClick. That method must tell
    // the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131296387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_plcz, "field 'tv_plcz' and method 'onClick'");
    target.tv_plcz = Utils.castView(view, R.id.tv_plcz, "field 'tv_plcz'", TextView.class);
    view2131296924 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_acceptance_all is wired the same way as the other click sources.
    view = Utils.findRequiredView(source, R.id.tv_acceptance_all, "field 'tv_acceptance_all' and method 'onClick'");
    target.tv_acceptance_all = Utils.castView(view, R.id.tv_acceptance_all, "field 'tv_acceptance_all'", TextView.class);
    view2131296917 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_gys = Utils.findRequiredViewAsType(source, R.id.tv_gys, "field 'tv_gys'", TextView.class);
    target.iv_sel_all = Utils.findRequiredViewAsType(source, R.id.iv_sel_all, "field 'iv_sel_all'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_all, "field 'tv_change_all' and method 'onClick'");
    target.tv_change_all = Utils.castView(view, R.id.tv_change_all, "field 'tv_change_all'", TextView.class);
    view2131296925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rlCancel = Utils.findRequiredViewAsType(source, R.id.rlCancel, "field 'rlCancel'", RelativeLayout.class);
    target.ll_rk = Utils.findRequiredViewAsType(source, R.id.ll_rk, "field 'll_rk'", LinearLayout.class);
    target.tv_rk_num = Utils.findRequiredViewAsType(source, R.id.tv_rk_num, "field 'tv_rk_num'", TextView.class);
    target.tv_rk_unit = Utils.findRequiredViewAsType(source, R.id.tv_rk_unit, "field 'tv_rk_unit'", TextView.class);
    // ll_sel_all has a click handler but no field in the activity, so view2131296779 holds the
    // only reference this binding keeps to it.
    view = Utils.findRequiredView(source, R.id.ll_sel_all, "method 'onClick'");
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseOrderInfoActivity2 target = this.target;
    // A second call to unbind fails here instead of running into null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the activity's references to the view hierarchy.
    target.tv_page_name = null;
    target.riv_img = null;
    target.tv_name = null;
    target.tv_tag = null;
    target.tv_amount = null;
    target.tv_spec = null;
    target.tv_order_num = null;
    target.rcv = null;
    target.ll_bottom = null;
    target.tv_cancel = null;
    target.tv_confirm = null;
    target.ll_bottom2 = null;
    target.tv_plcz = null;
    target.tv_acceptance_all = null;
    target.tv_gys = null;
    target.iv_sel_all = null;
    target.tv_change_all = null;
    target.rlCancel = null;
    target.ll_rk = null;
    target.tv_rk_num = null;
    target.tv_rk_unit = null;

    // The listeners capture target, so detaching them breaks the link from the views back to the
    // activity.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296917.setOnClickListener(null);
    view2131296917 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
