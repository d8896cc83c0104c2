/*
 * Wires the views of OrderStoreFenJainActivity's layout into the activity and sends their clicks
 * back to it. The constructor looks up each view by id under a root view and stores most of them
 * in the activity's fields. It also gives sixteen of them a debouncing click listener, and every
 * one of those listeners calls the activity's single onClick method. Each clicked view is kept in
 * a private field here so that unbind can detach its listener later. unbind may run only once, and
 * it undoes both steps: it nulls the activity's view fields and removes the listeners.
 */
package com.evvalio.jincai_plus.activity;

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

public class OrderStoreFenJainActivity_ViewBinding implements Unbinder {


    /**
     * Holds the bound activity from construction until unbind. unbind checks it for null to detect
     * a second call, and clears it first thing.
     */
    private OrderStoreFenJainActivity target;

    /**
     * Each of these sixteen fields holds a view that got a click listener, so unbind can reach it
     * to remove the listener. The last four (img_phone, ll_all, tv_print_all, tv_modify_all) are
     * stored only here and never on the activity, so these fields are their only reference.
     */
    private View view7f09055d;
    private View view7f0904ff;
    private View view7f09052a;
    private View view7f090597;
    private View view7f09050c;
    private View view7f09059a;
    private View view7f090480;
    private View view7f0901d7;
    private View view7f09028a;
    private View view7f090289;
    private View view7f09024e;
    private View view7f09024d;
    private View view7f09014c;
    private View view7f09020f;
    private View view7f0905a8;
    private View view7f09055e;

