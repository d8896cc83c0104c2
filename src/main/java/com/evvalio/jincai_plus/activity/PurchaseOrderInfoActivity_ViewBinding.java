/*
 * Connects PurchaseOrderInfoActivity to the views of its layout and sends taps on five of them to
 * the activity's single onClick method. The constructor finds each required view by id and casts
 * it into the matching field. For each clickable view it also keeps the view and attaches a
 * debouncing listener. unbind nulls the fields and detaches the listeners, and it may be called
 * only once.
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

public class PurchaseOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. While null, the binding counts as already cleared.
   */
  private PurchaseOrderInfoActivity target;

  /**
   * The view fields from here on keep the clickable views so their listeners can be removed in
   * unbind. This one holds tv_cancel.
   */
  private View view2131296378;

  private View view2131296387;

  private View view2131296924;

  private View view2131296925;

  private View view2131296779;

  public PurchaseOrderInfoActivity_ViewBinding(PurchaseOrderInfoActivity target) {
    // Uses the window's decor view as the search root, which requires the activity's content view
    // to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public PurchaseOrderInfoActivity_ViewBinding(final PurchaseOrderInfoActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class makes the lookup throw, naming the field in the
    // message.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.riv_img = Utils.findRequiredViewAsType(source, R.id.riv_img, "field 'riv_img'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_amount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tv_amount'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // The view is found once, cast into tv_cancel, and kept uncast for cleanup.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131296378 = view;
    // All five listeners forward to the same onClick, which branches on the id of the tapped view.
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
    // tv_gys and iv_sel_all are display-only, so no listener is attached to them.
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
    // ll_sel_all only handles clicks and has no field in the activity. The kept view is this
    // binding's only reference to it.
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
    PurchaseOrderInfoActivity target = this.target;
    // Prevents a second unbind from touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's references to its views.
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
    target.tv_gys = null;
    target.iv_sel_all = null;
    target.tv_change_all = null;
    target.rlCancel = null;

    // The anonymous listeners hold target, so removing them stops the views from keeping the
    // activity reachable.
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131296387.setOnClickListener(null);
    view2131296387 = null;
    view2131296924.setOnClickListener(null);
    view2131296924 = null;
    view2131296925.setOnClickListener(null);
    view2131296925 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
  }
}
