/*
 * Binds and releases the two views of the empty-list placeholder holder: the constructor looks up
 * iv_nothing and tv_nothing by id in the row view and stores them on the holder, and unbind clears
 * them so the holder stops holding the views.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class StroeOrderMapAdapter$NothingHolder_ViewBinding implements Unbinder {
    private StroeOrderMapAdapter.NothingHolder target;

    public StroeOrderMapAdapter$NothingHolder_ViewBinding(StroeOrderMapAdapter.NothingHolder target,
                                                          View source) {
        this.target = target;

        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    }

    @Override
    public void unbind() {
        StroeOrderMapAdapter.NothingHolder target = this.target;
        // A second unbind finds target already cleared and fails instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.iv_nothing = null;
        target.tv_nothing = null;
    }
}
