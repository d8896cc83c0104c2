package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds RefuseReturnGoodActivity's views and routes the commit click to onClick; unbind reverses it.
 */
public class RefuseReturnGoodActivity_ViewBinding implements Unbinder {
  private RefuseReturnGoodActivity target;

  private View tvCommitView;

  public RefuseReturnGoodActivity_ViewBinding(RefuseReturnGoodActivity target) {
    // Binds against the window's decor view, so setContentView has to run first.
    this(target, target.getWindow().getDecorView());
  }

  public RefuseReturnGoodActivity_ViewBinding(final RefuseReturnGoodActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from the layout or the view has another
    // type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.edt_reason = Utils.findRequiredViewAsType(source, R.id.edt_reason, "field 'edt_reason'", EditText.class);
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
    RefuseReturnGoodActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.tv_page_name = null;
    target.edt_reason = null;

    // Listeners are removed so the views stop calling back into the target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
