/*
 * Connects the empty-list row's picture and message views to a NothingHolder's fields, and later
 * drops those references. The constructor looks both views up in the row and stores them, and
 * unbind nulls them again.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class TaskListAdapter$NothingHolder_ViewBinding implements Unbinder {
    private TaskListAdapter.NothingHolder target;

    public TaskListAdapter$NothingHolder_ViewBinding(TaskListAdapter.NothingHolder target, View source) {
        this.target = target;

        // This is a required lookup, so a row layout without this id, or with a view of another
        // type under it, makes construction fail instead of leaving a null field.
        target.iv_nothing = Utils.findRequiredViewAsType(source, R.id.iv_nothing, "field 'iv_nothing'", ImageView.class);
        target.tv_nothing = Utils.findRequiredViewAsType(source, R.id.tv_nothing, "field 'tv_nothing'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskListAdapter.NothingHolder target = this.target;
        // Because target is cleared before the fields, a second unbind call throws here, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_nothing = null;
        target.tv_nothing = null;
    }
}
