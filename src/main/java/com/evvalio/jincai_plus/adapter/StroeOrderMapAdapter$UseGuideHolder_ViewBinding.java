/*
 * Connects the eighteen views of an order row to the fields of its holder and later disconnects
 * them. The constructor resolves each field by resource id in the row view and casts it to the
 * declared widget type; Utils.findRequiredViewAsType throws if an id is missing from the inflated
 * layout or the widget has another type, naming the field in its message. unbind may run only
 * once: it drops the holder reference first and then nulls every field.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StroeOrderMapAdapter$UseGuideHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which also marks this binding as used up.
     */
    private StroeOrderMapAdapter.UseGuideHolder target;

    public StroeOrderMapAdapter$UseGuideHolder_ViewBinding(StroeOrderMapAdapter.UseGuideHolder target,
                                                           View source) {
        this.target = target;

        target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
        target.ll_bottom1 = Utils.findRequiredViewAsType(source, R.id.ll_bottom1, "field 'll_bottom1'", LinearLayout.class);
        target.ll_bottom2 = Utils.findRequiredViewAsType(source, R.id.ll_bottom2, "field 'll_bottom2'", LinearLayout.class);
        target.tv_confirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        target.tv_order_no = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tv_order_no'", TextView.class);
        target.tv_num1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tv_num1'", TextView.class);
        target.tv_num2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tv_num2'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
        // ll_bottom is a RelativeLayout, unlike ll_bottom1 and ll_bottom2; the class argument must
        // match the widget in the layout or the lookup throws.
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", RelativeLayout.class);
        target.tv_add = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tv_add'", TextView.class);
        target.tv_editor = Utils.findRequiredViewAsType(source, R.id.tv_editor, "field 'tv_editor'", TextView.class);
        target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
        target.tv_select = Utils.findRequiredViewAsType(source, R.id.tv_select, "field 'tv_select'", TextView.class);
        target.tvStartSend = Utils.findRequiredViewAsType(source, R.id.tvStartSend, "field 'tvStartSend'", TextView.class);
        target.tvStartSend2 = Utils.findRequiredViewAsType(source, R.id.tvStartSend2, "field 'tvStartSend2'", TextView.class);
        target.tvSendOk = Utils.findRequiredViewAsType(source, R.id.tvSendOk, "field 'tvSendOk'", TextView.class);
        target.tv_rider = Utils.findRequiredViewAsType(source, R.id.tv_rider, "field 'tv_rider'", TextView.class);
    }

    @Override
    public void unbind() {
        StroeOrderMapAdapter.UseGuideHolder target = this.target;
        // Calling unbind twice is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Each field assigned in the constructor is cleared here, so a field added to the
        // constructor must also be nulled in this list.
        target.item_parent = null;
        target.ll_bottom1 = null;
        target.ll_bottom2 = null;
        target.tv_confirm = null;
        target.tv_order_no = null;
        target.tv_num1 = null;
        target.tv_num2 = null;
        target.tv_total = null;
        target.img_check = null;
        target.ll_bottom = null;
        target.tv_add = null;
        target.tv_editor = null;
        target.tv_modify = null;
        target.tv_select = null;
        target.tvStartSend = null;
        target.tvStartSend2 = null;
        target.tvSendOk = null;
        target.tv_rider = null;
    }
}
