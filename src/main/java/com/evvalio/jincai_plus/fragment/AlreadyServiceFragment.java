/*
 * Shows a paged list of delivered orders and lets the user select orders, export them as a
 * spreadsheet, or attach signed confirmation photos to one order. Pages come from the injected
 * presenter through getHomeList, and each load sends the fixed type "2" with the current search
 * key, role and today's date. Selection state lives in two places that must stay in step: the sel
 * flag on each adapter item and the selListDate list, with allSel derived from both. Export first
 * asks the presenter for templates and then downloads a signed xlsx to the app's external files
 * directory. The photo flow fills the current upload dialog from the picker result, uploads the
 * files, then passes the returned URLs with the order ids to the presenter.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.MainDistributionActivity;
import com.evvalio.jincai_plus.adapter.AlreadyServiceAdapter;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.ShowModelDialog;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.TempModel;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.presenter.HomeListPresenter;
import com.evvalio.jincai_plus.pview.HomeListView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.OpenFileUtil;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.SignUtil;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 已送达订单列表
 */
public class AlreadyServiceFragment extends BaseChooseImgFragment implements HomeListView {

    /**
     * Injected in onCreate. Every call on it is null-checked because it is only attached to this
     * view in onActivityCreated.
     */
    @Inject
    HomeListPresenter homeListPresenter;

    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;

    private AlreadyServiceAdapter serviceAdapter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    @BindView(R.id.ll_top)
    RelativeLayout ll_top;

    /**
     * One-based page number. Refresh and reload reset it to 1, load-more increments it, and a
     * failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Page size sent with each request. getHomeList also uses it as the threshold for whether
     * another page may exist.
     */
    private static final int count = 20;

    /**
     * Search key passed to every list request. It stays null until refreshServiceDataByKey sets
     * it.
     */
    private String key;

    /**
     * The listener is optional, and getHomeList checks it for null before reporting the per-status
     * counts.
     */
    public void setOnServiveServiceCallBack(OnServiveServiceCallBack onServiveServiceCallBack) {
        this.onServiveServiceCallBack = onServiveServiceCallBack;
    }

