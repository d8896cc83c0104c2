/*
 * Finds BatchBuyActivity's views by id, stores them in the activity's fields, and routes the seven
 * clickable ones to the activity's single onClick method. The constructor does all lookups and
 * listener setup. unbind later nulls every field and detaches each listener, so the activity holds
 * no views afterwards and a second unbind throws.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class BatchBuyActivity_ViewBinding implements Unbinder {
  private BatchBuyActivity target;

  /**
   * Untyped references to the seven views that get click listeners, kept only so unbind can remove
   * those listeners after the activity's typed fields have been cleared.
   */
  private View llUploadView;
  private View tvUploadAgainView;
  private View tvAnalysisView;
  private View tvAnalysisAgainView;
  private View tvAddGoodView;
  private View tvConfirmView;
  private View llBackView;

  /**
   * Uses the window's decor view as the lookup root, so the layout must already be set on the
   * activity before this runs.
   */
  public BatchBuyActivity_ViewBinding(BatchBuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it. Each listener forwards to
   * target.onClick with the clicked view, so onClick has to tell the seven views apart by the view
   * it receives.
   */
  public BatchBuyActivity_ViewBinding(final BatchBuyActivity target, View source) {
    this.target = target;

    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    View view;
    // For clickable views the plain View is fetched first, then cast for the field. The uncast
    // reference is what gets the listener and is saved for unbind.
    view = Utils.findRequiredView(source, R.id.ll_upload, "field 'll_upload' and method 'onClick'");
    target.ll_upload = Utils.castView(view, R.id.ll_upload, "field 'll_upload'", LinearLayout.class);
    llUploadView = view;
    // DebouncingOnClickListener ignores clicks on any such listener until a reset it posts to the
    // view has run, so a rapid double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_upload_again, "field 'tv_upload_again' and method 'onClick'");
    target.tv_upload_again = Utils.castView(view, R.id.tv_upload_again, "field 'tv_upload_again'", TextView.class);
    tvUploadAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis, "field 'tv_analysis' and method 'onClick'");
    target.tv_analysis = Utils.castView(view, R.id.tv_analysis, "field 'tv_analysis'", TextView.class);
    tvAnalysisView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_analysis_again, "field 'tv_analysis_again' and method 'onClick'");
    target.tv_analysis_again = Utils.castView(view, R.id.tv_analysis_again, "field 'tv_analysis_again'", TextView.class);
    tvAnalysisAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step; a missing id or wrong type
    // throws at bind time.
    target.ll_result = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'll_result'", LinearLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.tv_result_num = Utils.findRequiredViewAsType(source, R.id.tv_result_num, "field 'tv_result_num'", TextView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_good, "field 'tv_add_good' and method 'onClick'");
    target.tv_add_good = Utils.castView(view, R.id.tv_add_good, "field 'tv_add_good'", TextView.class);
    tvAddGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_back, "field 'll_back' and method 'onClick'");
    target.ll_back = Utils.castView(view, R.id.ll_back, "field 'll_back'", LinearLayout.class);
    llBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
    // Taken as a plain View, so no cast is applied and any view type with this id is accepted.
    target.view_bottom_top = Utils.findRequiredView(source, R.id.view_bottom_top, "field 'view_bottom_top'");
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first makes a repeated unbind fail fast
    // instead of clearing fields twice.
    BatchBuyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_content = null;
    target.ll_upload = null;
    target.tv_upload_again = null;
    target.tv_analysis = null;
    target.tv_analysis_again = null;
    target.ll_result = null;
    target.ll_bottom = null;
    target.tv_result_num = null;
    target.rcv = null;
    target.tv_add_good = null;
    target.tv_confirm = null;
    target.tv_title = null;
    target.ll_back = null;
    target.rl_root = null;
    target.view_bottom_top = null;
    target.nsv = null;

    // Listeners are removed through the saved views, not through the activity fields, which are
    // already null at this point.
    llUploadView.setOnClickListener(null);
    llUploadView = null;
    tvUploadAgainView.setOnClickListener(null);
    tvUploadAgainView = null;
    tvAnalysisView.setOnClickListener(null);
    tvAnalysisView = null;
    tvAnalysisAgainView.setOnClickListener(null);
    tvAnalysisAgainView = null;
    tvAddGoodView.setOnClickListener(null);
    tvAddGoodView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    llBackView.setOnClickListener(null);
    llBackView = null;
  }
}