    /**
     * Uses the window's decor view as the search root, so every lookup covers the whole window.
     * The activity must already have its content view set, or the first required lookup fails.
     */
    public OrderStoreFenJainActivity_ViewBinding(OrderStoreFenJainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in the order written, and each required lookup throws IllegalStateException as
     * soon as an id is missing or has the wrong type. If that happens partway, the fields assigned
     * before the failure stay set and no later listener is attached. The description strings
     * appear only in those exception messages.
     */
    public OrderStoreFenJainActivity_ViewBinding(final OrderStoreFenJainActivity target, View source) {
        this.target = target;

        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
        target.tv_sub_name = Utils.findRequiredViewAsType(source, R.id.tv_sub_name, "field 'tv_sub_name'", TextView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_cate_num = Utils.findRequiredViewAsType(source, R.id.tv_cate_num, "field 'tv_cate_num'", TextView.class);
        target.tv_money = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tv_money'", TextView.class);
        target.tv_order_number = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tv_order_number'", TextView.class);
        target.tv_order_time = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tv_order_time'", TextView.class);
        target.tv_mark_time = Utils.findRequiredViewAsType(source, R.id.tv_mark_time, "field 'tv_mark_time'", TextView.class);
        target.tv_time_new = Utils.findRequiredViewAsType(source, R.id.tv_time_new, "field 'tv_time_new'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.ll_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
        // Clickable views are found once as a plain View and then cast. That lets the same
        // instance be stored on the activity, kept in the holder field, and given the listener.
        // The description names both the field and 'onClick' so a failure message points at either
        // use.
        View view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tv_modify' and method 'onClick'");
        target.tv_modify = Utils.castView(view, R.id.tv_modify, "field 'tv_modify'", TextView.class);
        view7f09055d = view;
        // The listener forwards the clicked view p0 to target.onClick, so the activity must tell
        // the sixteen sources apart by the view it receives. ButterKnife's
        // DebouncingOnClickListener drops further clicks until it re-enables itself on a later
        // main-thread pass, so a fast double tap produces one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // This uses the constructor's final parameter target, not this.target. Clearing
                // this.target in unbind therefore does not stop clicks; only removing the listener
                // does.
                target.onClick(p0);
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.tv_check, "field 'tv_check' and method 'onClick'");
        target.tv_check = Utils.castView(view1, R.id.tv_check, "field 'tv_check'", TextView.class);
        view7f0904ff = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_edit_addr, "field 'tv_edit_addr' and method 'onClick'");
        target.tv_edit_addr = Utils.castView(view2, R.id.tv_edit_addr, "field 'tv_edit_addr'", TextView.class);
        view7f09052a = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_edit_addr2 gets no listener, unlike tv_edit_addr above it, so taps on it never reach
        // onClick.
        target.tv_edit_addr2 = Utils.findRequiredViewAsType(source, R.id.tv_edit_addr2, "field 'tv_edit_addr2'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.tv_part, "field 'tv_part' and method 'onClick'");
        target.tv_part = Utils.castView(view3, R.id.tv_part, "field 'tv_part'", TextView.class);
        view7f090597 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onClick'");
        target.tv_confirm = Utils.castView(view4, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f09050c = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_peisong, "field 'tv_peisong' and method 'onClick'");
        target.tv_peisong = Utils.castView(view5, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
        view7f09059a = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        // The id tvSel breaks the underscore naming used by the ids above. The field name matches
        // the id exactly, so a layout rename must keep both in step.
        View view6 = Utils.findRequiredView(source, R.id.tvSel, "field 'tvSel' and method 'onClick'");
        target.tvSel = Utils.castView(view6, R.id.tvSel, "field 'tvSel'", TextView.class);
        view7f090480 = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llPrint = Utils.findRequiredViewAsType(source, R.id.llPrint, "field 'llPrint'", LinearLayout.class);
        target.tv_total_num = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tv_total_num'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        // Here the field name (llNothing) and the id (ll_nothing) differ. Renaming one does not
        // rename the other, and both this line and unbind refer to the field.
        target.llNothing = Utils.findRequiredViewAsType(source, R.id.ll_nothing, "field 'llNothing'", LinearLayout.class);
        target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
        target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
        target.tvCate = Utils.findRequiredViewAsType(source, R.id.tvCate, "field 'tvCate'", TextView.class);
        View view7 = Utils.findRequiredView(source, R.id.llCate, "field 'llCate' and method 'onClick'");
        target.llCate = Utils.castView(view7, R.id.llCate, "field 'llCate'", LinearLayout.class);
        view7f0901d7 = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // rl_order_show is only stored, while ll_order_open and ll_order_close below get
        // listeners. Any showing or hiding it as a result of those clicks happens in the
        // activity's onClick.
        target.rl_order_show = Utils.findRequiredViewAsType(source, R.id.rl_order_show, "field 'rl_order_show'", RelativeLayout.class);
        View view8 = Utils.findRequiredView(source, R.id.ll_order_open, "field 'll_order_open' and method 'onClick'");
        target.ll_order_open = Utils.castView(view8, R.id.ll_order_open, "field 'll_order_open'", LinearLayout.class);
        view7f09028a = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view9 = Utils.findRequiredView(source, R.id.ll_order_close, "field 'll_order_close' and method 'onClick'");
        target.ll_order_close = Utils.castView(view9, R.id.ll_order_close, "field 'll_order_close'", LinearLayout.class);
        view7f090289 = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_ryqh = Utils.findRequiredViewAsType(source, R.id.tv_ryqh, "field 'tv_ryqh'", TextView.class);
        target.tv_qsfs = Utils.findRequiredViewAsType(source, R.id.tv_qsfs, "field 'tv_qsfs'", TextView.class);
        target.rl_ryqh = Utils.findRequiredViewAsType(source, R.id.rl_ryqh, "field 'rl_ryqh'", RelativeLayout.class);
        target.rl_qsfs = Utils.findRequiredViewAsType(source, R.id.rl_qsfs, "field 'rl_qsfs'", RelativeLayout.class);
        // ll_info_other is bound without a listener, while ll_info_open and ll_info_close below
        // forward their clicks to onClick.
        target.ll_info_other = Utils.findRequiredViewAsType(source, R.id.ll_info_other, "field 'll_info_other'", LinearLayout.class);
        View view10 = Utils.findRequiredView(source, R.id.ll_info_open, "field 'll_info_open' and method 'onClick'");
        target.ll_info_open = Utils.castView(view10, R.id.ll_info_open, "field 'll_info_open'", LinearLayout.class);
        view7f09024e = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view11 = Utils.findRequiredView(source, R.id.ll_info_close, "field 'll_info_close' and method 'onClick'");
        target.ll_info_close = Utils.castView(view11, R.id.ll_info_close, "field 'll_info_close'", LinearLayout.class);
        view7f09024d = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_delivery_code = Utils.findRequiredViewAsType(source, R.id.tv_delivery_code, "field 'tv_delivery_code'", TextView.class);
        // Views bound only for their click handler are assigned straight to the holder field. The
        // activity keeps no field for them, so unbind clears them only through their holder
        // fields.
        view7f09014c = Utils.findRequiredView(source, R.id.img_phone, "method 'onClick'");
        view7f09014c.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09020f = Utils.findRequiredView(source, R.id.ll_all, "method 'onClick'");
        view7f09020f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0905a8 = Utils.findRequiredView(source, R.id.tv_print_all, "method 'onClick'");
        view7f0905a8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f09055e = Utils.findRequiredView(source, R.id.tv_modify_all, "method 'onClick'");
        view7f09055e.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind lets the activity drop its view references, for example when its views go away. A
     * second call throws IllegalStateException instead of doing nothing.
     */
    @Override
    public void unbind() {
        // The field is copied to a local because it is set to null on the next lines, while the
        // rest of the method still needs the activity.
        OrderStoreFenJainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before anything else means a repeated call hits the null check above,
        // even if a later line of this call threw.
        this.target = null;

        // After this block every bound view field on the activity is null. Activity code that
        // touches them after unbind gets a NullPointerException instead of a stale view.
        target.tv_page_name = null;
        target.tv_cname = null;
        target.tv_sub_name = null;
        target.tv_account = null;
        target.tv_addr = null;
        target.tv_cate_num = null;
        target.tv_money = null;
        target.tv_order_number = null;
        target.tv_order_time = null;
        target.tv_mark_time = null;
        target.tv_time_new = null;
        target.ll_bottom = null;
        target.ll_bottom2 = null;
        target.tv_modify = null;
        target.tv_check = null;
        target.tv_edit_addr = null;
        target.tv_edit_addr2 = null;
        target.tv_part = null;
        target.tv_confirm = null;
        target.tv_peisong = null;
        target.tv_pay_time = null;
        target.tvSel = null;
        target.llPrint = null;
        target.tv_total_num = null;
        target.img_check = null;
        target.llNothing = null;
        target.rcv = null;
        target.edtSearch = null;
        target.tvCate = null;
        target.llCate = null;
        target.rl_order_show = null;
        target.ll_order_open = null;
        target.ll_order_close = null;
        target.tv_ryqh = null;
        target.tv_qsfs = null;
        target.rl_ryqh = null;
        target.rl_qsfs = null;
        target.ll_info_other = null;
        target.ll_info_open = null;
        target.ll_info_close = null;
        target.tv_delivery_code = null;

        // Removing each listener cuts the link from the view to the activity that the anonymous
        // listener holds through its captured target. Nulling the holder field then drops this
        // object's reference to the view. Each pair must run in this order, since the field is
        // needed to reach the view.
        view7f09055d.setOnClickListener(null);
        view7f09055d = null;
        view7f0904ff.setOnClickListener(null);
        view7f0904ff = null;
        view7f09052a.setOnClickListener(null);
        view7f09052a = null;
        view7f090597.setOnClickListener(null);
        view7f090597 = null;
        view7f09050c.setOnClickListener(null);
        view7f09050c = null;
        view7f09059a.setOnClickListener(null);
        view7f09059a = null;
        view7f090480.setOnClickListener(null);
        view7f090480 = null;
        view7f0901d7.setOnClickListener(null);
        view7f0901d7 = null;
        view7f09028a.setOnClickListener(null);
        view7f09028a = null;
        view7f090289.setOnClickListener(null);
        view7f090289 = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f09024d.setOnClickListener(null);
        view7f09024d = null;
        view7f09014c.setOnClickListener(null);
        view7f09014c = null;
        view7f09020f.setOnClickListener(null);
        view7f09020f = null;
        view7f0905a8.setOnClickListener(null);
        view7f0905a8 = null;
        view7f09055e.setOnClickListener(null);
        view7f09055e = null;
    }
}
