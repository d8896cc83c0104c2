package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Finds the nine views behind CarUseRecordActivity's @BindView fields in its layout; unbind() sets
 * those fields back to null.
 */
public class CarUseRecordActivity_ViewBinding implements Unbinder {
  private CarUseRecordActivity target;

  public CarUseRecordActivity_ViewBinding(CarUseRecordActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public CarUseRecordActivity_ViewBinding(CarUseRecordActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.iv_sh = Utils.findRequiredViewAsType(source, R.id.iv_sh, "field 'iv_sh'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.img_item_images = Utils.findRequiredViewAsType(source, R.id.img_item_images, "field 'img_item_images'", ImageView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
    target.tv_brand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tv_brand'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
  }

  @Override
  public void unbind() {
    CarUseRecordActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_employee = null;
    target.srl = null;
    target.tv_page_name = null;
    target.iv_sh = null;
    target.iv_status = null;
    target.img_item_images = null;
    target.tv_number = null;
    target.tv_brand = null;
    target.tv_num = null;
  }
}
