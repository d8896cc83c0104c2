/*
 * Connects a NothingHolder to the image and text views of its row: the constructor looks up both
 * children by id and stores them in the holder's fields, and unbind clears them again.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteSendOrderAdapter$NothingHolder_ViewBinding implements Unbinder {

    private WaiteSendOrderAdapter.NothingHolder target;


    public WaiteSendOrderAdapter$NothingHolder_ViewBinding(WaiteSendOrderAdapter.NothingHolder target, View source) {
        this.target = target;
        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    }

    @Override
    public void unbind() {
        WaiteSendOrderAdapter.NothingHolder target = this.target;
        // A second unbind call finds target already null and throws, so each binding can be
        // released only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.iv_nothing = null;
        target.tv_nothing = null;
    }
}
