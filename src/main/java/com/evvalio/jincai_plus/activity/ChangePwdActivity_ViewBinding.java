package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds ChangePwdActivity's four view fields and sends clicks on tv_commit to onClick; unbind()
 * undoes both and may run only once.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  private View tvCommitView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.edt_pwd_old = Utils.findRequiredViewAsType(source, R.id.edt_pwd_old, "field 'edt_pwd_old'", EditText.class);
    target.edt_new_pwd = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd, "field 'edt_new_pwd'", EditText.class);
    target.edt_new_pwd2 = Utils.findRequiredViewAsType(source, R.id.edt_new_pwd2, "field 'edt_new_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitView = view;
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
    ChangePwdActivity target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.edt_pwd_old = null;
    target.edt_new_pwd = null;
    target.edt_new_pwd2 = null;

    // Clearing the listeners drops the views' references to the activity.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
