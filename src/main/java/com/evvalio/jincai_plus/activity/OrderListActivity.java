/*
 * Shows a paged list of delivery orders filtered by the "time" and "status" intent extras, and
 * lets the user reassign, cancel, start or confirm each order, or export a shipping sheet. Each
 * action calls HomeListPresenter, and the answer comes back through one of the HomeListView
 * callbacks. That callback reloads or patches the SmartRefreshLayout list and may post
 * HomeActionEvent notices on EventBus. Fields such as page, clikPos, selId, empId, empName,
 * clickType and ids carry a pending action from its click handler to the callback that finishes
 * it. Delivery photos flow from chooseImages/openCamera through onActivityResult into the upload
 * dialog's lists, then through uploadImg and commitWithPictures to sendAllResult.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.TaskListAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SignUtil;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class OrderListActivity extends BaseChooseImgPermissionActivity implements HomeListView {
    @Inject
    HomeListPresenter homeListPresenter;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    private TaskListAdapter sendSubAdapter;
    private String time;
    private String status;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Page size for getWaitList; getHomeList also treats a response of at least this many rows as
     * a sign that more pages may exist.
     */
    private static final int count = 20;
    @BindView(R.id.iv_close)
    ImageView iv_close;
    /**
     * 1-based page number. Load-more increments it before the request, and getHomeList steps it
     * back if that request fails.
     */
    int page = 1;
    /**
     * Courier id and name picked in the popup; on a successful transfer, empName is written into
     * the affected row.
     */
    private int empId = -1;
    private String empName = "";
    /**
     * Adapter position of the row being acted on. changeSendResult uses it as an index into
     * dataBeanList, and backeGoodResult resets it to -1 on success.
     */
    public int clikPos = -1;
    /**
     * Order id kept while the courier list is fetched, so that getEmpListResult can transfer that
     * order once a courier is picked.
     */
    public int selId = -1;
    private ShowUpImgOrderDialog upDialog;
    /**
     * Tells backeGoodResult which action finished: the start-delivery handler sets 1, and
     * backeGoodResult also has a branch for 2.
     */
    private int clickType = -1;
    /**
     * Courier list cached by getEmpListResult; while it is null or empty, a transfer click fetches
     * the list first instead of showing the popup.
     */
    List<HomeEmpResult.ListBean> listBeans;
    /**
     * Order id string sent with the uploaded photo URLs and used in the export requests.
     */
    private String ids = "";
    private int selSendType = 1;
    /**
     * Holds the single order shown in the photo upload dialog; getModleResult reads its first
     * entry to name the exported file.
     */
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();
    /**
     * Set only when this screen opens the gallery or camera, so onActivityResult ignores
     * REQUEST_ADD results it did not start.
     */
    private boolean isSelImg = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_list);
        // Injection must happen before attachView, because homeListPresenter is null until then.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        homeListPresenter.attachView(this);
        // Hides the base top bar and makes the root background fully transparent, leaving only
        // this layout's own views visible.
        layout_base_top.setVisibility(View.GONE);
        if (ll_root_base_view != null) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // Both the empty view and the close icon leave the screen through the overridden finish,
        // so the exit animation plays.
        ll_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListActivity.this.finish();
            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OrderListActivity.this.finish();
            }
        });
        // Transparent status bar with content drawn under it (fitsSystemWindows false) and light
        // status bar icons.
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1f)
                .init();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded every time the screen returns to the foreground, starting again
        // from page 1.
        showProgressDialog();
        page = 1;
        getDatas();
    }

    /**
     * Appends the server total to the title chosen by status; for example, status "3" with total
     * 12 gives the delivered-orders title followed by (12). Any other status leaves the title
     * unchanged.
     */
    private void initShowData(int totlal) {
        if ("2".equals(status)) {
            tv_title.setText("正在配送订单（" + totlal + ")");
        } else if ("3".equals(status)) {
            tv_title.setText("已送达订单（" + totlal + ")");
        } else if ("1".equals(status)) {
            tv_title.setText("未开始配送订单（" + totlal + ")");
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the custom top/bottom transition replaces the default one.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);
    }

    @Override
    protected void initView() {
        // These extras are the filters sent on every getWaitList call; status also sets the
        // initial title and is handed to the adapter.
        time = getIntent().getStringExtra("time");
        status = getIntent().getStringExtra("status");
        if ("2".equals(status)) {
            tv_title.setText("正在配送订单");
        } else if ("3".equals(status)) {
            tv_title.setText("已送达订单");
        } else if ("1".equals(status)) {
            tv_title.setText("未开始配送订单");
        }
        // Pull-to-refresh and the base reload hook both restart at page 1. Load-more advances page
        // first, and getHomeList undoes that on failure.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getDatas();
        });
        srl.setOnLoadMoreListener(refreshLayout -> {
            page++;
            getDatas();
        });
        setReloadInterface(() -> {
            page = 1;
            getDatas();
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);
        sendSubAdapter = new TaskListAdapter(this, status, listBeans);
        recyclerView_employee.setAdapter(sendSubAdapter);
        sendSubAdapter.setOnItemAtionClick(new TaskListAdapter.OnItemAtionClick() {
            @Override
            public void onChangeClick(int id, int index) {
                // With couriers already cached, picking one records the courier and row position
                // and asks the presenter to transfer order id; changeSendResult handles the reply.
                if (listBeans != null && listBeans.size() > 0) {
                    IndustryPopupWindow window = new IndustryPopupWindow(OrderListActivity.this, 0, listBeans);
                    window.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
                    window.setClicListener(new IndustryPopupWindow.OnClicListener() {
                        @Override
                        public void onItemClick(int pos, String name) {
                            empId = listBeans.get(pos).getId();
                            empName = name;
                            MyLog.i("点击了id：" + listBeans.get(pos).getId());
                            MyLog.i("点击了：" + name);
                            clikPos = index;
                            showProgressDialog();
                            homeListPresenter.changeSendResult(id, empId);
                        }
                    });
                } else {
                    // No courier list loaded yet: remember the order and fetch couriers first
                    selId = id;
                    clikPos = index;
                    // Requests page 1 with up to 200 couriers; getEmpListResult caches them and
                    // shows the picker for selId.
                    homeListPresenter.getEmpListResult(1, 200, false);
                }
            }

            @Override
            public void onCancelClick(int id, int pos) {
                // Cancellation only proceeds through the OK button; the reply arrives in
                // cancelOrderResult.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(OrderListActivity.this);
                dialog.setTitle("确认取消订单吗？");
                dialog.setContent("");
                dialog.setButton("确认", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        showProgressDialog();
                        homeListPresenter.cancelOrder(id);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }

            @Override
            public void onPeiSongClick(int id, int pos) {
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(OrderListActivity.this);
                dialog.setTitle("开始配送后，订单状态将同步到用户端，请您及时配送");
                dialog.setContent("");
                dialog.setButton("开始配送", "稍后确认");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        // clickType and clikPos must be set before the request, because
                        // backeGoodResult reads clickType to choose its message and event.
                        clickType = 1;
                        clikPos = pos;
                        dialog.hide();
                        showProgressDialog();
                        homeListPresenter.completeSendResult(id, clickType, 0);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }

            @Override
            public void onConfirmPeiSongClick(int id, int pos) {
                // Narrows the selection to this one row, so that ids, the upload dialog and the
                // later sendAllResult all refer to the same order.
                ids = "" + sendSubAdapter.dataBeanList.get(pos).getId();
                selListDate.clear();
                selListDate.add(sendSubAdapter.dataBeanList.get(pos));
                upDialog = new ShowUpImgOrderDialog(OrderListActivity.this, selListDate);
                upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                    @Override
                    public void onAddClick(GridImageSmellAdapter mAdapter) {
                        showImagePopwindow();
                    }

                    @Override
                    public void onSendClick() {
                        // Sending starts the upload chain, which ends in sendAllResult.
                        uploadImg();
                    }
                });
            }

            @Override
            public void onDetailClick(int id, int pos) {
                // Only records the tapped position; nothing else happens on a detail click.
                clikPos = pos;
            }

            @Override
            public void onSelExport(int id, int pos) {

            }
        });
    }

    /**
     * One request per call, using the current page, page size, time and status; the reply arrives
     * in getHomeList.
     */
    public void getDatas() {
        homeListPresenter.getWaitList(page, count, time, status);
    }

    @Override
    protected void chooseImages() {
        // Works only while an upload dialog exists; the dialog's current images are passed to the
        // picker together with the other arguments.
        if (upDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openGallery(this, 3, 2, false, upDialog.mAdapter.getData());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only gallery or camera results started here; isSelImg is cleared afterwards
        // whether or not any images came back.
        if (requestCode == TakePhotoUtil.REQUEST_ADD && isSelImg) {
            if (upDialog != null) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // Builds new lists from the pick, so each selection replaces the previous one
                    // rather than adding to it. The compressed path is used both for the stored
                    // path and for the File to upload. An empty or null result keeps the previous
                    // selection.
                    upDialog.selectImagePaths = new ArrayList<>();
                    upDialog.files = new ArrayList<>();
                    upDialog.selectImages = new ArrayList<>();
                    for (LocalMedia mdia : list) {
                        upDialog.selectImagePaths.add(mdia.getCompressPath());
                        upDialog.selectImages.add(mdia);
                        File file = new File(mdia.getCompressPath());
                        upDialog.files.add(file);
                    }
                    upDialog.mAdapter.setList(list);
                    upDialog.mAdapter.notifyDataSetChanged();
                }
            }
            isSelImg = false;
        }
    }

    @Override
    protected void openCamera() {
        if (upDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openCamera(this, 3, false, upDialog.mAdapter.getData());
        }
    }

    /**
     * Uploads every file in the dialog in one multipart request. On HTTP 200 with body code 1, the
     * URLs go to commitWithPictures and the progress dialog stays up until sendAllResult. Any
     * other outcome hides it and shows a toast.
     */
    private void uploadImg() {
        showProgressDialog();
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("", "");
        for (File f : upDialog.files) {
            RDZLog.i("上传文件：" + f.getAbsolutePath());
        }
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", treeMap, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String result) {
                RDZLog.i("上传图片返回数据：" + result);
                if (code == 200) {
                    FileUploadResult retult = new Gson().fromJson(result,
                            new TypeToken<FileUploadResult>() {
                            }.getType());
                    if (retult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> pictureBeanList = retult.getData();
                        commitWithPictures(pictureBeanList);
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(OrderListActivity.this, retult.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(OrderListActivity.this, "网络错误,上传图片失败！").show();
                }
            }
        });
    }

    /**
     * Joins the uploaded URLs with "|": two pictures a and b give "a|b", and an empty list gives
     * an empty string. The result is sent together with ids.
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> pictureBeanList) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < pictureBeanList.size(); i++) {
            if (i != 0) {
                buffer.append("|");
            }
            buffer.append(pictureBeanList.get(i).getAll_path_url());
        }
        RDZLog.i("上传 ids：" + ids);
        RDZLog.i("上传图片：" + buffer.toString());
        homeListPresenter.sendAllResult(ids, buffer.toString());
    }

    /**
     * A reply with at least count (20) rows keeps load-more enabled; a shorter one marks the end.
     * Page 1 replaces the list and later pages append to it.
     */
    @Override
    public void getHomeList(HomeSendListResult listResult) {
        srl.finishRefresh();
        hideProgressDialog();
        if (listResult.getCode() == 1) {
            initShowData(listResult.getData().getTotal());
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                sendSubAdapter.updateListView(listResult.getData().getList(), false);
            } else {
                srl.finishLoadMore();
                sendSubAdapter.updateListView(listResult.getData().getList(), true);
            }
        } else {
            // On a failed load-more the page number is rolled back; for example, if page 2 fails,
            // page returns to 1 and the next load-more asks for page 2 again.
            if (page == 1) {
                srl.finishRefresh();
            } else {
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void getStashList(StashListResult listResult) {

    }

    /**
     * On success, posts a HomeActionEvent based on clickType (1 posts 2, 2 posts 3). autoRefresh
     * then fires the refresh listener, which reloads page 1.
     */
    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (clickType == 1) {
                showMessage("开始成功");
                EventBus.getDefault().post(new HomeActionEvent(2));
            }
            if (clickType == 2) {
                EventBus.getDefault().post(new HomeActionEvent(3));
                showMessage("确认成功");
            }
            srl.autoRefresh();
            clikPos = -1;
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("取消成功");
            // A cancelled order is announced with both the 2 and the 3 event before the list
            // reloads.
            EventBus.getDefault().post(new HomeActionEvent(2));
            EventBus.getDefault().post(new HomeActionEvent(3));
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void changeSendResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("转交成功");
            // Patches only the row at clikPos in place instead of reloading the list.
            sendSubAdapter.dataBeanList.get(clikPos).setName(empName);
            sendSubAdapter.notifyDataSetChanged();

        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * With exactly one template, downloads it directly, naming the file after the order's address
     * name. With several, shows a picker, naming the file after the merchant. Both paths read
     * selListDate.get(0), so at least one selected order is required.
     */
    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getData() != null && result.getData().size() > 0) {
            if (result.getData().size() == 1) {
                expordTel(selListDate.get(0).getAddress_name(), ids, result.getData());
            } else {
                showDialog(selListDate.get(0).getMerchant_name(), ids, result.getData());
            }
        } else {
            showMessage("未设置发货单模板");
        }
    }


    /**
     * On success, reloads page 1, empties the upload dialog's images and posts event 3.
     */
    @Override
    public void sendAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            srl.autoRefresh();
            clearDialogImg();
            EventBus.getDefault().post(new HomeActionEvent(3));
        } else {
            showMessage(result.getMsg());
        }


    }

    /**
     * Clears the dialog's lists and adapter data in place, so the dialog shows no images the next
     * time it is used.
     */
    private void clearDialogImg() {
        if (upDialog != null) {
            if (upDialog.selectImagePaths != null)
                upDialog.selectImagePaths.clear();
            if (upDialog.files != null)
                upDialog.files.clear();
            if (upDialog.selectImages != null)
                upDialog.selectImages.clear();
            upDialog.mAdapter.getData().clear();
            upDialog.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Caches the courier list, so later transfer clicks show the popup without fetching. A pick
     * here transfers selId, while clikPos still holds the position recorded by the click that
     * started the fetch.
     */
    @Override
    public void getEmpListResult(HomeEmpResult result, boolean pulldown) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            listBeans = result.getData().getList();
            if (listBeans != null && listBeans.size() != 0) {
                IndustryPopupWindow window = new IndustryPopupWindow(OrderListActivity.this, 0, listBeans);
                window.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
                window.setClicListener(new IndustryPopupWindow.OnClicListener() {
                    @Override
                    public void onItemClick(int pos, String name) {
                        empId = listBeans.get(pos).getId();
                        empName = name;
                        showProgressDialog();
                        homeListPresenter.changeSendResult(selId, empId);
                    }
                });
            } else {
                showMessage("暂无配送员");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Signs timestamp, order_ids and the first template's tpl_id with SignUtil and repeats the
     * same values in the query string. The sheet is downloaded to name + suffix in the app's
     * external files directory, then opened. Both callbacks go through runOnUiThread so that
     * dialog and toast calls run on the main thread.
     */
    public void expordTel(String file_name, String ids, List<TempModel> data) {
        showProgressDialog();
        String timeStamp = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", timeStamp);
        params.put("order_ids", ids);
        params.put("tpl_id", data.get(0).getId());
        String sign = SignUtil.getSign(params);
        String path = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timeStamp + "&sign=" +
                sign + "&order_ids=" + ids + "&tpl_id=" + data.get(0).getId();

        File dir = new File(getExternalFilesDir(null).getPath());//保存的文件夹
        if (!dir.exists()) {
            dir.mkdir();
        }
        // The same name overwrites or reuses the same file in that directory on every export of
        // that order.
        String filename = file_name + "发货单.xlsx";
        File saveFile = new File(dir, filename);
        MyLog.i("保存网址：" + path);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(this, path, saveFile, new OkHttp3Util.MyDownloadCallback() {
            @Override
            public void onOk() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        OpenFileUtil.openFileByPath(OrderListActivity.this, saveFile.getAbsolutePath(), true);
                    }
                });
            }

            @Override
            public void onError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressDialog();
                        showMessage("请求失败！");
                    }
                });

            }
        });
    }


    /**
     * A picked position maps to a numbered endpoint, pos + 1: position 0 calls exportOrder1 and
     * position 2 calls exportOrder3. Unlike expordTel, only timestamp and order_ids are signed and
     * sent, with no tpl_id.
     */
    private void showDialog(String file_name, String ids, List<TempModel> data) {
        ShowModelDialog modelDialog = new ShowModelDialog(OrderListActivity.this, data);
        modelDialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int pos) {
                String url = "manage/order/exportOrder" + (pos + 1);
                showProgressDialog();
                String timeStamp = String.valueOf(System.currentTimeMillis());
                Map<String, Object> params = new HashMap<>();
                params.put("timestamp", timeStamp);
                params.put("order_ids", ids);
                String sign = SignUtil.getSign(params);
                String path = Constant.BASEURL + url + "?timestamp=" + timeStamp + "&sign=" +
                        sign + "&order_ids=" + ids;
                File dir = new File(getExternalFilesDir(null).getPath());//保存的文件夹
                if (!dir.exists()) {
                    dir.mkdir();
                }
                String filename = file_name + "发货单.xlsx";
                File saveFile = new File(dir, filename);
                MyLog.i("保存网址：" + path);
                MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                OkHttp3Util.download(OrderListActivity.this, path, saveFile, new OkHttp3Util.MyDownloadCallback() {
                    @Override
                    public void onOk() {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideProgressDialog();
                                OpenFileUtil.openFileByPath(OrderListActivity.this, saveFile.getAbsolutePath(), true);
                            }
                        });
                    }

                    @Override
                    public void onError() {
                        if (OrderListActivity.this != null)
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("请求失败！");
                                }
                            });

                    }
                });
            }

        });
    }


}
