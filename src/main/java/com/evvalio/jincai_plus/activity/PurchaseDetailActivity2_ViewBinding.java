/*
 * Connects a PurchaseDetailActivity2 to its layout. The constructor looks up each view by resource
 * id, stores it in the matching activity field, and wires eight views to the activity's single
 * onClick handler. Every lookup is required, so a missing id or a view of the wrong class throws
 * during construction instead of leaving a null field. The views that get listeners are also kept
 * here so unbind can detach them. unbind reverses this work once: it clears each activity field it
 * set, removes the listeners and rejects a second call.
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

public class PurchaseDetailActivity2_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that is how a second unbind is detected.
   */
  private PurchaseDetailActivity2 target;

  /**
   * Each of these fields holds a view that was given a click listener, so unbind can remove that
   * listener later.
   */
  private View uploadClickView;

  private View modifyClickView;

  private View ivAllClickView;

  private View copyClickView;

  private View shareClickView;

  private View partClickView;

  private View allClickView;

  /**
   * img_phone has no field on the activity, so this is the only reference to it.
   */
  private View imgPhoneClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set.
   * Otherwise the required lookups throw.
   */
  public PurchaseDetailActivity2_ViewBinding(PurchaseDetailActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id. target is final because the anonymous click
   * listeners capture it.
   */
  public PurchaseDetailActivity2_ViewBinding(final PurchaseDetailActivity2 target, View source) {
    this.target = target;

    // findRequiredViewAsType finds and casts in one step. The message string names the field, so a
    // failure shows which binding broke.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.ll_status1 = Utils.findRequiredViewAsType(source, R.id.ll_status1, "field 'll_status1'", LinearLayout.class);
    target.tv_status1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tv_status1'", TextView.class);
    target.ll_status2 = Utils.findRequiredViewAsType(source, R.id.ll_status2, "field 'll_status2'", LinearLayout.class);
    target.ll_status3 = Utils.findRequiredViewAsType(source, R.id.ll_status3, "field 'll_status3'", RelativeLayout.class);
    // Reused for clickable views, which need a lookup, a cast and a listener. They use
    // findRequiredView and then castView in separate steps.
    View view;
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onClick'");
    target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    // The raw view is saved before the listener is attached so that unbind can later call
    // setOnClickListener(null) on it.
    uploadClickView = view;
    // DebouncingOnClickListener ignores further clicks until a reset posted to the main thread has
    // run, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick with the clicked view, so onClick must tell
        // them apart by that view, for example by its id.
        target.onClick(p0);
      }
    });
    target.tv_status2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tv_status2'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    // tv_modify follows the same three steps as ll_upload: lookup, cast to TextView, save in
    // modifyClickView, then attach a listener.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onClick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    modifyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_all uses the same pattern, but castView checks for an ImageView instead.
    view = Utils.findRequiredView(source, R.id.iv_all, "field 'iv_all' and method 'onClick'");
    target.iv_all = Utils.castView(view, R.id.iv_all, "field 'iv_all'", ImageView.class);
    ivAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
    target.tv_delvery_time = Utils.findRequiredViewAsType(source, R.id.tv_delvery_time, "field 'tv_delvery_time'", TextView.class);
    target.tv_num_sh = Utils.findRequiredViewAsType(source, R.id.tv_num_sh, "field 'tv_num_sh'", TextView.class);
    target.tv_amount_sh = Utils.findRequiredViewAsType(source, R.id.tv_amount_sh, "field 'tv_amount_sh'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    copyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_send_time = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tv_send_time'", TextView.class);
    target.tv_receive_time = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tv_receive_time'", TextView.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_num_hj = Utils.findRequiredViewAsType(source, R.id.tv_num_hj, "field 'tv_num_hj'", TextView.class);
    target.tv_amount_hj = Utils.findRequiredViewAsType(source, R.id.tv_amount_hj, "field 'tv_amount_hj'", TextView.class);
    target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    target.ll_bc = Utils.findRequiredViewAsType(source, R.id.ll_bc, "field 'll_bc'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // tv_share, tv_part and tv_all follow the same pattern, each with its own saved view for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_part, "field 'tv_part' and method 'onClick'");
    target.tv_part = Utils.castView(view, R.id.tv_part, "field 'tv_part'", TextView.class);
    partClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tv_all' and method 'onClick'");
    target.tv_all = Utils.castView(view, R.id.tv_all, "field 'tv_all'", TextView.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_status4 = Utils.findRequiredViewAsType(source, R.id.ll_status4, "field 'll_status4'", LinearLayout.class);
    target.tv_status4_text1 = Utils.findRequiredViewAsType(source, R.id.tv_status4_text1, "field 'tv_status4_text1'", TextView.class);
    target.tv_status4_text2 = Utils.findRequiredViewAsType(source, R.id.tv_status4_text2, "field 'tv_status4_text2'", TextView.class);
    // view_tag is bound as a plain View, so no class check is done.
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
    // Three RecyclerView fields are bound here. Their adapters and layout managers are not set in
    // this class.
    target.rcv_bill = Utils.findRequiredViewAsType(source, R.id.rcv_bill, "field 'rcv_bill'", RecyclerView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // The views ending in _share are looked up in the same source as the rest, so these ids must
    // also exist in this layout or construction throws.
    target.iv_logo_share = Utils.findRequiredViewAsType(source, R.id.iv_logo_share, "field 'iv_logo_share'", ImageView.class);
    target.tv_no_share = Utils.findRequiredViewAsType(source, R.id.tv_no_share, "field 'tv_no_share'", TextView.class);
    target.tv_time_share = Utils.findRequiredViewAsType(source, R.id.tv_time_share, "field 'tv_time_share'", TextView.class);
    target.tv_amount_share = Utils.findRequiredViewAsType(source, R.id.tv_amount_share, "field 'tv_amount_share'", TextView.class);
    target.ll_time2_share = Utils.findRequiredViewAsType(source, R.id.ll_time2_share, "field 'll_time2_share'", LinearLayout.class);
    target.tv_time2_share = Utils.findRequiredViewAsType(source, R.id.tv_time2_share, "field 'tv_time2_share'", TextView.class);
    target.tv_title3_share = Utils.findRequiredViewAsType(source, R.id.tv_title3_share, "field 'tv_title3_share'", TextView.class);
    target.tv_title4_share = Utils.findRequiredViewAsType(source, R.id.tv_title4_share, "field 'tv_title4_share'", TextView.class);
    target.tv_title5_share = Utils.findRequiredViewAsType(source, R.id.tv_title5_share, "field 'tv_title5_share'", TextView.class);
    target.rcv_share = Utils.findRequiredViewAsType(source, R.id.rcv_share, "field 'rcv_share'", RecyclerView.class);
    target.tv_total_share = Utils.findRequiredViewAsType(source, R.id.tv_total_share, "field 'tv_total_share'", TextView.class);
    target.tv_time3_share = Utils.findRequiredViewAsType(source, R.id.tv_time3_share, "field 'tv_time3_share'", TextView.class);
    target.layout_share = Utils.findRequiredViewAsType(source, R.id.layout_share, "field 'layout_share'", LinearLayout.class);
    // img_phone only gets a listener and no activity field, so the message names only the method
    // and no castView is done.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    imgPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PurchaseDetailActivity2 target = this.target;
    // target doubles as the bound flag: a second call finds null here and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, and the local copy is used for the remaining steps, so this
    // binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to the views, including the three
    // RecyclerViews and the share layout.
    target.tv_page_name = null;
    target.ll_status1 = null;
    target.tv_status1 = null;
    target.ll_status2 = null;
    target.ll_status3 = null;
    target.ll_upload = null;
    target.tv_status2 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_cname = null;
    target.tv_sub_name = null;
    target.tv_account = null;
    target.tv_modify = null;
    target.iv_all = null;
    target.tv_cate_num = null;
    target.tv_delvery_time = null;
    target.tv_num_sh = null;
    target.tv_amount_sh = null;
    target.tv_copy = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_buy_time = null;
    target.tv_send_time = null;
    target.tv_receive_time = null;
    target.tv_complete_time = null;
    target.tv_cancel_time = null;
    target.tv_num_hj = null;
    target.tv_amount_hj = null;
    target.ll_hj = null;
    target.ll_bc = null;
    target.ll_bottom = null;
    target.tv_share = null;
    target.tv_part = null;
    target.tv_all = null;
    target.ll_status4 = null;
    target.tv_status4_text1 = null;
    target.tv_status4_text2 = null;
    target.view_tag = null;
    target.rcv_bill = null;
    target.rcv = null;
    target.iv_logo_share = null;
    target.tv_no_share = null;
    target.tv_time_share = null;
    target.tv_amount_share = null;
    target.ll_time2_share = null;
    target.tv_time2_share = null;
    target.tv_title3_share = null;
    target.tv_title4_share = null;
    target.tv_title5_share = null;
    target.rcv_share = null;
    target.tv_total_share = null;
    target.tv_time3_share = null;
    target.layout_share = null;

    // Listeners are removed because each anonymous listener holds the activity. The saved view
    // references are then dropped as well.
    uploadClickView.setOnClickListener(null);
    uploadClickView = null;
    modifyClickView.setOnClickListener(null);
    modifyClickView = null;
    ivAllClickView.setOnClickListener(null);
    ivAllClickView = null;
    copyClickView.setOnClickListener(null);
    copyClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    partClickView.setOnClickListener(null);
    partClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    imgPhoneClickView.setOnClickListener(null);
    imgPhoneClickView = null;
  }
}
