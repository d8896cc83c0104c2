/*
 * Shows a list of TempModel entries, each with its image, its name and a check icon, and lets the
 * user pick at most one of them. The chosen row is kept as a layout position in selPos. Both
 * setSelPos and a tap on a row's llsel area update it and then redraw every row, and getSelPos
 * reads it back. A tap on a row's rlSel area opens SeeImageActivity with the image URLs of all
 * entries and the tapped row's position.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogModelAdapter extends BaseQuickAdapter<TempModel, BaseViewHolder> {

    /**
     * -1 means nothing is selected, because no row has a negative layout position.
     */
    private int selPos = -1;

    public void setSelPos(int selPos) {
        this.selPos = selPos;
        notifyDataSetChanged();
    }

    public int getSelPos() {
        return selPos;
    }

    public DialogModelAdapter(Context mContext) {
        super(R.layout.item_dialog_model);
        // Assigns the inherited mContext field, which convert passes to GlideDisplay to load each
        // row's image.
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, TempModel item) {
        int pos = helper.getLayoutPosition();
        helper.setText(R.id.tvTips, "点击预览").setText(R.id.tvTips2, item.getName());
        ImageView img_check = helper.getView(R.id.img_check);
        // Each bind recomputes the icon from selPos, so a recycled view never keeps the previous
        // row's check state.
        img_check.setImageResource(helper.getLayoutPosition() == selPos ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        GlideDisplay.display(mContext, helper.getView(R.id.img_logo), item.getImage(), R.mipmap.default_image);
        LinearLayout llSel = helper.getView(R.id.llsel);
        llSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full refresh redraws the previously chosen row unchecked, so only one row
                // shows the selected icon.
                selPos = helper.getLayoutPosition();
                notifyDataSetChanged();
            }
        });
        RelativeLayout rlSel = helper.getView(R.id.rlSel);
        rlSel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // URLs are collected in list order, so the passed position points at the same
                // entry in image_urls; for example, tapping the third row sends position 2.
                List<String> urlList = new ArrayList<>();
                for (TempModel model : getData()) {
                    urlList.add(model.getImage());
                }
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) urlList);
                bundle.putInt("position", helper.getLayoutPosition());
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
    }
}
