/*
 * Connects an AddGoodActivity to its layout: it finds each view by resource id inside a source
 * view, stores it in the activity's matching field, and sends clicks on fifteen views to the
 * activity's single onClick(View). Clickable views are also kept in this object's private fields
 * so their listeners can be removed later. The constructor must run once the layout is in place.
 * unbind clears the activity's view fields and detaches every listener this object set, and may be
 * called only once per binding.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

/**
 * Holds the activity and the clickable views between construction and unbind; after unbind it
 * keeps no references.
 */
public class AddGoodActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value means unbind has already run.
     */
    private AddGoodActivity target;
    /**
     * Each of these fields holds a view whose listener was set here, so unbind can detach it even
     * when the activity has no field for that view.
     */
    private View tvMethod1View;
    private View tvMethod2View;
    private View llGoodCateView;
    private View llOrderCateView;
    private View llStandardNameView;
    private View llBuyerView;
    private View tvSubmitView;
    private View ivVideoBgView;
    private View ivVideoDelView;
    private View ivVideoPlayView;
    private View ivBaseTipsView;
    private View llAddView;
    private View ivEditView;
    private View ivTipsView;
    private View llReturnView;

    /**
     * Uses the window's decor view as the search root, so every id below must be somewhere in the
     * activity's current content view. setContentView must already have been called.
     */
    public AddGoodActivity_ViewBinding(AddGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any id missing from source, or any view of the wrong class, makes a Butter Knife Utils call
     * throw IllegalStateException with the quoted description. The binding then stops partway,
     * leaving earlier fields set.
     */
    public AddGoodActivity_ViewBinding(final AddGoodActivity target, View source) {
        this.target = target;
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        // The view is found once and used twice: cast into the typed field and kept as a listener
        // target. Its description names both the field and the method so a lookup error points to
        // both.
        View view = Utils.findRequiredView(source, R.id.tv_method1, "field 'tv_method1' and method 'onClick'");
        target.tv_method1 = Utils.castView(view, R.id.tv_method1, "field 'tv_method1'", TextView.class);
        // Kept so unbind can remove the listener, because the activity's field is nulled first.
        this.tvMethod1View = view;
        // Butter Knife's debouncing listener drops a second click that arrives before the first
        // has been handled on the main thread. This stops a double tap from running onClick twice,
        // which matters most for tvSubmit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same handler and passes the clicked view, so the
                // activity must switch on the view's id to tell the fifteen sources apart.
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_method2, "field 'tv_method2' and method 'onClick'");
        target.tv_method2 = Utils.castView(view2, R.id.tv_method2, "field 'tv_method2'", TextView.class);
        this.tvMethod2View = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only as a field, with no listener. The same holds for the other
        // findRequiredViewAsType lines that have no setOnClickListener after them.
        target.ll_good_name = Utils.findRequiredViewAsType(source, R.id.ll_good_name, "field 'll_good_name'", RelativeLayout.class);
        View view3 = Utils.findRequiredView(source, R.id.ll_good_cate, "field 'll_good_cate' and method 'onClick'");
        target.ll_good_cate = Utils.castView(view3, R.id.ll_good_cate, "field 'll_good_cate'", RelativeLayout.class);
        this.llGoodCateView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.ll_order_cate, "field 'll_order_cate' and method 'onClick'");
        target.ll_order_cate = Utils.castView(view4, R.id.ll_order_cate, "field 'll_order_cate'", RelativeLayout.class);
        this.llOrderCateView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.ll_standard_name, "field 'll_standard_name' and method 'onClick'");
        target.ll_standard_name = Utils.castView(view5, R.id.ll_standard_name, "field 'll_standard_name'", RelativeLayout.class);
        this.llStandardNameView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The price container is typed as LinearLayout, while the neighbouring rows are
        // RelativeLayout. Changing its tag in the layout means changing this class too, or
        // castView will throw.
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.ll_suttle = Utils.findRequiredViewAsType(source, R.id.ll_suttle, "field 'll_suttle'", RelativeLayout.class);
        target.ll_suttle_price = Utils.findRequiredViewAsType(source, R.id.ll_suttle_price, "field 'll_suttle_price'", RelativeLayout.class);
        target.ll_rough = Utils.findRequiredViewAsType(source, R.id.ll_rough, "field 'll_rough'", RelativeLayout.class);
        target.ll_rough_price = Utils.findRequiredViewAsType(source, R.id.ll_rough_price, "field 'll_rough_price'", RelativeLayout.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", RelativeLayout.class);
        target.ll_place = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'll_place'", RelativeLayout.class);
        target.ll_quality_days = Utils.findRequiredViewAsType(source, R.id.ll_quality_days, "field 'll_quality_days'", RelativeLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.ll_buyer, "field 'll_buyer' and method 'onClick'");
        target.ll_buyer = Utils.castView(view6, R.id.ll_buyer, "field 'll_buyer'", RelativeLayout.class);
        this.llBuyerView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et_loss = Utils.findRequiredViewAsType(source, R.id.et_loss, "field 'et_loss'", EditText.class);
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        View view7 = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view7, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        this.tvSubmitView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as TextView, so the activity sees only TextView methods on this field, whatever
        // the tag in the layout is.
        target.et_after_sale = Utils.findRequiredViewAsType(source, R.id.et_after_sale, "field 'et_after_sale'", TextView.class);
        View view8 = Utils.findRequiredView(source, R.id.iv_video_bg, "field 'iv_video_bg' and method 'onClick'");
        target.iv_video_bg = Utils.castView(view8, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
        this.ivVideoBgView = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Cast to the project's RoundImageView, so the layout must use that class or a subclass
        // for this id.
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", RoundImageView.class);
        View view9 = Utils.findRequiredView(source, R.id.iv_video_del, "field 'iv_video_del' and method 'onClick'");
        target.iv_video_del = Utils.castView(view9, R.id.iv_video_del, "field 'iv_video_del'", ImageView.class);
        this.ivVideoDelView = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view10 = Utils.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play' and method 'onClick'");
        target.iv_video_play = Utils.castView(view10, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
        this.ivVideoPlayView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rl_video = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // The first step's container is a plain ScrollView and the second step's container is a
        // NestedScrollView (bound below). The layout must use exactly these classes for these ids.
        target.sv_step1 = Utils.findRequiredViewAsType(source, R.id.sv_step1, "field 'sv_step1'", ScrollView.class);
        target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
        View view11 = Utils.findRequiredView(source, R.id.iv_base_tips, "field 'iv_base_tips' and method 'onClick'");
        target.iv_base_tips = Utils.castView(view11, R.id.iv_base_tips, "field 'iv_base_tips'", ImageView.class);
        this.ivBaseTipsView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view12 = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
        target.ll_add = Utils.castView(view12, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        this.llAddView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.nsv_step2 = Utils.findRequiredViewAsType(source, R.id.nsv_step2, "field 'nsv_step2'", NestedScrollView.class);
        // This view and the two after it have no field on the activity. The only reference is the
        // private one kept here for detaching the listener.
        View view13 = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
        this.llReturnView = view13;
        view13.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view14 = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        this.ivEditView = view14;
        view14.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view15 = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
        this.ivTipsView = view15;
        view15.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Reverses the constructor: it first nulls the activity's view fields, then removes each
     * listener and drops this object's view references.
     */
    @Override
    public void unbind() {
        AddGoodActivity target = this.target;
        // A second unbind fails fast instead of running again on fields that are already null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the rest of the work, so even if a later step throws, another unbind call
        // is rejected.
        this.target = null;
        target.tv_page_name = null;
        target.tv_method1 = null;
        target.tv_method2 = null;
        target.ll_good_name = null;
        target.ll_good_cate = null;
        target.ll_order_cate = null;
        target.ll_standard_name = null;
        target.ll_price = null;
        target.ll_suttle = null;
        target.ll_suttle_price = null;
        target.ll_rough = null;
        target.ll_rough_price = null;
        target.ll_sort = null;
        target.ll_place = null;
        target.ll_quality_days = null;
        target.ll_buyer = null;
        target.et_loss = null;
        target.recycler = null;
        target.tvSubmit = null;
        target.et_after_sale = null;
        target.iv_video_bg = null;
        target.iv_video = null;
        target.iv_video_del = null;
        target.iv_video_play = null;
        target.rl_video = null;
        target.llParent = null;
        target.sv_step1 = null;
        target.ll_step2 = null;
        target.iv_base_tips = null;
        target.ll_add = null;
        target.nsv_step2 = null;
        // Setting the listener to null removes the click callback that holds the activity, so the
        // views no longer reach back to it.
        this.tvMethod1View.setOnClickListener(null);
        this.tvMethod1View = null;
        this.tvMethod2View.setOnClickListener(null);
        this.tvMethod2View = null;
        this.llGoodCateView.setOnClickListener(null);
        this.llGoodCateView = null;
        this.llOrderCateView.setOnClickListener(null);
        this.llOrderCateView = null;
        this.llStandardNameView.setOnClickListener(null);
        this.llStandardNameView = null;
        this.llBuyerView.setOnClickListener(null);
        this.llBuyerView = null;
        this.tvSubmitView.setOnClickListener(null);
        this.tvSubmitView = null;
        this.ivVideoBgView.setOnClickListener(null);
        this.ivVideoBgView = null;
        this.ivVideoDelView.setOnClickListener(null);
        this.ivVideoDelView = null;
        this.ivVideoPlayView.setOnClickListener(null);
        this.ivVideoPlayView = null;
        this.ivBaseTipsView.setOnClickListener(null);
        this.ivBaseTipsView = null;
        this.llAddView.setOnClickListener(null);
        this.llAddView = null;
        this.llReturnView.setOnClickListener(null);
        this.llReturnView = null;
        this.ivEditView.setOnClickListener(null);
        this.ivEditView = null;
        this.ivTipsView.setOnClickListener(null);
        this.ivTipsView = null;
    }
}
