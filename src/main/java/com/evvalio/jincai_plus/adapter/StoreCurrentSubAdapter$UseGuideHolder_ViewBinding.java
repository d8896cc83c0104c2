/*
 * Looks up the fourteen views of a UseGuideHolder row by id, stores them in the holder's fields,
 * and sets all of them back to null on unbind. Each lookup checks both presence and class, so a
 * row layout that lacks one of these ids, or uses a different view class, fails at bind time with
 * an error naming the field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class StoreCurrentSubAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  private StoreCurrentSubAdapter.UseGuideHolder target;

  public StoreCurrentSubAdapter$UseGuideHolder_ViewBinding(StoreCurrentSubAdapter.UseGuideHolder target,
      View source) {
    // target is the only state this binding keeps, and it lets unbind reach the same holder later.
    this.target = target;

    target.ll_num = Utils.findRequiredViewAsType(source, R.id.ll_num, "field 'll_num'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.tv_hanld = Utils.findRequiredViewAsType(source, R.id.tv_hanld, "field 'tv_hanld'", TextView.class);
    target.tv_out_store = Utils.findRequiredViewAsType(source, R.id.tv_out_store, "field 'tv_out_store'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    // img_logo must be a RoundImageView, not a plain ImageView, or this typed lookup fails.
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.rlNewTag = Utils.findRequiredViewAsType(source, R.id.rlNewTag, "field 'rlNewTag'", RelativeLayout.class);
    target.tv_size2 = Utils.findRequiredViewAsType(source, R.id.tv_size2, "field 'tv_size2'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
    target.tv_supplier_name = Utils.findRequiredViewAsType(source, R.id.tv_supplier_name, "field 'tv_supplier_name'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreCurrentSubAdapter.UseGuideHolder target = this.target;
    // A null target means unbind has already run, so a second call throws rather than touching the
    // holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to its views. Any field added to the holder
    // needs a lookup above and a matching line here.
    target.ll_num = null;
    target.ll_bottom = null;
    target.tv_num = null;
    target.tv_hanld = null;
    target.tv_out_store = null;
    target.tv_time = null;
    target.img_logo = null;
    target.tv_name = null;
    target.tv_size = null;
    target.tv_num2 = null;
    target.rlNewTag = null;
    target.tv_size2 = null;
    target.tv_tag = null;
    target.tv_supplier_name = null;
  }
}
