package com.evvalio.jincai_plus.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;

/**
 * Bottom popup offering the two ways to add a picture, the album and the camera, plus cancel.
 * Each choice closes the popup and tells the listener.
 */
public class ImagePopWindow extends PopupWindow {
    private Activity baseActivity;
    private OnImgPoplistener onImgPoplistener;

    /**
     * galleryText labels the album choice and cameraText the camera choice, e.g. "上传图片" and
     * "拍照".
     */
    public ImagePopWindow(Activity activity, String galleryText, String cameraText) {
        super(activity);
        this.baseActivity = activity;
        View mView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_image, null);
        setContentView(mView);
        // 设置弹窗出入动画
        this.setAnimationStyle(R.style.pop_shop_anim);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置点击其它位置关闭弹窗
        this.setFocusable(true);
        // 实例化一个ColorDrawable颜色为半透明
        this.setBackgroundDrawable(new ColorDrawable(0x66666666));

        TextView tv_photo = mView.findViewById(R.id.tv_photo);
        TextView tv_camera = mView.findViewById(R.id.tv_camera);
        tv_photo.setText(galleryText);
        tv_camera.setText(cameraText);
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onImgPoplistener != null) {
                    onImgPoplistener.onPhone();
                }
            }
        });
        tv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onImgPoplistener != null) {
                    onImgPoplistener.onImg();
                }
            }
        });
        mView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Shows the popup over the whole activity, anchored at the bottom.
     */
    public void show() {
        showAtLocation(baseActivity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    public void setOnViewClickListener(OnImgPoplistener onImgPoplistener) {
        this.onImgPoplistener = onImgPoplistener;
    }

    public interface OnImgPoplistener {
        /**
         * 相册
         */
        void onPhone();

        /**
         * 拍照
         */
        void onImg();
    }
}
