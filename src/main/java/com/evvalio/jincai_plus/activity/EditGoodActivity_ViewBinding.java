/*
 * Connects the edit-good activity to its inflated layout: the constructor looks up each view by
 * resource id, stores it in the matching activity field and, for clickable views, installs a
 * debounced listener that forwards to the activity's single onClick(View). The seventeen click
 * sources are also kept in this object so unbind() can detach their listeners later, and unbind()
 * clears every activity field the constructor set. The constructor must run once the layout is in
 * the window. unbind() may run only once, after which the activity's view fields are null again.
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
 * Implements ButterKnife's Unbinder, so one handle releases every binding with a single unbind()
 * call.
 */
public class EditGoodActivity_ViewBinding implements Unbinder {
    /**
     * Bound activity. It is non-null from construction until unbind(), which sets it to null and
     * uses that null as its marker that bindings are already cleared.
     */
    private EditGoodActivity target;

    /**
     * References to each view that got a click listener, including five that have no activity
     * field; unbind() needs them to remove the listeners, because nothing else here points at
     * those five views.
     */
    private View tvMethod1ClickView;
    private View tvMethod2ClickView;
    private View llGoodCateClickView;
    private View llOrderCateClickView;
    private View llStandardNameClickView;
    private View llBuyerClickView;
    private View tvSubmitClickView;
    private View ivVideoBgClickView;
    private View ivVideoDelClickView;
    private View rlVideoClickView;
    private View ivBaseTipsClickView;
    private View llAddClickView;
    private View llIsneatClickView;
    private View llIsneatNoClickView;
    private View llReturnClickView;
    private View ivEditClickView;
    private View ivTipsClickView;

