package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 拍照 / 相册 / 视频 (PictureSelector). The context must be an Activity; the result comes to that
 * Activity's onActivityResult with the request code below, and PictureSelector.obtainMultipleResult
 * reads it. Pictures are always compressed, so getCompressPath() is set.
 */
public class TakePhotoUtil {

    /**
     * 添加图片 (gallery and camera)
     */
    public static final int REQUEST_ADD = 188;
    /**
     * 替换图片
     */
    public static final int REQUEST_EDIT = 189;
    /**
     * 选择视频
     */
    public static final int REQUEST_VIDEO = 190;

    /**
     * @param maxNum   how many pictures may be picked
     * @param mode     PictureConfig.SINGLE (1) or MULTIPLE (2)
     * @param isCrop   crop each picture after picking
     * @param selected pictures shown as already picked; may be null
     */
    public static void openGallery(Context context, int maxNum, int mode, boolean isCrop, List<LocalMedia> selected) {
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .selectionMode(mode)
                .isCamera(true)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .selectionData(selected)
                .forResult(REQUEST_ADD);
    }

    public static void openCamera(Context context, int maxNum, boolean isCrop, List<LocalMedia> selected) {
        PictureSelector.create((Activity) context)
                .openCamera(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxNum)
                .isEnableCrop(isCrop)
                .isCompress(true)
                .selectionData(selected)
                .forResult(REQUEST_ADD);
    }

    /**
     * One video from the gallery.
     *
     * @param maxSecond longest video offered, in seconds; 0 for no limit
     */
    public static void openVideo(Activity activity, int maxSecond) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .isCamera(false)
                .videoMaxSecond(maxSecond)
                .forResult(REQUEST_VIDEO);
    }
}
