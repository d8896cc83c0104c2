/*
 * Return request form for a single order item. onCreate reads the item id, name, price, unit and
 * returnable quantity from the launching intent. The user picks a reason from a bottom sheet and
 * types an amount, which keeps a live total up to date. The user also enters a remark, chooses
 * return method 1 or 2, and picks photos into a three-column grid. commit validates the fields and
 * starts uploadImg. A successful upload joins the returned URLs and passes them to the presenter's
 * refundOrder, whose reply arrives in orderRefuseResult. files, selectImagePaths and selectImages
 * are rebuilt together in onActivityResult and read by commit, the delete listener and the grid.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageAdapter;
import com.evvalio.jincai_plus.adapter.WarnStatusAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadModle;
import com.evvalio.jincai_plus.model.Model;
import com.evvalio.jincai_plus.presenter.ApplyReturnPresenter;
import com.evvalio.jincai_plus.pview.ApplyReturnView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.FullyGridLayoutManager;
import com.evvalio.jincai_plus.utils.GlideEngine;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.BottomSheetListView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ApplyReturnActivity extends BaseChooseImgPermissionActivity implements ApplyReturnView{
    @Inject
    ApplyReturnPresenter feedbackPresenter;
    @BindView(R.id.recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_upload)
    ImageView iv_upload;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_reason)
    TextView tv_reason;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_opt1)
    TextView tv_opt1;
    @BindView(R.id.tv_opt2)
    TextView tv_opt2;
    @BindView(R.id.iv_opt1)
    ImageView iv_opt1;
    @BindView(R.id.iv_opt2)
    ImageView iv_opt2;
    @BindView(R.id.tv_amount_return)
    TextView tv_amount_return;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.tv_tag)
    TextView tv_tag;
    @BindView(R.id.et_remark)
    EditText et_remark;
    /**
     * Stays null until the first photo pick, and commit treats null the same as empty. Entries
     * share their indexes with selectImagePaths, which lets a deletion remove the same position
     * from both lists.
     */
    private ArrayList<File> files = null;
    private List<String> selectImagePaths;
    private List<LocalMedia> selectImages;
    /**
     * The limit on how many photos the grid adapter accepts.
     */
    private int maxNum = 3;
    /**
     * 0 means no method is chosen yet, and commit rejects it. The ll_opt1 and ll_opt2 clicks set
     * it to 1 or 2, and it is sent to the server as a string.
     */
    private int returnType = 0;
    private String price;
    private String unitName;
    /**
     * 0 until a reason is picked from the bottom sheet, which uses ids 1 to 3. It is also handed
     * to that sheet's adapter so the current choice can be marked.
     */
    private int reasonId = 0;
    private int id;
    /**
     * The upper bound for the typed amount. It falls back to 0 when the intent lacks the extra,
     * and then any positive amount is rejected.
     */
    private double quantity;
    private String goodName;
    private BottomSheetListView bottomSheetListView;
    private BottomSheetDialog bottomSheetDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_apply_return);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        feedbackPresenter.attachView(this);

        id = getIntent().getIntExtra("id", 0);
        goodName = getIntent().getStringExtra("goodName");
        price = getIntent().getStringExtra("price");
        unitName = getIntent().getStringExtra("unitName");
        quantity = getIntent().getDoubleExtra("quantity", 0);
        tv_page_name.setText("退货");
        tv_name.setText(goodName);
        // A missing price or unitName extra is concatenated as the text "null".
        tv_price.setText(price + "元/" + unitName);
        tv_tag.setText(unitName);
        // Concatenating a double always prints a decimal part, so a quantity of 5 shows as "5.0"
        // in the hint.
        et_amount.setHint("最多可退货" + quantity);
        iv_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagePopwindow();
            }
        });
        initRecyclerView();
        et_amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
            @Override
            public void afterTextChanged(Editable s) {
                // Recomputed on every edit: BigDecimalUtils.mul multiplies the price string by the
                // trimmed amount text, with 2 as its last argument.
                String amountPrice =BigDecimalUtils.mul(price,et_amount.getText().toString().trim(),2);
                tv_amount_return.setText(amountPrice);
            }
        });
    }
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            showImagePopwindow();
        }
    };
    private GridImageAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int position) {
            // Deletes by position from both parallel lists so they stay aligned with each other.
            if (selectImagePaths != null && selectImagePaths.size() > 0){
                selectImagePaths.remove(position);
                files.remove(position);
            }
            // After the last photo is removed, the grid is hidden and the standalone upload icon
            // is shown again.
            if(selectImagePaths.size() == 0){
                mRecyclerView.setVisibility(View.GONE);
                iv_upload.setVisibility(View.VISIBLE);
            }
        }
    };

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. The order is
     * reason, non-empty amount, numeric amount, amount within quantity, remark, return method, and
     * at least one photo. The upload starts only when every check passes; for example, an amount
     * of 6 against a quantity of 5 stops at the fourth check.
     */
    private void commit(){
        if (TextUtils.isEmpty(tv_reason.getText().toString())){
            ToastUtil.getInstance(this, "请选择退货原因").show();
            return;
        }
        if (TextUtils.isEmpty(et_amount.getText().toString())){
            ToastUtil.getInstance(this, "请输入退货件数").show();
            return;
        }
        double amount;
        try {
            // The emptiness check above does not trim, so input made only of spaces reaches here
            // as "". parseDouble then throws, and the catch shows the same toast as for an empty
            // field.
            amount = Double.parseDouble(et_amount.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.getInstance(this, "请输入退货件数").show();
            return;
        }
        // Equality passes, so returning the full quantity is allowed.
        if (amount > quantity){
            ToastUtil.getInstance(this, "最多可退货"+quantity+"件").show();
            return;
        }
        if (TextUtils.isEmpty(et_remark.getText().toString())){
            ToastUtil.getInstance(this, "请输入商品问题描述").show();
            return;
        }
        if (returnType == 0){
            ToastUtil.getInstance(this, "请选择退货方式").show();
            return;
        }
        if (files == null || files.size() == 0){
            ToastUtil.getInstance(this, "请上传凭证").show();
            return;
        }
        uploadImg();
    }

    /**
     * Joins the uploaded URLs with commas in the order the server returned them; for example, a, b
     * and c become "a,b,c". The presenter then receives the item id, the trimmed amount text, the
     * reason id and return method as strings, the trimmed remark and the joined URLs.
     */
    private void commitWithPictures(List<FileUploadModle.PictureBean> pathList){
        String allUrl = "";
        for (int i = 0; i < pathList.size(); i++){
            if (i == 0) allUrl = pathList.get(i).getAll_path_url();
            else allUrl = allUrl + "," + pathList.get(i).getAll_path_url();
        }
        feedbackPresenter.refundOrder(id, et_amount.getText().toString().trim(), reasonId+"", et_remark.getText().toString().trim(), allUrl, returnType + "");
    }
    /**
     * The progress dialog is hidden here on either failure branch. On success it stays open until
     * orderRefuseResult hides it after the refund request.
     */
    private void uploadImg() {
        showProgressDialog();
        RDZLog.i("上传文件个数：" + files.size());
        TreeMap hashmap = new TreeMap<>();
        hashmap.put("", "");
        // Sends every selected file in one multipart request to the upload endpoint under
        // Constant.BASEURL, and the callback reports back with a numeric result and the raw
        // response body.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", hashmap, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int result, String response) {
                RDZLog.i("返回url:" + url);
                RDZLog.i("返回response:" + response);
                // Only a result of 200 is parsed; any other value shows the network error toast.
                if (result == 200) {
                    Gson gson = new Gson();
                    Type jsonType = new TypeToken<FileUploadModle>() {
                    }.getType();
                    FileUploadModle fileUploadModle = gson.fromJson(response, jsonType);
                    // A body code of 1 means the server accepted the files, and only then does the
                    // refund request go out.
                    if (fileUploadModle.getCode() == 1) {
                        List<FileUploadModle.PictureBean> pathList = fileUploadModle.getData();
                        commitWithPictures(pathList);
                    }else {
                        hideProgressDialog();
                        ToastUtil.getInstance(ApplyReturnActivity.this, fileUploadModle.getMsg()).show();
                    }
                }else {
                    hideProgressDialog();
                    ToastUtil.getInstance(ApplyReturnActivity.this, "网络错误").show();
                }
            }
        });
    }
    @Override
    protected void chooseImages() {
        // Passes the adapter's current list to the picker so the photos already chosen are
        // included in the new selection.
        TakePhotoUtil.openGallery(this, 3, 2, false, mAdapter.getData());
    }

    @Override
    protected void openCamera() {
        TakePhotoUtil.openCamera(this, 3, false, mAdapter.getData());
    }
    private GridImageAdapter mAdapter;
    private void initRecyclerView() {
        // Three columns with zero spacing, to match the GridImageAdapter that holds up to maxNum
        // items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(3, ScreenUtils.dip2px(this, 0f), false));
        mAdapter = new GridImageAdapter(this, onAddPicClickListener, onDeletePicClickListener);
        mAdapter.setSelectMax(maxNum);
        mRecyclerView.setAdapter(mAdapter);
        // Tapping a thumbnail opens a full-screen preview of the whole selection, starting at the
        // tapped position.
        mAdapter.setOnItemClickListener((v, position) -> {
            List<LocalMedia> selectList = mAdapter.getData();
            if (selectList.size() > 0) {
                LocalMedia media = selectList.get(position);
                String pictureType = media.getMimeType();
                PictureMimeType.getMimeType(pictureType);
                PictureSelector.create(ApplyReturnActivity.this)
                        .themeStyle(R.style.picture_default_style)
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .isNotPreviewDownload(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .openExternalPreview(position, selectList);
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null intent, as when the picker is left without choosing, ends here, which leaves the
        // current selection unchanged.
        if (data == null) {
            return;
        }
        if (resultCode == Activity.RESULT_OK) {
            File file;
            switch (requestCode) {
                case TakePhotoUtil.REQUEST_ADD://添加图片
                    // Replaces all three lists with the picker's full result, so the earlier
                    // selection, including any deletions, is rebuilt from scratch. Files point at
                    // each item's compressed path, so those are the paths that get uploaded.
                    selectImages = PictureSelector.obtainMultipleResult(data);
                    selectImagePaths = new ArrayList<>();
                    files = new ArrayList<>();
                    for (LocalMedia media : selectImages) {
                        selectImagePaths.add(media.getCompressPath());
                        file = new File(media.getCompressPath());
                        files.add(file);
                    }
                    setImageList();
                    break;
                default:
                    break;
            }
        }
    }
    /**
     * Shows the grid and gives the adapter the same list object that onActivityResult just built.
     */
    private void setImageList() {
        mRecyclerView.setVisibility(View.VISIBLE);
        mAdapter.setList(selectImages);
        mAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.rl_reason, R.id.tv_commit, R.id.ll_opt1, R.id.ll_opt2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_reason:
                showBottomSheet();
                break;
            case R.id.tv_commit:
                commit();
                break;
            case R.id.ll_opt1:
                returnType = 1;
                showReturnType();
                break;
            case R.id.ll_opt2:
                returnType = 2;
                showReturnType();
                break;
        }
    }

    /**
     * Any open sheet is dismissed first, so only one reason sheet exists at a time. The list is
     * rebuilt on each call with the three fixed reasons, ids 1 to 3.
     */
    private void showBottomSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        View contentView = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = contentView.findViewById(R.id.lv_country);
        final List<Model> modelList = new ArrayList<>();
        modelList.add(new Model(1, "质量问题"));
        modelList.add(new Model(2, "发错货"));
        modelList.add(new Model(3, "漏发少发"));
        WarnStatusAdapter adapter = new WarnStatusAdapter(this, modelList, reasonId);
        bottomSheetListView.setAdapter(adapter);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(contentView);
        View parent = (View) contentView.getParent();
        parent.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior from = BottomSheetBehavior.from(parent);
        from.setPeekHeight(1200);
        from.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();
                // Stores both the id, which refundOrder sends, and the name, which is shown and is
                // what commit checks for emptiness.
                reasonId = modelList.get(position).getId();
                tv_reason.setText(modelList.get(position).getName());
            }
        });
    }

    /**
     * Highlights the chosen method's icon and text in green and greys out the other option. Any
     * value other than 1 or 2 resets both to grey.
     */
    public void showReturnType(){
        if (returnType == 1){
            iv_opt1.setImageResource(R.mipmap.icon_selected_green);
            iv_opt2.setImageResource(R.mipmap.icon_login_no_selet);
            tv_opt1.setTextColor(Color.parseColor("#2CB167"));
            tv_opt2.setTextColor(Color.parseColor("#666666"));
        }else if (returnType == 2){
            iv_opt2.setImageResource(R.mipmap.icon_selected_green);
            iv_opt1.setImageResource(R.mipmap.icon_login_no_selet);
            tv_opt2.setTextColor(Color.parseColor("#2CB167"));
            tv_opt1.setTextColor(Color.parseColor("#666666"));
        }else {
            iv_opt1.setImageResource(R.mipmap.icon_login_no_selet);
            iv_opt2.setImageResource(R.mipmap.icon_login_no_selet);
            tv_opt1.setTextColor(Color.parseColor("#666666"));
            tv_opt2.setTextColor(Color.parseColor("#666666"));
        }
    }

    @Override
    public void orderRefuseResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode() == 1){
            ToastUtil.Show(this,"提交成功", ToastUtil.Type.FINISH).show();
            EventBus.getDefault().post(new HomeActionEvent(5));
            finish();
        }else {
            ToastUtil.Show(this, baseResult.getMsg(), ToastUtil.Type.ERROR).show();
        }
    }
}
