/*
 * Binds the views of PurchaseDetailActivity's layout to the activity's fields and sends clicks on
 * five of them to the activity's single onClick method, then undoes all of it on unbind. The
 * constructor looks up each view by id in a source view, which is the window's decor view when
 * only the activity is given. It assigns each view to the matching field on the target. For each
 * clickable view it also keeps its own reference and installs a debouncing listener. unbind is
 * meant to run once after construction: it clears the target's fields, detaches the listeners and
 * throws if called again.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Holds only the click-source views and the target; every other binding lives in fields of the
 * activity itself.
 */
public class PurchaseDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set for the lifetime of the binding; unbind nulls it, and that null is what marks the bindings
   * as already cleared.
   */
  private PurchaseDetailActivity target;

  /**
   * Kept only so unbind can detach the listeners later; img_phone has no field on the activity, so
   * imgPhoneView is its only stored reference.
   */
  private View llUploadView;
  private View tvModifyView;
  private View tvCopyView;
  private View tvShareView;
  private View imgPhoneView;

  /**
   * Binds against the decor view, so the activity's content view must already be set, or the
   * required lookups below fail.
   */
  public PurchaseDetailActivity_ViewBinding(PurchaseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws if the id is absent from source; the quoted description
   * names the field or method in that error message.
   */
  public PurchaseDetailActivity_ViewBinding(final PurchaseDetailActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // Reused for each clickable view, because that view must be both stored on the target and
    // given a listener.
    View view;
    // Looked up and cast in two steps so the same View instance can be kept in llUploadView for
    // listener removal.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onClick'");
    target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    llUploadView = view;
    // The debouncing listener drops repeated taps in quick succession, so onClick runs once per
    // burst. All five listeners call the same target.onClick, so the activity must tell them apart
    // by the view passed in, such as its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onClick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    tvModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
    target.tv_delvery_time = Utils.findRequiredViewAsType(source, R.id.tv_delvery_time, "field 'tv_delvery_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tv_copy' and method 'onClick'");
    target.tv_copy = Utils.castView(view, R.id.tv_copy, "field 'tv_copy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_buy_time = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'tv_buy_time'", TextView.class);
    target.tv_receive_time = Utils.findRequiredViewAsType(source, R.id.tv_receive_time, "field 'tv_receive_time'", TextView.class);
    target.tv_complete_time = Utils.findRequiredViewAsType(source, R.id.tv_complete_time, "field 'tv_complete_time'", TextView.class);
    target.tv_recorder = Utils.findRequiredViewAsType(source, R.id.tv_recorder, "field 'tv_recorder'", TextView.class);
    target.tv_stash = Utils.findRequiredViewAsType(source, R.id.tv_stash, "field 'tv_stash'", TextView.class);
    target.tv_cancel_time = Utils.findRequiredViewAsType(source, R.id.tv_cancel_time, "field 'tv_cancel_time'", TextView.class);
    target.tv_num_hj = Utils.findRequiredViewAsType(source, R.id.tv_num_hj, "field 'tv_num_hj'", TextView.class);
    target.tv_amount_hj = Utils.findRequiredViewAsType(source, R.id.tv_amount_hj, "field 'tv_amount_hj'", TextView.class);
    target.ll_hj = Utils.findRequiredViewAsType(source, R.id.ll_hj, "field 'll_hj'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'onClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_status4 = Utils.findRequiredViewAsType(source, R.id.ll_status4, "field 'll_status4'", LinearLayout.class);
    target.tv_status4_text1 = Utils.findRequiredViewAsType(source, R.id.tv_status4_text1, "field 'tv_status4_text1'", TextView.class);
    target.tv_status4_text2 = Utils.findRequiredViewAsType(source, R.id.tv_status4_text2, "field 'tv_status4_text2'", TextView.class);
    // Bound as a plain View with no cast, so any view type with this id is accepted.
    target.view_tag = Utils.findRequiredView(source, R.id.view_tag, "field 'view_tag'");
    target.rcv_bill = Utils.findRequiredViewAsType(source, R.id.rcv_bill, "field 'rcv_bill'", RecyclerView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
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
    // Bound for its click only; no activity field receives this view.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    imgPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is nulled, so the clearing below still reaches the
    // activity.
    PurchaseDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so any later call takes the throw above even though
    // the rest of this method still runs on the local copy.
    this.target = null;

    // Dropping these references lets the bound views be collected with the activity's layout once
    // the activity no longer needs them.
    target.tv_page_name = null;
    target.ll_upload = null;
    target.tv_cname = null;
    target.tv_sub_name = null;
    target.tv_account = null;
    target.tv_modify = null;
    target.tv_cate_num = null;
    target.tv_delvery_time = null;
    target.tv_copy = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_buy_time = null;
    target.tv_receive_time = null;
    target.tv_complete_time = null;
    target.tv_recorder = null;
    target.tv_stash = null;
    target.tv_cancel_time = null;
    target.tv_num_hj = null;
    target.tv_amount_hj = null;
    target.ll_hj = null;
    target.ll_bottom = null;
    target.tv_share = null;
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

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity reachable; the stored views are then nulled too.
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    tvModifyView.setOnClickListener(null);
    tvModifyView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    imgPhoneView.setOnClickListener(null);
    imgPhoneView = null;
  }
}
