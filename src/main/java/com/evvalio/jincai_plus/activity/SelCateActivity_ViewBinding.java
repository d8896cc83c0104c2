/*
 * Connects SelCateActivity to three views from its layout: the constructor looks each one up by id
 * and assigns it into the activity's fields, and unbind later nulls them. The one-argument
 * constructor searches the decor view, so it must run after setContentView. No click listeners are
 * attached here.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

/**
 * Binds SelCateActivity's title, search box and list; unbind clears them.
 */
public class SelCateActivity_ViewBinding implements Unbinder {
  private SelCateActivity target;

  public SelCateActivity_ViewBinding(SelCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelCateActivity_ViewBinding(SelCateActivity target, View source) {
    this.target = target;

    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    // The field edtSearch is filled from the view whose id is edt_search.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelCateActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the target keeps no references to its views after unbind.
    target.tv_page_name = null;
    target.edtSearch = null;
    target.recyclerView = null;
  }
}
