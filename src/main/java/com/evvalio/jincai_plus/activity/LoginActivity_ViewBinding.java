/*
 * Connects LoginActivity's @BindView fields to views found in a root view, and routes clicks on
 * the seven @OnClick ids to LoginActivity.onClick. Each clickable view is also kept in its own
 * field so unbind() can remove its listener. unbind() reverses every assignment and can run only
 * once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewImgCheck;

  private View viewIvLoginLook1;

  private View viewTvLogin;

  private View viewTvXieyi;

  private View viewTvYinsi;

  private View viewRlUser1;

  private View viewRlUser2;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method when the id is missing
    // from the layout, instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_check, "field 'img_check' and method 'onClick'");
    target.img_check = Utils.castView(view, R.id.img_check, "field 'img_check'", ImageView.class);
    viewImgCheck = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a fast
    // double tap does not call onClick twice; p0 is the clicked view whose id onClick branches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_look1, "field 'iv_login_look1' and method 'onClick'");
    target.iv_login_look1 = Utils.castView(view, R.id.iv_login_look1, "field 'iv_login_look1'", ImageView.class);
    viewIvLoginLook1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have no click handler, so they are only cast and assigned and no reference is
    // kept here.
    target.ll_return = Utils.findRequiredViewAsType(source, R.id.ll_return, "field 'll_return'", LinearLayout.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_pwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'et_pwd'", EditText.class);
    target.ll_test = Utils.findRequiredViewAsType(source, R.id.ll_test, "field 'll_test'", LinearLayout.class);
    target.tv_test = Utils.findRequiredViewAsType(source, R.id.tv_test, "field 'tv_test'", TextView.class);
    target.tv_release = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tv_release'", TextView.class);
    target.tv_user1 = Utils.findRequiredViewAsType(source, R.id.tv_user1, "field 'tv_user1'", TextView.class);
    target.tv_user2 = Utils.findRequiredViewAsType(source, R.id.tv_user2, "field 'tv_user2'", TextView.class);
    target.tvUser1 = Utils.findRequiredViewAsType(source, R.id.tvUser1, "field 'tvUser1'", TextView.class);
    target.tvUser2 = Utils.findRequiredViewAsType(source, R.id.tvUser2, "field 'tvUser2'", TextView.class);
    target.viewLine1 = Utils.findRequiredView(source, R.id.viewLine1, "field 'viewLine1'");
    target.viewLine2 = Utils.findRequiredView(source, R.id.viewLine2, "field 'viewLine2'");
    // tv_login, tv_xieyi, tv_yinsi, rlUser1 and rlUser2 have no activity field; the local View
    // fields are the only handle unbind() has to clear their listeners.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onClick'");
    viewTvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xieyi, "method 'onClick'");
    viewTvXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onClick'");
    viewTvYinsi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUser1, "method 'onClick'");
    viewRlUser1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlUser2, "method 'onClick'");
    viewRlUser2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing target first makes a second unbind() call throw instead of dereferencing nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_check = null;
    target.iv_login_look1 = null;
    target.ll_return = null;
    target.et_phone = null;
    target.et_pwd = null;
    target.ll_test = null;
    target.tv_test = null;
    target.tv_release = null;
    target.tv_user1 = null;
    target.tv_user2 = null;
    target.tvUser1 = null;
    target.tvUser2 = null;
    target.viewLine1 = null;
    target.viewLine2 = null;

    // Removing each listener drops the anonymous class that holds target, so the views no longer
    // keep the activity reachable after unbind.
    viewImgCheck.setOnClickListener(null);
    viewImgCheck = null;
    viewIvLoginLook1.setOnClickListener(null);
    viewIvLoginLook1 = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
    viewTvXieyi.setOnClickListener(null);
    viewTvXieyi = null;
    viewTvYinsi.setOnClickListener(null);
    viewTvYinsi = null;
    viewRlUser1.setOnClickListener(null);
    viewRlUser1 = null;
    viewRlUser2.setOnClickListener(null);
    viewRlUser2 = null;
  }
}
