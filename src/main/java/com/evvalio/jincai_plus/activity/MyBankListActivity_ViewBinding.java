package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds MyBankListActivity's six view fields and sends clicks on tv_off and tv_add_card to
 * onBankClick; unbind() undoes both and may run only once.
 */
public class MyBankListActivity_ViewBinding implements Unbinder {
  private MyBankListActivity target;

  private View tvOffView;

  private View tvAddCardView;

  public MyBankListActivity_ViewBinding(MyBankListActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankListActivity_ViewBinding(final MyBankListActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.rl_bank = Utils.findRequiredViewAsType(source, R.id.rl_bank, "field 'rl_bank'", RelativeLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_off, "field 'tv_off' and method 'onBankClick'");
    target.tv_off = Utils.castView(view, R.id.tv_off, "field 'tv_off'", TextView.class);
    tvOffView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_card, "method 'onBankClick'");
    tvAddCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBankClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBankListActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.tv_num = null;
    target.rl_bank = null;
    target.ll_empty = null;
    target.tv_off = null;
    target.tv_name = null;

    // Clearing the listeners drops the views' references to the activity.
    tvOffView.setOnClickListener(null);
    tvOffView = null;
    tvAddCardView.setOnClickListener(null);
    tvAddCardView = null;
  }
}
