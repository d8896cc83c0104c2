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
 * Binds StoreModifyOrderActivity's twelve view fields and sends clicks on ll_edit_addr, tv_add_good
 * and tvSubmit to onClick; unbind() undoes both and may run only once.
 */
public class StoreModifyOrderActivity_ViewBinding implements Unbinder {
  private StoreModifyOrderActivity target;

  private View tvAddGoodView;

  private View llEditAddrView;

  private View tvSubmitView;

  public StoreModifyOrderActivity_ViewBinding(StoreModifyOrderActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StoreModifyOrderActivity_ViewBinding(final StoreModifyOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tvAllNum, "field 'tvAllNum'", TextView.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add_good, "field 'tv_add_good' and method 'onClick'");
    target.tv_add_good = Utils.castView(view, R.id.tv_add_good, "field 'tv_add_good'", TextView.class);
    tvAddGoodView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_arrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'iv_arrow'", ImageView.class);
    target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
    target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_edit_addr, "method 'onClick'");
    llEditAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreModifyOrderActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.tvMoney = null;
    target.tvAllNum = null;
    target.tv_add_good = null;
    target.iv_arrow = null;
    target.tv_addr = null;
    target.tv_cname = null;
    target.tv_account = null;
    target.tv_tips = null;
    target.ll_root = null;
    target.ll_btm = null;
    target.tv_page_name = null;

    // Clearing the listeners drops the views' references to the activity.
    tvAddGoodView.setOnClickListener(null);
    tvAddGoodView = null;
    llEditAddrView.setOnClickListener(null);
    llEditAddrView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
