/*
 * Base activity that keeps a three-column grid of bill images, fills it from the picker or camera,
 * and reorders it by drag. Picked files go to uploadEditImg, which sends them in one multipart
 * request; the server's returned URLs are appended to selectImagesCom, which setImageList hands to
 * the adapter. ItemTouchHelper callbacks move items inside the adapter's data list and skip view
 * type 1, the add-image placeholder. A separate upload path sends the file at uploadFilePath
 * straight to Qiniu with a progress dialog and passes the stored key to the subclass hook
 * upQiniuOk. initRcvView must run before any method that uses mAdapter, mRecyclerView or
 * iv_pic_add.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.dialog.DownloadProgressDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.utils.FullyGridLayoutManager;
import com.evvalio.jincai_plus.utils.GlideEngine;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.DragListener;
import com.evvalio.jincai_plus.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class UpBillPicActivity extends BaseChooseImgPermissionActivity {

    /**
     * Passed to the adapter, the gallery and the camera as the selection limit, and compared with
     * the list size when a long press starts.
     */
    public int maxNum = 6;//可选择图片的数量

    public RoundImageView iv_pic_add;

    private GridImageAdapter mAdapter;

    /**
     * Set to true when ItemTouchHelper asks for an animation duration, and back to false in
     * resetState.
     */
    private boolean isUpward;

    RecyclerView mRecyclerView;

    private ItemTouchHelper mItemTouchHelper;

    private DragListener mDragListener;

    /**
     * 七牛上传文件路径
     */
    protected String uploadFilePath;

    private UploadManager uploadManager;
    private DownloadProgressDialog progressDialog;
    /**
     * The list the grid shows; setImgsView replaces its contents and a successful upload appends
     * to it.
     */
    protected List<LocalMedia> selectImagesCom = new ArrayList<>();
    /**
     * These flags are both set to true on each long press and both cleared by the first
     * onChildDraw of that drag.
     */
    private boolean needScaleBig = true;
    private boolean needScaleSmall = true;
    /**
     * Holds the picked media whose files were sent in the latest upload request.
     */
    protected List<LocalMedia> selectTemp = new ArrayList<>();

    public void initRcvView(){

        mRecyclerView = findViewById(R.id.recycler);
        iv_pic_add = this.findViewById(R.id.iv_pic_add);
        // Three columns; with the zero-spacing decoration below, the cells sit edge to edge.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, ScreenUtils.dip2px(this, 0), false));
        // The two listeners are instance fields declared at the bottom; they are assigned during
        // construction, so they are non-null by the time this runs.
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, onDeletePicClickListener);
        mAdapter.setSelectMax(maxNum);
        mRecyclerView.setAdapter(mAdapter);
        iv_pic_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBaseImagePopwindow();
            }
        });
        // A tap opens a full-screen preview of the whole list at the tapped index; the size check
        // avoids get() on an empty list.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> medias = mAdapter.getData();
            if (medias.size() > 0) {
                LocalMedia media = medias.get(position);
                String pictureType = media.getMimeType();
                int mediaType = PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(UpBillPicActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, medias);
            }
        });

        // When the list is below maxNum, any long-pressed item starts a drag. When it is full, the
        // last layout position is excluded. For example, with maxNum 6 and six items, pressing
        // position 5 starts nothing, while position 2 drags.
        mAdapter.setItemLongClickListener((holder, position, v) -> {
            needScaleBig = true;
            needScaleSmall = true;
            int size = mAdapter.getData().size();
            if (size != maxNum) {
                mItemTouchHelper.startDrag(holder);
                return;
            }
            if (holder.getLayoutPosition() != size - 1) {
                mItemTouchHelper.startDrag(holder);
            }
        });

        // Both callbacks are empty, but onChildDraw returns early while this is null, so it must
        // be set before the helper draws.
        mDragListener = new DragListener() {
            @Override
            public void deleteState(boolean isDelete) {

            }

            @Override
            public void dragState(boolean isStart) {

            }
        };
        // 视图类型 1 为添加图片的占位项，不参与拖动
        mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Dims a real image to 0.7 while it is being handled; clearView restores it to
                // 1.0. The placeholder keeps full opacity.
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                // Dragging is allowed in all four directions; the swipe flags are 0, so onSwiped
                // is never triggered.
                int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                        ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                return makeMovementFlags(dragFlags, 0);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                try {
                    int ap1 = viewHolder.getAdapterPosition();
                    int ap2 = target.getAdapterPosition();
                    // A drop onto the placeholder does not move anything, but true is still
                    // returned below.
                    if (target.getItemViewType() != 1) {
                        // The item is walked to its target by adjacent swaps. For example, ap1 = 0
                        // and ap2 = 3 swaps (0,1), (1,2) and (2,3), so item 0 lands at index 3 and
                        // the three items between shift up by one.
                        if (ap1 < ap2) {
                            for (int i = ap1; i < ap2; i++) {
                                Collections.swap(mAdapter.getData(), i, i + 1);
                            }
                        } else {
                            for (int i = ap1; i > ap2; i--) {
                                Collections.swap(mAdapter.getData(), i, i - 1);
                            }
                        }
                        mAdapter.notifyItemMoved(ap1, ap2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onChildDraw(Canvas c, RecyclerView recyclerView,
                                    RecyclerView.ViewHolder viewHolder, float dX, float dY,
                                    int actionState, boolean isCurrentlyActive) {

                // Only real images are drawn at the drag offset; for the placeholder, super is not
                // called, so it stays in place.
                if (viewHolder.getItemViewType() != 1) {
                    if (mDragListener == null) {
                        return;
                    }
                    if (needScaleBig) {
                        needScaleBig = false;
                        needScaleSmall = false;
                    }
                    boolean isInvisible = View.INVISIBLE == viewHolder.itemView.getVisibility();
                    if (isInvisible) {
                        mDragListener.dragState(false);
                    }
                    mDragListener.deleteState(false);
                    super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                }

            }

            @Override
            public long getAnimationDuration(RecyclerView recyclerView, int animationType,
                                             float animateDx, float animateDy) {
                // Runs when the helper asks for the settle animation at the end of a drag, so it
                // marks the drop phase before the default duration is returned.
                needScaleSmall = true;
                isUpward = true;
                return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                return true;
            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // A null holder, which occurs when the selection is cleared, is treated like the
                // placeholder, so super is not called in that case.
                int viewHolderType = (null != viewHolder) ? viewHolder.getItemViewType() : 1;
                if (viewHolderType != 1) {

                    if (ItemTouchHelper.ACTION_STATE_DRAG == actionState) {
                        if (mDragListener != null) {
                            mDragListener.dragState(true);
                        }
                    }

                    super.onSelectedChanged(viewHolder, actionState);
                }
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                if (viewHolder.getItemViewType() != 1) {
                    viewHolder.itemView.setAlpha(1.0f);


                    super.clearView(recyclerView, viewHolder);

                    // A full refresh after the drop rebinds every cell, so the adapter's positions
                    // match the reordered data.
                    mAdapter.notifyDataSetChanged();

                    resetState();
                }
            }

        });
        mItemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * Returns both listener states to false and clears isUpward after a drag ends.
     */
    private void resetState() {
        if (mDragListener != null){
            mDragListener.deleteState(false);
            mDragListener.dragState(false);
        }
        isUpward =false;
    }

    /**
     * Replaces the grid with the given paths. A null or empty list leaves it empty, and the
     * adapter is still refreshed.
     */
    protected void setImgsView(List<String> pics){//历史数据回显
        selectImagesCom.clear();
        if (pics != null && pics.size() > 0){
            for (int i = 0; i < pics.size(); i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(pics.get(i));
                selectImagesCom.add(media);
            }
        }
        setImageList();
    }
    @Override
    protected void chooseImages() {
        // The current adapter data goes to the picker along with the limit maxNum.
        TakePhotoUtil.openGallery(UpBillPicActivity.this, maxNum, 2,false, mAdapter.getData());
    }

    @Override
    protected void openCamera() {
        super.openCamera();
        // The base class's openCamera runs first, then the camera opens with the same limit and
        // current data.
        TakePhotoUtil.openCamera(UpBillPicActivity.this,maxNum,false,mAdapter.getData() );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //结果回调
        if (resultCode == RESULT_OK && (requestCode == TakePhotoUtil.REQUEST_ADD || requestCode == TakePhotoUtil.REQUEST_EDIT)) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                selectTemp.clear();
                ArrayList<File> upFiles = new ArrayList<>();
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                if (mediaList != null && mediaList.size() > 0) {
                    for (LocalMedia m : mediaList) {
                        //移除http
                        if (!TextUtils.isEmpty(m.getCompressPath()) && !m.getCompressPath().startsWith("http" ) && !m.getPath().startsWith("http")) {
                            upFiles.add(new File(m.getCompressPath()));
                            selectTemp.add(m);
                        }
                    }
                    // Called even when filtering left no files; uploadEditImg returns at once in
                    // that case.
                    uploadEditImg(upFiles,true);
                }
            }
            if (requestCode == TakePhotoUtil.REQUEST_EDIT){
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                // An empty or missing result, or a first item without a compressed path, is ignored.
                // Otherwise only the first item is used.
                if (mediaList == null || mediaList.size() == 0 || TextUtils.isEmpty(mediaList.get(0).getCompressPath())) return;
                selectTemp.clear();
                selectTemp.add(mediaList.get(0));
                ArrayList<File> upFiles = new ArrayList<>();
                // Reads the result again; it takes the same first item whose compressed path was
                // checked above.
                upFiles.add(new File(PictureSelector.obtainMultipleResult(data).get(0).getCompressPath()));
                uploadEditImg(upFiles,true);
            }
        }
    }

    /**
     * 上传图片，成功后加入图片列表
     */
    private void uploadEditImg(ArrayList<File> upFiles, boolean isSel) {
        // An empty list returns before any dialog is shown.
        if (upFiles.size() == 0) return;
        RDZLog.i("上传路径："+ upFiles);
        showProgressDialog();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("","");
        // Sends all files in one multipart request to the server's Qiniu upload endpoint. A reply
        // must be HTTP 200 and carry code 1 for its URLs to be used; otherwise a toast shows the
        // server message or a retry hint.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", treeMap, "" , upFiles, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String result) {
                hideProgressDialog();
                if (code == 200) {
                    Gson gson = new Gson();
                    Type type = new TypeToken<FileUploadResult>() {
                    }.getType();
                    FileUploadResult bean = gson.fromJson(result, type);
                    if (bean.getCode() == 1){
                        List<FileUploadResult.PictureBean> fileList = bean.getData();
                        // Each returned all_path_url becomes a new entry appended after the
                        // existing images, in the server's order.
                        for (int i = 0; i < fileList.size(); i++) {
                            FileUploadResult.PictureBean temp = fileList.get(i);
                            LocalMedia media = new LocalMedia();
                            media.setPath(temp.getAll_path_url());
                            selectImagesCom.add(media);
                        }
                        setImageList();
                    }else {
                        ToastUtil.getInstance(UpBillPicActivity.this,bean.getMsg()).show();
                    }
                } else {
                    ToastUtil.getInstance(UpBillPicActivity.this, "上传图片失败，请重试").show();
                }
            }
        });
    }

    /**
     * Shows the grid and gives the adapter selectImagesCom itself; iv_pic_add ends hidden whatever
     * the size.
     */
    private void setImageList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setList(selectImagesCom);
        mAdapter.notifyDataSetChanged();
        if (selectImagesCom.size() == 0) {
            iv_pic_add.setVisibility(View.GONE);
        } else{
            iv_pic_add.setVisibility(View.GONE);
        }
    }

    /**
     * 七牛上传
     */
    protected void upload(String uploadToken, String keyname) {
        //七牛上传配置
        Configuration config = new Configuration.Builder()
                .connectTimeout(10)           // 链接超时
                .responseTimeout(60)          // 服务器响应超时
                .zone(new FixedZone(new String[]{Uri.parse(Constant.BASEURL).getAuthority()})) // 上传地址与接口地址同一设置
                .useHttps(Constant.BASEURL.startsWith("https"))
                .build();

        // The manager is built once, on the first call; later calls reuse it and do not apply the
        // config built each time.
        if (uploadManager == null) {
            uploadManager = new UploadManager(config, 3);
        }
        // Hides and drops any dialog from a previous upload before a new one is shown.
        if (progressDialog != null) {
            progressDialog.hide();//隐藏上次的弹窗
            progressDialog = null;
        }
        progressDialog = new DownloadProgressDialog(this);
        progressDialog.setTitle("正在上传...");
        // The dialog starts at 1% so it never shows zero before the first progress callback.
        progressDialog.setProgress(1);
        progressDialog.setProgressText("1%");
        // The fraction from Qiniu is scaled and truncated to a whole percent; for example, 0.375
        // becomes 37 and shows "37%".
        UploadOptions uploadOptions = new UploadOptions(null, null, true, new UpProgressHandler() {
            @Override
            public void progress(String s, double percent) {
                RDZLog.i("上传进度 percent:" + percent);
                progressDialog.setProgress((int) (percent * 100));
                progressDialog.setProgressText((int) (percent * 100) + "%");
            }
        }, null);
        // uploadFilePath must be set before calling upload; the key and token come from the
        // caller.
        File file = new File(uploadFilePath);
        RDZLog.i("开始上传:" + uploadFilePath);
        uploadManager.put(file, keyname, uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo respInfo, JSONObject jsonData) {

                        // Results that arrive after the activity has started finishing are
                        // ignored, so no dialog or callback touches it.
                        if (!isFinishing()) {
                            if (progressDialog != null) {
                                progressDialog.hide();//隐藏上次的弹窗
                                progressDialog = null;
                            }
                            hideProgressDialog();
                            // On success, the "key" field of the reply goes to upQiniuOk. If the
                            // field is missing, the JSONException is printed and the hook is not
                            // called.
                            if (respInfo.isOK()) {
                                try {
                                    RDZLog.i("上传完成:" + jsonData.toString());
                                    String fileKey = jsonData.getString("key");
                                    String fileHash = jsonData.getString("hash");
                                    upQiniuOk(fileKey);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                showMessage("上传失败！");
                            }
                        }
                    }
                }, uploadOptions);
    }
    /**
     * Does nothing here; subclasses override it to use the uploaded file's key.
     */
    protected void upQiniuOk(String keyName){
        //子类重写
    }
    //==========逻辑部分=========//
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            showBaseImagePopwindow();
        }
    };
    /**
     * Only sets iv_pic_add to hidden whatever the list size; the list itself is not changed here.
     */
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int index) {
            if (mAdapter.list.size() == 0){
                iv_pic_add.setVisibility(View.GONE);
            }else{
                iv_pic_add.setVisibility(View.GONE);
            }
        }
    };
}
