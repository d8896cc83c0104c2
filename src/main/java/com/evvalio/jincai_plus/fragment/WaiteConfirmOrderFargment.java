/*
 * Shows one status tab of delivery orders as a paged list, filtered by status, area and search
 * key. From it the user can reassign a rider, start or confirm delivery of one order (the latter
 * with photos), or bulk-select orders for batch start, batch completion or shipping-list export.
 * Requests go through the injected HomeOrderListPresenter, and results come back through the
 * HomeOrderView callbacks below. These callbacks hide the progress dialog, show errors and usually
 * trigger autoRefresh on the SmartRefreshLayout. State shared across the callbacks: page, clikPos
 * (the row of the single action in progress), selListDate/allSel (the bulk selection shown in the
 * bottom bar), ids and the cached rider list. The fragment is registered on EventBus from onCreate
 * to onDestroy so other screens can force a refresh.
 */
package com.evvalio.jincai_plus.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.WaiteConfirmOrderAdapter;
import com.evvalio.jincai_plus.base.BaseFragment;
import com.evvalio.jincai_plus.base.BaseOutOrderFragment;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.model.TempResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.HomeOrderListPresenter;
import com.evvalio.jincai_plus.pview.HomeOrderView;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Expects a "status" argument in its Bundle (default "1"), which initView reads before building
 * the adapter; every list request passes that status together with the fixed "2" value.
 */
public class WaiteConfirmOrderFargment extends BaseOutOrderFragment implements HomeOrderView {

