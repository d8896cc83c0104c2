/*
 * Connects each row holder of the goods-recognition list to its eleven views by resource id, and
 * clears those references again later. The constructor fills every holder field from the inflated
 * row. The unbind method detaches the holder once and sets every field back to null.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class RecognizeGoodAdapter$UseGuideHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It becomes null after unbind, which marks the bindings as released.
   */
  private RecognizeGoodAdapter.UseGuideHolder target;

  /**
   * Each lookup throws when the id is missing or the view is not of the given class, so a layout
   * lacking one of these ids fails here rather than at first use.
   */
  public RecognizeGoodAdapter$UseGuideHolder_ViewBinding(RecognizeGoodAdapter.UseGuideHolder target,
      View source) {
    this.target = target;

    target.rl_index = Utils.findRequiredViewAsType(source, R.id.rl_index, "field 'rl_index'", RelativeLayout.class);
    target.tv_index = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tv_index'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    target.et_num = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'et_num'", EditText.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.tv_error_info = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'tv_error_info'", TextView.class);
    target.rcv_spec = Utils.findRequiredViewAsType(source, R.id.rcv_spec, "field 'rcv_spec'", RecyclerView.class);
    target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", LinearLayout.class);
    target.ll_spec = Utils.findRequiredViewAsType(source, R.id.ll_spec, "field 'll_spec'", LinearLayout.class);
    target.ll_good = Utils.findRequiredViewAsType(source, R.id.ll_good, "field 'll_good'", LinearLayout.class);
    target.rcv_good = Utils.findRequiredViewAsType(source, R.id.rcv_good, "field 'rcv_good'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecognizeGoodAdapter.UseGuideHolder target = this.target;
    // A second call finds null here and throws, so unbind may run only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_index = null;
    target.tv_index = null;
    target.et_name = null;
    target.et_num = null;
    target.tv_unit = null;
    target.tv_error_info = null;
    target.rcv_spec = null;
    target.ll_content = null;
    target.ll_spec = null;
    target.ll_good = null;
    target.rcv_good = null;
  }
}
