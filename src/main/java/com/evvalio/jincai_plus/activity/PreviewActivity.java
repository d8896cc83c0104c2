package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.utils.FileUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.luck.picture.lib.photoview.PhotoView;

import java.io.File;

/**
 * Attachment preview: the "fileName" extra is the title and "fileUrl" the attachment. An image is
 * shown in a zoomable view; any other file is downloaded to the app's files directory and handed
 * to an app that can open it.
 */
public class PreviewActivity extends BaseActivity {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_preview)
    PhotoView iv_preview;
    @BindView(R.id.ll_file)
    LinearLayout ll_file;
    @BindView(R.id.tv_file_name)
    TextView tv_file_name;

    private String fileName;
    private String fileUrl;
    /**
     * Set once the download has finished; tv_open then opens this file again without another
     * download.
     */
    private File savedFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_preview);
        // Nothing is injected into this screen; the call is kept like every other screen's.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        fileName = getIntent().getStringExtra("fileName");
        fileUrl = getIntent().getStringExtra("fileUrl");
        if (TextUtils.isEmpty(fileName)) {
            fileName = "附件";
        }
        tv_page_name.setText(fileName);
        tv_file_name.setText(fileName);
        if (TextUtils.isEmpty(fileUrl)) {
            showMessage("文件地址不能为空！");
            finish();
            return;
        }
        if ("img".equals(FileUtils.getFileType(fileUrl))) {
            iv_preview.setVisibility(View.VISIBLE);
            ll_file.setVisibility(View.GONE);
            GlideDisplay.display(this, iv_preview, fileUrl, R.mipmap.default_image);
        } else {
            iv_preview.setVisibility(View.GONE);
            ll_file.setVisibility(View.VISIBLE);
            downloadAndOpen();
        }
    }

    /**
     * Downloads fileUrl into the files directory under the title, with the URL's suffix added
     * when the title lacks it, then opens it.
     */
    private void downloadAndOpen() {
        File dir = new File(getExternalFilesDir(null).getPath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String suffix = FileUtils.getSuffix(fileUrl);
        String saveName = fileName;
        if (!TextUtils.isEmpty(suffix) && !saveName.endsWith("." + suffix)) {
            saveName = saveName + "." + suffix;
        }
        final File saveFile = new File(dir, saveName);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        showProgressDialog();
        OkHttp3Util.download(this, fileUrl, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onOk() {
                // The callback may arrive off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        savedFile = saveFile;
                        OpenFileUtil.openFileByPath(PreviewActivity.this, saveFile.getAbsolutePath());
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showMessage("文件下载失败！");
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_open})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_open:
                if (savedFile != null && savedFile.exists()) {
                    OpenFileUtil.openFileByPath(this, savedFile.getAbsolutePath());
                } else {
                    downloadAndOpen();
                }
                break;
        }
    }
}
