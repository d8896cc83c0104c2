package com.evvalio.jincai_plus.activity;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;

import com.evvalio.jincai_plus.utils.PermissionUtils;

import java.util.List;

/**
 * Base of the goods add and edit screens: the picture grid, picture upload and Qiniu upload of
 * UpBillPicActivity, plus picking a video. openVideo asks for storage access first and then calls
 * the selVideo hook, which subclasses override to open the video picker.
 */
public class UpPicActivity extends UpBillPicActivity {

    /**
     * Request code of the storage permission asked for by openVideo.
     */
    private static final int VIDEO_PERMISSION_REQUEST = 131;
    private static final String[] VIDEO_PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Calls selVideo at once when storage access is granted; otherwise asks for it, and
     * onRequestPermissionsResult calls selVideo once it is granted.
     */
    protected void openVideo() {
        List<String> permissions = PermissionUtils.checkMorePermissions(this, VIDEO_PERMISSIONS);
        // Non-empty means at least one permission is still missing.
        if (permissions.size() == 0) {
            selVideo();
            return;
        }
        if (PermissionUtils.isRefusePermission(this, VIDEO_PERMISSIONS)) {
            showMessage("权限被拒绝,请手动在手机设置中打开");
            return;
        }
        ActivityCompat.requestPermissions(this, permissions.toArray(new String[permissions.size()]), VIDEO_PERMISSION_REQUEST);
    }

    /**
     * Opens the video picker. Empty here; subclasses override it.
     */
    protected void selVideo() {
        //子类重写
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result means the request was interrupted; nothing is picked then.
        if (requestCode != VIDEO_PERMISSION_REQUEST || grantResults.length == 0) {
            return;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMessage("权限被拒绝,请手动在手机设置中打开");
                return;
            }
        }
        selVideo();
    }
}
