/*
 * Shows a paged, pull-to-refresh list of stock items for one storage location (stash_id), and lets
 * the user act on an item through one of two dialogs. The outbound dialog needs a canteen picked
 * in another screen, and the handling dialog needs an uploaded photo. List requests go through the
 * injected presenter and come back in getStroeListResult. Actions go through getOutStoreResult and
 * come back in getActionResult or getSpecInfoResult. The fields page, key and stash_id are shared
 * by every refresh path, and clickType and clikPos record the pending item action until its result
 * arrives. EventBus brings the chosen canteen back into the open outbound dialog and tells other
 * listeners when an action finishes.
 */
package com.evvalio.jincai_plus.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SearchCanteenActivity;
import com.evvalio.jincai_plus.adapter.StoreCurrentSubAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.ChukuDialog;
import com.evvalio.jincai_plus.dialog.HuanBaoHandleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.model.StroeOutListResult;
import com.evvalio.jincai_plus.presenter.StroeCurrentListPresenter;
import com.evvalio.jincai_plus.pview.StroeCurrentListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StroeCurrentFragment extends BaseChooseImgFragment implements StroeCurrentListView {

    /**
     * Page size sent with every list request; a response with at least this many rows is taken to
     * mean another page may exist.
     */
    private static final int count = 20;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @Inject
    StroeCurrentListPresenter stroeListPresenter;
    private StoreCurrentSubAdapter storeSubAdapter;
    /**
     * 1-based number of the last requested page: reset to 1 on refresh, incremented before a
     * load-more request, and rolled back when that request fails.
     */
    private int page = 1;
    /**
     * Adapter position of the item whose action is pending; -1 means none.
     */
    private int clikPos = -1;
    /**
     * 1 for outbound and 2 for handling; passed to the presenter as the action type and read again
     * in getActionResult to choose the success message and the event type.
     */
    private int clickType = 0;
    private HuanBaoHandleDialog huanBaoHandleDialog;
    private ChukuDialog outStoreDialog;
    /**
     * Search keyword set by refreshServiceDataByKey; it stays null until then and is passed
     * unchanged in every list request.
     */
    private String key;
    /**
     * Storage location whose items are listed; initView replaces this default with the "stash_id"
     * argument, and refreshData can change it later.
     */
    private int stash_id=1;
    /**
     * True only between opening the gallery or camera and the next REQUEST_ADD result, so only a
     * pick this fragment started is uploaded.
     */
    private boolean isSelImg;
    /**
     * Canteen id taken from a type-11 event; it stays 0 until such an event arrives and is sent as
     * text with the outbound request.
     */
    private int canteenId;
    private OnStroeListCallBack onStroeListCallBack;

    public void setOnStroeListCallBack(OnStroeListCallBack onStroeListCallBack) {
        this.onStroeListCallBack = onStroeListCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist before inject fills stroeListPresenter, which
        // onActivityCreated and initView use right away.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPageState(PageState.LOADING);
        // Attaching lets the presenter deliver results through the StroeCurrentListView callbacks
        // below.
        stroeListPresenter.attachView(this);
        // The isRegistered check is needed because EventBus throws if the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initView() {
        // The fragment must be created with arguments; if the "stash_id" key is missing, getInt
        // returns 0.
        stash_id=getArguments().getInt("stash_id");
        // Pull-to-refresh always restarts at page 1 with the current key and location.
        srl.setOnRefreshListener((RefreshLayout refreshLayout) -> {
            page = 1;
            stroeListPresenter.getList(1, count, key,stash_id);
        });
        // page is incremented before the request; getStroeListResult undoes this on failure. For
        // example, page 2 asks for page 3, and if the code is not 1, page goes back to 2.
        srl.setOnLoadMoreListener((RefreshLayout refreshLayout) -> stroeListPresenter.getList(++page, count, key,stash_id));
        // The reload action from the error page behaves like pull-to-refresh.
        setReloadInterface(() -> {
            page = 1;
            stroeListPresenter.getList(1, count, key,stash_id);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        storeSubAdapter = new StoreCurrentSubAdapter(getActivity());
        recyclerView_employee.setAdapter(storeSubAdapter);
        // Each item button records the action type and position before opening its dialog, because
        // getActionResult reads both when the result arrives.
        storeSubAdapter.setOnStoreCallBack(new StoreCurrentSubAdapter.OnStoreCallBack() {
            @Override
            public void onHanldClick(int id, int pos) {
                clickType = 2;
                clikPos = pos;
                showDialog(storeSubAdapter.dataBeanList.get(pos));
            }

            @Override
            public void onOutStore(int id, int pos) {
                clickType = 1;
                clikPos = pos;
                showDialog2(storeSubAdapter.dataBeanList.get(pos));
            }
        });
        // First load happens here, since the presenter was already injected in onCreate.
        refreshData(stash_id);
    }

    /**
     * 刷新分库数据
     * @param stash_id
     */
    public void refreshData(int stash_id){
        // The id is also written into the arguments because initView reads stash_id from there;
        // without this, a rebuilt view would load the old location.
        this.stash_id=stash_id;
        if (getArguments() != null) {
            getArguments().putInt("stash_id", stash_id);
        }
        // Before onCreate has injected the presenter, no request is sent; initView later loads
        // with the stored id.
        if(stroeListPresenter!=null){
            page=1;
            stroeListPresenter.getList(1, count, key,stash_id);
        }
    }
    private void showDialog2(StroeListResult.ListBean dataBean) {
        // Kept in a field so cancelEvent can write the chosen canteen's name into the open dialog.
        outStoreDialog = new ChukuDialog(getActivity(), dataBean);
        outStoreDialog.setOnCheckClickListener(new ChukuDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(String num, String car) {
                showProgressDialog();
                MyLog.i("出库数量:" + num);
                // Sends canteenId as text and an empty image URL; if no canteen event has arrived,
                // the text sent is "0".
                stroeListPresenter.getOutStoreResult(dataBean.getIds(), clickType, num, canteenId + "", "", dataBean.getSupplier_id());
            }

            @Override
            public void onSelClick() {
                // Opens the canteen search; the choice is expected back as a type-11
                // HomeStoreActionEvent, which cancelEvent handles.
                UIUtils.intentActivity(SearchCanteenActivity.class, null, getActivity());
            }
        });

    }

    @Override
    public void getSpecInfoResult(StroeOutListResult result) {
        hideProgressDialog();
        // Only a code other than 1 produces visible feedback; on success the progress dialog just
        // closes.
        if (result.getCode() != 1) {
            showMessage(result.getMsg());
        }
    }


    private void showDialog(StroeListResult.ListBean dataBean) {
        // Kept in a field so chooseImages, openCamera, onActivityResult and the upload callback
        // can all reach the dialog.
        huanBaoHandleDialog = new HuanBaoHandleDialog(getActivity(), dataBean);
        huanBaoHandleDialog.setOnCheckClickListener(new HuanBaoHandleDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(String num, String photoStr) {
                showProgressDialog();
                MyLog.i("处理数量:" + num);
                // Handling sends no canteen, and reads the image URL from the dialog, where
                // uploadImg placed it after a successful upload.
                stroeListPresenter.getOutStoreResult(dataBean.getIds(), clickType, num, "", huanBaoHandleDialog.getImgUrl(), dataBean.getSupplier_id());
            }

            @Override
            public void onSelImgClick() {
                showImagePopwindow();
            }
        });

    }

    @Override
    protected void chooseImages() {
        // The picker opens only after a handling dialog has been created; isSelImg marks the
        // coming result as this fragment's own.
        if (huanBaoHandleDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openGallery(getContext(), 1, 2, false, null);

        }
    }

    @Override
    protected void openCamera() {
        if (huanBaoHandleDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openCamera(getContext(), 1, false, null);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Gallery and camera both report under REQUEST_ADD; only the compressed path of the first
        // selected file is uploaded.
        if (requestCode == TakePhotoUtil.REQUEST_ADD) {
            if (isSelImg) {
                if (huanBaoHandleDialog != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList != null && selectList.size() > 0) {
                        RDZLog.i("图片地址：" + selectList.get(0).getCompressPath());
                        uploadImg(selectList.get(0).getCompressPath());
                    }

                }
                // The flag is cleared whether or not a file came back, so later results with the
                // same request code are ignored.
                isSelImg = false;
            }

        }
    }


    /**
     * Uploads one local file as a multipart request. On HTTP 200 with result code 1, it stores the
     * first returned URL in the handling dialog; otherwise it shows a toast.
     */
    private void uploadImg(String path) {
        ArrayList<File> files = new ArrayList<>();
        File file1 = new File(path);
        files.add(file1);
        showProgressDialog();
        TreeMap<String, String> sortedMap = new TreeMap<>();
        sortedMap.put("", "");
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", sortedMap, "", files, new OkHttp3Util.MyCallback() {

            @Override
            public void onRequestComplete(String url, int code, String json) {
                // The callback can arrive after the fragment has detached; returning early skips
                // the dialog and toast calls, which need a context.
                if (getActivity() == null) {
                    return;
                }
                RDZLog.i("上传图片返回数据：" + json);
                hideProgressDialog();
                // Only an HTTP 200 body is parsed as FileUploadResult; any other status shows the
                // network-error toast.
                if (code == 200) {
                    FileUploadResult fileUploadResult = new Gson().fromJson(json, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (fileUploadResult.getCode() == 1) {

                        List<FileUploadResult.PictureBean> picturList = fileUploadResult.getData();
                        if (huanBaoHandleDialog != null) {
                            // The first picture's full URL is what onSaveClick later sends as the
                            // image.
                            huanBaoHandleDialog.setImgUrl(picturList.get(0).getAll_path_url());
                        }
                    } else {
                        ToastUtil.getInstance(getContext(), fileUploadResult.getMsg()).show();
                    }
                } else {
                    ToastUtil.getInstance(getContext(), "网络错误,上传图片失败！").show();
                }
            }
        });
    }


    /**
     * Type-11 events set the outbound dialog's canteen name from the tag and remember the id for
     * the next outbound request; all other types are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        // Events delivered after detachment are dropped.
        if (getActivity() == null) {
            return;
        }
        if (event.getType() == 11) {
            if (outStoreDialog != null) {
                outStoreDialog.setName(event.getTag());
                canteenId = event.getId();

            }
        }
    }

    /**
     * Left empty; loading starts in initView and refreshData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * autoRefresh fires the refresh listener, which reloads page 1; srl is null until the view is
     * bound.
     */
    public void refreshServiceData() {
        if (srl != null) {
            srl.autoRefresh();
        }
    }

    /**
     * The key is kept, so later refresh and load-more requests use it too.
     */
    public void refreshServiceDataByKey(String key) {
        this.key = key;
        refreshServiceData();
    }

    @Override
    public void getStroeListResult(StroeListResult listResult) {
        srl.finishRefresh();
        // On success the three totals go to the callback. A page of at least 20 rows enables
        // load-more, while a shorter or null list marks the end: 20 rows keeps loading on, 7 rows
        // stops.
        if (listResult.getCode() == 1) {
            if (onStroeListCallBack != null) {
                onStroeListCallBack.onShowNum(listResult.getData().getTotal_1(),listResult.getData().getTotal_2(),listResult.getData().getTotal_3());
            }
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the adapter's data (append false); later pages are appended.
            if (page == 1) {
                srl.finishRefresh();
                storeSubAdapter.updateListView(listResult.getData().getList(), false);

            } else {
                srl.finishLoadMore();
                storeSubAdapter.updateListView(listResult.getData().getList(), true);
            }

        } else {
            // A failed load-more rolls page back, so the next attempt asks for the same page
            // again.
            if (page == 1) srl.finishRefresh();
            else {
                srl.finishLoadMore();
                page--;
            }
        }

    }

    @Override
    public void getActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // An outbound success posts type 11 and a handling success posts type 2; both then
            // post type 1 below.
            if (clickType == 1) {
                showMessage("出库成功");
                EventBus.getDefault().post(new HomeStoreActionEvent(11));
            } else {
                showMessage("处理成功");
                EventBus.getDefault().post(new HomeStoreActionEvent(2));
            }
            // If an item was pending, the whole list reloads from page 1; the position is then
            // cleared.
            if (clikPos != -1) {
                srl.autoRefresh();
            }
            clikPos = -1;
            // Sent after every successful action; StroeSubFragment instances of type "2" reload
            // when they receive it.
            EventBus.getDefault().post(new HomeStoreActionEvent(1));


        } else {
            showMessage(result.getMsg());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives Total_1, Total_2 and Total_3 of each successful list response, in that order.
     */
    public interface OnStroeListCallBack {
        void onShowNum(int num1,int num2,int num3);
    }

}
