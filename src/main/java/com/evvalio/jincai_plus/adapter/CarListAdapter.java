/*
 * Fills each row of a vehicle list with the plate, the brand, colour and insulation class, a
 * photo, a damage icon, an insurance notice and a set of action buttons that depends on status.
 * show_status picks the layout: 1 offers a take-car button, 2 shows that button greyed out, and 3
 * shows the use period, a return button and who holds the car. A non-empty carNum, set through
 * updateList, marks that the user already holds a car, and the code then greys out and blocks
 * taking another. Return and damage taps go to the OnSelClickListener, and the other taps open
 * activities directly.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.CarUseRecordActivity;
import com.evvalio.jincai_plus.activity.ReceiveCarActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.activity.StoresRouteActivity;
import com.evvalio.jincai_plus.model.CarListResult;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends BaseQuickAdapter<CarListResult.DataBean.ListBean, BaseViewHolder> {

    private OnSelClickListener onSelClickListener;
    private String carNum;

    /**
     * mContext is the adapter's inherited context field. It must be an Activity, because the
     * take-car tap casts it to start ReceiveCarActivity for a result.
     */
    public CarListAdapter(Context mContext) {
        super(R.layout.item_car_list);
        this.mContext = mContext;
    }

    /**
     * Redraws every row, because both the look and the click of the take-car button depend on
     * carNum.
     */
    public void updateList(String carNum) {
        this.carNum = carNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CarListResult.DataBean.ListBean item) {
        helper.setText(R.id.tv_number, item.getNumber());
        // The insulation suffix already starts with a separator. For example, brand B, colour
        // white and level 2 give B|white|冷藏(0~-10℃), and an unknown level adds nothing.
        helper.setText(R.id.tv_brand, item.getBrand() + "|" + item.getColor() + getInsulation(item.getInsulation_level()));
        ImageView img_item_images = helper.getView(R.id.img_item_images);
        ImageView iv_status = helper.getView(R.id.iv_status);
        // The route button is shown only when the stored city value is 0. In this adapter library,
        // setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it GONE, while
        // setVisible(id, false) makes it INVISIBLE and keeps its space.
        if ((int) SPUtils.get("city", 0) == 0) {
            helper.setVisible(R.id.tv_cllx, true);
        } else {
            helper.setGone(R.id.tv_cllx, false);
        }
        String type = SPUtils.getString(mContext, "login_type", "");
        // Login type "1" shows the use-record button. For cars held by others, it also shows the
        // return button.
        if ("1".equals(type)) {
            helper.setGone(R.id.tv_syjl, true);
        } else {
            helper.setGone(R.id.tv_syjl, false);
        }
        // Each status branch sets the status icon, tag, use time, take-car and return views,
        // because a recycled row keeps the previous item's visibility and colours.
        if (item.getShow_status() == 1) {
            // A non-empty carNum greys out the take-car button, matching the click handler, which
            // then only shows a toast.
            if (!TextUtils.isEmpty(carNum)) {
                helper.setBackgroundRes(R.id.tv_ksly, R.drawable.shape_gray_15);
                helper.setTextColor(R.id.tv_ksly, Color.parseColor("#999999"));
            } else {
                helper.setBackgroundRes(R.id.tv_ksly, R.drawable.shape_login_bg50);
                helper.setTextColor(R.id.tv_ksly, Color.parseColor("#ffffff"));
            }
            iv_status.setImageResource(R.mipmap.status_label1);
            if (!TextUtils.isEmpty(item.getLastly_rider_name())) {
                helper.setVisible(R.id.tv_tag, true);
                helper.setText(R.id.tv_tag, "上一领用人：" + item.getLastly_rider_name());
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#666666"));
            } else {
                helper.setVisible(R.id.tv_tag, false);
            }
            helper.setGone(R.id.tv_use_time, false);
            helper.setGone(R.id.tv_ksly, true);
            helper.setGone(R.id.ljhc, false);
        } else if (item.getShow_status() == 2) {//封禁中
            iv_status.setImageResource(R.mipmap.status_label3);
            if (!TextUtils.isEmpty(item.getLastly_rider_name())) {
                helper.setVisible(R.id.tv_tag, true);
                helper.setTextColor(R.id.tv_tag, Color.parseColor("#666666"));
                helper.setText(R.id.tv_tag, "上一领用人：" + item.getLastly_rider_name());
            } else {
                helper.setVisible(R.id.tv_tag, false);
            }
            helper.setGone(R.id.tv_use_time, false);
            helper.setGone(R.id.tv_ksly, true);
            helper.setGone(R.id.ljhc, false);
            helper.setBackgroundRes(R.id.tv_ksly, R.drawable.shape_gray_15);
            helper.setTextColor(R.id.tv_ksly, Color.parseColor("#999999"));
        } else if (item.getShow_status() == 3) {
            iv_status.setImageResource(R.mipmap.status_label2);
            helper.setGone(R.id.tv_use_time, true);
            helper.setText(R.id.tv_use_time, "使用时间：" + item.getUse_time_start() + "至" + item.getUse_time_end());
            helper.setGone(R.id.tv_ksly, false);
            helper.setGone(R.id.ljhc, true);
            helper.setVisible(R.id.tv_tag, true);
            if (item.getIs_self() == 1) {
                long currentTime = System.currentTimeMillis();

                // A positive difference means the current time is later than the parsed end of the
                // use period. The rider is then told in red to return the car, and zero or a
                // negative value keeps the normal in-use text.
                long overdue = (currentTime - DateUtils.date2TimeStamp(item.getUse_time_end()));
                Log.e("ceshi", "pos:" + item.getLastly_rider_name() + ",currentTime = " + currentTime + ",endtIme " + DateUtils.date2TimeStamp(item.getUse_time_end()));
                if (overdue > 0) {
                    //使用时间已过期
                    helper.setText(R.id.tv_tag, "您正在使用车辆，请及时还车");
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#ff0000"));
                } else {
                    helper.setText(R.id.tv_tag, "您使用中");
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#BC7119"));
                }
            } else {
                // Another rider's car gets a return button only for login type "1".
                if ("1".equals(type)) {
                    helper.setGone(R.id.ljhc, true);
                } else {
                    helper.setGone(R.id.ljhc, false);
                }

                if (!TextUtils.isEmpty(item.getLastly_rider_name())) {
                    helper.setVisible(R.id.tv_tag, true);
                    helper.setText(R.id.tv_tag, "领用人：" + item.getLastly_rider_name());
                    helper.setTextColor(R.id.tv_tag, Color.parseColor("#BC7119"));
                } else {
                    helper.setVisible(R.id.tv_tag, false);
                }
            }
        }

        // Only car_status 2 shows the abnormal icon, and only that status lets a tap on the icon
        // open the breakdown details.
        if (item.getCar_status() != 2) {
            helper.setImageResource(R.id.iv_sh, R.mipmap.normal);
        } else {
            helper.setImageResource(R.id.iv_sh, R.mipmap.abnormal);
        }

        GlideDisplay.display(mContext, img_item_images, item.getImage(), R.mipmap.default_me_head);
        if (!TextUtils.isEmpty(item.getInsurance_end_day())) {
            // The code treats a day count of 0 or more as already expired and a count above -30 as
            // expiring soon. For example, -10 shows the "will expire" text and -45 hides the
            // notice.
            double day = DateUtils.getDayCount(item.getInsurance_end_day());
            if (day >= 0.0) {
                helper.setGone(R.id.tv_bx, true);
                helper.setText(R.id.tv_bx, "车辆保险已于" + item.getInsurance_end_day() + "到期，请提醒管理员及时更新保险");
            } else {
                if (day > -30.0) {
                    helper.setGone(R.id.tv_bx, true);
                    helper.setText(R.id.tv_bx, "车辆保险将于" + item.getInsurance_end_day() + "到期，请提醒管理员及时更新保险");
                } else {
                    helper.setGone(R.id.tv_bx, false);
                }
            }
        } else {
            helper.setGone(R.id.tv_bx, false);
        }

        // The photo opens the image viewer as a one-item list at index 0, and only when an image
        // URL exists.
        helper.setOnClickListener(R.id.img_item_images, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(item.getImage())) {
                    List<String> list = new ArrayList<>();
                    list.add(item.getImage());

                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                    bundle.putInt("position", 0);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }

            }
        });


        helper.setOnClickListener(R.id.tv_ksly, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an available car, with no car already held, opens the take-car screen,
                // using request code 10015 for the activity result. A held car or a banned car
                // only shows a toast.
                if (item.getShow_status() == 1) {
                    if (TextUtils.isEmpty(carNum)) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", item.getId());
                        UIUtils.intentActivityForResult(ReceiveCarActivity.class, bundle, 10015, (Activity) mContext);
                    } else {
                        ToastUtil.getInstance(mContext, "您已领用" + carNum + ",请先还车").show();
                    }
                } else if (item.getShow_status() == 2) {
                    ToastUtil.getInstance(mContext, "车辆已禁用").show();
                }
            }
        });

        helper.setOnClickListener(R.id.ljhc, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onSelClickListener) {
                    // Sends car_get_id rather than the car id used by the other taps. Nothing
                    // happens until setOnSelClickListener has been called.
                    onSelClickListener.returnCar(item.getCar_get_id());
                }
            }
        });

        helper.setOnClickListener(R.id.iv_sh, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item.getCar_status() == 2) {// 损坏
                    // The breakdown callback fires only when a listener is set and breakdown info
                    // is present.
                    if (null != onSelClickListener && item.getBreakdown_info() != null) {
                        onSelClickListener.showBreakdown(item.getBreakdown_info());
                    }
                }
            }
        });

        helper.setOnClickListener(R.id.tv_syjl, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                UIUtils.intentActivity(CarUseRecordActivity.class, bundle);
            }
        });

        helper.setOnClickListener(R.id.tv_cllx, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                UIUtils.intentActivity(StoresRouteActivity.class, bundle);
            }
        });
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    public interface OnSelClickListener {
        /**
         * 还车
         *
         * @param carGetId
         */
        void returnCar(int carGetId);

        /**
         * 展示故障信息
         *
         * @param breakdown_info
         */
        void showBreakdown(CarListResult.DataBean.ListBean.BreakdownInfoBean breakdown_info);
    }

    /**
     * Maps insulation levels 1 to 3 to display suffixes that begin with "|". Any other level
     * returns an empty string, so nothing is appended.
     */
    public String getInsulation(int level) {
        if (level == 1) {
            return "|常温(环境温度)";
        } else if (level == 2) {
            return "|冷藏(0~-10℃)";
        } else if (level == 3) {
            return "|冷冻(-10~-22℃)";
        }
        return "";
    }

}