    /**
     * Page size of each list request; a returned page with at least this many items enables
     * load-more, a shorter one ends paging.
     */
    private static final int count = 20;
    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @Inject
    HomeOrderListPresenter orderListPresenter;
    /**
     * Adapter row index of the order a single-order action applies to; -1 when none, reset after
     * getSendActionResult and getSingeChangeResult succeed or fail.
     */
    public int clikPos = -1;
    /**
     * One-based page number; load-more increments it before the request and getHomeOrderList
     * decrements it again if that request fails, so the next load-more retries the same page.
     */
    private int page = 1;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.llBtmSel)
    LinearLayout llBtmSel;
    /**
     * Bulk selection, kept in step with each bean's sel flag; remove() relies on ListBean equality
     * to drop the entry.
     */
    private List<OrderHomeListResult.ListBean> selListDate = new ArrayList<OrderHomeListResult.ListBean>();
    private WaiteConfirmOrderAdapter confirmOrderAdapter;
    @BindView(R.id.ll_all)
    LinearLayout ll_all;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;

    /**
     * True only when the selection is non-empty and its size equals the adapter list size; drives
     * the select-all icon.
     */
    private boolean allSel = false;
    /**
     * Area filter read from SharedPreferences key "id_area"; read again by refreshServiceData.
     */
    private String area;
    private int sendType = 0;
    private String status;
    /**
     * Search key; null until refreshServiceDataByKey sets it, and passed unchanged into every list
     * request.
     */
    private String key;
    private OnOrderCallBack onOrderCallBack;

    public void setOnOrderCallBack(OnOrderCallBack onOrderCallBack) {
        this.onOrderCallBack = onOrderCallBack;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity component must exist and inject this fragment before orderListPresenter is
        // used; the EventBus registration below is undone in onDestroy.
        BaseApplication.getInstance().createActivityComponent(getActivity());
        BaseApplication.getInstance().getActivityComponent().inject(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays in the loading state until the first list result; the reload handler restarts from
        // page 1.
        setPageState(PageState.LOADING);
        orderListPresenter.attachView(this);
        setReloadInterface(new BaseFragment.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                page = 1;
                orderListPresenter.getHomeOrderPeiSongList(page, count, "2", status, area, key);
            }
        });
    }

    @Override
    protected int setContentViewLayoutID() {
        return R.layout.frag_store_waite_send;
    }

    @Override
    protected void initView() {

        // Area and status must be read before the adapter is created, because the adapter takes
        // status and every request uses both.
        area = SPUtils.getString(getActivity(), "id_area", "");
        status = getArguments().getString("status", "1");

        // 设置刷新监听事件
        srl.setOnRefreshListener(srl -> {
            // Refresh resets to page 1, so getHomeOrderList replaces the list and clears any
            // selection instead of appending.
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "2", status, area, key);
        });

        // 设置加载更多监听事件
        srl.setOnLoadMoreListener(srl -> {
            // Page advances before the request; a failed response rolls it back.
            page++;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "2", status, area, key);
        });

        setReloadInterface(() -> {
            page = 1;
            orderListPresenter.getHomeOrderPeiSongList(page, count, "2", status, area, key);
        });


        //设置适配器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());//获取线性排列的管理对象
        manager.setOrientation(LinearLayoutManager.VERTICAL);//设置垂直排列
        recyclerView_employee.setLayoutManager(manager);
        confirmOrderAdapter = new WaiteConfirmOrderAdapter(getActivity(), status);
        recyclerView_employee.setAdapter(confirmOrderAdapter);
        confirmOrderAdapter.setWaiteConfirmOrderCallBack(new WaiteConfirmOrderAdapter.WaiteConfirmOrderCallBack() {
            @Override
            public void onSel(int position, int pos) {
                clikPos = pos;
                if (listBeans != null) {
                    showPopu();
                } else {
                    showProgressDialog();
                    orderListPresenter.getPsUserList(1, 100);
                }
            }

            @Override
            public void onConfirm(int position, int pos) {
                clikPos = pos;
                if (listBeans != null) {
                    showPopu();
                } else {
                    showProgressDialog();
                    orderListPresenter.getPsUserList(1, 100);
                }
            }

            @Override
            public void onDetail(int position, int pos) {
                clikPos = pos;
            }

            @Override
            public void onSelExport(int position, int index) {
                // In multiActionOrderType 2 on the status "1" tab, an order with no rider name
                // cannot be selected for batch start.
                if ((BaseApplication.multiActionOrderType == 2) && status.equals("1") && TextUtils.isEmpty(confirmOrderAdapter.dataBeanList.get(index).getRider_name())) {
                    showMessage("请先选择配送员！");
                    return;
                }

                // In multiActionOrderType 1 (export), every selected order must have the same
                // address name as the first one selected; a different address is refused with a
                // toast.
                if (selListDate.size() != 0 && BaseApplication.multiActionOrderType == 1) {
                    String store_name = selListDate.get(0).getAddress_name();
                    if (!confirmOrderAdapter.dataBeanList.get(index).getAddress_name().equals(store_name)) {
                        ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                        return;
                    }
                }
                // Toggles the row: its sel flag and its membership in selListDate change together
                // so the two never disagree.
                if (confirmOrderAdapter.dataBeanList.get(index).isSel()) {
                    confirmOrderAdapter.dataBeanList.get(index).setSel(false);
                    selListDate.remove(confirmOrderAdapter.dataBeanList.get(index));
                } else {
                    confirmOrderAdapter.dataBeanList.get(index).setSel(true);
                    selListDate.add(confirmOrderAdapter.dataBeanList.get(index));
                }

                confirmOrderAdapter.notifyDataSetChanged();
                // Example: 3 of 3 rows selected gives allSel true; with 0 rows and 0 selected the
                // non-empty check keeps it false.
                if (selListDate.size() != 0 && (selListDate.size() == confirmOrderAdapter.dataBeanList.size())) {
                    allSel = true;
                } else {
                    allSel = false;
                }
                img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                tv_total_num.setText("" + selListDate.size());
                MyLog.i("是否全选了：" + allSel);
            }


            @Override
            public void onStartSend(int id, int pos) {
                // On OK, sets sendType 1 and asks the presenter to start delivery for order id.
                // getSendActionResult then removes row clikPos and posts event type 67, which the
                // status "2" tab answers with a refresh.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                dialog.setTitle("确认开始配送商品吗？");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        clikPos = pos;
                        sendType = 1;
                        showProgressDialog();
                        orderListPresenter.completeSendResult(id, sendType);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }


            @Override
            public void onSendOk(int id, int pos) {
                clikPos = pos;
                // Builds a photo dialog for order delivery: the add button opens the image source
                // popup (served by chooseImages/openCamera), and send uploads the picked files and
                // then commits them for the row in clikPos.
                upDialog = new ShowUpImgOrderDialog(getActivity(), null);
                upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {

                    @Override
                    public void onAddClick(GridImageSmellAdapter mAdapter) {
                        //添加图片
                        showImagePopwindow();
                    }

                    @Override
                    public void onSendClick() {
                        //确认订单
                        uploadImg();
                    }

                });
            }


        });

        ll_all.setOnClickListener(v -> {
            // Select-all toggle; does nothing on an empty list.
            if (confirmOrderAdapter.dataBeanList == null || confirmOrderAdapter.dataBeanList.size() == 0)
                return;

            // Export mode refuses select-all when rows have different address names. Otherwise, on
            // the status "1" tab, every row must already have a rider.
            if (BaseApplication.multiActionOrderType == 1) {
                String store_name = confirmOrderAdapter.dataBeanList.get(0).getAddress_name();
                boolean hasOtherItem = false;
                for (OrderHomeListResult.ListBean bean : confirmOrderAdapter.dataBeanList) {
                    if (!bean.getAddress_name().equals(store_name))
                        hasOtherItem = true;
                }
                if (hasOtherItem) {
                    ToastUtil.getInstance(getActivity(), getString(R.string.sel_one_item)).show();
                    return;
                }
            } else {
                if (status.equals("1")) {
                    boolean allHaveRider = true;
                    for (OrderHomeListResult.ListBean bean : confirmOrderAdapter.dataBeanList) {
                        if (TextUtils.isEmpty(bean.getRider_name())) allHaveRider = false;
                    }
                    if (!allHaveRider) {
                        showMessage("请先选择配送员！");
                        return;
                    }
                }
            }

            // Selection is cleared first and then either refilled with every row or left empty, so
            // select-all never adds duplicates.
            selListDate.clear();

            if (allSel) {
                allSel = false;
            } else {
                allSel = true;
                selListDate.addAll(confirmOrderAdapter.dataBeanList);
            }

            for (OrderHomeListResult.ListBean bean : confirmOrderAdapter.dataBeanList) {
                bean.setSel(allSel);
            }

            confirmOrderAdapter.notifyDataSetChanged();
            img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            tv_total_num.setText("" + selListDate.size());
        });


        tv_confirm.setOnClickListener(v -> {
            // Nothing selected: shows a hint that depends on the tab and stops.
            if (selListDate.size() == 0) {
                if (status.equals("1")) {
                    showMessage("请先选择要开始配送的订单");
                } else {
                    showMessage("请先选择已送达的订单");
                }
                return;
            }

            // Pipe-joins the selected ids in selection order, e.g. ids 5, 8, 13 give "5|8|13"; the
            // batch calls and the export dialog use this string.
            ids = "";
            for (OrderHomeListResult.ListBean bean : selListDate) {
                if (TextUtils.isEmpty(ids)) {
                    ids = "" + bean.getId();
                } else {
                    ids = ids + "|" + bean.getId();
                }
            }


            // Export mode: on API 23 and up it needs WRITE_EXTERNAL_STORAGE and asks for it with
            // request code 122. Once the permission is held, it fetches the template, which
            // getModleResult answers.
            if (BaseApplication.multiActionOrderType == 1) {
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if ((getActivity().checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED)) {
                        ActivityCompat.requestPermissions(getActivity(),
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                122);
                    } else {
                        showProgressDialog();
                        orderListPresenter.getModleResultTmp();
                    }
                } else {
                    showProgressDialog();
                    orderListPresenter.getModleResultTmp();
                }
            } else {
                // Otherwise the status "1" tab batch-starts delivery and other tabs
                // batch-complete; on the first branch the button text is swapped while the dialog
                // is open and restored on either button.
                if (status.equals("1")) {

                    tv_confirm.setText("确认开始配送");
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                    dialog.setTitle("开始配送订单：" + selListDate.size());
                    dialog.setContent("订单将全部开始配送，进入待送达状态");
                    dialog.setButton("开始配送", "取消");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            tv_confirm.setText("确认配送");
                            showProgressDialog();
                            orderListPresenter.getPatchDelivery(ids);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                            tv_confirm.setText("确认配送");
                        }
                    });


                } else {
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(getActivity());
                    dialog.setTitle("确认送达订单：" + selListDate.size());
                    dialog.setContent("订单将全部确认送达，进入已完成状态");
                    dialog.setButton("确认送达", "取消");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            showProgressDialog();
                            orderListPresenter.getPatchComplete(ids);
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                }
            }
        });


    }

    /**
     * Photo dialog of the current single-order delivery; its files list is rebuilt by
     * onActivityResult and read by uploadImg.
     */
    ShowUpImgOrderDialog upDialog;

    /**
     * 上传多张图片
     */
    private void uploadImg() {
        // Posts every file in upDialog.files in one multipart request. Only HTTP 200 with code 1
        // continues to commitWithPictures, with the progress dialog still open until
        // sendAllResult. Any other outcome hides it and shows a toast.
        showProgressDialog();
        TreeMap<String, String> map = new TreeMap<>();
        map.put("", "");
        for (File f : upDialog.files) {
            RDZLog.i("上传文件：" + f.getAbsolutePath());
        }
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", map, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int stateCode, String resultStr) {
                RDZLog.i("上传图片返回数据：" + resultStr);
                if (stateCode == 200) {
                    FileUploadResult result = new Gson().fromJson(resultStr, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (result.getCode() == 1) {
                        List<FileUploadResult.PictureBean> pictureBeen = result.getData();
                        commitWithPictures(pictureBeen);
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(getContext(), result.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(getContext(), "网络错误,上传图片失败！").show();
                }
            }
        });
    }

    /**
     * 上传图片后提交数据
     *
     * @param pictureBeen
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> pictureBeen) {
        // Joins the returned URLs with "|", e.g. two pictures a and b give "a|b", and submits them
        // for the order at clikPos.
        StringBuffer sb = new StringBuffer();//图片
        for (int i = 0; i < pictureBeen.size(); i++) {
            if (i != 0)
                sb.append("|");
            sb.append(pictureBeen.get(i).getAll_path_url());
        }
        RDZLog.i("上传图片：" + sb.toString());
        orderListPresenter.sendAllResult(confirmOrderAdapter.dataBeanList.get(clikPos).getId() + "", sb.toString());
    }

    @Override
    public void sendAllResult(BaseResult result) {
        // On success, posts event type 3 and refreshes this list; the message otherwise comes from
        // the server.
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            EventBus.getDefault().post(new HomeStoreActionEvent(3));
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());

        }
    }


    @Override
    protected void chooseImages() {
        // Needs an open photo dialog; isSelImg marks that the next REQUEST_ADD result belongs to
        // it, and the dialog's current images are handed to the picker.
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
     * Set when this fragment opens the gallery or camera and cleared after the matching result, so
     * unrelated REQUEST_ADD results are ignored.
     */
    private boolean isSelImg = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog's path, file and media lists are replaced, not appended, from the picker
        // result, and each file is built from the compressed path. The flag is cleared even when
        // the user cancels.
        if (requestCode == TakePhotoUtil.REQUEST_ADD) {
            if (isSelImg) {
                if (upDialog != null && resultCode == Activity.RESULT_OK) {
                    List<LocalMedia> selectListPre = PictureSelector.obtainMultipleResult(data);
                    upDialog.selectImagePaths = new ArrayList<>();
                    upDialog.files = new ArrayList<File>();
                    upDialog.selectImages = new ArrayList<>();
                    for (LocalMedia localMedia : selectListPre) {
                        upDialog.selectImagePaths.add(localMedia.getCompressPath());
                        upDialog.selectImages.add(localMedia);
                        File file = new File(localMedia.getCompressPath());
                        upDialog.files.add(file);
                    }
                    upDialog.mAdapter.setList(selectListPre);
                    upDialog.mAdapter.notifyDataSetChanged();
                }
                isSelImg = false;
            }
        }
    }


    /**
     * Pipe-joined ids of the current bulk selection, rebuilt on each confirm tap.
     */
    String ids = "";

    @Override
    public void getPatchComplete(BaseResult result) {
        hideProgressDialog();
        // On success, tells the host through onPatchCompleteOk and refreshes, which also clears
        // the selection.
        if (result.getCode() == 1) {
            if (onOrderCallBack != null) onOrderCallBack.onPatchCompleteOk();
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getPatchDelivery(BaseResult result) {
        hideProgressDialog();
        // On success, tells the host through onPatchDeliveryOk and refreshes this list.
        if (result.getCode() == 1) {
            if (onOrderCallBack != null) onOrderCallBack.onPatchDeliveryOk();
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getModleResult(TempResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Titles the shipping-list dialog with the first selected order's address, which
            // export mode has forced all selected rows to share.
            showDialog(selListDate.get(0).getAddress_name() + "发货单", ids, result.getData());
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getSendActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Removes only the acted-on row and refreshes only when the list becomes empty.
            // sendType 1 posts event 67 and sendType 2 posts event 3.
            confirmOrderAdapter.remvePos(clikPos);
            if (confirmOrderAdapter.dataBeanList.size() == 0) {
                srl.autoRefresh();
            }
            clikPos = -1;
            if (sendType == 1)
                EventBus.getDefault().post(new HomeStoreActionEvent(67));
            if (sendType == 2)
                EventBus.getDefault().post(new HomeStoreActionEvent(3));
            showMessage("操作成功");
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Enters or leaves multi-select mode: clears any selection, disables pull-to-refresh while
     * selecting, shows the bottom bar, and sets the confirm text for export, start or arrival.
     */
    public void setSel(boolean sel) {
        if (confirmOrderAdapter != null) {
            clearSleAll();
            confirmOrderAdapter.setSel(sel);
        }
        srl.setEnableRefresh(!sel);
        llBtmSel.setVisibility(sel ? View.VISIBLE : View.GONE);
        if (BaseApplication.multiActionOrderType == 1) {
            tv_confirm.setText("确认导出发货单");
        } else {
            if (status.equals("1")) {
                tv_confirm.setText("确认配送");
            } else {
                tv_confirm.setText("确认送达");
            }
        }
    }


    // 下拉选择的员工列表
    List<HomeEmpResult.ListBean> listBeans;

    @Override
    public void getPsUserList(HomeEmpResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            listBeans = result.getData().getList();
            showPopu();
        } else {
            showMessage(result.getMsg());
        }
    }


    private void showPopu() {
        // A new popup is built on each call. Picking a rider reassigns the order at clikPos to
        // that employee id, and getSingeChangeResult handles the reply.
        IndustryPopupWindow firmWindow = new IndustryPopupWindow(getActivity(), 0, listBeans);
        firmWindow.showAtLocation(recyclerView_employee, Gravity.BOTTOM, 0, 0);
        firmWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int position, String text) {
                showProgressDialog();
                int emplyeeId = listBeans.get(position).getId();//员工id

                MyLog.i("点击了id：" + listBeans.get(position).getId());
                MyLog.i("点击了：" + text);
                // 改派
                showProgressDialog();
                orderListPresenter.getSingeChange(confirmOrderAdapter.dataBeanList.get(clikPos).getId() + "", emplyeeId);
            }
        });
    }


    @Override
    public void getConfirmOrderResult(BaseResult result) {
        // Success needs no action here; only failures show the server message.
        if (result.getCode() == 1) {

        } else {
            showMessage(result.getMsg());
        }
    }


    @Override
    public void getSingeChangeResult(BaseResult result) {
        // Success refreshes the list; clikPos is cleared either way, so a stale row index is not
        // reused.
        hideProgressDialog();
        if (result.getCode() == 1) {
            // 刷新列表
            showMessage("操作成功");
            srl.autoRefresh();
        } else {
            showMessage(result.getMsg());
        }
        clikPos = -1;
    }

    @Override
    public void getHomeOrderList(OrderHomeListResult dataResult) {
        // Passes num0 to num2 to the host for the tab counts (num3 is only logged). A page of 20
        // items enables load-more, e.g. 7 items marks no more data. Page 1 replaces the rows and
        // clears the selection; later pages append.
        srl.finishRefresh();
        if (dataResult.getCode() == 1) {

            if (onOrderCallBack != null) {
                RDZLog.i("获取数字0：" + dataResult.getData().getNum0());
                RDZLog.i("获取数字1：" + dataResult.getData().getNum1());
                RDZLog.i("获取数字2：" + dataResult.getData().getNum2());
                RDZLog.i("获取数字3：" + dataResult.getData().getNum3());
                onOrderCallBack.onShowNum(dataResult.getData().getNum0(), dataResult.getData().getNum1(), dataResult.getData().getNum2());
            }


            if (dataResult.getData().getList() != null && dataResult.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                srl.finishRefresh();
                confirmOrderAdapter.updateListView(dataResult.getData().getList(), false);
                clearSleAll();
            } else {
                srl.finishLoadMore();
                confirmOrderAdapter.updateListView(dataResult.getData().getList(), true);
            }

        } else {
            // Failure on a later page undoes the earlier page++ so the next load-more asks for the
            // same page again.
            if (page == 1) srl.finishRefresh();
            else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    private void clearSleAll() {
        // Skipped before the adapter or its list exist; otherwise unselects every row and resets
        // the count and select-all icon.
        if (confirmOrderAdapter == null || confirmOrderAdapter.dataBeanList == null)
            return;
        selListDate.clear();
        allSel = false;
        for (OrderHomeListResult.ListBean bean : confirmOrderAdapter.dataBeanList) {
            bean.setSel(allSel);
        }
        confirmOrderAdapter.notifyDataSetChanged();
        img_check.setImageResource(allSel ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        tv_total_num.setText("" + selListDate.size());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeStoreActionEvent event) {
        // Event type 6 refreshes only the status "1" tab, 67 only the status "2" tab, and 66 every
        // tab; events arriving after detach are ignored.
        if (getActivity() == null || event == null) return;
        if ((event.getType() == 6) && status.equals("1"))
            srl.autoRefresh();
        if ((event.getType() == 67) && status.equals("2"))
            srl.autoRefresh();
        if ((event.getType() == 66))
            srl.autoRefresh();
    }


    public void refreshServiceData() {
        // Picks up a changed area before the refresh, whose listener resets to page 1.
        area = SPUtils.getString(getActivity(), "id_area", "");
        srl.autoRefresh();
    }

    public void refreshServiceDataByKey(String key) {
        // The key persists for all later requests until replaced.
        this.key = key;
        refreshServiceData();
    }


    @Override
    protected void lazyLoad() {
        // First load uses the current page, which is 1 unless paging has already happened.
        orderListPresenter.getHomeOrderPeiSongList(page, count, "2", status, area, key);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Implemented by the host screen to receive the tab counts and to learn when a batch start or
     * batch completion succeeded.
     */
    public interface OnOrderCallBack {
        /**
         * 数量回调
         */
        void onShowNum(int dps, int sfh, int ywc);


        void onPatchDeliveryOk();

        void onPatchCompleteOk();
    }
}
