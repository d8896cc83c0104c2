package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds AlreadyServiceFragment's eleven view fields and sends clicks on llDao and tvCancelDao to
 * onClick; unbind() undoes both and may run only once.
 */
public class AlreadyServiceFragment_ViewBinding implements Unbinder {
  private AlreadyServiceFragment target;

  private View llDaoView;

  private View tvCancelDaoView;

  public AlreadyServiceFragment_ViewBinding(final AlreadyServiceFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", RelativeLayout.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.llBtmSel = Utils.findRequiredViewAsType(source, R.id.llBtmSel, "field 'llBtmSel'", LinearLayout.class);
    // The view is both a field and a click target, so it is looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.llDao, "field 'llDao' and method 'onClick'");
    target.llDao = Utils.castView(view, R.id.llDao, "field 'llDao'", LinearLayout.class);
    llDaoView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCancelDao, "field 'tvCancelDao' and method 'onClick'");
    target.tvCancelDao = Utils.castView(view, R.id.tvCancelDao, "field 'tvCancelDao'", TextView.class);
    tvCancelDaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll_all = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'll_all'", LinearLayout.class);
    target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
    target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
  }

  @Override
  public void unbind() {
    AlreadyServiceFragment target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_employee = null;
    target.srl = null;
    target.ll_top = null;
    target.tv_total = null;
    target.llBtmSel = null;
    target.llDao = null;
    target.tvCancelDao = null;
    target.ll_all = null;
    target.tv_total_num = null;
    target.img_check = null;
    target.tv_confirm = null;

    // Clearing the listeners drops the views' references to the fragment.
    llDaoView.setOnClickListener(null);
    llDaoView = null;
    tvCancelDaoView.setOnClickListener(null);
    tvCancelDaoView = null;
  }
}
