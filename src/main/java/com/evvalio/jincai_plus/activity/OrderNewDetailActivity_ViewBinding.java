/*
 * Connects an OrderNewDetailActivity to the views in its layout. The constructor looks up each
 * required view by resource id and stores it in the matching activity field. Clickable views also
 * get a debounced listener that passes the clicked view to the activity's one onClick method. The
 * one-argument constructor searches the window's decor view, and the two-argument one searches any
 * root given to it. unbind reverses the binding by nulling the activity fields and detaching every
 * listener, and it may run only once per binding.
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

public class OrderNewDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null until unbind, which uses a null value to detect a
   * second call.
   */
  private OrderNewDetailActivity target;

  /**
   * This and the twelve View fields below each hold one view that gets a click listener in the
   * constructor. unbind uses them to remove those listeners after the matching activity fields
   * have been cleared.
   */
  private View view7f09024d;

  private View view7f09024e;

  private View view7f090561;

  private View view7f090560;

  private View view7f09055d;

  private View view7f09050c;

  private View view7f0901d7;

  private View view7f0904fa;

  private View view7f0904ee;

  private View view7f090653;

  private View view7f09028a;

  private View view7f090289;

  private View view7f09014c;

  public OrderNewDetailActivity_ViewBinding(OrderNewDetailActivity target) {
    // The decor view is the search root, so the layout must already be set on the window.
    // Otherwise every required lookup below throws.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Each listener therefore keeps a
   * reference to the activity until unbind removes it.
   */
  public OrderNewDetailActivity_ViewBinding(final OrderNewDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class. The quoted text serves only to name the field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    // A scratch variable reused for each clickable view. The view is found untyped first so the
    // same instance can be cast into the activity field and also kept for listener removal.
    View view;
    // The description names both the field and the method, so an error about a missing view points
    // at both bindings.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onClick'");
    target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
    // The view is kept apart from target.tv_modify because unbind nulls the activity fields before
    // it detaches listeners.
    view7f09055d = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable step runs on the main
    // thread. Two taps in quick succession, even on different bound views, reach onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener here calls the same onClick with the clicked view, so the activity can
        // tell the sources apart only through p0.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view7f0904ee = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "field 'tv_change' and method 'onClick'");
    target.tv_change = Utils.castView(view, R.id.tv_change, "field 'tv_change'", TextView.class);
    view7f0904fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound this way get no listener and no stored view, so unbind only has to null their
    // activity fields.
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
    target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
    target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
    target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
    target.tv_peisong_time0 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time0, "field 'tv_peisong_time0'", TextView.class);
    target.tv_peisong_time2 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time2, "field 'tv_peisong_time2'", TextView.class);
    target.tv_peisong_time3 = Utils.findRequiredViewAsType(source, R.id.tv_peisong_time3, "field 'tv_peisong_time3'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", LinearLayout.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    target.rcv_img_update = Utils.findRequiredViewAsType(source, R.id.rcv_img_update, "field 'rcv_img_update'", RecyclerView.class);
    // tv_modify_ysd and tv_modify_ysd_ok follow the same pattern as the earlier buttons, and each
    // keeps its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.tv_modify_ysd, "field 'tv_modify_ysd' and method 'onClick'");
    target.tv_modify_ysd = Utils.castView(view, R.id.tv_modify_ysd, "field 'tv_modify_ysd'", TextView.class);
    view7f090560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_ysd_ok, "field 'tv_modify_ysd_ok' and method 'onClick'");
    target.tv_modify_ysd_ok = Utils.castView(view, R.id.tv_modify_ysd_ok, "field 'tv_modify_ysd_ok'", TextView.class);
    view7f090561 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // If a bound view is missing, the binding stops there with an exception, and views later in
    // the constructor are never assigned.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tv_real_money = Utils.findRequiredViewAsType(source, R.id.tv_real_money, "field 'tv_real_money'", TextView.class);
    // The field name edtSearch differs from its resource id edt_search, as llNothing does from
    // ll_nothing. The error text uses the field name.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
    // llCate is a LinearLayout, not a TextView, but it is clicked and forwarded the same way.
    // castView checks its type just as findRequiredViewAsType does.
    view = Utils.findRequiredView(source, R.id.llCate, "field 'llCate' and method 'onClick'");
    target.llCate = Utils.castView(view, R.id.llCate, "field 'llCate'", LinearLayout.class);
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
    target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tv_upload' and method 'onClick'");
    target.tv_upload = Utils.castView(view, R.id.tv_upload, "field 'tv_upload'", TextView.class);
    view7f090653 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_order_show = Utils.findRequiredViewAsType(source, R.id.rl_order_show, "field 'rl_order_show'", RelativeLayout.class);
    // ll_order_open and ll_order_close are two separate clickable views that both call onClick, so
    // each one needs its own stored reference.
    view = Utils.findRequiredView(source, R.id.ll_order_open, "field 'll_order_open' and method 'onClick'");
    target.ll_order_open = Utils.castView(view, R.id.ll_order_open, "field 'll_order_open'", LinearLayout.class);
    view7f09028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order_close, "field 'll_order_close' and method 'onClick'");
    target.ll_order_close = Utils.castView(view, R.id.ll_order_close, "field 'll_order_close'", LinearLayout.class);
    view7f090289 = view;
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
    // ll_info_open and ll_info_close are bound like the order open and close pair, with their own
    // stored views and listeners.
    view = Utils.findRequiredView(source, R.id.ll_info_open, "field 'll_info_open' and method 'onClick'");
    target.ll_info_open = Utils.castView(view, R.id.ll_info_open, "field 'll_info_open'", LinearLayout.class);
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_info_close, "field 'll_info_close' and method 'onClick'");
    target.ll_info_close = Utils.castView(view, R.id.ll_info_close, "field 'll_info_close'", LinearLayout.class);
    view7f09024d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_dist_time = Utils.findRequiredViewAsType(source, R.id.tv_dist_time, "field 'tv_dist_time'", TextView.class);
    target.tv_ysd_num = Utils.findRequiredViewAsType(source, R.id.tv_ysd_num, "field 'tv_ysd_num'", TextView.class);
    target.tv_upload_tip = Utils.findRequiredViewAsType(source, R.id.tv_upload_tip, "field 'tv_upload_tip'", TextView.class);
    // img_phone has no activity field. It is looked up only to attach a listener, so its
    // description names just the method, and the stored view is the binding's only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Releases everything the constructor attached. After this call, the activity's view fields read
   * as null and none of the bound views forward clicks.
   */
  @Override
  public void unbind() {
    OrderNewDetailActivity target = this.target;
    // A second call finds target already null and throws, so each binding supports exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any other work, so if a later step throws, the binding is still
    // marked as cleared.
    this.target = null;

    // Nulls every activity field that the constructor assigned. Activity code that reads these
    // fields afterwards gets null.
    target.tv_page_name = null;
    target.img_top = null;
    target.tv_top = null;
    target.ll_bottom = null;
    target.tv_modify = null;
    target.tv_cancel = null;
    target.tv_change = null;
    target.tv_confirm = null;
    target.tv_cname = null;
    target.tv_delivery_code = null;
    target.tv_account = null;
    target.tv_sub_name = null;
    target.tv_addr = null;
    target.tv_user_info = null;
    target.tv_cate_num = null;
    target.tv_money = null;
    target.tv_order_number = null;
    target.tv_order_time = null;
    target.tv_peisong_time0 = null;
    target.tv_peisong_time2 = null;
    target.tv_peisong_time3 = null;
    target.tvAddress = null;
    target.rlImg = null;
    target.rcv_img = null;
    target.rcv_img_update = null;
    target.tv_modify_ysd = null;
    target.tv_modify_ysd_ok = null;
    target.rcv = null;
    target.tv_real_money = null;
    target.edtSearch = null;
    target.tvCate = null;
    target.llCate = null;
    target.llNothing = null;
    target.tv_pay_time = null;
    target.tv_upload = null;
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
    target.tv_dist_time = null;
    target.tv_ysd_num = null;
    target.tv_upload_tip = null;

    // Listeners are removed through the stored views because the activity fields are already null.
    // Removing a listener also drops its captured reference to the activity.
    view7f09055d.setOnClickListener(null);
    view7f09055d = null;
    view7f0904ee.setOnClickListener(null);
    view7f0904ee = null;
    view7f0904fa.setOnClickListener(null);
    view7f0904fa = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f090560.setOnClickListener(null);
    view7f090560 = null;
    view7f090561.setOnClickListener(null);
    view7f090561 = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f090653.setOnClickListener(null);
    view7f090653 = null;
    view7f09028a.setOnClickListener(null);
    view7f09028a = null;
    view7f090289.setOnClickListener(null);
    view7f090289 = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f09024d.setOnClickListener(null);
    view7f09024d = null;
    // img_phone is detached here as well, although the activity never had a field for it.
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