    /**
     * Searches the activity's whole window decor view, so it finds any view already inflated into
     * the window; if called before the content is set, the required lookups below throw because
     * none of the ids exist yet.
     */
    public EditGoodActivity_ViewBinding(EditGoodActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Every lookup is required, so one missing id or a view of the wrong class throws
     * IllegalStateException partway through, leaving earlier fields set and earlier listeners
     * installed.
     */
    public EditGoodActivity_ViewBinding(final EditGoodActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id and type-checks in one call; it is used for views
        // the activity reads or changes but never receives clicks from.
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        // Scratch variable reused for each clickable view, so the same instance can be cast into
        // the activity field, saved for unbind() and given a listener.
        View view;
        // The description string only feeds the exception message, naming both the field and the
        // onClick binding that needed this view.
        view = Utils.findRequiredView(source, R.id.tv_method1, "field 'tv_method1' and method 'onClick'");
        // castView checks the found view against the declared class, here TextView, before the
        // assignment, so a layout change to an unrelated type fails at binding rather than later
        // at use.
        target.tv_method1 = Utils.castView(view, R.id.tv_method1, "field 'tv_method1'", TextView.class);
        // Saved separately so unbind() can still reach this exact view after the activity field
        // has been nulled.
        tvMethod1ClickView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has
        // re-enabled clicking after the previous accepted one, so a quick double tap, even across
        // two different debounced views, reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // Every listener in this class calls the same activity method with the clicked
                // view, so the activity must tell the sources apart from that view, for example by
                // its id.
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_method2, "field 'tv_method2' and method 'onClick'");
        target.tv_method2 = Utils.castView(view, R.id.tv_method2, "field 'tv_method2'", TextView.class);
        tvMethod2ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Most rows are checked as RelativeLayout; changing a row's container type in the layout
        // means changing the class passed here and the activity field together.
        target.ll_good_name = Utils.findRequiredViewAsType(source, R.id.ll_good_name, "field 'll_good_name'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_good_cate, "field 'll_good_cate' and method 'onClick'");
        target.ll_good_cate = Utils.castView(view, R.id.ll_good_cate, "field 'll_good_cate'", RelativeLayout.class);
        llGoodCateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_cate, "field 'll_order_cate' and method 'onClick'");
        target.ll_order_cate = Utils.castView(view, R.id.ll_order_cate, "field 'll_order_cate'", RelativeLayout.class);
        llOrderCateClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_standard_name, "field 'll_standard_name' and method 'onClick'");
        target.ll_standard_name = Utils.castView(view, R.id.ll_standard_name, "field 'll_standard_name'", RelativeLayout.class);
        llStandardNameClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The rows from here to ll_quality_days get no listener, so taps on them never reach
        // onClick.
        target.ll_price = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'll_price'", LinearLayout.class);
        target.ll_suttle = Utils.findRequiredViewAsType(source, R.id.ll_suttle, "field 'll_suttle'", RelativeLayout.class);
        target.ll_suttle_price = Utils.findRequiredViewAsType(source, R.id.ll_suttle_price, "field 'll_suttle_price'", RelativeLayout.class);
        target.ll_rough = Utils.findRequiredViewAsType(source, R.id.ll_rough, "field 'll_rough'", RelativeLayout.class);
        target.ll_rough_price = Utils.findRequiredViewAsType(source, R.id.ll_rough_price, "field 'll_rough_price'", RelativeLayout.class);
        target.ll_sort = Utils.findRequiredViewAsType(source, R.id.ll_sort, "field 'll_sort'", RelativeLayout.class);
        target.ll_place = Utils.findRequiredViewAsType(source, R.id.ll_place, "field 'll_place'", RelativeLayout.class);
        target.ll_quality_days = Utils.findRequiredViewAsType(source, R.id.ll_quality_days, "field 'll_quality_days'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_buyer, "field 'll_buyer' and method 'onClick'");
        target.ll_buyer = Utils.castView(view, R.id.ll_buyer, "field 'll_buyer'", RelativeLayout.class);
        llBuyerClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.et_loss = Utils.findRequiredViewAsType(source, R.id.et_loss, "field 'et_loss'", EditText.class);
        // The RecyclerView is only stored; no layout manager or adapter is set here.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onClick'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // Checked as TextView, so any TextView subclass at this id, EditText included, passes
        // castView.
        target.et_after_sale = Utils.findRequiredViewAsType(source, R.id.et_after_sale, "field 'et_after_sale'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_bg, "field 'iv_video_bg' and method 'onClick'");
        target.iv_video_bg = Utils.castView(view, R.id.iv_video_bg, "field 'iv_video_bg'", ImageView.class);
        ivVideoBgClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The layout must inflate RoundImageView or a subclass at this id for the type check to
        // pass.
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", RoundImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_video_del, "field 'iv_video_del' and method 'onClick'");
        target.iv_video_del = Utils.castView(view, R.id.iv_video_del, "field 'iv_video_del'", ImageView.class);
        ivVideoDelClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.iv_video_play = Utils.findRequiredViewAsType(source, R.id.iv_video_play, "field 'iv_video_play'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_video, "field 'rl_video' and method 'onClick'");
        target.rl_video = Utils.castView(view, R.id.rl_video, "field 'rl_video'", RelativeLayout.class);
        rlVideoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.llParent = Utils.findRequiredViewAsType(source, R.id.llParent, "field 'llParent'", LinearLayout.class);
        // sv_step1 is checked as ScrollView and nsv_step2 below as NestedScrollView, so swapping
        // the two container types in the layout makes binding fail.
        target.sv_step1 = Utils.findRequiredViewAsType(source, R.id.sv_step1, "field 'sv_step1'", ScrollView.class);
        target.ll_step2 = Utils.findRequiredViewAsType(source, R.id.ll_step2, "field 'll_step2'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_base_tips, "field 'iv_base_tips' and method 'onClick'");
        target.iv_base_tips = Utils.castView(view, R.id.iv_base_tips, "field 'iv_base_tips'", ImageView.class);
        ivBaseTipsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_add, "field 'll_add' and method 'onClick'");
        target.ll_add = Utils.castView(view, R.id.ll_add, "field 'll_add'", LinearLayout.class);
        llAddClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.nsv_step2 = Utils.findRequiredViewAsType(source, R.id.nsv_step2, "field 'nsv_step2'", NestedScrollView.class);
        target.iv_isneat = Utils.findRequiredViewAsType(source, R.id.iv_isneat, "field 'iv_isneat'", ImageView.class);
        target.iv_isneat_no = Utils.findRequiredViewAsType(source, R.id.iv_isneat_no, "field 'iv_isneat_no'", ImageView.class);
        target.rl_neat_loss = Utils.findRequiredViewAsType(source, R.id.rl_neat_loss, "field 'rl_neat_loss'", RelativeLayout.class);
        target.et_loss_neat = Utils.findRequiredViewAsType(source, R.id.et_loss_neat, "field 'et_loss_neat'", EditText.class);
        // From here on the views only carry a click listener: the description names just the
        // method, nothing is stored in the activity, and the ClickView field is the only reference
        // kept.
        view = Utils.findRequiredView(source, R.id.ll_isneat, "method 'onClick'");
        llIsneatClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_isneat_no, "method 'onClick'");
        llIsneatNoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_return, "method 'onClick'");
        llReturnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onClick'");
        ivEditClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tips, "method 'onClick'");
        ivTipsClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Undoes the constructor by clearing the activity's view fields and detaching every listener,
     * so neither the activity nor this binding keeps the old view tree reachable.
     */
    @Override
    public void unbind() {
        EditGoodActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a repeat call is rejected even if a later step here
        // were to fail.
        this.target = null;

        // Nulls only the fields the constructor set; the five click-only views have no activity
        // field and are handled through the saved ClickView references below.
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
        target.iv_isneat = null;
        target.iv_isneat_no = null;
        target.rl_neat_loss = null;
        target.et_loss_neat = null;

        // Listener removal goes through the saved references, not the activity fields nulled
        // above. None of them can be null here, because the constructor either assigned all
        // seventeen or threw.
        tvMethod1ClickView.setOnClickListener(null);
        tvMethod1ClickView = null;
        tvMethod2ClickView.setOnClickListener(null);
        tvMethod2ClickView = null;
        llGoodCateClickView.setOnClickListener(null);
        llGoodCateClickView = null;
        llOrderCateClickView.setOnClickListener(null);
        llOrderCateClickView = null;
        llStandardNameClickView.setOnClickListener(null);
        llStandardNameClickView = null;
        llBuyerClickView.setOnClickListener(null);
        llBuyerClickView = null;
        tvSubmitClickView.setOnClickListener(null);
        tvSubmitClickView = null;
        ivVideoBgClickView.setOnClickListener(null);
        ivVideoBgClickView = null;
        ivVideoDelClickView.setOnClickListener(null);
        ivVideoDelClickView = null;
        rlVideoClickView.setOnClickListener(null);
        rlVideoClickView = null;
        ivBaseTipsClickView.setOnClickListener(null);
        ivBaseTipsClickView = null;
        llAddClickView.setOnClickListener(null);
        llAddClickView = null;
        llIsneatClickView.setOnClickListener(null);
        llIsneatClickView = null;
        llIsneatNoClickView.setOnClickListener(null);
        llIsneatNoClickView = null;
        llReturnClickView.setOnClickListener(null);
        llReturnClickView = null;
        ivEditClickView.setOnClickListener(null);
        ivEditClickView = null;
        ivTipsClickView.setOnClickListener(null);
        ivTipsClickView = null;
    }
}
