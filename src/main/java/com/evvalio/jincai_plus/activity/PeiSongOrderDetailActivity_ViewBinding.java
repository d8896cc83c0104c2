/*
 * Binds the delivery order detail screen: it finds the views in a root view, stores twelve of them
 * in activity fields and routes taps on five to the activity's onClick, and unbind undoes all of
 * it. Lookups run in one pass and stop with an exception at the first missing or mistyped view.
 * Three clickable views have no activity field and are kept here only so their listeners can be
 * removed.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class PeiSongOrderDetailActivity_ViewBinding implements Unbinder {
  private PeiSongOrderDetailActivity target;

  private View tvOrderChangeView;

  private View tvSendView;

  private View imgPhoneView;

  private View llAddrView;

  private View llAllView;

  public PeiSongOrderDetailActivity_ViewBinding(PeiSongOrderDetailActivity target) {
    // Uses the decor view, so the activity's content view must already be set or the first lookup
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public PeiSongOrderDetailActivity_ViewBinding(final PeiSongOrderDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tv_distance'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_sel_tag = Utils.findRequiredViewAsType(source, R.id.tv_sel_tag, "field 'tv_sel_tag'", TextView.class);
    target.tv_sel_num = Utils.findRequiredViewAsType(source, R.id.tv_sel_num, "field 'tv_sel_num'", TextView.class);
    // Found untyped, cast to TextView for the field and kept for unbind before its listener is
    // attached.
    view = Utils.findRequiredView(source, R.id.tv_order_change, "field 'tv_order_change' and method 'onClick'");
    target.tv_order_change = Utils.castView(view, R.id.tv_order_change, "field 'tv_order_change'", TextView.class);
    tvOrderChangeView = view;
    // Debounced: after a tap, further taps on any debounced view are ignored until a runnable
    // posted to the main thread re-enables them; each listener forwards the tapped view to the one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'onClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    // The field rcvTask is filled from the id rcv; the names differ, so a rename must keep this
    // pairing.
    target.rcvTask = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcvTask'", RecyclerView.class);
    // Bound only for clicks; the phone icon, address row and select-all row have no activity
    // field.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llAddr, "method 'onClick'");
    llAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
    llAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeiSongOrderDetailActivity target = this.target;
    // Throws on a second call because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so it stops holding the layout's views after unbinding.
    target.tv_page_name = null;
    target.tv_cname = null;
    target.tv_distance = null;
    target.tvAddress = null;
    target.tv_num = null;
    target.tv_sel_tag = null;
    target.tv_sel_num = null;
    target.tv_order_change = null;
    target.tv_send = null;
    target.tv_delivery_code = null;
    target.img_check = null;
    target.rcvTask = null;

    // Removing the listeners keeps a late tap from reaching onClick on an unbound activity.
    tvOrderChangeView.setOnClickListener(null);
    tvOrderChangeView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    llAddrView.setOnClickListener(null);
    llAddrView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
  }
}
