/*
 * Shows an image with a copy action and a close button over a transparent background, and saves
 * that image to the device gallery on a long press. onCreate wires the three touch handlers. A
 * long press goes through save, which checks the storage permission on API 23 and up and either
 * calls saveImg directly or asks for the permission. The answer arrives in
 * onRequestPermissionsResult, which then calls saveImg. saveImg renders the ImageView to a bitmap
 * one second later, writes it as a PNG, registers it with the gallery and closes the screen
 * through the overridden finish.
 */
package com.evvalio.jincai_plus.activity;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.dialog.PermissionDialog;
import com.evvalio.jincai_plus.utils.FileUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AttendWxActivity extends BaseActivity {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.iv_img)
    ImageView iv_img;
    @BindView(R.id.iv_close)
    ImageView iv_close;

    /**
     * Request code passed to requestPermissions in save; onRequestPermissionsResult ignores
     * results carrying any other code.
     */
    private static final int REQUEST_CODE_WRITE_EXTERNAL_STORAGE3 = 339;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_attend_wx);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        // The base header is hidden and the base root gets a zero-alpha colour, so only this
        // layout's own content is visible over whatever lies behind it.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }

        // The status bar becomes transparent and content is not inset by system windows, so the
        // layout draws under the status bar with light status icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1f).init();

        iv_img.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press starts the save flow; returning false leaves the event unconsumed.
                save();
                return false;
            }
        });

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies a fixed string to the clipboard and reports the outcome through
                // showMessage.
                if (copyStr("示例账号")) {
                    showMessage("复制成功");
                } else {
                    showMessage("复制失败");
                }
            }
        });
    }

    /**
     * Puts copyStr on the primary clipboard as plain text and returns true. Any exception raised
     * while getting the clipboard service or setting the clip is caught and returned as false
     * instead of crashing the click handler.
     */
    private boolean copyStr(String copyStr) {
        try {
            ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cm.setPrimaryClip(ClipData.newPlainText("Label", copyStr));
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Every close of this screen, whether from the close button or after a successful save, plays
     * the top-entry and bottom-exit animation pair. The transition is set right after super.finish
     * so it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }


    /**
     * Below API 23 storage permission is granted at install, so the image is saved at once. From
     * 23 on, it is saved only when WRITE_EXTERNAL_STORAGE is already granted; otherwise the user
     * is asked.
     */
    private void save() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                // The dialog's OK button triggers the system permission request, and its cancel
                // button only shows a message, leaving the image unsaved.
                PermissionDialog permissionDialog = new PermissionDialog(this);
                permissionDialog.setTitle(getResources().getString(R.string.permisson_title_file));//权限标题
                permissionDialog.setContent(getResources().getString(R.string.permisson_content_save_file));//权限内容
                permissionDialog.setOnItemClickListener(new PermissionDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {//请求存储读写权限
                        ActivityCompat.requestPermissions(AttendWxActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                                REQUEST_CODE_WRITE_EXTERNAL_STORAGE3);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        showMessage(getResources().getString(R.string.permisson_no_camer));//提示用户无此权限
                    }
                });
            }
        } else {
            saveImg();
        }
    }

    /**
     * Shows the progress dialog, then runs the capture one second later on the view's message
     * queue. The isFinishing check stops work if the user closed the screen during that wait.
     */
    private void saveImg() {
        showProgressDialog();
        iv_img.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (isFinishing()) {
                    return;
                }
                // The drawing cache is switched on with high quality and a white background only
                // for the capture by FileUtil.loadBitmapFromView, then switched off again right
                // after.
                iv_img.setDrawingCacheEnabled(true);
                iv_img.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                // 设置绘画缓存背景颜色
                iv_img.setDrawingCacheBackgroundColor(Color.WHITE);
                Bitmap bitmap = FileUtil.loadBitmapFromView(iv_img);
                iv_img.setDrawingCacheEnabled(false);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // PNG is lossless, so the quality argument 100 does not change the output; the
                    // whole image is held in memory as bytes before being written.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    byte[] bytes = baos.toByteArray();
                    //首先保存图片
                    File appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsoluteFile();
                    if (!appDir.exists()) {
                        appDir.mkdir();
                    }
                    // Millisecond timestamp names keep separate saves apart, e.g.
                    // 1234567890123.png; two saves within the same millisecond would share a name.
                    String fileName = System.currentTimeMillis() + ".png";
                    File file = new File(appDir, fileName);

                    try {
                        FileOutputStream fos = new FileOutputStream(file);
                        try {
                            fos.write(bytes, 0, bytes.length);
                            fos.flush();
                        } finally {
                            fos.close();
                        }
                        //把文件插入到系统图库
                        MediaStore.Images.Media.insertImage(getApplication().getContentResolver(), file.getAbsolutePath(), fileName, null);

                        // 通知图库更新
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(file));
                        sendBroadcast(intent);
                        // On success the progress dialog is hidden and the screen closes. If
                        // writing fails, one of the catch blocks below hides the dialog and the
                        // screen stays open.
                        if (bitmap != null) {
                            showMessage("保存成功!");
                            hideProgressDialog();
                            finish();
                        }
                        file.delete();

                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    } catch (IOException e) {
                        e.printStackTrace();
                        hideProgressDialog();
                    }

                }
            }
        }, 1000);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CODE_WRITE_EXTERNAL_STORAGE3) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveImg();
            } else {
                showMessage("权限被拒绝");
            }
        }
    }
}
