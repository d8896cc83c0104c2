/*
 * Binds DistriModifyRemarkActivity's annotated fields and its click handler to views under a root
 * view, and undoes that binding. The constructor looks up each required view, casts it and assigns
 * it to the target. It also gives tv_confirm and tv_add_desc debouncing listeners that both
 * forward to target.onClick. unbind clears the fields and listeners and may run only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class DistriModifyRemarkActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards marks the binding as cleared.
   */
  private DistriModifyRemarkActivity target;

  private View tvConfirmView;

  private View tvAddDescView;

  public DistriModifyRemarkActivity_ViewBinding(DistriModifyRemarkActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public DistriModifyRemarkActivity_ViewBinding(final DistriModifyRemarkActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is of the wrong type; the quoted text names the
    // field in that error.
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.tv_good_name = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tv_good_name'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
    View view;
    // tv_confirm is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    // The view is kept so unbind can detach its listener.
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add_desc has a click binding but no field, while tv_add above is a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_add_desc, "method 'onClick'");
    tvAddDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DistriModifyRemarkActivity target = this.target;
    // A second unbind throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_page_name = null;
    target.img_logo = null;
    target.tv_good_name = null;
    target.rcv = null;
    target.tv_add = null;
    target.tv_confirm = null;

    // Detaching the listeners drops their references back to the activity.
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvAddDescView.setOnClickListener(null);
    tvAddDescView = null;
  }
}
