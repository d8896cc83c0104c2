package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the five views behind DistStoreListActivity's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class DistStoreListActivity_ViewBinding implements Unbinder {
  private DistStoreListActivity target;

  public DistStoreListActivity_ViewBinding(DistStoreListActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DistStoreListActivity_ViewBinding(DistStoreListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
    target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
  }

  @Override
  public void unbind() {
    DistStoreListActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.recyclerView_employee = null;
    target.srl = null;
    target.tv_total1 = null;
    target.tv_total2 = null;
  }
}
