/*
 * Binds the six views of a remark-history row into a GoodRemarkRecordAdapter.UseGuideHolder and
 * releases them again. The constructor resolves each field by id from the row's root view. unbind
 * detaches the holder and nulls each field, and any repeat call throws.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class GoodRemarkRecordAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private GoodRemarkRecordAdapter.UseGuideHolder target;

  public GoodRemarkRecordAdapter$UseGuideHolder_ViewBinding(GoodRemarkRecordAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the requested type.
    target.tv_spec_info = Utils.findRequiredViewAsType(source, R.id.tv_spec_info, "field 'tv_spec_info'", TextView.class);
    target.tv_store_name = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tv_store_name'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
    // view_stub is looked up as a plain View because the adapter only toggles its visibility.
    target.view_stub = Utils.findRequiredView(source, R.id.view_stub, "field 'view_stub'");
    target.ll_sel_spec = Utils.findRequiredViewAsType(source, R.id.ll_sel_spec, "field 'll_sel_spec'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GoodRemarkRecordAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_spec_info = null;
    target.tv_store_name = null;
    target.tv_price = null;
    target.tv_remark = null;
    target.view_stub = null;
    target.ll_sel_spec = null;
  }
}
