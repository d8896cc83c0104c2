/*
 * Connects the two views of StoreSubAdapter.NothingHolder to their layout views by id and clears
 * them again on unbind; the constructor throws if either view is missing or has the wrong type.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StoreSubAdapter$NothingHolder_ViewBinding implements Unbinder {
    private StoreSubAdapter.NothingHolder target;

    public StoreSubAdapter$NothingHolder_ViewBinding(StoreSubAdapter.NothingHolder target, View source) {
        this.target = target;

        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    }

    @Override
    public void unbind() {
        StoreSubAdapter.NothingHolder target = this.target;
        // A second unbind call fails here, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_nothing = null;
        target.tv_nothing = null;
    }
}
