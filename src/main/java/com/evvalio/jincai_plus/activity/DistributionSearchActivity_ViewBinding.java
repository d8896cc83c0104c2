package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

/**
 * Finds the three views behind DistributionSearchActivity's @BindView fields in its layout;
 * unbind() sets those fields back to null.
 */
public class DistributionSearchActivity_ViewBinding implements Unbinder {
  private DistributionSearchActivity target;

  public DistributionSearchActivity_ViewBinding(DistributionSearchActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public DistributionSearchActivity_ViewBinding(DistributionSearchActivity target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view has another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
  }

  @Override
  public void unbind() {
    DistributionSearchActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.customViewPager = null;
    target.tv_page_name = null;
  }
}
