/*
 * Fills the ten view fields of a UseGuideHolder from its order row layout and empties them again
 * on unbind. The constructor runs once per holder, reached from the holder's own constructor
 * through ButterKnife.bind, so every field is set before the adapter first binds order data into
 * it.
 */
package com.evvalio.jincai_plus.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evvalio.jincai_plus.R;

public class WaiteSendOrderAdapter$UseGuideHolder_ViewBinding implements Unbinder {
    private WaiteSendOrderAdapter.UseGuideHolder target;

    /**
     * Each lookup requires the id to exist under source and the view to have the given type; the
     * quoted field name only appears in the error raised when either check fails.
     */
    public WaiteSendOrderAdapter$UseGuideHolder_ViewBinding(WaiteSendOrderAdapter.UseGuideHolder target, View source) {
        this.target = target;
        target.item_parent = Utils.findRequiredViewAsType(source, R.id.item_parent, "field 'item_parent'", LinearLayout.class);
        target.rcv_img = Utils.findRequiredViewAsType(source, R.id.rcv_img, "field 'rcv_img'", RecyclerView.class);
        target.tv_cname = Utils.findRequiredViewAsType(source, R.id.tv_cname, "field 'tv_cname'", TextView.class);
        target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
        target.tv_total1 = Utils.findRequiredViewAsType(source, R.id.tv_total1, "field 'tv_total1'", TextView.class);
        target.tv_total2 = Utils.findRequiredViewAsType(source, R.id.tv_total2, "field 'tv_total2'", TextView.class);
        target.tv_send_ok_time = Utils.findRequiredViewAsType(source, R.id.tv_send_ok_time, "field 'tv_send_ok_time'", TextView.class);
        target.tv_send_name = Utils.findRequiredViewAsType(source, R.id.tv_send_name, "field 'tv_send_name'", TextView.class);
        target.tv_num_tag = Utils.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tv_num_tag'", TextView.class);
        target.img_check = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'img_check'", ImageView.class);
    }

    @Override
    public void unbind() {
        WaiteSendOrderAdapter.UseGuideHolder target = this.target;
        // Copying target to a local lets this.target be cleared before the holder's fields are
        // nulled, and a repeated call throws instead of touching a released holder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.item_parent = null;
        target.rcv_img = null;
        target.tv_cname = null;
        target.tv_num = null;
        target.tv_total1 = null;
        target.tv_total2 = null;
        target.tv_send_ok_time = null;
        target.tv_send_name = null;
        target.tv_num_tag = null;
        target.img_check = null;
    }
}
