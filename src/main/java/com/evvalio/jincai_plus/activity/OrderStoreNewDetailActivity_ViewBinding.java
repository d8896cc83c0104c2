/*
 * Looks up the order detail screen's views inside a root view, stores them in the activity's
 * fields and routes taps on fifteen of them to the activity's onClick; unbind reverses all of it.
 * The two-argument constructor does every lookup in one pass, so an id missing from the layout
 * stops binding with an exception that names the field. Views wired only for clicks are kept in
 * this object's own fields because the activity has no field for them, and unbind needs them to
 * detach listeners. unbind may be called only once, and afterwards the activity's view fields are
 * null.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Holds the bound activity and every view that was given a click listener; a null target marks the
 * binding as released.
 */
public class OrderStoreNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind, so a second unbind sees null and throws.
   */
  private OrderStoreNewDetailActivity target;

  /**
   * Each View field below keeps a clicked view only so unbind can remove its listener; four of
   * them (phone icon, top switch, select-all, print-all) have no matching activity field at all.
   */
  private View tvConfirmView;

  private View tvStartSendView;

  private View tvEditAddrView;

  private View tvSelView;

  private View tvModifyYsdView;

  private View tvModifyYsdOkView;

  private View llCateView;

  private View llOrderOpenView;

  private View llOrderCloseView;

  private View llInfoOpenView;

  private View llInfoCloseView;

  private View imgPhoneView;

  private View tvTopChangeView;

  private View llAllView;

  private View tvPrintAllView;

  /**
   * Binds against the window's decor view, which holds the content set with setContentView;
   * calling it before the layout is inflated makes the first required lookup, tv_page_name, throw.
   */
  public OrderStoreNewDetailActivity_ViewBinding(OrderStoreNewDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly, so the same lookups work on any view tree holding these ids; target
   * is final because the anonymous listeners capture it.
   */
  public OrderStoreNewDetailActivity_ViewBinding(final OrderStoreNewDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, since it is cast to the field's
    // type for the activity and also kept untyped for unbind.
    View view;
    // findRequiredViewAsType throws IllegalStateException, quoting the description string, when
    // the id is absent or the view is not of the given class; bindings after the failing one are
    // never made.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // Clickable views are found once untyped, cast for the activity field, stored for unbind, then
    // given a listener; the description names both the field and the method so a missing id
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    // The debouncing listener ignores further taps, on this or any other debounced view, until a
    // runnable it posts after the first tap runs on the main thread, so a quick double tap on
    // confirm reaches onClick once; every listener here forwards the tapped view to the same
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_sender_info = Utils.findRequiredViewAsType(source, R.id.rl_sender_info, "field 'rl_sender_info'", RelativeLayout.class);
    target.tv_sender_name = Utils.findRequiredViewAsType(source, R.id.tv_sender_name, "field 'tv_sender_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvStartSend, "field 'tvStartSend' and method 'onClick'");
    target.tvStartSend = Utils.castView(view, R.id.tvStartSend, "field 'tvStartSend'", TextView.class);
    tvStartSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_peisong_time0 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time0, "field 'tv_peisong_time0'", TextView.class);
    target.tv_peisong_time2 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time2, "field 'tv_peisong_time2'", TextView.class);
    target.tv_peisong_time3 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time3, "field 'tv_peisong_time3'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_addr, "field 'tv_edit_addr' and method 'onClick'");
    target.tv_edit_addr = Utils.castView(view, R.id.tv_edit_addr, "field 'tv_edit_addr'", TextView.class);
    tvEditAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_edit_addr2 = Utils.findRequiredViewAsType(source, R.id.tv_edit_addr2, "field 'tv_edit_addr2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSel, "field 'tvSel' and method 'onClick'");
    target.tvSel = Utils.castView(view, R.id.tvSel, "field 'tvSel'", TextView.class);
    tvSelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llPrint = Utils.findRequiredViewAsType(source, R.id.llPrint, "field 'llPrint'", LinearLayout.class);
    target.llPeiSong = Utils.findRequiredViewAsType(source, R.id.llPeiSong, "field 'llPeiSong'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    // rcv, rcv_img and rcv_img_update are three separate RecyclerViews; binding only stores them
    // and sets no adapter or layout manager.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", LinearLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.rcv_img_update = Utils.findRequiredViewAsType(source, R.id.rcv_img_update, "field 'rcv_img_update'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_ysd, "field 'tv_modify_ysd' and method 'onClick'");
    target.tv_modify_ysd = Utils.castView(view, R.id.tv_modify_ysd, "field 'tv_modify_ysd'", TextView.class);
    tvModifyYsdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_ysd_ok, "field 'tv_modify_ysd_ok' and method 'onClick'");
    target.tv_modify_ysd_ok = Utils.castView(view, R.id.tv_modify_ysd_ok, "field 'tv_modify_ysd_ok'", TextView.class);
    tvModifyYsdOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
    // The field name differs from its id: edtSearch is filled from edt_search (as llNothing is
    // from ll_nothing), so renaming either side must keep the pairing.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCate, "field 'llCate' and method 'onClick'");
    target.llCate = Utils.castView(view, R.id.llCate, "field 'llCate'", LinearLayout.class);
    llCateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.rl_order_show = Utils.findRequiredViewAsType(source, R.id.rl_order_show, "field 'rl_order_show'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_order_open, "field 'll_order_open' and method 'onClick'");
    target.ll_order_open = Utils.castView(view, R.id.ll_order_open, "field 'll_order_open'", LinearLayout.class);
    llOrderOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_close, "field 'll_order_close' and method 'onClick'");
    target.ll_order_close = Utils.castView(view, R.id.ll_order_close, "field 'll_order_close'", LinearLayout.class);
    llOrderCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ryqh = Utils.findRequiredViewAsType(source, R.id.tv_ryqh, "field 'tv_ryqh'", TextView.class);
    target.tv_qsfs = Utils.findRequiredViewAsType(source, R.id.tv_qsfs, "field 'tv_qsfs'", TextView.class);
    target.rl_ryqh = Utils.findRequiredViewAsType(source, R.id.rl_ryqh, "field 'rl_ryqh'", RelativeLayout.class);
    target.rl_qsfs = Utils.findRequiredViewAsType(source, R.id.rl_qsfs, "field 'rl_qsfs'", RelativeLayout.class);
    target.ll_info_other = Utils.findRequiredViewAsType(source, R.id.ll_info_other, "field 'll_info_other'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_info_open, "field 'll_info_open' and method 'onClick'");
    target.ll_info_open = Utils.castView(view, R.id.ll_info_open, "field 'll_info_open'", LinearLayout.class);
    llInfoOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_close, "field 'll_info_close' and method 'onClick'");
    target.ll_info_close = Utils.castView(view, R.id.ll_info_close, "field 'll_info_close'", LinearLayout.class);
    llInfoCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_ysd_num = Utils.findRequiredViewAsType(source, R.id.tv_ysd_num, "field 'tv_ysd_num'", TextView.class);
    target.tv_upload_tip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tv_upload_tip'", TextView.class);
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    // The phone icon is bound only for clicks: the description names just the method, and no
    // activity field receives the view.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_change, "method 'onClick'");
    tvTopChangeView = view;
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
    // Last binding; if any earlier lookup threw, the listeners after it were never attached and
    // the constructor never returned this object.
    view = Utils.findRequiredView(source, R.id.tv_print_all, "method 'onClick'");
    tvPrintAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target to a local so the field can be nulled first while the activity's fields are
    // still reachable.
    OrderStoreNewDetailActivity target = this.target;
    // A repeated call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each activity view field so the activity no longer holds the layout's views; any
    // activity code that reads them afterwards sees null.
    target.tv_page_name = null;
    target.img_top = null;
    target.tv_top = null;
    target.ll_bottom = null;
    target.tv_confirm = null;
    target.rl_sender_info = null;
    target.tv_sender_name = null;
    target.tvStartSend = null;
    target.tv_cname = null;
    target.tv_sub_name = null;
    target.tv_account = null;
    target.tv_addr = null;
    target.tv_cate_num = null;
    target.tv_money = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_peisong_time0 = null;
    target.tv_peisong_time2 = null;
    target.tv_peisong_time3 = null;
    target.tv_edit_addr = null;
    target.tv_edit_addr2 = null;
    target.tvSel = null;
    target.llPrint = null;
    target.llPeiSong = null;
    target.tv_pay_time = null;
    target.rcv = null;
    target.rlImg = null;
    target.rcv_img = null;
    target.rcv_img_update = null;
    target.tv_modify_ysd = null;
    target.tv_modify_ysd_ok = null;
    target.tv_total_num = null;
    target.img_check = null;
    target.tv_real_money = null;
    target.edtSearch = null;
    target.tvCate = null;
    target.llCate = null;
    target.llNothing = null;
    target.rl_order_show = null;
    target.ll_order_open = null;
    target.ll_order_close = null;
    target.tv_ryqh = null;
    target.tv_qsfs = null;
    target.rl_ryqh = null;
    target.rl_qsfs = null;
    target.ll_info_other = null;
    target.ll_info_open = null;
    target.ll_info_close = null;
    target.tv_ysd_num = null;
    target.tv_upload_tip = null;
    target.tv_delivery_code = null;

    // Listeners are removed from the kept views so a tap arriving after unbind cannot call onClick
    // on the released activity; the views are then dropped from this object.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvStartSendView.setOnClickListener(null);
    tvStartSendView = null;
    tvEditAddrView.setOnClickListener(null);
    tvEditAddrView = null;
    tvSelView.setOnClickListener(null);
    tvSelView = null;
    tvModifyYsdView.setOnClickListener(null);
    tvModifyYsdView = null;
    tvModifyYsdOkView.setOnClickListener(null);
    tvModifyYsdOkView = null;
    llCateView.setOnClickListener(null);
    llCateView = null;
    llOrderOpenView.setOnClickListener(null);
    llOrderOpenView = null;
    llOrderCloseView.setOnClickListener(null);
    llOrderCloseView = null;
    llInfoOpenView.setOnClickListener(null);
    llInfoOpenView = null;
    llInfoCloseView.setOnClickListener(null);
    llInfoCloseView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
    tvTopChangeView.setOnClickListener(null);
    tvTopChangeView = null;
    llAllView.setOnClickListener(null);
    llAllView = null;
    tvPrintAllView.setOnClickListener(null);
    tvPrintAllView = null;
  }
}
