package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the five views behind EditOrderAddActivity's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class EditOrderAddActivity_ViewBinding implements Unbinder {
  private EditOrderAddActivity target;

  public EditOrderAddActivity_ViewBinding(EditOrderAddActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public EditOrderAddActivity_ViewBinding(EditOrderAddActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.ll_btm = Utils.findRequiredViewAsType(source, R.id.ll_btm, "field 'll_btm'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EditOrderAddActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.rcv = null;
    target.srl = null;
    target.tv_release = null;
    target.ll_btm = null;
  }
}
