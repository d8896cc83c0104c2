package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds StoreAddOrderActivity's 14 view fields and sends clicks on tvSubmit to onClick; unbind()
 * undoes both and may run only once.
 */
public class StoreAddOrderActivity_ViewBinding implements Unbinder {
  private StoreAddOrderActivity target;

  private View tvSubmitView;

  public StoreAddOrderActivity_ViewBinding(StoreAddOrderActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public StoreAddOrderActivity_ViewBinding(final StoreAddOrderActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.layout1 = Utils.findRequiredViewAsType(source, R.id.layout1, "field 'layout1'", RelativeLayout.class);
    target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
    target.layout5 = Utils.findRequiredViewAsType(source, R.id.layout5, "field 'layout5'", RelativeLayout.class);
    target.layout3 = Utils.findRequiredViewAsType(source, R.id.layout3, "field 'layout3'", RelativeLayout.class);
    target.layout4 = Utils.findRequiredViewAsType(source, R.id.layout4, "field 'layout4'", RelativeLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.llAddGood = Utils.findRequiredViewAsType(source, R.id.llAddGood, "field 'llAddGood'", LinearLayout.class);
    target.llPatchAdd = Utils.findRequiredViewAsType(source, R.id.llPatchAdd, "field 'llPatchAdd'", LinearLayout.class);
    target.ll_root = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'll_root'", LinearLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tvAllNum, "field 'tvAllNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'tvMoney'", TextView.class);
    target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "method 'onClick'");
    tvSubmitView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreAddOrderActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.line = null;
    target.layout1 = null;
    target.layout2 = null;
    target.layout5 = null;
    target.layout3 = null;
    target.layout4 = null;
    target.rcv = null;
    target.llAddGood = null;
    target.llPatchAdd = null;
    target.ll_root = null;
    target.tvAllNum = null;
    target.tvMoney = null;
    target.ll_btm = null;

    // Clearing the listeners drops the views' references to the activity.
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
