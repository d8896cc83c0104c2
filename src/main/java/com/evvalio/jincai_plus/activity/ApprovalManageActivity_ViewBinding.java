package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Binds ApprovalManageActivity's four view fields and sends clicks on ll_back to onClick; unbind()
 * undoes both and may run only once.
 */
public class ApprovalManageActivity_ViewBinding implements Unbinder {
  private ApprovalManageActivity target;

  private View llBackView;

  public ApprovalManageActivity_ViewBinding(ApprovalManageActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ApprovalManageActivity_ViewBinding(final ApprovalManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.ll_magic_title = Utils.findRequiredViewAsType(source, R.id.ll_magic_title, "field 'll_magic_title'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "method 'onClick'");
    llBackView = view;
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
    ApprovalManageActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicIndicator = null;
    target.customViewPager = null;
    target.ll_magic_title = null;
    target.tv_title = null;

    // Clearing the listeners drops the views' references to the activity.
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
