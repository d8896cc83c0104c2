/*
 * Binds car-use records into rows of item_car_record: the start and end days, rider, creation time
 * and purpose as text, then a layout chosen by status, then up to three return photos. The status
 * block and the photo block both set ll_images, and the photo block runs second, so a record with
 * no photos always ends with the photo row hidden, whatever its status. Tapping a thumbnail passes
 * the record's whole photo list and that thumbnail's index to UIUtils to start SeeImageActivity.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.CarUseRecordResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;

public class CarUseRecordAdapter extends BaseQuickAdapter<CarUseRecordResult.DataBean.ListBean, BaseViewHolder> {
    public CarUseRecordAdapter(Context context) {
        // mContext is set here because every GlideDisplay call in convert uses it.
        super(R.layout.item_car_record);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CarUseRecordResult.DataBean.ListBean item) {
        helper.setText(R.id.tv_start_time, item.getStart_day());
        helper.setText(R.id.tv_end_time, item.getEnd_day());
        helper.setText(R.id.tv_username, item.getRider_name());
        helper.setText(R.id.tv_createTime, item.getCreate_time());
        helper.setText(R.id.tv_use, item.getUse());

        // Rows are recycled, so every branch sets the colour and visibility of every status view.
        // If a branch left one out, the row would keep the state of the record it showed before.
        // Status 0 shows only the not-returned marker, with the dates in orange, and hides the
        // status, photo and breakdown rows.
        if (item.getStatus() == 0) {
            helper.setTextColor(R.id.tv_start_time, Color.parseColor("#FF8A00"));
            helper.setTextColor(R.id.tv_end_time, Color.parseColor("#FF8A00"));
            helper.setGone(R.id.ll_status, false);
            helper.setGone(R.id.ll_images, false);
            helper.setGone(R.id.tv_no_return, true);
            helper.setGone(R.id.ll_breakdown_unit, false);
            helper.setGone(R.id.ll_breakdown_reason, false);
        } else if (item.getStatus() == 1) {
            // Status 1 shows the green "正常" label and the photo row, and keeps both breakdown rows
            // hidden.
            helper.setTextColor(R.id.tv_start_time, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_end_time, Color.parseColor("#333333"));
            helper.setGone(R.id.ll_status, true);
            helper.setText(R.id.tv_status, "正常");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#2CB167"));
            helper.setGone(R.id.ll_images, true);
            helper.setGone(R.id.tv_no_return, false);
            helper.setGone(R.id.ll_breakdown_unit, false);
            helper.setGone(R.id.ll_breakdown_reason, false);
        } else {
            // Any status other than 0 or 1, not just 2, gets the red "损坏" label and shows the
            // breakdown unit and reason, filled from the record.
            helper.setTextColor(R.id.tv_start_time, Color.parseColor("#333333"));
            helper.setTextColor(R.id.tv_end_time, Color.parseColor("#333333"));
            helper.setGone(R.id.ll_status, true);
            helper.setText(R.id.tv_status, "损坏");
            helper.setTextColor(R.id.tv_status, Color.parseColor("#E41A1A"));
            helper.setGone(R.id.ll_images, true);
            helper.setText(R.id.tv_break_unit, item.getBreakdown_unit());
            helper.setText(R.id.tv_break_reason, item.getBreakdown_reason());
            helper.setGone(R.id.tv_no_return, false);
            helper.setGone(R.id.ll_breakdown_unit, true);
            helper.setGone(R.id.ll_breakdown_reason, true);
        }

        ImageView img_item_images1 = helper.getView(R.id.img_item_images1);
        ImageView img_item_images2 = helper.getView(R.id.img_item_images2);
        ImageView img_item_images3 = helper.getView(R.id.img_item_images3);

        // A null list and an empty list both take the final else branch. A status-0 record keeps
        // its photo row hidden even when it has photos, because this block only switches the
        // individual cards and never shows ll_images again.
        if (item.getReturn_img() != null && item.getReturn_img().size() > 0) {
            // Lists longer than three still show only the first three photos; for example, a list
            // of 5 fills the cards with items 0, 1 and 2.
            if (item.getReturn_img().size() >= 3) {
                helper.setGone(R.id.cv_image1, true);
                helper.setGone(R.id.cv_image2, true);
                helper.setGone(R.id.cv_image3, true);
                GlideDisplay.display(mContext, img_item_images1, item.getReturn_img().get(0), R.mipmap.default_image);
                GlideDisplay.display(mContext, img_item_images2, item.getReturn_img().get(1), R.mipmap.default_image);
                GlideDisplay.display(mContext, img_item_images3, item.getReturn_img().get(2), R.mipmap.default_image);
            } else if (item.getReturn_img().size() == 2) {
                // With exactly two photos, cards 1 and 2 are shown and card 3 is hidden.
                helper.setGone(R.id.cv_image1, true);
                helper.setGone(R.id.cv_image2, true);
                helper.setGone(R.id.cv_image3, false);
                GlideDisplay.display(mContext, img_item_images1, item.getReturn_img().get(0), R.mipmap.default_image);
                GlideDisplay.display(mContext, img_item_images2, item.getReturn_img().get(1), R.mipmap.default_image);
            } else {
                // This branch is reached only with exactly one photo, since the size is known to
                // be above zero here.
                helper.setGone(R.id.cv_image1, true);
                helper.setGone(R.id.cv_image2, false);
                helper.setGone(R.id.cv_image3, false);
                GlideDisplay.display(mContext, img_item_images1, item.getReturn_img().get(0), R.mipmap.default_image);
            }
        } else {
            helper.setGone(R.id.ll_images, false);
        }

        // The viewer gets the whole list, not one URL, along with the index to start from, so it
        // can page through all the photos starting at the first.
        helper.setOnClickListener(R.id.img_item_images1, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) item.getReturn_img());
                bundle.putInt("position", 0);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });

        // Same as the first thumbnail, but the viewer starts at index 1.
        helper.setOnClickListener(R.id.img_item_images2, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) item.getReturn_img());
                bundle.putInt("position", 1);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });

        // Same again, starting at index 2. A card set to GONE takes no taps, so this handler only
        // runs when a third photo is on screen.
        helper.setOnClickListener(R.id.img_item_images3, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) item.getReturn_img());
                bundle.putInt("position", 2);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
    }

    /**
     * Callback that carries a single int type, registered through setOnSelClickListener.
     */
    public interface OnSelClickListener {
        void returnCar(int type);
    }

    private OnSelClickListener onSelClickListener;

    /**
     * Replaces any listener set earlier; passing null clears it.
     */
    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }
}
