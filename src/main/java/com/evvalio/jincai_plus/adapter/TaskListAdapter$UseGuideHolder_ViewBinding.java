/*
 * Connects the seventeen views of an order card row to the matching fields of a UseGuideHolder,
 * and later drops those references. The constructor looks each view up in the row by id and
 * expected type and stores it. unbind nulls the holder reference and then every field, and may run
 * only once per binding.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class TaskListAdapter$UseGuideHolder_ViewBinding implements Unbinder {
    private TaskListAdapter.UseGuideHolder target;

    /**
     * Every lookup is required, so a row layout missing any of these ids, or holding a view of
     * another type under one, makes construction fail instead of leaving a field null.
     */
    public TaskListAdapter$UseGuideHolder_ViewBinding(TaskListAdapter.UseGuideHolder target, View source) {
        this.target = target;

        // The quoted field names are used only in the error message of a failed lookup.
        target.ll_parent = Utils.findRequiredViewAsType(source, R.id.ll_parent, "field 'll_parent'", LinearLayout.class);
        target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
        target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
        target.tv_status = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
        target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
        target.tv_uname = Utils.findRequiredViewAsType(source, R.id.tv_uname, "field 'tv_uname'", TextView.class);
        target.tv_addr = Utils.findRequiredViewAsType(source, R.id.tv_addr, "field 'tv_addr'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
        target.tv_lianxi = Utils.findRequiredViewAsType(source, R.id.tv_lianxi, "field 'tv_lianxi'", TextView.class);
        target.tv_change = Utils.findRequiredViewAsType(source, R.id.tv_change, "field 'tv_change'", TextView.class);
        target.tv_modify = Utils.findRequiredViewAsType(source, R.id.tv_modify, "field 'tv_modify'", TextView.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_peisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'tv_peisong'", TextView.class);
        target.ll_bottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'll_bottom'", LinearLayout.class);
        target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tvNum1, "field 'tvNum1'", TextView.class);
        target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tvNum2, "field 'tvNum2'", TextView.class);
    }

    @Override
    public void unbind() {
        TaskListAdapter.UseGuideHolder target = this.target;
        // Clearing target first makes a second call throw here, so callers must unbind each
        // binding exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the row's views be released even while the holder object itself
        // is still referenced.
        target.ll_parent = null;
        target.rcv_img = null;
        target.tv_time = null;
        target.tv_status = null;
        target.tv_cname = null;
        target.tv_uname = null;
        target.tv_addr = null;
        target.tv_num = null;
        target.tv_total = null;
        target.tv_lianxi = null;
        target.tv_change = null;
        target.tv_modify = null;
        target.tv_cancel = null;
        target.tv_peisong = null;
        target.ll_bottom = null;
        target.tvNum1 = null;
        target.tvNum2 = null;
    }
}
