package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Finds the six views behind SaleStoreActivity's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class SaleStoreActivity_ViewBinding implements Unbinder {
  private SaleStoreActivity target;

  public SaleStoreActivity_ViewBinding(SaleStoreActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SaleStoreActivity_ViewBinding(SaleStoreActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.imgClose, "field 'imgClose'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_spec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tv_spec'", TextView.class);
    target.tv_unitname = Utils.findRequiredViewAsType(source, R.id.tv_unitname, "field 'tv_unitname'", TextView.class);
  }

  @Override
  public void unbind() {
    SaleStoreActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.imgClose = null;
    target.tv_confirm = null;
    target.tv_name = null;
    target.tv_spec = null;
    target.tv_unitname = null;
  }
}
