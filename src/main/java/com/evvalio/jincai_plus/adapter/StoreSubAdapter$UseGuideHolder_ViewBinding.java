/*
 * Looks up the twelve views of a StoreSubAdapter.UseGuideHolder row by resource id, stores them in
 * the holder's fields, and releases them again in unbind. The constructor must get a view inflated
 * from a layout that holds every one of these ids. Each lookup is required and throws when a view
 * is absent or has another type; for example, img_logo must be a RoundImageView and llStoreName a
 * LinearLayout.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class StoreSubAdapter$UseGuideHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the binding as cleared.
     */
    private StoreSubAdapter.UseGuideHolder target;

    public StoreSubAdapter$UseGuideHolder_ViewBinding(StoreSubAdapter.UseGuideHolder target, View source) {
        this.target = target;

        target.tv_supplier = Utils.findRequiredViewAsType(source, R.id.tv_supplier, "field 'tv_supplier'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_time2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tv_time2'", TextView.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", RoundImageView.class);
        target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
        target.tv_size = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tv_size'", TextView.class);
        target.tv_canteen = Utils.findRequiredViewAsType(source, R.id.tv_canteen, "field 'tv_canteen'", TextView.class);
        target.llStoreName = Utils.findRequiredViewAsType(source, R.id.llStoreName, "field 'llStoreName'", LinearLayout.class);
        target.rlImg = Utils.findRequiredViewAsType(source, R.id.rlImg, "field 'rlImg'", RelativeLayout.class);
        target.rlLookImg = Utils.findRequiredViewAsType(source, R.id.rlLookImg, "field 'rlLookImg'", RelativeLayout.class);
        target.tv_refund_num = Utils.findRequiredViewAsType(source, R.id.tv_refund_num, "field 'tv_refund_num'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreSubAdapter.UseGuideHolder target = this.target;
        // Stops a second unbind, which would otherwise reach fields of a holder that was already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is reset to null, so the holder keeps no view
        // references after unbind.
        target.tv_supplier = null;
        target.tv_num = null;
        target.tv_time = null;
        target.tv_time2 = null;
        target.img_logo = null;
        target.tv_name = null;
        target.tv_size = null;
        target.tv_canteen = null;
        target.llStoreName = null;
        target.rlImg = null;
        target.rlLookImg = null;
        target.tv_refund_num = null;
    }
}
