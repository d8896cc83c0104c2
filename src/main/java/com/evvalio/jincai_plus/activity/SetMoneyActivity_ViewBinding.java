/*
 * Binds SetMoneyActivity's views from a root view and routes clicks on two views to the activity's
 * onClick(View), then undoes both in unbind. Every lookup is required, so a layout missing any of
 * these ids makes binding fail instead of leaving a field null. The two click views are kept in
 * fields only so that unbind can detach their listeners.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class SetMoneyActivity_ViewBinding implements Unbinder {
  private SetMoneyActivity target;

  private View llShowTipsView;

  private View tvCommitView;

  public SetMoneyActivity_ViewBinding(SetMoneyActivity target) {
    // Uses the window's decor view as the root, so this constructor works only after the
    // activity's content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public SetMoneyActivity_ViewBinding(final SetMoneyActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.rcvTag = Utils.findRequiredViewAsType(source, R.id.rcvTag, "field 'rcvTag'", RecyclerView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    View view;
    // llShowTips gets no field in the activity; it is looked up only to attach the click listener,
    // and the activity tells it apart from tv_commit by the view passed to onClick.
    view = Utils.findRequiredView(source, R.id.llShowTips, "method 'onClick'");
    llShowTipsView = view;
    // ButterKnife's debouncing listener drops a second click that arrives before the first has
    // been handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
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
    SetMoneyActivity target = this.target;
    // The target is cleared before anything else, so a second unbind call throws here instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.rcvTag = null;
    target.llParent = null;

    llShowTipsView.setOnClickListener(null);
    llShowTipsView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
