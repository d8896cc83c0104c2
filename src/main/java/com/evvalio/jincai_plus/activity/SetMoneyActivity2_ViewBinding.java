/*
 * Binds the views of SetMoneyActivity2 to its fields and wires up click handling. The constructor
 * looks up each required view by id under the source view and assigns it to the activity field.
 * For the logo, commit and add-group views it also keeps a reference and sets a
 * DebouncingOnClickListener that calls the activity's onClick. unbind reverses all of this: it
 * nulls the fields, removes the three listeners and drops the references, and it can run only
 * once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class SetMoneyActivity2_ViewBinding implements Unbinder {
  private SetMoneyActivity2 target;

  private View imgLogoClickView;

  private View tvCommitClickView;

  private View tvAddGroupClickView;

  /**
   * With no source given, the window's decor view is the root, so the activity's content view has
   * to be set before binding.
   */
  public SetMoneyActivity2_ViewBinding(SetMoneyActivity2 target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetMoneyActivity2_ViewBinding(final SetMoneyActivity2 target, View source) {
    this.target = target;

    View view;
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
    // Clickable views are first fetched as a plain View, so that the same reference can be cast
    // into the field and also kept for removing its listener in unbind; the message names both the
    // field and the method for the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img_logo' and method 'onClick'");
    target.img_logo = Utils.castView(view, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    imgLogoClickView = view;
    // Every bound click goes to the same onClick, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_shelf_life = Utils.findRequiredViewAsType(source, R.id.tv_shelf_life, "field 'tv_shelf_life'", TextView.class);
    target.tv_ong_tag = Utils.findRequiredViewAsType(source, R.id.tv_ong_tag, "field 'tv_ong_tag'", TextView.class);
    target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tv_commit' and method 'onClick'");
    target.tv_commit = Utils.castView(view, R.id.tv_commit, "field 'tv_commit'", TextView.class);
    tvCommitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_group, "field 'tv_add_group' and method 'onClick'");
    target.tv_add_group = Utils.castView(view, R.id.tv_add_group, "field 'tv_add_group'", TextView.class);
    tvAddGroupClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.layout_nothing = Utils.findRequiredViewAsType(source, R.id.layout_nothing, "field 'layout_nothing'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    SetMoneyActivity2 target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.llParent = null;
    target.img_logo = null;
    target.tv_name = null;
    target.tv_shelf_life = null;
    target.tv_ong_tag = null;
    target.tv_cate_name = null;
    target.tv_commit = null;
    target.tv_add_group = null;
    target.layout_nothing = null;
    target.nsv = null;

    // The listeners are removed so that these handlers no longer keep a reference back to the
    // activity.
    imgLogoClickView.setOnClickListener(null);
    imgLogoClickView = null;
    tvCommitClickView.setOnClickListener(null);
    tvCommitClickView = null;
    tvAddGroupClickView.setOnClickListener(null);
    tvAddGroupClickView = null;
  }
}
