package com.evvalio.jincai_plus.base;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.popup.ImagePopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that lets the user add images, like BaseChooseImgPermissionActivity. The picker is
 * opened with the host activity, so the host hands its result back to this fragment's
 * onActivityResult.
 */
public class BaseChooseImgFragment extends LazyLoadFragment {

    private static final int IMG_PERMISSION_REQUEST_CODE = 0x2502;

    private ImagePopWindow imagePopWindow;

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int setContentViewLayoutID() {
        return 0;
    }

    /**
     * Explains and asks for the camera and storage permissions if needed, then shows the 相册 /
     * 拍照 pop-up.
     */
    public void showImagePopwindow() {
        if (getActivity() == null) {
            return;
        }
        final String[] missing = missingPermissions();
        if (missing.length == 0) {
            showPopwindow();
            return;
        }
        PermissionDialog dialog = new PermissionDialog(getActivity());
        dialog.setTitle(getResources().getString(R.string.permisson_title_camer_file));
        dialog.setContent(getResources().getString(R.string.permisson_content_camer_file));
        dialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
                requestPermissions(missing, IMG_PERMISSION_REQUEST_CODE);
            }

            @Override
            public void OnCancelItemClick() {
                showMessage(getResources().getString(R.string.permisson_no_camer_file));
            }
        });
    }

    private void showPopwindow() {
        if (imagePopWindow != null) {
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }
        imagePopWindow = new ImagePopWindow(getActivity(), "上传图片", "拍照");
        imagePopWindow.show();
        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                //相册
                takeResult();
                chooseImages();
            }

            @Override
            public void onImg() {
                //拍照
                takeResult();
                openCamera();
            }
        });
    }

    /**
     * The next activity result of the host goes to this fragment.
     */
    private void takeResult() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).resultFragment = this;
        }
    }

    protected void chooseImages() {
    }

    protected void openCamera() {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == IMG_PERMISSION_REQUEST_CODE && getActivity() != null) {
            if (missingPermissions().length == 0) {
                showPopwindow();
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
            if (ContextCompat.checkSelfPermission(getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
