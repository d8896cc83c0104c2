package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.presenter.ScannerGoodPresenter;
import com.evvalio.jincai_plus.pview.ScanerGoodView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SystemUtil;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 扫码出货: reads the QR code printed on a sorted goods label and reports the pick-up. The label
 * is photographed with the camera or picked from the album, and its QR code is decoded here. The
 * code holds "supplier id-quantity-line id-is_sorter", e.g. "12-3-456-1".
 */
public class ScanMarkActivity extends BaseActivity implements ScanerGoodView {

    @Inject
    ScannerGoodPresenter scannerGoodPresenter;

    private TextView tv_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_scan_mark);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        scannerGoodPresenter.attachView(this);
        ((TextView) findViewById(R.id.tv_page_name)).setText("扫码出货");
        tv_result = findViewById(R.id.tv_result);
        findViewById(R.id.tv_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The caller has already been granted the camera permission.
                TakePhotoUtil.openCamera(ScanMarkActivity.this, 1, false, null);
            }
        });
        findViewById(R.id.tv_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TakePhotoUtil.openGallery(ScanMarkActivity.this, 1, 2, false, null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker can return no Intent, and the result must not be read then.
        if (data == null || resultCode != Activity.RESULT_OK || requestCode != TakePhotoUtil.REQUEST_ADD) {
            return;
        }
        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
        if (mediaList == null || mediaList.size() == 0) {
            return;
        }
        LocalMedia media = mediaList.get(0);
        String path = !TextUtils.isEmpty(media.getCompressPath()) ? media.getCompressPath() : media.getPath();
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        String content = bitmap == null ? null : decodeQrCode(bitmap);
        if (TextUtils.isEmpty(content)) {
            showMessage("未识别到二维码，请重新扫码");
            return;
        }
        onScanResult(content);
    }

    /**
     * Decodes the QR code in the picture, or returns null when none is found. The local-contrast
     * binarizer is tried first and the global one as a fallback for evenly lit labels.
     */
    public static String decodeQrCode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        MultiFormatReader reader = new MultiFormatReader();
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
            return result.getText();
        } catch (NotFoundException e) {
            try {
                Result result = reader.decode(new BinaryBitmap(new GlobalHistogramBinarizer(source)), hints);
                return result.getText();
            } catch (NotFoundException e1) {
                return null;
            }
        }
    }

    /**
     * Handles one decoded label. The four dash-joined fields go to the request as supplier id,
     * line id, quantity and is_sorter; uuid is this device's id and is_admin is 1 for a system
     * user (role_type 1).
     */
    public void onScanResult(String content) {
        MyLog.i("扫码结果：" + content);
        String[] parts = content.trim().split("-");
        if (parts.length != 4) {
            showMessage("无效的二维码");
            return;
        }
        String uuid = SystemUtil.getAndroidId(this);
        String isAdmin = ((int) SPUtils.get("role_type", 0)) == 1 ? "1" : "0";
        showProgressDialog();
        scannerGoodPresenter.scannerGoodResult(parts[0], parts[2], parts[1], uuid, parts[3], isAdmin);
    }

    /**
     * A failure arrives as code -2. On success the delivery list reloads through
     * HomeActionEvent(5) and the screen stays open for the next label.
     */
    @Override
    public void getScannerResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            tv_result.setText("出货成功");
            showMessage("出货成功");
            EventBus.getDefault().post(new HomeActionEvent(5));
        } else {
            tv_result.setText(result.getMsg());
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        scannerGoodPresenter.detachView();
    }
}
