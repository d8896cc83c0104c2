/*
 * Shows a paged list of cars and runs the return flow for a car. A dialog collects a status,
 * optional breakdown details and three photos; the photos go up in one multipart request, and the
 * comma-joined URLs that come back are passed with the rest to the presenter's returnCar. The
 * presenter answers through getCarListResult and returnCarResult. Paging is driven by the page
 * field, which is reset to 1 on refresh, reload and a successful return, and incremented before
 * each load-more. The photo slot being filled is kept in imgPosition between the dialog's image
 * tap and onActivityResult.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CarListAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BreadownInfoDialog;
import com.evvalio.jincai_plus.dialog.RetrunCarDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.CarListResult;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.presenter.CarListPresenter;
import com.evvalio.jincai_plus.pview.CarListView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

public class CarListActivity extends BaseChooseImgPermissionActivity implements CarListView {


    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    /**
     * One-based page index sent with each request; size is also the threshold that decides whether
     * another page may exist.
     */
    int page = 1;
    int size = 20;

    private CarListAdapter sotreAdapter;

    private RetrunCarDialog retrunCarDialog;
    /**
     * Slot of the photo being picked, set by the dialog's image tap and read in onActivityResult,
     * where only 0, 1 and 2 fill one of path1 to path3.
     */
    private int imgPosition;
    private String path1;
    private String path2;
    private String path3;

    @Inject
    CarListPresenter intoPresenter;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    /**
     * Reused upload list, cleared and refilled with exactly three files on each confirmed return.
     */
    private List<File> files = new ArrayList<>(3);
    private String retrun_url = "";

    /**
     * Car id and form values are stored when the user confirms so the upload callback can pass
     * them to returnCar once the asynchronous upload finishes.
     */
    private int id;
    private int status;
    private String breakdown_reason;
    private String breakdown_unit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_list);
        // Injection must run before attachView, because intoPresenter is only set by the
        // component.
        BaseApplication.getInstance().getActivityComponent().inject(this);

        intoPresenter.attachView(this);

        tv_page_name.setText("车辆领用");
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            intoPresenter.getCarList(page, size);

        });

        // Pre-increments page so the next page is requested; getCarListResult steps it back if
        // that load fails.
        srl.setOnLoadMoreListener(refreshLayout -> {
            intoPresenter.getCarList(++page, size);
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);

        sotreAdapter = new CarListAdapter(this);
        recyclerView_employee.setAdapter(sotreAdapter);

        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                page = 1;
                intoPresenter.getCarList(page, size);
            }
        });

        setPageState(PageState.LOADING);
        intoPresenter.getCarList(page, size);
        sotreAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        sotreAdapter.setOnSelClickListener(new CarListAdapter.OnSelClickListener() {
            @Override
            public void returnCar(int id) {
                // The id is kept on the activity before the dialog opens, because uploadImg only
                // reads it after the photos have uploaded.
                CarListActivity.this.id = id;
                showSelDailog();
            }

            @Override
            public void showBreakdown(CarListResult.DataBean.ListBean.BreakdownInfoBean breakdownInfoBean) {
                showBreakdownDailog(breakdownInfoBean);
            }

        });

    }

    private void showBreakdownDailog(CarListResult.DataBean.ListBean.BreakdownInfoBean breakdownInfoBean) {
        BreadownInfoDialog breadownInfoDialog = new BreadownInfoDialog(this,breakdownInfoBean);
    }

    private void showSelDailog() {

        // A new dialog is built for each return and the three paths are cleared, so photos picked
        // for an earlier car cannot pass the check in onConfirmClick.
        retrunCarDialog = new RetrunCarDialog(this);
        path1 = path2 = path3 = null;

        retrunCarDialog.setOnSelTimeClickListener(new RetrunCarDialog.OnSelTimeClickListener() {

            @Override
            public void onConfirmClick(int status, String breadownunit, String breadownreason) {
                // Status 2 also requires both the breakdown part and the reason; for any other
                // status they are passed on unchecked and may be empty.
                if (status == 2) {
                    if (TextUtils.isEmpty(breadownunit)) {
                        showMessage("请输入损坏的部位");
                        return;
                    }
                    if (TextUtils.isEmpty(breadownreason)) {
                        showMessage("请输入损坏的原因");
                        return;
                    }
                }

                // All three photos are required; with any slot empty the user is prompted and
                // nothing is uploaded.
                if (TextUtils.isEmpty(path1) || TextUtils.isEmpty(path2) || TextUtils.isEmpty(path3)) {
                    showMessage("请上传车辆状况照片");
                    return;
                }

                files.clear();
                files.add(new File(path1));
                files.add(new File(path2));
                files.add(new File(path3));

                CarListActivity.this.status = status;
                breakdown_unit = breadownunit;
                breakdown_reason = breadownreason;

                uploadImg();
            }

            @Override
            public void onselImage(ImageView imageview, int pos) {
                imgPosition = pos;
                // Shows the base class's image popup; the chosen path is recorded later in
                // onActivityResult under the slot saved in imgPosition.
                showImagePopwindow2(getResources().getString(R.string.permisson_content_camer2));
            }


        });

    }

    @Override
    public void returnCarResult(BaseResult result) {
        // Code 1 is success: the list refreshes, the dialog is hidden and page 1 is requested
        // again. Any other code shows the server message and leaves the dialog open so the user
        // can confirm again.
        if (result.getCode() == 1) {
            if (srl != null) {
                srl.autoRefresh();
            }
            if (retrunCarDialog != null) {
                retrunCarDialog.hide();
            }

            showMessage("还车成功！");
            page = 1;
            intoPresenter.getCarList(page, size);
        } else {
            showMessage(result.getMsg());

        }
    }


    @Override
    public void getCarListResult(CarListResult listResult) {
        hideProgressDialog();
        // Refresh is finished before the code check so the spinner stops on failure too.
        srl.finishRefresh();
        if (listResult.getCode() == 1) {

            //领用状态
            sotreAdapter.updateList(listResult.getData().getUse_car_no()  );
            if (!TextUtils.isEmpty(listResult.getData().getUse_car_no())){
                tv_tip.setVisibility(View.VISIBLE);
                tv_tip.setText("您当前已领用了"+listResult.getData().getUse_car_no()+"，仍未归还，其他车辆暂不能领用。");
            }else{
                tv_tip.setVisibility(View.GONE);
            }

            // A full page keeps load-more enabled, for example 20 items with size 20. A null list
            // or a short one, such as 7 of 20, marks the end.
            if (!(listResult.getData().getList() == null || listResult.getData().getList().size() < size)) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the adapter data; later pages are appended.
            if (page == 1) {
                srl.finishRefresh();
                sotreAdapter.setNewData(listResult.getData().getList());
            } else {
                srl.finishLoadMore();
                sotreAdapter.addData(listResult.getData().getList());
            }

        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                // A failed load-more steps page back so the next attempt asks for the same page
                // again.
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void intoStoreResult(BaseResult result) {
    }


    @Override
    protected void chooseImages() {
        TakePhotoUtil.openGallery(this, 1, 2, false, null);
    }

    @Override
    protected void openCamera() {
        TakePhotoUtil.openCamera(this, 1, false, null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the first selected item is used; its compressed path goes into the slot named by
        // imgPosition and is also shown in the dialog's matching image.
        if (requestCode == TakePhotoUtil.REQUEST_ADD) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                if (imgPosition == 0) {
                    path1 = selectList.get(0).getCompressPath();
                }
                if (imgPosition == 1) {
                    path2 = selectList.get(0).getCompressPath();
                }
                if (imgPosition == 2) {
                    path3 = selectList.get(0).getCompressPath();
                }
                if (retrunCarDialog != null){
                    retrunCarDialog.setImage(imgPosition,selectList.get(0).getCompressPath());
                }

            }
        }else if (requestCode ==10015){
            if (resultCode ==1){
                page =1;
                intoPresenter.getCarList(page, size);
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    //上传图片数据
    private void uploadImg() {
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");

        for (File file : files) {
            RDZLog.i("上传文件：" + file.getAbsolutePath());
        }

        // The three files go in one multipart request to the common/qiniu/upload_multiple
        // endpoint, and the callback decides whether returnCar runs.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String result, int code, String response) {
                hideProgressDialog();
                RDZLog.i("上传图片返回数据：" + response);
                // Only an HTTP 200 body is parsed, and it must then carry code 1 before its
                // picture URLs are used.
                if (code == 200) {
                    Gson gson = new Gson();
                    FileUploadResult fileUploadResult = gson.fromJson(response, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> pictureBeans = fileUploadResult.getData();

                        // URLs are joined with commas in the order the server returns them, so a,
                        // b and c become "a,b,c". retrun_url is reset first so a repeated upload
                        // does not append to older URLs.
                        retrun_url = "";
                        for (int i = 0; i < pictureBeans.size(); i++) {
                            if (TextUtils.isEmpty(retrun_url)) {
                                retrun_url = pictureBeans.get(i).getAll_path_url();
                            } else {
                                retrun_url = retrun_url + "," + pictureBeans.get(i).getAll_path_url();
                            }
                        }

                        // The progress dialog is already hidden at this point; returnCarResult
                        // handles the answer.
                        intoPresenter.returnCar(id, status, retrun_url, breakdown_unit, breakdown_reason);
                    } else {
                        hideProgressDialog();
                        showMessage(fileUploadResult.getMsg());
                    }
                } else {
                    hideProgressDialog();
                    showMessage("网络错误,上传图片失败！");
                }
            }
        });
    }


}
