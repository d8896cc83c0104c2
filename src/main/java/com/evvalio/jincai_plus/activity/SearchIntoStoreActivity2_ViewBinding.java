package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds SearchIntoStoreActivity2's eight view fields and sends clicks on iv_search to onClick;
 * unbind() undoes both and may run only once.
 */
public class SearchIntoStoreActivity2_ViewBinding implements Unbinder {
  private SearchIntoStoreActivity2 target;

  private View ivSearchView;

  public SearchIntoStoreActivity2_ViewBinding(SearchIntoStoreActivity2 target) {
    // Looks the views up under the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public SearchIntoStoreActivity2_ViewBinding(final SearchIntoStoreActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view has another type.
    target.edt_search = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edt_search'", EditText.class);
    target.recyclerView_employee = Utils.findRequiredViewAsType(source, R.id.recyclerView_employee, "field 'recyclerView_employee'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.recyclerView_left = Utils.findRequiredViewAsType(source, R.id.recyclerView_left, "field 'recyclerView_left'", RecyclerView.class);
    target.recyclerView_top = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerView_top'", RecyclerView.class);
    target.ll_nothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'll_nothing'", LinearLayout.class);
    target.ll_child = Utils.findRequiredViewAsType(source, R.id.ll_child, "field 'll_child'", LinearLayout.class);
    target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    SearchIntoStoreActivity2 target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edt_search = null;
    target.recyclerView_employee = null;
    target.srl = null;
    target.recyclerView_left = null;
    target.recyclerView_top = null;
    target.ll_nothing = null;
    target.ll_child = null;
    target.tv_page_name = null;

    // Clearing the listeners drops the views' references to the activity.
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
