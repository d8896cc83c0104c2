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
import com.evvalio.jincai_plus.widget.RoundImageView;

/**
 * Binds layout views to the activity's fields and sends clicks on four views to onClick; unbind
 * undoes both.
 */
public class AfterServiceDetailActivity_ViewBinding implements Unbinder {
  private AfterServiceDetailActivity target;

  private View view7f09014b;

  private View view7f09050c;

  private View view7f090570;

  private View view7f09014c;

  public AfterServiceDetailActivity_ViewBinding(AfterServiceDetailActivity target) {
    // Looks views up under the window's decor view, so setContentView must already have run, or
    // the required lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  public AfterServiceDetailActivity_ViewBinding(final AfterServiceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.img_top = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'img_top'", ImageView.class);
    target.tv_top = Utils.findRequiredViewAsType(source, R.id.tv_top, "field 'tv_top'", TextView.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_user_info = Utils.findRequiredViewAsType(source, R.id.tv_user_info, "field 'tv_user_info'", TextView.class);
    target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
    // img_logo is both a field and a click target, so its view is also kept in view7f09014b to
    // detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    target.img_logo = Utils.castView(view, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    view7f09014b = view;
    // DebouncingOnClickListener drops a repeat click that comes in right after one that has not
    // been handled yet, which limits double taps on agree and refuse.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_return_num = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tv_return_num'", TextView.class);
    target.tv_return_reseaon = Utils.findRequiredViewAsType(source, R.id.tv_return_reseaon, "field 'tv_return_reseaon'", TextView.class);
    target.tv_return_msg = Utils.findRequiredViewAsType(source, R.id.tv_return_msg, "field 'tv_return_msg'", TextView.class);
    target.tv_return_time = Utils.findRequiredViewAsType(source, R.id.tv_return_time, "field 'tv_return_time'", TextView.class);
    target.tv_return_code = Utils.findRequiredViewAsType(source, R.id.tv_return_code, "field 'tv_return_code'", TextView.class);
    target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
    target.ll_backe_time = Utils.findRequiredViewAsType(source, R.id.ll_backe_time, "field 'll_backe_time'", LinearLayout.class);
    target.tv_backe_tag = Utils.findRequiredViewAsType(source, R.id.tv_backe_tag, "field 'tv_backe_tag'", TextView.class);
    target.tv_backe_time = Utils.findRequiredViewAsType(source, R.id.tv_backe_time, "field 'tv_backe_time'", TextView.class);
    target.ll_handle_name = Utils.findRequiredViewAsType(source, R.id.ll_handle_name, "field 'll_handle_name'", LinearLayout.class);
    target.ll_apply_time = Utils.findRequiredViewAsType(source, R.id.ll_apply_time, "field 'll_apply_time'", LinearLayout.class);
    target.ll_deal_type = Utils.findRequiredViewAsType(source, R.id.ll_deal_type, "field 'll_deal_type'", LinearLayout.class);
    target.tv_handle_time = Utils.findRequiredViewAsType(source, R.id.tv_handle_time, "field 'tv_handle_time'", TextView.class);
    target.tv_deal_type = Utils.findRequiredViewAsType(source, R.id.tv_deal_type, "field 'tv_deal_type'", TextView.class);
    target.tv_return_amount = Utils.findRequiredViewAsType(source, R.id.tv_return_amount, "field 'tv_return_amount'", TextView.class);
    target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
    // tv_no_backe, tv_confirm and img_phone have no fields; only their views are kept, to clear
    // their listeners later.
    view = Utils.findRequiredView(source, R.id.tv_no_backe, "method 'onClick'");
    view7f090570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view7f09050c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
    view7f09014c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AfterServiceDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding no longer holds the activity even if a later step fails.
    this.target = null;

    target.tv_page_name = null;
    target.img_top = null;
    target.tv_top = null;
    target.ll_bottom = null;
    target.tv_cname = null;
    target.tv_account = null;
    target.tv_addr = null;
    target.tv_user_info = null;
    target.tv_status = null;
    target.img_logo = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_size = null;
    target.tv_num = null;
    target.tv_return_num = null;
    target.tv_return_reseaon = null;
    target.tv_return_msg = null;
    target.tv_return_time = null;
    target.tv_return_code = null;
    target.tv_sub_name = null;
    target.ll_backe_time = null;
    target.tv_backe_tag = null;
    target.tv_backe_time = null;
    target.ll_handle_name = null;
    target.ll_apply_time = null;
    target.ll_deal_type = null;
    target.tv_handle_time = null;
    target.tv_deal_type = null;
    target.tv_return_amount = null;
    target.rcv_img = null;

    // Removing the listeners ends the reference each view holds to the activity through its
    // anonymous listener.
    view7f09014b.setOnClickListener(null);
    view7f09014b = null;
    view7f090570.setOnClickListener(null);
    view7f090570 = null;
    view7f09050c.setOnClickListener(null);
    view7f09050c = null;
    view7f09014c.setOnClickListener(null);
    view7f09014c = null;
  }
}
