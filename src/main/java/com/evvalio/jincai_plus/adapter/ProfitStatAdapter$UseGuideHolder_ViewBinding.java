/*
 * Looks up the nine text views of a ProfitStatAdapter content row in the inflated item view and
 * assigns them to the holder, and unbind sets the same nine fields back to null so the holder no
 * longer references those views.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class ProfitStatAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private ProfitStatAdapter.UseGuideHolder target;

  public ProfitStatAdapter$UseGuideHolder_ViewBinding(ProfitStatAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    // Every id must be present in the row layout and be a TextView; otherwise the lookup throws
    // and names the field in its message.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_cate = Utils.findRequiredViewAsType(source, R.id.tv_cate, "field 'tv_cate'", TextView.class);
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.tv_num3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tv_num3'", TextView.class);
    target.tv_num4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tv_num4'", TextView.class);
    target.tv_tag3 = Utils.findRequiredViewAsType(source, R.id.tv_tag3, "field 'tv_tag3'", TextView.class);
    target.tv_tag2 = Utils.findRequiredViewAsType(source, R.id.tv_tag2, "field 'tv_tag2'", TextView.class);
    target.tv_tag1 = Utils.findRequiredViewAsType(source, R.id.tv_tag1, "field 'tv_tag1'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitStatAdapter.UseGuideHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call hit the check above
    // and throw, instead of repeating the work.
    this.target = null;

    target.tv_name = null;
    target.tv_cate = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.tv_num3 = null;
    target.tv_num4 = null;
    target.tv_tag3 = null;
    target.tv_tag2 = null;
    target.tv_tag1 = null;
  }
}
