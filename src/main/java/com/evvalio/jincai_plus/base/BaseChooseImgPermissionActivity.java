package com.evvalio.jincai_plus.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.popup.ImagePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen that lets the user add images: the camera and storage permissions are explained and asked
 * for first, then a pop-up offers 相册 (chooseImages) or 拍照 (openCamera). Subclasses open the
 * picker in those hooks and read the result in onActivityResult. It prints labels as well
 * (OrderStoreNewDetailActivity prints through it), hence BasePrintActivity.
 */
public class BaseChooseImgPermissionActivity extends BasePrintActivity {

    private static final int IMG_PERMISSION_REQUEST_CODE = 0x2501;

    private ImagePopWindow imagePopWindow;

    public void showImagePopwindow() {
        showImagePopwindow2(getResources().getString(R.string.permisson_content_camer_file));
    }

    /**
     * Same as showImagePopwindow, with permissionTip as the explanation of the permissions.
     */
    public void showImagePopwindow2(String permissionTip) {
        final String[] missing = missingPermissions();
        if (missing.length == 0) {
            showBaseImagePopwindow();
            return;
        }
        PermissionDialog dialog = new PermissionDialog(this);
        dialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
        dialog.setContent(permissionTip);
        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                ActivityCompat.requestPermissions(BaseChooseImgPermissionActivity.this, missing, IMG_PERMISSION_REQUEST_CODE);
            }

            @Override
            public void OnCancelItemClick() {
                showMessage(getResources().getString(R.string.permisson_no_camer_file));
            }
        });
    }

    /**
     * The 相册 / 拍照 pop-up itself. An earlier one is closed first, so taps never stack two.
     */
    public void showBaseImagePopwindow() {
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                //相册
                chooseImages();
            }

            @Override
            public void onImg() {
                //拍照
                openCamera();
            }
        });
    }

    protected void chooseImages() {
    }

    protected void openCamera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == IMG_PERMISSION_REQUEST_CODE) {
            if (missingPermissions().length == 0) {
                showBaseImagePopwindow();
            } else {
                showMessage(getResources().getString(R.string.permisson_no_camer_file));
            }
        }
    }

    /**
     * Camera, and below Android 13 also storage (from 13 on that permission is never granted and
     * the picker reads images without it).
     */
    private String[] missingPermissions() {
        List<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        List<String> missing = new ArrayList<>();
        for (String permission : needed) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
