/*
 * Binds AddGoodsActivity's five text views to its fields and sends clicks on the submit button and
 * the category row to its onClick(View). unbind later clears those fields, removes both listeners,
 * and can run only once.
 */
package com.evvalio.jincai_plus.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    private AddGoodsActivity target;
    private View tvCommitView;
    private View llSelCateView;

    /**
     * Searches the window's decor view, so setContentView must have run before this object is
     * built.
     */
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a wrong view class makes the Utils lookups throw IllegalStateException,
     * naming the field in its message.
     */
    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;
        target.tv_page_name = Utils.findRequiredViewAsType(source, R.id.tv_page_name, "field 'tv_page_name'", TextView.class);
        target.tv_cate_name = Utils.findRequiredViewAsType(source, R.id.tv_cate_name, "field 'tv_cate_name'", TextView.class);
        target.edtPrice = Utils.findRequiredViewAsType(source, R.id.edt_price, "field 'edtPrice'", EditText.class);
        target.edt_name = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edt_name'", EditText.class);
        target.edt_no = Utils.findRequiredViewAsType(source, R.id.edt_no, "field 'edt_no'", EditText.class);
        // The submit button has no field on the activity, so this binding keeps the only reference
        // needed to remove its listener.
        View view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        this.tvCommitView = view;
        // The debouncing listener stops a fast double tap from sending the add or edit request
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.ll_sel_cate, "method 'onClick'");
        this.llSelCateView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddGoodsActivity target = this.target;
        // A second unbind throws, because target was already set to null on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tv_page_name = null;
        target.tv_cate_name = null;
        target.edtPrice = null;
        target.edt_name = null;
        target.edt_no = null;
        // Removing the listeners breaks the link from both views back to the activity.
        this.tvCommitView.setOnClickListener(null);
        this.tvCommitView = null;
        this.llSelCateView.setOnClickListener(null);
        this.llSelCateView = null;
    }
}
