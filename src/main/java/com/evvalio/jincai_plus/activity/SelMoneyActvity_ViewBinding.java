package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds SelMoneyActvity's five view fields and sends clicks on tv_commit and tv_add_group to
 * onClick; unbind() undoes both and may run only once.
 */
public class SelMoneyActvity_ViewBinding implements Unbinder {
  private SelMoneyActvity target;

  private View tvAddGroupView;

  private View tvCommitView;

  public SelMoneyActvity_ViewBinding(SelMoneyActvity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SelMoneyActvity_ViewBinding(final SelMoneyActvity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.layout_nothing = Utils.findRequiredViewAsType(source, R.id.layout_nothing, "field 'layout_nothing'", LinearLayout.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tv_add_group' and method 'onClick'");
    target.tv_add_group = Utils.castView(view, R.id.tv_add_group, "field 'tv_add_group'", TextView.class);
    tvAddGroupView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelMoneyActvity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.layout_nothing = null;
    target.llParent = null;
    target.tv_add_group = null;
    target.tv_commit = null;

    // Clearing the listeners drops the views' references to the activity.
    tvAddGroupView.setOnClickListener(null);
    tvAddGroupView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