    private OnServiveServiceCallBack onServiveServiceCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must be created before it is fetched, and injection fills
        // homeListPresenter before any list request can run.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The guard stops a second registration if the activity is recreated on this same fragment
        // instance. onDestroy unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Shows the loading state until the first page arrives through lazyLoad.
        setPageState(PageState.LOADING);
        if (homeListPresenter != null) {
            homeListPresenter.attachView(this);
        }
    }

    @Override
    protected void lazyLoad() {
        // First load uses the current page, which is still 1 unless refresh or load-more has
        // already run.
        if (homeListPresenter != null) {
            homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
        }
    }

    /**
     * Always sent as an empty string, because nothing in this class assigns it.
     */
    private String area = "";

    /**
     * Filled in initView from preferences under "rule", with a default of "2". Every list request
     * sends it.
     */
    String role;

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_list2;
    }

    @BindView(R.id.tv_total)
    TextView tv_total;
    //是否全选
    private boolean allSel = false;
    //已点选的数据
    private List<HomeSendListResult.ListBean> selListDate = new ArrayList<>();
    //点选操作布局
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    //等待送达布局
    @BindView(R.id.llDao)
    LinearLayout llDao;
    //取消布局
    @BindView(R.id.tvCancelDao)
    TextView tvCancelDao;

    @BindView(R.id.ll_all)
    LinearLayout ll_all;

    @BindView(R.id.tv_total_num)
    TextView tv_total_num;

    @BindView(R.id.img_check)
    ImageView img_check;

    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    //当前选择的上传送货单对话框
    ShowUpImgOrderDialog upDialog;


    @Override
    protected void initView() {
        // Read here rather than in a field initializer because it needs the attached activity as
        // context.
        role = SPUtils.getString(getActivity(), "rule", "2");
        ll_top.setVisibility(View.VISIBLE);
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Zero-pads month and day into year-MM-dd. For example, month 3 and day 5 become "03" and
        // "05". The date is fixed when the view is built, so it does not advance if the screen
        // stays open past midnight.
        dataTime = year + "-" + (month < 10 ? "0" + month : "" + month) +
                "-" + (day < 10 ? "0" + day : "" + day);
        //设置刷新和加载时的监听
        srl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            if (homeListPresenter != null) {
                // Pull-to-refresh always restarts from the first page, which makes getHomeList
                // replace the list and clear the selection.
                page = 1;
                homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
            }
        });
        srl.setOnLoadMoreListener((RefreshLayout refreshlayout) -> {
            if (homeListPresenter != null) {
                // Incremented before the request. getHomeList undoes it on a failed response so
                // the same page is requested again next time.
                page++;
                homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
            }
        });
        // Retry from the error page behaves like a pull-to-refresh.
        setReloadInterface(() -> {
            if (homeListPresenter != null) {
                page = 1;
                homeListPresenter.getHomeList("2", key, area, "", 0, page, count, role, dataTime);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(linearLayoutManager);
        serviceAdapter = new AlreadyServiceAdapter(getActivity());
        recyclerView_employee.setAdapter(serviceAdapter);
        // Selecting one item is only allowed if it matches the merchant name of the first
        // already-selected order and passes the distinct-date limit. With an empty selection, any
        // item is accepted.
        serviceAdapter.setOnItemSelClick((int id, int pos) -> {
            if (selListDate.size() != 0) {
                //判断当前选中的与上次选中的是否同一个商户名称
                String s = selListDate.get(0).getMerchant_name();
                // Every selected order has the same merchant as the first, so checking against the
                // first one is enough.
                if (!serviceAdapter.dataBeanList.get(pos).getMerchant_name().equals(s)) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }

                //判断当前选择的送出时间
                String time = selListDate.get(0).getDistr_date();
                // The candidate date is added to the dates already selected before they are
                // counted.
                if (dayCountOver(selListDate, serviceAdapter.dataBeanList.get(pos).getDistr_date())) {//超过31天了
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                    return;
                }
            }
            // Toggles the item's flag and the selection list together. Removal relies on the
            // ListBean equality to find the same object.
            if (serviceAdapter.dataBeanList.get(pos).isSel()) {//已选中
                serviceAdapter.dataBeanList.get(pos).setSel(false);
                selListDate.remove(serviceAdapter.dataBeanList.get(pos));
            } else {
                serviceAdapter.dataBeanList.get(pos).setSel(true);
                selListDate.add(serviceAdapter.dataBeanList.get(pos));
            }
            serviceAdapter.notifyDataSetChanged();
            // All-selected only when at least one item is selected and the count equals the number
            // of loaded rows. For example, 20 selected out of 20 loaded gives true, and 19 out of
            // 20 gives false.
            if (selListDate.size() != 0 && selListDate.size() == serviceAdapter.dataBeanList.size()) {
                allSel = true;
            } else {
                allSel = false;
            }
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText(selListDate.size() + "");
            MyLog.i("是否全选了：" + allSel);
        });
        serviceAdapter.setOnItemAtionClick(new AlreadyServiceAdapter.OnItemAtionClick() {
            @Override
            public void onConfirmPeiSongClick(int id, int pos) {
                // The per-row confirm action works on that single order. It overwrites ids and
                // replaces the whole selection with that one order, but it leaves the sel flags of
                // the other rows unchanged.
                ids = serviceAdapter.dataBeanList.get(pos).getId() + "";
                selListDate.clear();
                selListDate.add(serviceAdapter.dataBeanList.get(pos));

                // The dialog receives the selection list itself. upDialog keeps the latest dialog
                // so the picker callbacks and onActivityResult can reach its image lists.
                upDialog = new ShowUpImgOrderDialog(getActivity(), selListDate);
                upDialog.setTitle("上传签字确认单");
                upDialog.setSubmitText("确认");
                upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                    @Override
                    public void onAddClick(GridImageSmellAdapter mAdapter) {
                        // Opens the base class's image source chooser, which leads to chooseImages
                        // or openCamera below.
                        showImagePopwindow();
                    }

                    @Override
                    public void onSendClick() {
                        // Sends whatever files onActivityResult last stored in the dialog.
                        uploadImg();
                    }
                });
            }
        });
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果当前是全选，则取消选择，否则，全部选中
                //判断当前数据是否属于同一个商户名称，且送出日期不超过31天
                if (serviceAdapter.dataBeanList == null || serviceAdapter.dataBeanList.size() == 0) {
                    return;
                }
                String time = serviceAdapter.dataBeanList.get(0).getDistr_date();
                String s = serviceAdapter.dataBeanList.get(0).getMerchant_name();

                // Scans every loaded row, not just the selected ones. Select-all is refused if any
                // merchant name differs from the first row's.
                boolean hasDifferent = false;
                for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                    if (!bean.getMerchant_name().equals(s)) {
                        hasDifferent = true;
                    }
                }
                if (hasDifferent) {//有不同的
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }
                // An empty time adds no extra date, so only the loaded rows' distinct dates are
                // counted.
                if (dayCountOver(serviceAdapter.dataBeanList, "")) {//超过31天了
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_data)).show();
                    return;
                }
                // The selection is cleared first. When toggling off, it stays empty; when toggling
                // on, it is refilled with every loaded row.
                selListDate.clear();
                if (allSel) {//当前全选，按钮显示为取消
                    //取消
                    allSel = false;
                } else {
                    allSel = true;
                    selListDate.addAll(serviceAdapter.dataBeanList);
                }
                // Keeps each adapter item's flag matching the new allSel, so the list and
                // selListDate stay consistent.
                for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                    bean.setSel(allSel);
                }
                serviceAdapter.notifyDataSetChanged();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText(selListDate.size() + "");
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断有无选中数据
                if (selListDate.size() == 0) {
                    showMessage("请先选择订单");
                    return;
                }
                // Joins the selected order ids with "|". For example, ids 12, 15 and 18 give
                // "12|15|18". The export and its signature both use this string.
                ids = "";
                for (HomeSendListResult.ListBean bean : selListDate) {
                    if (TextUtils.isEmpty(ids)) {
                        ids = bean.getId() + "";
                    } else {
                        ids += ("|" + bean.getId());
                    }
                }
                // Storage permission is only checked at runtime on Android M and above. Older
                // versions go straight to the template request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        if (homeListPresenter != null) {
                            showProgressDialog();
                            homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                        }
                    } else {
                        // This only asks for the permission. No template request is made on this
                        // tap.
                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                    }
                } else {
                    if (homeListPresenter != null) {
                        showProgressDialog();
                        homeListPresenter.getModleResultTmp(selListDate.get(0).getMerchant_id());
                    }
                }
            }
        });
    }

    /**
     * 判断是否有超过31天的数据
     *
     * @param time 选择的新日期
     */
    public boolean dayCountOver(List<HomeSendListResult.ListBean> selListDate, String time) {
        // Counts distinct delivery dates, not the span between them. With 30 or fewer orders the
        // result is always false. For example, 31 orders on 31 different dates plus a new 32nd
        // date gives 32 distinct dates, so the result is true.
        if (selListDate != null && selListDate.size() > 30) {
            Set<String> set = new HashSet<>();
            for (int i = 0; i < selListDate.size(); i++) {
                set.add(selListDate.get(i).getDistr_date());
            }
            if (!TextUtils.isEmpty(time)) {
                set.add(time);
            }
            // More than 31 distinct dates counts as over the limit.
            if (set.size() > 31) {
                return true;
            }
        }
        return false;
    }

    public int clikPos = -1;
    /**
     * Static, so every instance of this fragment shares one date value, and each initView
     * overwrites it.
     */
    public static String dataTime = "";

    @OnClick({R.id.llDao, R.id.tvCancelDao})
    public void onClick(View view) {
        // Switches between browsing and selection mode. It assumes the host is
        // MainDistributionActivity and hides its scan view while selecting.
        switch (view.getId()) {
            case R.id.llDao: {
                llDao.setVisibility(View.GONE);
                tvCancelDao.setVisibility(View.VISIBLE);
                setSel(true);
                ((MainDistributionActivity) getActivity()).setScanView(false);
                break;
            }
            case R.id.tvCancelDao: {
                llDao.setVisibility(View.VISIBLE);
                tvCancelDao.setVisibility(View.GONE);
                setSel(false);
                ((MainDistributionActivity) getActivity()).setScanView(true);
                break;
            }
        }
    }

    @Override
    protected void chooseImages() {
        // isSelImg is set only when this fragment starts a picker, so onActivityResult consumes
        // only the result of its own request. The dialog's current images are passed to the
        // picker.
        if (upDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openGallery(getContext(), 3, 2, false, upDialog.mAdapter.getData());
        }
    }

    @Override
    protected void openCamera() {
        if (upDialog != null) {
            isSelImg = true;
            TakePhotoUtil.openCamera(getContext(), 3, false, upDialog.mAdapter.getData());
        }
    }

    /**
     * Guards onActivityResult against REQUEST_ADD results that this fragment did not start.
     */
    private boolean isSelImg = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the flag must match before the picker result is read.
        if (requestCode == TakePhotoUtil.REQUEST_ADD && isSelImg) {
            if (upDialog != null) {
                List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
                if (list != null && list.size() > 0) {
                    // Replaces all three dialog lists with new ones built from the result, using
                    // each media's compressed path. An empty result leaves the previous lists as
                    // they were.
                    upDialog.selectImagePaths = new ArrayList<>();
                    upDialog.files = new ArrayList<>();
                    upDialog.selectImages = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        LocalMedia media = list.get(i);
                        upDialog.selectImagePaths.add(media.getCompressPath());
                        upDialog.selectImages.add(media);
                        File file = new File(media.getCompressPath());
                        upDialog.files.add(file);
                    }
                    upDialog.mAdapter.setList(list);
                    upDialog.mAdapter.notifyDataSetChanged();
                }
            }
            // Cleared even when there is no dialog or no result, so a later unrelated result is
            // ignored.
            isSelImg = false;
        }
    }

    /**
     * "|"-joined order ids. Either tv_confirm or a row's confirm action sets it, whichever ran
     * last, and the export and the photo commit both read it.
     */
    String ids = "";

    /**
     * 上传图片
     */
    private void uploadImg() {
        // The progress dialog stays up on success and is handed over to commitWithPictures and the
        // presenter. It is hidden here only on failure.
        showProgressDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");
        for (File f : upDialog.files) {
            RDZLog.i("上传文件：" + f.getAbsolutePath());
        }
        // Uploads all the dialog's files in one multipart request. The callback receives the HTTP
        // code and the raw body.
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple",
                map, "", upDialog.files, new OkHttp3Util.MyCallback() {
                    @Override
                    public void onRequestComplete(String url, int code, String resultString) {
                        RDZLog.i("上传图片返回数据：" + resultString);
                        // The photos are committed only on HTTP 200 and a body code of 1. Any
                        // other outcome hides progress and shows either the server message or a
                        // network error.
                        if (code == 200) {
                            FileUploadResult fileUploadResult = new Gson().fromJson(resultString, new TypeToken<FileUploadResult>() {
                            }.getType());
                            if (fileUploadResult.getCode() == 1) {
                                List<FileUploadResult.PictureBean> list = fileUploadResult.getData();
                                commitWithPictures(list);
                            } else {
                                hideProgressDialog();
                                ToastUtil.getInstance(getContext(), fileUploadResult.getMsg()).show();
                            }
                        } else {
                            hideProgressDialog();
                            ToastUtil.getInstance(getContext(), "网络错误,上传图片失败！").show();
                        }
                    }
                });
    }

    /**
     * 提交已上传的签字确认单图片
     *
     * @param pictureBeanList
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> pictureBeanList) {
        // Joins the returned full URLs with "|", using no leading separator. For example, two
        // pictures give "a.jpg|b.jpg".
        StringBuffer str = new StringBuffer();
        for (int i = 0; i < pictureBeanList.size(); i++) {
            if (i != 0) {
                str.append("|");
            }
            str.append(pictureBeanList.get(i).getAll_path_url());
        }
        RDZLog.i("上传 ids：" + ids);
        RDZLog.i("上传图片：" + str.toString());
        if (homeListPresenter != null) {
            // Sends the current ids together with the joined picture URLs.
            homeListPresenter.uploadInspect(ids, str.toString());
        }
    }

    @Override
    public void backeGoodResult(BaseResult result) {

    }

    @Override
    public void changeSendResult(BaseResult result) {

    }

    @Override
    public void cancelOrderResult(BaseResult result) {

    }

    @Override
    public void getEmpListResult(HomeEmpResult resultModel, boolean isFirst) {

    }

    /**
     * Downloads the export with no template id. The signature covers only the timestamp and the
     * order ids.
     */
    public void expordTel(String file_name, String ids) {
        showProgressDialog();
        String timeSign = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", timeSign);
        params.put("order_ids", ids);
        // The signed map holds the same timestamp and order ids that are placed in the query
        // string.
        String sign = SignUtil.getSign(params);
        String downloadUrl = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timeSign + "&sign=" + sign + "&order_ids=" + ids;

        // Uses the app's external files directory. The file is named after file_name plus a fixed
        // suffix, so an earlier export with the same name gets overwritten.
        File saveFilePath = new File(getContext().getExternalFilesDir(null).getPath());
        if (!saveFilePath.exists()) {
            saveFilePath.mkdir();
        }
        String fileName = file_name + "发货单.xlsx";
        File saveFile = new File(saveFilePath, fileName);
        MyLog.i("保存网址：" + downloadUrl);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        // The callbacks hop to the UI thread to change views, and they do nothing if the fragment
        // is no longer attached to an activity.
        OkHttp3Util.download(getActivity(), downloadUrl, saveFile,
                new OkHttp3Util.MyDownloadCallback() {
                    @Override
                    public void onOk() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("导出成功！");
                                    OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("请求失败！");
                                }
                            });
                        }
                    }
                });
    }

    @Override
    public void getHomeList(HomeSendListResult listResult) {
        srl.finishRefresh();
        // On success it updates the total, reports counts to the listener, sets the load-more
        // state, and then replaces or appends rows depending on page.
        if (listResult.getCode() == 1) {
            tv_total.setText("已送达订单：" + listResult.getData().getTotal());
            if (onServiveServiceCallBack != null) {
                onServiveServiceCallBack.onShowNum(listResult.getData().getNum0(), listResult.getData().getNum1(),
                        listResult.getData().getNum2(), listResult.getData().getNum3(), listResult.getData().getToday_num());
            }
            // A full page of 20 or more means more may follow. A shorter page or a null list marks
            // the end.
            if (listResult.getData().getList() != null && listResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            // Page 1 replaces the rows, so any earlier selection is cleared to keep the flags and
            // selListDate in step.
            if (page == 1) {
                srl.finishRefresh();
                serviceAdapter.updateListView(listResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                serviceAdapter.updateListView(listResult.getData().getList(), true);
                // After appending, the loaded count grows. allSel becomes false unless every row,
                // including the new ones, is already selected.
                allSel = selListDate.size() != 0 && selListDate.size() == serviceAdapter.dataBeanList.size();
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            }
        } else {
            if (page == 1) {
                srl.finishRefresh();
            } else {
                // Rolls back the increment made in the load-more listener so the same page is
                // retried.
                page--;
                srl.finishLoadMore();
            }
        }
    }

    @Override
    public void getStashList(StashListResult result) {

    }

    @Override
    public void getModleResult(TempResult result) {
        // Hides the progress shown by tv_confirm. Exactly one template exports directly and names
        // the file after the first order's address. Several templates let the user choose, and
        // that file is named after the merchant.
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData() != null && result.getData().size() > 0) {
                //获取模板成功：如果模板个数只有一个，则直接进行导出，否则，显示对话框提示
                if (result.getData().size() == 1) {
                    //导出单个文件
                    expordTel(selListDate.get(0).getAddress_name(), ids, result.getData());
                } else {
                    //选择导出那一种
                    showDialog(selListDate.get(0).getMerchant_name(), ids, result.getData());
                }
            } else {
                showMessage("未设置发布单模板");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Used when only one template exists. It always takes the first template's id.
     */
    public void expordTel(String file_name, String ids, List<TempModel> data) {
        showProgressDialog();
        String timeSign = String.valueOf(System.currentTimeMillis());
        Map<String, Object> params = new HashMap<>();
        params.put("timestamp", timeSign);
        params.put("order_ids", ids);
        // The template id goes into both the signed parameters and the URL, so the signature
        // covers all three query values.
        params.put("tpl_id", data.get(0).getId());
        String sign = SignUtil.getSign(params);
        String downloadUrl = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timeSign +
                "&sign=" + sign + "&order_ids=" + ids + "&tpl_id=" + data.get(0).getId();
        File saveFilePath = new File(getContext().getExternalFilesDir(null).getPath());
        if (!saveFilePath.exists()) {
            saveFilePath.mkdir();
        }
        String fileName = file_name + "发货单.xlsx";
        File saveFile = new File(saveFilePath, fileName);
        MyLog.i("保存网址：" + downloadUrl);
        MyLog.i("保存地址：" + saveFile.getAbsolutePath());
        OkHttp3Util.download(getActivity(), downloadUrl, saveFile,
                new OkHttp3Util.MyDownloadCallback() {
                    @Override
                    public void onOk() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath(), true);
                                }
                            });
                        }
                    }

                    @Override
                    public void onError() {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideProgressDialog();
                                    showMessage("请求失败！");
                                }
                            });
                        }
                    }
                });
    }

    /**
     * The dialog lists the templates. The chosen position selects the template id for both the
     * signature and the URL.
     */
    private void showDialog(String file_name, String ids, final List<TempModel> data) {
        ShowModelDialog dialog = new ShowModelDialog(getActivity(), data);
        dialog.setOnCheckClickListener(new ShowModelDialog.OnCheckClickListener() {
            @Override
            public void onSaveClick(int pos) {
                showProgressDialog();
                String timeSign = String.valueOf(System.currentTimeMillis());
                Map<String, Object> params = new HashMap<>();
                params.put("timestamp", timeSign);
                params.put("order_ids", ids);
                params.put("tpl_id", data.get(pos).getId());
                String sign = SignUtil.getSign(params);
                String downloadUrl = Constant.BASEURL + "manage/order/exportTpl?timestamp=" + timeSign + "&sign=" +
                        sign + "&order_ids=" + ids + "&tpl_id=" + data.get(pos).getId();
                File saveFilePath = new File(getContext().getExternalFilesDir(null).getPath());
                if (!saveFilePath.exists()) {
                    saveFilePath.mkdir();
                }
                String fileName = file_name + "发货单.xlsx";
                File saveFile = new File(saveFilePath, fileName);
                MyLog.i("保存网址：" + downloadUrl);
                MyLog.i("保存地址：" + saveFile.getAbsolutePath());
                OkHttp3Util.download(getActivity(), downloadUrl, saveFile,
                        new OkHttp3Util.MyDownloadCallback() {
                            @Override
                            public void onOk() {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgressDialog();
                                            // This path opens the file without the extra flag that
                                            // the single-template export passes.
                                            OpenFileUtil.openFileByPath(getContext(), saveFile.getAbsolutePath());
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onError() {
                                if (getActivity() != null) {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            hideProgressDialog();
                                            showMessage("请求失败！");
                                        }
                                    });
                                }
                            }
                        });
            }
        });
    }

    @Override
    public void sendAllResult(BaseResult result) {
        // On success it refreshes the list, empties the upload dialog, and posts event type 3.
        // This fragment is subscribed to type 3 as well, so it receives its own event too.
        if (result.getCode() == 1) {
            srl.autoRefresh();
            clearDialogImg();
            EventBus.getDefault().post(new HomeActionEvent(3));
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Empties the dialog's lists in place and also clears the adapter's backing list. The dialog
     * object is kept for reuse.
     */
    private void clearDialogImg() {
        if (upDialog != null) {
            if (upDialog.selectImagePaths != null) {
                upDialog.selectImagePaths.clear();
            }
            if (upDialog.files != null) {
                upDialog.files.clear();
            }
            if (upDialog.selectImages != null) {
                upDialog.selectImages.clear();
            }
            upDialog.mAdapter.getData().clear();
            upDialog.mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置显示点选操作还是取消操作
     *
     * @param isSel
     */
    public void setSel(boolean isSel) {
        // Any mode switch drops the current selection first. The null checks allow calls before
        // the views are bound.
        if (serviceAdapter != null) {
            clearSleAll();
            serviceAdapter.setSel(isSel);
        }
        // llDao is a ButterKnife binding, so it is null until the view is bound. The layout
        // changes are skipped in that case.
        if (llDao == null) {
            return;
        }
        llDao.setVisibility(isSel ? View.GONE : View.VISIBLE);
        tvCancelDao.setVisibility(isSel ? View.VISIBLE : View.GONE);
        if (llBtmSel != null) {
            llBtmSel.setVisibility(isSel ? View.VISIBLE : View.GONE);
        }
    }


    /**
     * 清空当前选择的数据
     */
    private void clearSleAll() {
        // Does nothing until the adapter has data. Otherwise it clears the selection list, the row
        // flags and the counters together.
        if (serviceAdapter != null && serviceAdapter.dataBeanList != null) {
            selListDate.clear();
            allSel = false;
            for (HomeSendListResult.ListBean bean : serviceAdapter.dataBeanList) {
                bean.setSel(allSel);
            }
            serviceAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText(selListDate.size() + "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in onActivityCreated.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendActionEvent(HomeActionEvent event) {
        if (getActivity() == null) {
            return;
        }
        // Only event types 3 and 10086 trigger a refresh. The srl check skips the refresh if the
        // view has not been bound yet.
        if (event.getType() == 3 || event.getType() == 10086) {
            if (srl != null) {
                srl.autoRefresh();
            }
        }
    }

    public void refreshServiceDataByKey(String key) {
        if (srl == null) {
            return;
        }
        // The new key is stored first so that the refresh, which goes back to page 1, sends it.
        this.key = key;
        srl.autoRefresh();
    }

    public void refreshServiceData() {
        if (srl == null) {
            return;
        }
        // Same as a pull-to-refresh, keeping the current key.
        srl.autoRefresh();
    }

    public interface OnServiveServiceCallBack {
        /**
         * Receives num0 through num3 and today_num from each successful list response, in that
         * order.
         */
        void onShowNum(int dys, int dsh, int ytk, int ybh, int today_num);
    }
}
