/*
 * Connects a HomeBuyEditOrderFragment to the views of its inflated layout and routes taps to its
 * onClick. The constructor looks up each view by resource id, casts it to the field's type and
 * stores it on the fragment. Fifteen views also get a DebouncingOnClickListener that forwards to
 * target.onClick, and each of those views is kept in a private reference here. unbind undoes this
 * once: it nulls the fragment's view fields, then detaches the listeners through the kept
 * references and clears them.
 */
package com.evvalio.jincai_plus.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.CustomViewPager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HomeBuyEditOrderFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. The constructor sets it and unbind nulls it, and unbind uses that null
   * to detect a second call.
   */
  private HomeBuyEditOrderFragment target;

  /**
   * Views that received a click listener, kept so unbind can still remove the listeners after the
   * fragment's fields are nulled. ll_return and ll_sel_all have no fragment field, so their
   * references here are the only handle on them.
   */
  private View ll1ViewRef;
  private View ll2ViewRef;
  private View ll3ViewRef;
  private View llSupplierViewRef;
  private View llFilter1ViewRef;
  private View llFilter2ViewRef;
  private View llFilter3ViewRef;
  private View ivTipsViewRef;
  private View tvPlczViewRef;
  private View tvChangeAllViewRef;
  private View tvCancelAllViewRef;
  private View tvConfirmAllViewRef;
  private View tvChangeAll2ViewRef;
  private View llReturnViewRef;
  private View llSelAllViewRef;

  /**
   * source is the root the ids are searched under. A missing id or a view of the wrong type makes
   * the Utils lookups throw at once, with the quoted field or method text in the message, so a
   * field is never left null by a failed lookup.
   */
  public HomeBuyEditOrderFragment_ViewBinding(final HomeBuyEditOrderFragment target,
      View source) {
    this.target = target;

    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.customViewPager = Utils.findRequiredViewAsType(source, R.id.custom_viewPager, "field 'customViewPager'", CustomViewPager.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.llDate = Utils.findRequiredViewAsType(source, R.id.llDate, "field 'llDate'", LinearLayout.class);
    // Reused for each view that takes a listener: it is looked up once, cast into the fragment
    // field, saved in its reference, and then wired.
    View view;
    view = Utils.findRequiredView(source, R.id.ll1, "field 'll1' and method 'onClick'");
    target.ll1 = Utils.castView(view, R.id.ll1, "field 'll1'", LinearLayout.class);
    ll1ViewRef = view;
    // Each listener passes the tapped view to the same target.onClick, so that view is the only
    // thing telling the sources apart. DebouncingOnClickListener ignores further clicks until the
    // earlier click's frame has passed, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    // Bound as a plain View with no cast, so a view of any type with this id is accepted; view2
    // and view3 below are bound the same way.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    view = Utils.findRequiredView(source, R.id.ll2, "field 'll2' and method 'onClick'");
    target.ll2 = Utils.castView(view, R.id.ll2, "field 'll2'", LinearLayout.class);
    ll2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll3, "field 'll3' and method 'onClick'");
    target.ll3 = Utils.castView(view, R.id.ll3, "field 'll3'", LinearLayout.class);
    ll3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tvTitle3, "field 'tvTitle3'", TextView.class);
    // tv_num1 and tv_num2 are stored only and get no listener.
    target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
    target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
    view = Utils.findRequiredView(source, R.id.ll_supplier, "field 'll_supplier' and method 'onClick'");
    target.ll_supplier = Utils.castView(view, R.id.ll_supplier, "field 'll_supplier'", LinearLayout.class);
    llSupplierViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSupplier = Utils.findRequiredViewAsType(source, R.id.tvSupplier, "field 'tvSupplier'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter1, "field 'll_filter1' and method 'onClick'");
    target.ll_filter1 = Utils.castView(view, R.id.ll_filter1, "field 'll_filter1'", LinearLayout.class);
    llFilter1ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter1 = Utils.findRequiredViewAsType(source, R.id.iv_filter1, "field 'iv_filter1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter2, "field 'll_filter2' and method 'onClick'");
    target.ll_filter2 = Utils.castView(view, R.id.ll_filter2, "field 'll_filter2'", LinearLayout.class);
    llFilter2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter2 = Utils.findRequiredViewAsType(source, R.id.iv_filter2, "field 'iv_filter2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter3, "field 'll_filter3' and method 'onClick'");
    target.ll_filter3 = Utils.castView(view, R.id.ll_filter3, "field 'll_filter3'", LinearLayout.class);
    llFilter3ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_filter3 = Utils.findRequiredViewAsType(source, R.id.iv_filter3, "field 'iv_filter3'", ImageView.class);
    // The same lookup, cast and listener pattern applies to an ImageView; castView checks the type
    // before the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_tips, "field 'iv_tips' and method 'onClick'");
    target.iv_tips = Utils.castView(view, R.id.iv_tips, "field 'iv_tips'", ImageView.class);
    ivTipsViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_plcz is a TextView that also forwards its taps to onClick.
    view = Utils.findRequiredView(source, R.id.tv_plcz, "field 'tv_plcz' and method 'onClick'");
    target.tv_plcz = Utils.castView(view, R.id.tv_plcz, "field 'tv_plcz'", TextView.class);
    tvPlczViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are stored on the fragment without a listener, so nothing in this binding reacts
    // to taps on them.
    target.rl_filter = Utils.findRequiredViewAsType(source, R.id.rl_filter, "field 'rl_filter'", RelativeLayout.class);
    target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    target.iv_sel_all = Utils.findRequiredViewAsType(source, R.id.iv_sel_all, "field 'iv_sel_all'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The four bulk-action TextViews that follow are each bound and wired exactly like the layouts
    // above.
    view = Utils.findRequiredView(source, R.id.tv_change_all, "field 'tv_change_all' and method 'onClick'");
    target.tv_change_all = Utils.castView(view, R.id.tv_change_all, "field 'tv_change_all'", TextView.class);
    tvChangeAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_all, "field 'tv_cancel_all' and method 'onClick'");
    target.tv_cancel_all = Utils.castView(view, R.id.tv_cancel_all, "field 'tv_cancel_all'", TextView.class);
    tvCancelAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_all, "field 'tv_confirm_all' and method 'onClick'");
    target.tv_confirm_all = Utils.castView(view, R.id.tv_confirm_all, "field 'tv_confirm_all'", TextView.class);
    tvConfirmAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_all2, "field 'tv_change_all2' and method 'onClick'");
    target.tv_change_all2 = Utils.castView(view, R.id.tv_change_all2, "field 'tv_change_all2'", TextView.class);
    tvChangeAll2ViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_return is looked up only for its click listener. The message names just the method and no
    // fragment field is set, so ll_return and ll_sel_all are reachable only through their
    // references here.
    view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
    llReturnViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sel_all, "method 'onClick'");
    llSelAllViewRef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Allowed once per binding. After it runs, the fragment holds none of these views and no
   * listener from this binding stays attached.
   */
  @Override
  public void unbind() {
    HomeBuyEditOrderFragment target = this.target;
    // A second call finds target already null and throws here, before the references below, which
    // are null by then, would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the fragment even if a later step fails.
    this.target = null;

    // Nulling every bound field drops the fragment's hold on the view tree, so the views can be
    // collected while the fragment instance itself lives on.
    target.magicIndicator = null;
    target.customViewPager = null;
    target.edtSearch = null;
    target.tvTime = null;
    target.llDate = null;
    target.ll1 = null;
    target.tvTitle1 = null;
    target.view1 = null;
    target.ll2 = null;
    target.tvTitle2 = null;
    target.ll3 = null;
    target.tvTitle3 = null;
    target.tv_num1 = null;
    target.tv_num2 = null;
    target.view2 = null;
    target.view3 = null;
    target.ll_supplier = null;
    target.tvSupplier = null;
    target.ll_filter1 = null;
    target.iv_filter1 = null;
    target.ll_filter2 = null;
    target.iv_filter2 = null;
    target.ll_filter3 = null;
    target.iv_filter3 = null;
    target.iv_tips = null;
    target.tv_plcz = null;
    target.rl_filter = null;
    target.ll_bottom = null;
    target.rcv = null;
    target.iv_sel_all = null;
    target.srl = null;
    target.tv_change_all = null;
    target.tv_cancel_all = null;
    target.tv_confirm_all = null;
    target.tv_change_all2 = null;

    // Listeners are removed through the saved references, because the fragment fields were just
    // nulled and two of these views never had one. Each anonymous listener captures target, so a
    // listener left attached would keep the fragment reachable from its view.
    ll1ViewRef.setOnClickListener(null);
    ll1ViewRef = null;
    ll2ViewRef.setOnClickListener(null);
    ll2ViewRef = null;
    ll3ViewRef.setOnClickListener(null);
    ll3ViewRef = null;
    llSupplierViewRef.setOnClickListener(null);
    llSupplierViewRef = null;
    llFilter1ViewRef.setOnClickListener(null);
    llFilter1ViewRef = null;
    llFilter2ViewRef.setOnClickListener(null);
    llFilter2ViewRef = null;
    llFilter3ViewRef.setOnClickListener(null);
    llFilter3ViewRef = null;
    ivTipsViewRef.setOnClickListener(null);
    ivTipsViewRef = null;
    tvPlczViewRef.setOnClickListener(null);
    tvPlczViewRef = null;
    tvChangeAllViewRef.setOnClickListener(null);
    tvChangeAllViewRef = null;
    tvCancelAllViewRef.setOnClickListener(null);
    tvCancelAllViewRef = null;
    tvConfirmAllViewRef.setOnClickListener(null);
    tvConfirmAllViewRef = null;
    tvChangeAll2ViewRef.setOnClickListener(null);
    tvChangeAll2ViewRef = null;
    // ll_return and ll_sel_all are detached the same way, although the fragment never held them.
    llReturnViewRef.setOnClickListener(null);
    llReturnViewRef = null;
    llSelAllViewRef.setOnClickListener(null);
    llSelAllViewRef = null;
  }
}
