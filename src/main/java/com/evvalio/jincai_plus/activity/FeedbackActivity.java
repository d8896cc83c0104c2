/*
 * Collects a feedback text of up to 500 characters and up to three pictures from the gallery or
 * camera, then submits them through the injected presenter. A tap on tv_commit runs commit. With
 * no pictures, commit calls commitNoPictures, which sends the text straight to the presenter. With
 * pictures, uploadImg first posts the files, and its callback hands the returned paths to
 * commitWithPictures. The presenter then answers through getComplaintSuggestResult. Picture
 * selection arrives in onActivityResult, which rebuilds selectImages, selectImagePaths and files
 * together; the delete listener trims selectImagePaths and files by the same index. onCreate must
 * inject and attach the presenter before any submit can run.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.ReceiverListResult;
import com.evvalio.jincai_plus.popup.ImagePopWindow;
import com.evvalio.jincai_plus.presenter.FeedbackPresenter;
import com.evvalio.jincai_plus.pview.FeedbackView;
import com.evvalio.jincai_plus.utils.FullyGridLayoutManager;
import com.evvalio.jincai_plus.utils.GlideEngine;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

public class FeedbackActivity extends BaseActivity implements FeedbackView{

    /**
     * Assigned by the injection call in onCreate and null before it.
     */
    @Inject
    FeedbackPresenter feedbackPresenter;

    private EditText edContent;

    //选择图片
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;

    /**
     * Compressed paths of the current selection, index-aligned with files; its size drives the
     * "n/3" label, and it stays null until the first picker result.
     */
    private List<String> selectImagePaths;
    private GridImageAdapter mAdapter;
    private ImagePopWindow imagePopWindow;
    /**
     * Latest picker result, handed to the adapter as its list.
     */
    private List<LocalMedia> selectImages;
    private ImageView iv_camera;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    /**
     * 反馈内容
     */
    @BindView(R.id.ll_complaint_suggest_content)
    LinearLayout ll_complaint_suggest_content;

    /**
     * 上传图片
     */
    @BindView(R.id.ll_complaint_suggest_pictures)
    RelativeLayout ll_complaint_suggest_pictures;

    private TextView tv_pictures;
    /**
     * Files sent by uploadImg, rebuilt from the same compressed paths as selectImagePaths on each
     * picker result; null until then.
     */
    private ArrayList<File> files = null;

    private List<ReceiverListResult.ReceiverBean> selectDataList = new ArrayList<>();
    /**
     * Set by commit and read by commitNoPictures.
     */
    private String content = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);

        // Injection has to come before attachView, otherwise feedbackPresenter is still null
        // there.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        feedbackPresenter.attachView(this);

        ((TextView) ll_complaint_suggest_content.findViewById(R.id.key)).setText("反馈内容");
        ((TextView) ll_complaint_suggest_pictures.findViewById(R.id.key)).setText("上传图片");
        ll_complaint_suggest_pictures.findViewById(R.id.line).setVisibility(View.GONE);
        ((TextView) ll_complaint_suggest_pictures.findViewById(R.id.tv_star)).setText("");

        // Both rows use views with the same ids (key, et_input, attribute2, setting_arrow), so
        // each lookup is scoped to its own row container.
        edContent = ll_complaint_suggest_content.findViewById(R.id.et_input);
        edContent.setMinHeight(500);
        // The length filter enforces the 500-character limit given in the hint; the minimum height
        // turns the field into a tall text area.
        edContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(500)});
        tv_pictures = ll_complaint_suggest_pictures.findViewById(R.id.attribute2);

        edContent.setHint("请输入反馈内容（500字以内）");
        tv_pictures.setHint("请上传图片（限3张）");

        // The row's setting_arrow image is reused as the camera button and hidden once pictures
        // are chosen.
        iv_camera = ll_complaint_suggest_pictures.findViewById(R.id.setting_arrow);
        iv_camera.setImageResource(R.mipmap.ic_camera);

        iv_camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopwindow();
            }
        });

        ll_complaint_suggest_pictures.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopwindow();
            }
        });
        tv_page_name.setText("意见反馈");
        initRecyclerView();
    }

    /**
     * Empty text only shows a toast. The pictures label serves as the "has pictures" flag:
     * setImageList fills it with the count, and the delete listener clears it when the last
     * picture goes.
     */
    private void commit() {
        //反馈内容

        content = edContent.getText().toString();

        if(TextUtils.isEmpty(content)) {
            ToastUtil.getInstance(this, "请输入反馈内容").show();
        }else {
            //上传图片
            if(TextUtils.isEmpty(tv_pictures.getText().toString())) {
                commitNoPictures();
            }else {
                uploadImg();
            }
        }
    }

    private void commitNoPictures() {
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < selectDataList.size(); i++) {
            if(i == 0) {
                stringBuffer.append(selectDataList.get(i).getKey());
            }else {
                stringBuffer.append("|");
                stringBuffer.append(selectDataList.get(i).getKey());
            }
        }

        feedbackPresenter.getComplaintSuggestResult(content, "");
    }

    /**
     * Takes each returned bean's path in order and serialises the list with fastjson; two beans
     * with paths p1 and p2 give ["p1","p2"]. The progress dialog from uploadImg stays up until
     * getComplaintSuggestResult hides it.
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> pictureBeanList ) {
        //反馈内容
        String content = edContent.getText().toString();
        StringBuffer stringBuffer = new StringBuffer();
        for(int i = 0; i < selectDataList.size(); i++) {
            if(i == 0) {
                stringBuffer.append(selectDataList.get(i).getKey());
            }else {
                stringBuffer.append("|");
                stringBuffer.append(selectDataList.get(i).getKey());
            }
        }
        //图片
        List<String> pathList = new ArrayList<>();
        for(FileUploadResult.PictureBean pictureBean : pictureBeanList) {
            pathList.add(pictureBean.getPath());
        }

        String image = JSONArray.toJSONString(pathList);
        feedbackPresenter.getComplaintSuggestResult(content, image);
    }

    /**
     * Shows the progress dialog, then posts files to the multi-upload endpoint. Only HTTP 200 with
     * a body code of 1 moves on to commitWithPictures; any other outcome hides the dialog and
     * shows the server message or a network toast.
     */
    private void uploadImg() {
        showProgressDialog();
        Map<String, String> map = new TreeMap<>();
        map.put("", "");

        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", map, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String strResult) {
                if (code == 200) {
                    Gson gson = new Gson();
                    // The body is parsed only after the HTTP code check, so error pages never
                    // reach Gson.
                    FileUploadResult fileUploadResult = gson.fromJson(strResult, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> dataList = fileUploadResult.getData();
                        commitWithPictures(dataList);
                    }else {
                        hideProgressDialog();
                        ToastUtil.getInstance(FeedbackActivity.this, fileUploadResult.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(FeedbackActivity.this, "网络错误").show();
                }
            }
        });
    }

    /**
     * Any open popup is dismissed and dropped first, so at most one is shown. Both picker calls
     * pass 3 and the adapter's current data, which lets the picker start from the pictures already
     * chosen.
     */
    private void showImagePopwindow() {

        if(imagePopWindow != null){
            imagePopWindow.dismiss();
            imagePopWindow = null;
        }

        imagePopWindow = new ImagePopWindow(this, "上传图片", "拍照");
        imagePopWindow.show();

        imagePopWindow.setOnViewClickListener(new ImagePopWindow.OnImgPoplistener() {
            @Override
            public void onPhone() {
                //相册
                TakePhotoUtil.openGallery(FeedbackActivity.this ,3, 2, false, mAdapter.getData() );
            }

            @Override
            public void onImg() {
                //拍照
                TakePhotoUtil.openCamera(FeedbackActivity.this, 3, false, mAdapter.getData());
            }
        });
    }

    /**
     * Three columns with zero spacing, and an adapter capped at three pictures, matching the limit
     * of three in the label.
     */
    private void initRecyclerView() {
        //图片网格
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this,
                3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, ScreenUtils.dip2px(this, 0), false));
        mAdapter = new GridImageAdapter(FeedbackActivity.this, onAddPicClickListener, onDeletePicClickListener);
        mAdapter.setSelectMax(3);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a picture opens a full-screen preview of the adapter's list, starting at the
        // tapped position; the size check skips an empty list.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                PictureMimeType.getMimeType(selectList.get(position).getMimeType());
                PictureSelector.create(FeedbackActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }

    /**
     * Only successful REQUEST_ADD results are used. A non-empty result replaces the whole
     * selection, and a null or empty one leaves the previous selection untouched. Both lists are
     * filled from getCompressPath in one loop, so index i names the same picture in each.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK){
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                selectImages = PictureSelector.obtainMultipleResult(data);
                if (selectImages != null && selectImages.size() > 0) {
                    selectImagePaths = new ArrayList<>();
                    files = new ArrayList<>();
                    for (LocalMedia media : selectImages) {
                        selectImagePaths.add(media.getCompressPath());

                        File file = new File(media.getCompressPath());
                        files.add(file);
                    }
                    setImageList();
                }
            }
        }
    }

    /**
     * Two pictures give the label "（上传 2/3）"; a non-empty label sends commit down the upload path.
     */
    private void setImageList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        iv_camera.setVisibility(View.GONE);
        tv_pictures.setText("（上传 " + selectImagePaths.size() + "/3）");
        mAdapter.setList(selectImages);
        mAdapter.notifyDataSetChanged();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showImagePopwindow();
        }
    };

    /**
     * Removes the same index from the path list and the file list so the upload matches the
     * pictures shown. When the last picture goes, the camera icon comes back and the label is
     * cleared, so the next commit goes without pictures.
     */
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int index) {
            if (selectImagePaths != null && selectImagePaths.size() > 0) {
                selectImagePaths.remove(index);
                // keep the upload list in step with the shown pictures
                if (files != null && index >= 0 && index < files.size()) {
                    files.remove(index);
                }
            }
            if (selectImagePaths.size() == 0) {
                mRecyclerView.setVisibility(View.GONE);
                iv_camera.setVisibility(View.VISIBLE);
                tv_pictures.setText("");
                tv_pictures.setHint("请上传照片（限3张）");
            } else {
                tv_pictures.setText("（上传 " + selectImagePaths.size() + "/3）");
            }
        }
    };

    /**
     * ButterKnife binds both ids to this handler during ButterKnife.bind in onCreate.
     */
    @OnClick({R.id.ll_return, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
        }
    }

    /**
     * Presenter callback that closes the progress dialog left open by uploadImg. On code 1 it
     * shows a success toast and closes the screen; otherwise it shows the server message and keeps
     * the screen open, so the user can try again.
     */
    @Override
    public void getComplaintSuggestResult(BaseResult baseResult) {
        hideProgressDialog();

        if (baseResult.getCode() == 1) {
            ToastUtil.Show(FeedbackActivity.this, "提交成功", ToastUtil.Type.FINISH).show();
            finish();
        }else {
            ToastUtil.Show(FeedbackActivity.this, baseResult.getMsg(), ToastUtil.Type.ERROR).show();
        }
    }
}
