/*
 * Shows one delivery order to the delivery-side user and drives the actions on it. The injected
 * presenter loads the order by `id` with the current category and name filters. Its result fills
 * the header, the status-dependent buttons, the goods list (collapsible to three rows) and the
 * acceptance-slip images. Presenter callbacks usually either reload with the same filters or post
 * a `HomeActionEvent` on EventBus and finish. Two image flows share `chooseImages`, `openCamera`
 * and `onActivityResult`, told apart by `isUpdateImg`: 0 feeds the `ShowUpImgOrderDialog` upload
 * dialog, 1 edits the existing acceptance-slip grid. EventBus registration in `onCreate` is paired
 * with the unregister in `onDestroy`.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.DetailImgAdapter;
import com.evvalio.jincai_plus.adapter.GridImageOnlineAdapter;
import com.evvalio.jincai_plus.adapter.GridImageSmellAdapter;
import com.evvalio.jincai_plus.adapter.OrderDetailAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.constants.Constants;
import com.evvalio.jincai_plus.dialog.CancelLackDialog;
import com.evvalio.jincai_plus.dialog.LockTipsDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.SelSupplierDialog2;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.FileUploadModle;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.OrderDistriDetailPresenter;
import com.evvalio.jincai_plus.pview.OrderDistriDetailView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements `OrderDistriDetailView`, so every presenter request answers through one of the result
 * callbacks below. It overrides the base class's `chooseImages` and `openCamera` so that the
 * picker targets either the upload dialog or the edit grid, depending on `isUpdateImg`.
 */
public class OrderNewDetailActivity extends BaseChooseImgPermissionActivity implements OrderDistriDetailView {

    /**
     * Filled by the component injection in `onCreate`. It must be set before `attachView` and
     * before any request is made.
     */
    @Inject
    OrderDistriDetailPresenter orderNewDetailPresenter;

    /**
     * Created empty in `onCreate`. It only gets its columns and select listener from
     * `initPiackView`, after the categories arrive.
     */
    private OptionsPickerView pickerView;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_real_money)
    TextView tv_real_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_change)
    TextView tv_change;
    @BindView(R.id.tv_modify)
    TextView tv_modify;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_upload)
    TextView tv_upload;

    @BindView(R.id.tv_dist_time)
    TextView tv_dist_time;
    @BindView(R.id.tv_peisong_time2)
    TextView tv_peisong_time2;
    @BindView(R.id.tv_peisong_time3)
    TextView tv_peisong_time3;
    @BindView(R.id.tv_peisong_time0)
    TextView tv_peisong_time0;
    @BindView(R.id.rl_order_show)
    RelativeLayout rl_order_show;
    @BindView(R.id.ll_order_open)
    LinearLayout ll_order_open;
    @BindView(R.id.ll_order_close)
    LinearLayout ll_order_close;
    @BindView(R.id.ll_info_open)
    LinearLayout ll_info_open;
    @BindView(R.id.ll_info_other)
    LinearLayout ll_info_other;
    @BindView(R.id.ll_info_close)
    LinearLayout ll_info_close;
    @BindView(R.id.tv_qsfs)
    TextView tv_qsfs;
    @BindView(R.id.rl_qsfs)
    RelativeLayout rl_qsfs;
    @BindView(R.id.tv_ryqh)
    TextView tv_ryqh;
    @BindView(R.id.rl_ryqh)
    RelativeLayout rl_ryqh;

    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.tv_upload_tip)
    TextView tv_upload_tip;
    @BindView(R.id.llCate)
    LinearLayout llCate;
    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;

    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;

    @BindView(R.id.rcv_img)
    RecyclerView rcv_img;
    @BindView(R.id.rcv_img_update)
    RecyclerView rcv_img_update;
    /**
     * The editable acceptance-slip grid, capped at three images. `setImageList` loads it from
     * `uploadImgPaths`, and it is visible only while `tv_modify_ysd` edit mode is on.
     */
    private GridImageOnlineAdapter updateGridAdapter;

    @BindView(R.id.tv_ysd_num)
    TextView tv_ysd_num;//验收单数量
    @BindView(R.id.rlImg)
    LinearLayout rlImg;
    @BindView(R.id.tv_modify_ysd)
    TextView tv_modify_ysd;
    @BindView(R.id.tv_modify_ysd_ok)
    TextView tv_modify_ysd_ok;

    /**
     * Stays -1 until "start delivery" is tapped, which sets it to 1. It is sent with
     * `completeSendResult`, and `backeGoodResult` reads it to pick which event to post: 1 posts
     * type 2, 2 posts type 3.
     */
    private int clickType = -1;
    /**
     * Starts as the list passed in the intent and may be null. When it is empty, `tv_change`
     * fetches staff, and `getEmpListResult` stores the answer here so a later tap can open the
     * popup directly.
     */
    private List<HomeEmpResult.ListBean> empList;
    /**
     * Holds the staff member picked in the reassignment popup. `changName` is carried in the type
     * 4 event posted after a successful change.
     */
    private int changeId = -1;
    private String changName = "";
    /**
     * `id` comes from the intent (0 if absent) and keys every order request on this page.
     * `order_id` is read from each detail response and is only sent with the category request.
     */
    private int id, order_id;
    /**
     * Copied from `info.getStatus()` on each load. It selects the adapter mode and the button set,
     * and `commitWithPictures` uses it to choose between `uploadInspect` (status 3) and
     * `sendAllResult`.
     */
    private int status = 0;
    /**
     * Taken from each detail response. `tv_modify` reads it to refuse edits when the value is 1.
     */
    int order_type;
    /**
     * 0 means no category filter; `onOptionsSelect` writes it. It is sent as a string by appending
     * it to "", so 0 is sent as "0".
     */
    private int cateId;
    /**
     * 0 means no second-level filter. It is reset to 0 whenever a first-level "全部" or a parent row
     * is chosen.
     */
    private int order_cate_tow = 0; //二级分类id
    private String cateName;
    /**
     * Null until the first search. The initial load and `onResume` pass that null straight to the
     * presenter; after a search it holds the trimmed box text.
     */
    private String good_name;
    /**
     * 0 means no warehouse has been chosen. `getStashList` resets it to 0 every time the list
     * arrives, and `SelStashDialog` sets it from the picked row.
     */
    public int stash_id;
    /**
     * When the detail reports 1, "start delivery" skips the warehouse choice and sends warehouse
     * id 0.
     */
    private int is_stash;
    private List<StashListResult.ListBean> stashList = new ArrayList<>();//仓库列表
    /**
     * Read-only horizontal thumbnails of the acceptance slip. Tapping one opens `SeeImageActivity`
     * at that index.
     */
    private DetailImgAdapter imgAdapter;


    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    //商品明细
    private OrderDetailAdapter detailAdapter;
    /**
     * The rows currently handed to `detailAdapter`: either every entry of `orderDetails`, or its
     * first three when collapsed. It is rebuilt as a new list on each toggle and each load.
     */
    public List<OrderNewDetailResult.ListBean> selDetails = new ArrayList<>();
    /**
     * `open1` expands the goods list and `open2` expands the extra info block. Both survive
     * reloads, so a refresh keeps whatever the user last opened.
     */
    public boolean open1, open2;//是否展开
    public List<OrderNewDetailResult.ListBean> orderDetails = new ArrayList<>();//订单商品明细

    /**
     * Category tree from `getOrderCate`. While it is empty, tapping `llCate` fetches it first
     * instead of opening the picker.
     */
    public List<OrderCateBean.DataBean.ListBean> listBean = new ArrayList<>();

    /**
     * True only between a tap on `llCate` and the category result. It lets `getOrderCateResult`
     * open the picker, or show an error, only when the user asked for it.
     */
    private boolean isClickDoor = false;
    /**
     * Last successful detail data. The click handlers read it directly, so they rely on at least
     * one load having succeeded.
     */
    private OrderNewDetailResult.DataBean dataBean;

    /**
     * The most recent upload dialog. `onActivityResult` writes its `files`, `selectImagePaths`,
     * `selectImages` and `mAdapter`, and `uploadImg` sends its `files`.
     */
    private ShowUpImgOrderDialog upDialog;
    /**
     * Picker columns. Index 0 of `cateList` is "全部", so picker index n maps to `listBean` entry
     * n-1, and the same offset applies inside each child list.
     */
    private ArrayList<String> cateList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cateChilds = new ArrayList<>();

    private String phone;

    /**
     * List position from the intent. It is echoed back in the type 4 event after a reassignment.
     */
    private int pos;

    /**
     * The cancel-lack dialog opened last. The supplier picked in `showSupplierDialog` is written
     * back into it, and `delLackResult` hides it.
     */
    private CancelLackDialog cancelLackDialog;

    /**
     * URLs shown in the edit grid. On `tv_modify_ysd_ok` they are joined with "|" and sent to
     * `updateFinishImages`; `uploadModifyImg` appends newly uploaded URLs to it.
     */
    private List<String> uploadImgPaths = new ArrayList<>();
    private List<String> orginuploadImgPaths = new ArrayList<>();
    private int merchant_id;
    /**
     * 0 sends picker results to `upDialog`; 1 sends them to `uploadModifyImg` and the edit grid.
     * It returns to 0 after a successful update, so the next reload reseeds the grid from the
     * server.
     */
    private int isUpdateImg;//是否修改验收单

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_distri_detail);
        // Injection has to run before `attachView` below, otherwise `orderNewDetailPresenter` is
        // still null when it is first used.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Subscribes `cancelEvent` to `HomeActionEvent`. The matching unregister is in
        // `onDestroy`.
        EventBus.getDefault().register(this);
        // May be null when the caller passes no list. The `tv_change` branch handles that by
        // requesting staff from the server.
        empList = (List<HomeEmpResult.ListBean>) getIntent().getSerializableExtra("empList");
        tv_page_name.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        pos = getIntent().getIntExtra("pos", 0);
        RDZLog.i("来了配送端，订单详情");
        orderNewDetailPresenter.attachView(this);
        // The retry hook on the base page re-sends the detail request with the current `cateId`,
        // `good_name` and `order_cate_tow`, so a retry keeps the active filters.
        setReloadInterface(new BaseActivity.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);
            }
        });
        pickerView = new OptionsPickerView(this);
        pickerView.setTitleLeft("请选择下单分类");
        // The read-only acceptance thumbnails scroll horizontally.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_img.setLayoutManager(manager);
        imgAdapter = new DetailImgAdapter(this);
        rcv_img.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Bundle bundle = new Bundle();
                // The preview uses the same list as the thumbnails shown.
                bundle.putStringArrayList("image_urls", new ArrayList<String>(adapter.getData()));
                bundle.putInt("position", pos);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
        // Shows the loading state until the detail answers; a failed load switches to
        // `PageState.ERROR`. `onResume` runs right after `onCreate`, so opening the page issues
        // this request and the one in `onResume`.
        setPageState(PageState.LOADING);
        orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);

        edtSearch.setHint("可搜索商品名称");
        // Makes the keyboard show a search action. The listener below treats that action, or an
        // unspecified action that comes with a key event, as a search.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_SEARCH, or IME_ACTION_UNSPECIFIED with a non-null key event, triggers
                // a search. Anything else returns false, so the editor keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 点击搜索要做的操作
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || keyEvent != null) {
                        KeyboardUtils.hideSoftKeyboard(edtSearch, OrderNewDetailActivity.this);
                        // `toSearchByKey` reads the box again and trims it, so the value actually
                        // sent is the trimmed text.
                        good_name = edtSearch.getText().toString();
                        toSearchByKey();
                        return true;
                    }
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only clearing the box triggers a query, which reloads the unfiltered list.
                // Typing non-empty text waits for the search action.
                String str = edtSearch.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    toSearchByKey();
                }
            }
        });

        // Builds the edit grid last. Its listener fields are initialised when the instance is
        // constructed, so they exist by the time the adapter receives them here.
        initRecyclerView();
    }

    /**
     * Sets up the horizontal edit grid. Add and delete clicks go to `onAddPicClickListener` and
     * `onDeletePicClickListener`, and an item click previews the grid's current list.
     */
    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcv_img_update.setLayoutManager(manager);
        updateGridAdapter = new GridImageOnlineAdapter(this, onAddPicClickListener, onDeletePicClickListener);
        // The cap of three matches the `3 - size` slot count that `chooseImages` and `openCamera`
        // pass to the picker.
        updateGridAdapter.setSelectMax(3);
        rcv_img_update.setAdapter(updateGridAdapter);
        updateGridAdapter.setOnItemClickListener((view, i) -> {
            List<String> list = updateGridAdapter.getData();
            // An empty grid opens no preview.
            if (list.size() > 0) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                bundle.putInt("position", i);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads every time the page returns to the foreground, for example after
        // `StoreModifyOrderActivity`, so edits made elsewhere appear here with the same filters.
        orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);
    }

    @Override
    public void getOrderCateResult(OrderCateBean result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            listBean = result.getData().getList();
            initPiackView();
            if (isClickDoor) {
                ShowBottomSheet();
            }
        } else {
            if (isClickDoor) {
                showMessage(result.getMsg());
            }
        }
        isClickDoor = false;
    }

    @Override
    public void getEmpListResult(HomeEmpResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            empList = result.getData().getList();
            if (empList != null && empList.size() > 0) {
                IndustryPopupWindow window = new IndustryPopupWindow(this, 0, empList);
                window.showAtLocation(tv_change, Gravity.BOTTOM, 0, 0);
                window.setClicListener(new IndustryPopupWindow.OnClicListener() {
                    @Override
                    public void onItemClick(int pos, String name) {
                        changeId = empList.get(pos).getId();
                        changName = name;
                        MyLog.i("点击了id：" + empList.get(pos).getId());
                        MyLog.i("点击了：" + name);
                        showProgressDialog();
                        orderNewDetailPresenter.changeSendResult(id, changeId);
                    }
                });
            } else {
                showMessage("暂无配送人员");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Turns `listBean` into the picker's two columns. Example: A with children [A1, A2] and B with
     * null children give `cateList` = ["全部", "A", "B"] and `cateChilds` = [["全部"], ["全部", "A1",
     * "A2"], ["全部"]]. When no child list has more than one entry, `cateChilds` is set to null so
     * that only one column is shown.
     */
    private void initPiackView() {
        if (cateChilds != null) {
            cateChilds.clear();
        }

        if (cateList != null) {
            cateList.clear();
        }
        // Fresh lists replace the cleared ones, so rebuilding after a new category fetch never
        // appends to old entries.
        cateList = new ArrayList<>();
        cateChilds = new ArrayList<>();
        cateList.add("全部");
        ArrayList<String> cateList2 = new ArrayList<>();
        cateList2.add("全部");
        cateChilds.add(cateList2);
        for (OrderCateBean.DataBean.ListBean bean : listBean) {
            //第一级
            cateList.add(bean.getName());
            // Every first-level entry gets a child list starting with "全部", whether or not it has
            // children. This keeps the child index offset of one the same for all rows.
            ArrayList<String> cateList1 = new ArrayList<>();
            if (bean.getChild() != null) {
                cateList1.add("全部");
                if (bean.getChild().size() > 0) {
                    for (OrderCateBean.DataBean.ListBean modle1 : bean.getChild()) {
                        cateList1.add(modle1.getName());
                    }
                }
            } else {
                cateList1.add("全部");//第二级
            }
            cateChilds.add(cateList1);
        }
        if (cateChilds.size() > 0) {
            boolean hasSecondLevel = false;
            for (int i = 0; i < cateChilds.size(); i++) {
                // A size above 1 means at least one real child beyond the leading "全部" entry.
                if (cateChilds.get(i).size() > 1) {
                    hasSecondLevel = true;
                    break;
                }
            }
            //没有任何二级分类时只显示一级
            if (!hasSecondLevel) {
                cateChilds = null;
            }
        }
        if (pickerView != null) {
            pickerView.setPicker(cateList, cateChilds, true);
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Maps picker indexes back to ids with the offset of one. `options1` 0 clears
                    // both filters and shows "分类". Example: `options1` = 1 and `option2` = 2
                    // select the second child of the first `listBean` entry, setting `cateId` to
                    // the parent id and `order_cate_tow` to that child's id.
                    if (options1 == 0) {
                        cateId = 0;
                        cateName = "分类";
                        order_cate_tow = 0;
                    } else {
                        // `option2` 0 is the "全部" row under a parent: it filters by the parent
                        // only and clears the second-level id.
                        if (option2 == 0) {
                            cateId = listBean.get(options1 - 1).getId();
                            order_cate_tow = 0;
                            cateName = listBean.get(options1 - 1).getName();
                        } else {
                            cateId = listBean.get(options1 - 1).getId();
                            order_cate_tow = listBean.get(options1 - 1).getChild().get(option2 - 1).getId();
                            cateName = listBean.get(options1 - 1).getChild().get(option2 - 1).getName();
                        }
                    }
                    // The label shows the chosen name, and its colour switches from the
                    // placeholder look to the normal text colour.
                    tvCate.setText(cateName);
                    tvCate.setTextColor(getResources().getColor(R.color.color_262626));
                    // Each category choice reloads the detail immediately, keeping the current
                    // search text.
                    toSearchByKey();
                }
            });
        }
    }

    private void ShowBottomSheet() {
        pickerView.show();
    }

    /**
     * Every filter change ends up here. It re-reads and trims the search box and sends it together
     * with the current category ids, so the name and category filters always apply together.
     */
    private void toSearchByKey() {
        good_name = edtSearch.getText().toString().trim();
        orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        //关闭页面
        if (!isFinishing()) {
            if (event.getType() != 5) {
                finish();
            }
        }
    }

    @Override
    public void getOrderNewDetailResult(OrderNewDetailResult result) {
        if (result.getCode() == 1) {
            dataBean = result.getData();
            // Cached for the "start delivery" branch and the dial button.
            is_stash = result.getData().getInfo().getIs_stash();
            phone = result.getData().getInfo().getPhone();
            if (!TextUtils.isEmpty(result.getData().getInfo().getDelivery_code())) {
                tv_delivery_code.setText(result.getData().getInfo().getDelivery_code());
            } else {
                tv_delivery_code.setText("");
            }
            tv_cname.setText(result.getData().getInfo().getStore() + "【" + result.getData().getInfo().getMerchant_name() + "】");
            order_type = result.getData().getInfo().getOrder_type();
            // Value 1 is the online-payment case: `tv_modify` is hidden and the pay time is shown
            // when present. The button block further down hides `tv_modify` again and lets the
            // status decide whether it returns.
            if (result.getData().getInfo().getOrder_type() == 1) {
                //在线支付
                tv_modify.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getData().getInfo().getPay_time())) {
                    tv_pay_time.setVisibility(View.VISIBLE);
                    tv_pay_time.setText("支付时间：" + result.getData().getInfo().getPay_time());
                } else {
                    tv_pay_time.setVisibility(View.GONE);
                }
            } else {
                tv_modify.setVisibility(View.VISIBLE);
            }
            tv_dist_time.setText("配送：" + result.getData().getInfo().getDistr_date());
            tv_account.setText(result.getData().getInfo().getMerchant_account());
            tv_sub_name.setText(result.getData().getInfo().getName());
            tvAddress.setText(result.getData().getInfo().getAddress());
            // `order_id` feeds only the category request. `merchant_id` feeds the
            // `Constants.isSpec` choice when the totals are formatted.
            order_id = result.getData().getInfo().getOrder_id();
            merchant_id = result.getData().getInfo().getMerchant_id();

            tv_addr.setText(result.getData().getInfo().getAddress());
            tv_user_info.setText(result.getData().getInfo().getName() + "   " + result.getData().getInfo().getPhone());
            tv_cate_num.setText("订单商品（" + "共" + result.getData().getInfo().getGood_num() + "类，" + result.getData().getInfo().getSpec_count() + "件）");
            tv_order_number.setText("订单编号：" + result.getData().getInfo().getOrder_no());
            tv_order_time.setText("下单时间：" + result.getData().getInfo().getCreate_time());
            tv_real_money.setText("实际金额：￥" + result.getData().getInfo().getAmount());
            tv_real_money.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(result.getData().getInfo().getAllot_time())) {
                tv_peisong_time0.setVisibility(View.VISIBLE);
                tv_peisong_time0.setText("分拣时间：" + result.getData().getInfo().getAllot_time());
            } else {
                tv_peisong_time0.setVisibility(View.GONE);
            }
            // The start-delivery time shows only when `true_status` is above 3 and the time is
            // non-empty. The status 2 and 3 branches below make it visible regardless.
            if (result.getData().getInfo().getTrue_status() > 3) {
                if (!TextUtils.isEmpty(result.getData().getInfo().getDistr_time())) {
                    tv_peisong_time2.setVisibility(View.VISIBLE);
                    tv_peisong_time2.setText("开始配送：" + result.getData().getInfo().getDistr_time());
                } else {
                    tv_peisong_time2.setVisibility(View.GONE);
                }
            } else {
                tv_peisong_time2.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getFinish_time())) {
                tv_peisong_time3.setVisibility(View.VISIBLE);
                tv_peisong_time3.setText("送达时间：" + result.getData().getInfo().getFinish_time());
            } else {
                tv_peisong_time3.setVisibility(View.GONE);
            }
            // A `stock_out` of "1" shows the refund text. Any other non-empty value shows the
            // restock text, and an empty value hides the row.
            if (!TextUtils.isEmpty(result.getData().getInfo().getStock_out())) {
                rl_ryqh.setVisibility(View.VISIBLE);
                if ("1".equals(result.getData().getInfo().getStock_out())) {
                    tv_ryqh.setText("缺货部分直接原路退款");
                } else {
                    tv_ryqh.setText("尽快补货配送过来");
                }
            } else {
                rl_ryqh.setVisibility(View.GONE);
            }
            // Builds the signing note from mode, drop-off position, remark and take time, joined
            // with ";" and skipping empty parts. Example: mode "1", position "2", no remark, take
            // time "T" give "必须当面签收;放后厨;T". Unknown mode or position codes add nothing, and an
            // all-empty note hides the row.
            String msg = "";
            if ("1".equals(result.getData().getInfo().getMode())) {
                msg = "必须当面签收";
            } else if ("2".equals(result.getData().getInfo().getMode())) {
                msg = "非当面签收";
            }
            String msg01 = "";
            if ("1".equals(result.getData().getInfo().getPosition())) {
                msg01 = "放门店口";
            } else if ("2".equals(result.getData().getInfo().getPosition())) {
                msg01 = "放后厨";
            } else if ("3".equals(result.getData().getInfo().getPosition())) {
                msg01 = "放约定位置";
            }
            if (!TextUtils.isEmpty(msg01)) {
                if (!TextUtils.isEmpty(msg)) {
                    msg = msg + ";" + msg01;
                } else {
                    msg = msg01;
                }
            }

            String msg02 = "";
            if (!TextUtils.isEmpty(result.getData().getInfo().getRemark_msg())) {
                msg02 = result.getData().getInfo().getRemark_msg();
            }

            String msg03 = "";
            if (!TextUtils.isEmpty(result.getData().getInfo().getTake_time())) {
                msg03 = result.getData().getInfo().getTake_time();
            }
            if (!TextUtils.isEmpty(msg02)) {
                if (!TextUtils.isEmpty(msg)) {
                    msg = msg + ";" + msg02;
                } else {
                    msg = msg02;
                }
            }
            if (!TextUtils.isEmpty(msg03)) {
                if (!TextUtils.isEmpty(msg)) {
                    msg = msg + ";" + msg03;
                } else {
                    msg = msg03;
                }
            }

            if (!TextUtils.isEmpty(msg)) {
                rl_qsfs.setVisibility(View.VISIBLE);
                tv_qsfs.setText(msg);
            } else {
                rl_qsfs.setVisibility(View.GONE);
            }

            status = result.getData().getInfo().getStatus();
            // Shows the empty placeholder when the detail list is null or empty; the list is still
            // reset below.
            if (result.getData().getDetail() == null || result.getData().getDetail().size() == 0) {
                llNothing.setVisibility(View.VISIBLE);
            } else {
                llNothing.setVisibility(View.GONE);
            }
            //商品明细
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcv.setLayoutManager(layoutManager);

            // A new adapter is built on every load with the current `status`, so the way rows
            // render follows the latest state.
            detailAdapter = new OrderDetailAdapter(this, status);
            rcv.setAdapter(detailAdapter);
            // Overwrites the "实际金额" label set above, so outside the status 3 money branch the
            // amount appears as a total.
            tv_real_money.setText("合计：￥" + result.getData().getInfo().getAmount());
            tv_real_money.setVisibility(View.VISIBLE);

            // A null detail list becomes an empty list, so the expand and collapse handlers always
            // have a list to copy.
            orderDetails = result.getData().getDetail() != null ? result.getData().getDetail() : new ArrayList<>();
            selDetails = new ArrayList<>();
            // Collapsed mode keeps the first three rows. Example: 5 items with `open1` false show
            // items 0–2, and the toggle row below appears with its open arrow.
            if (open1) {
                selDetails.addAll(orderDetails);
            } else {
                //如果长度大于3条，则显示3条，并显示展开
                if (orderDetails.size() > 3) {
                    selDetails.addAll(orderDetails.subList(0, 3));
                } else {
                    selDetails.addAll(orderDetails);
                }
            }

            detailAdapter.setNewData(selDetails);
            detailAdapter.setOnClickCancelLackListener(new OrderDetailAdapter.OnClickCancelLackListener() {
                @Override
                public void onCancelLack(OrderNewDetailResult.ListBean item) {
                    // Mode 1 of `CancelLackDialog`. Confirm calls `completeSorter` with the sort
                    // number and supplier, and a successful answer reloads the detail through
                    // `completeSorterResult`.
                    cancelLackDialog = new CancelLackDialog(OrderNewDetailActivity.this, item, 1);
                    cancelLackDialog.setOnSelTimeClickListener(new CancelLackDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int id, int supplier_id, String sort_num) {
                            orderNewDetailPresenter.completeSorter(id + "", sort_num, supplier_id);
                        }

                        @Override
                        public void onGetSuppliers(int supplier_id, int pos) {
                            // The subject id comes from shared preferences, defaulting to 0. It
                            // asks for page 1 with 500 rows, and `getSuppliersResult` gets back
                            // the `pos` it needs.
                            String ssubject_id = SPUtils.get("subject_id", 0) + "";
                            orderNewDetailPresenter.getSupplierList(1, 500, "", ssubject_id, supplier_id);
                        }

                        @Override
                        public void onCancel(int skuId) {
                            //取消缺货
                            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(OrderNewDetailActivity.this);
                            dialog.setTitle("确定本商品无需配送，需要删除吗？");
                            dialog.setContent("");
                            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog.hide();
                                    // Deletes by the row's `item.getId()`. `delLackResult` then
                                    // hides the dialog and reloads.
                                    orderNewDetailPresenter.delLack(item.getId());
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    dialog.hide();
                                }
                            });
                        }
                    });
                }

                @Override
                public void onLack(OrderNewDetailResult.ListBean item) {
                }
            });

            // Restores the extra-info block to the expanded or collapsed state the user left it
            // in.
            if (open2) {
                ll_info_other.setVisibility(View.VISIBLE);
                ll_info_open.setVisibility(View.GONE);
                ll_info_close.setVisibility(View.VISIBLE);
            } else {
                ll_info_other.setVisibility(View.GONE);
                ll_info_open.setVisibility(View.VISIBLE);
                ll_info_close.setVisibility(View.GONE);
            }

            // The toggle row exists only for more than three items. This also guarantees that the
            // collapse handler's `subList(0, 3)` is in range.
            if (result.getData().getDetail() != null && result.getData().getDetail().size() > 3) {
                rl_order_show.setVisibility(View.VISIBLE);
                ll_order_close.setVisibility(open1 ? View.VISIBLE : View.GONE);
                ll_order_open.setVisibility(open1 ? View.GONE : View.VISIBLE);
            } else {
                rl_order_show.setVisibility(View.GONE);
            }

            // Hides every action button and shows the bottom bar before the status branches. Each
            // reload starts from the same baseline, and only the matching branch reveals its
            // buttons.
            tv_upload.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_modify.setVisibility(View.GONE);
            tv_cancel.setVisibility(View.GONE);
            tv_change.setVisibility(View.GONE);
            tv_confirm.setVisibility(View.GONE);
            tv_upload.setVisibility(View.GONE);
            // Status 0 is shown as awaiting sorting, and the header says sorting is underway once
            // `sorter_time` is non-empty and not "0". When `is_check` is 2 it offers modify and
            // cancel; otherwise a `can_delivery` of 1 offers start delivery. Reassignment is
            // offered in either case.
            if (result.getData().getInfo().getStatus() == 0) {
                img_top.setImageResource(R.mipmap.wait);
                if (!TextUtils.isEmpty(result.getData().getInfo().getSorter_time()) && !"0".equals(result.getData().getInfo().getSorter_time())) {
                    tv_top.setText("订单分拣中...");
                } else {
                    tv_top.setText("订单待分拣...");
                }
                if (result.getData().getInfo().getIs_check() == 2) {
                    tv_modify.setVisibility(View.VISIBLE);
                    tv_cancel.setVisibility(View.VISIBLE);
                } else {
                    if (result.getData().getInfo().getCan_delivery() == 1) {
                        tv_confirm.setVisibility(View.VISIBLE);
                        tv_confirm.setText("开始配送");
                    }
                }
                tv_change.setVisibility(View.VISIBLE);
            } else {
                // Status 1 is shown as assigned to this user, with start delivery, reassignment
                // and modify available.
                if (status == 1) {
                    img_top.setImageResource(R.mipmap.wait);
                    tv_top.setText("订单已分配至您，请尽快开始配送");
                    tv_confirm.setText("开始配送");
                    tv_confirm.setVisibility(View.VISIBLE);
                    tv_change.setVisibility(View.VISIBLE);
                    tv_modify.setVisibility(View.VISIBLE);
                } else if (status == 2) {
                    img_top.setImageResource(R.mipmap.wait2);
                    tv_top.setText("正在配送中...");
                    tv_confirm.setText("确认送达");
                    tv_peisong_time2.setVisibility(View.VISIBLE);
                    tv_modify.setVisibility(View.VISIBLE);
                    tv_confirm.setVisibility(View.GONE);
                } else if (status == 3) {
                    img_top.setImageResource(R.mipmap.done);
                    tv_top.setText("商品已送达");
                    tv_peisong_time2.setVisibility(View.VISIBLE);
                    tv_peisong_time3.setVisibility(View.VISIBLE);
                    ll_bottom.setVisibility(View.GONE);
                    if (TextUtils.isEmpty(dataBean.getInfo().getInspect_url())) {
                        //验收单为空
                        if (dataBean.getDetail() != null && dataBean.getDetail().size() > 0) {
                            boolean isAllOk = true;
                            for (int i = 0; i < dataBean.getDetail().size(); i++) {
                                if (dataBean.getDetail().get(i).getIs_delivery() != 1) {
                                    isAllOk = false;
                                }
                            }
                            if (isAllOk) {
                                tv_modify.setVisibility(View.GONE);
                                tv_change.setVisibility(View.GONE);
                                tv_confirm.setVisibility(View.GONE);
                                ll_bottom.setVisibility(View.VISIBLE);
                                tv_upload.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // When either amount string is empty, only one total is shown. Otherwise the
                    // total is refund plus amount, and "实际金额" shows the amount alone.
                    if (TextUtils.isEmpty(result.getData().getInfo().getRefund_amount()) || TextUtils.isEmpty(result.getData().getInfo().getAmount())) {
                        tv_money.setVisibility(View.GONE);
                        tv_real_money.setText("合计：￥" + result.getData().getInfo().getAmount());
                    } else {
                        // Both strings must be numeric here. `real_money` is printed as a Java
                        // double, so an amount of "90.00" appears as "90.0".
                        double real_money = Double.parseDouble(result.getData().getInfo().getAmount());
                        double refund_money = Double.parseDouble(result.getData().getInfo().getRefund_amount());
                        String money;
                        if (Constants.isSpec("" + merchant_id)) {
                            money = BigDecimalUtils.add3(result.getData().getInfo().getRefund_amount(), result.getData().getInfo().getAmount(), 3);
                            // With the merchant flagged by Constants.isSpec, the sum is built with
                            // scale 3, and a result ending in "00" loses its last two characters,
                            // one ending in a single "0" loses one.
                            // For example, "139.100" becomes "139.1". Other merchants get add2
                            // instead.
                            if (money.endsWith("0")) {
                                //139.10
                                money = money.substring(0, money.length() - (money.endsWith("00") ? 2 : 1));
                            }
                        } else {
                            money = BigDecimalUtils.add2(result.getData().getInfo().getRefund_amount(), result.getData().getInfo().getAmount());
                        }

                        // A zero refund collapses the display back to a single total line built
                        // from the parsed amount.
                        if (refund_money != 0) {
                            tv_money.setVisibility(View.VISIBLE);
                            tv_money.setText("合计：￥" + money);
                            tv_real_money.setText("实际金额：￥" + real_money);
                        } else {
                            tv_money.setVisibility(View.GONE);
                            tv_real_money.setText("合计：￥" + real_money);
                        }
                    }
                }
            }
            // Prefers the `finish_image` list and falls back to `inspect_url` split on "|".
            // Example: "a.jpg|b.jpg" gives two thumbnails and the label "验收单 (2）". The edit list
            // is reseeded only when `isUpdateImg` is 0, so a reload during editing keeps the
            // images already added.
            if (dataBean.getInfo().getFinish_image() != null && dataBean.getInfo().getFinish_image().size() > 0) {
                rlImg.setVisibility(View.VISIBLE);
                tv_ysd_num.setText("验收单 (" + dataBean.getInfo().getFinish_image().size() + "）");
                imgAdapter.setNewData(dataBean.getInfo().getFinish_image());
                //初始化上传图片
                if (isUpdateImg == 0) {
                    uploadImgPaths = dataBean.getInfo().getFinish_image();
                    orginuploadImgPaths = dataBean.getInfo().getFinish_image();
                    if (uploadImgPaths == null) {
                        uploadImgPaths = new ArrayList<>();
                    }
                    setImageList();
                }

            } else if (!TextUtils.isEmpty(dataBean.getInfo().getInspect_url())) {
                String str = dataBean.getInfo().getInspect_url();
                // The pipe is escaped because `split` takes a regex, where a bare "|" means
                // alternation.
                String[] strs = str.split("\\|");
                List<String> ysdList = new ArrayList<>();
                if (strs != null && strs.length > 0) {
                    for (int i = 0; i < strs.length; i++) {
                        ysdList.add(strs[i]);
                    }
                }
                if (ysdList.size() > 0) {
                    rlImg.setVisibility(View.VISIBLE);
                    tv_ysd_num.setText("验收单 (" + ysdList.size() + "）");
                    imgAdapter.setNewData(ysdList);
                    if (isUpdateImg == 0) {
                        // Copies the split list, so later edits to `uploadImgPaths` do not change
                        // the list shown by `imgAdapter`.
                        uploadImgPaths = new ArrayList<>(ysdList);
                        orginuploadImgPaths = dataBean.getInfo().getFinish_image();
                        if (uploadImgPaths == null) {
                            uploadImgPaths = new ArrayList<>();
                        }
                        setImageList();
                    }
                } else {
                    rlImg.setVisibility(View.GONE);
                }
            } else {
                // With neither source present, the whole acceptance-slip block is hidden.
                rlImg.setVisibility(View.GONE);
            }
        } else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    @Override
    public void completeSorterResult(BaseResult result) {
        if (result.getCode() == 1) {
            orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void delLackResult(BaseResult result) {
        if (result.getCode() == 1) {
            if (cancelLackDialog != null) {
                cancelLackDialog.hide();
            }
            EventBus.getDefault().post(new HomeActionEvent(5));
            orderNewDetailPresenter.getOrderNewDetail(id, cateId + "", good_name, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void cancelOrderResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            EventBus.getDefault().post(new HomeActionEvent(5));
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (clickType == 1) {
                showMessage("操作成功");
                EventBus.getDefault().post(new HomeActionEvent(2));
            }
            if (clickType == 2) {
                EventBus.getDefault().post(new HomeActionEvent(3));
                showMessage("操作成功");
            }
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void changeSendResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            HomeActionEvent event = new HomeActionEvent(4);
            event.setPos(pos);
            event.setName(changName);
            EventBus.getDefault().post(event);
            showMessage("操作成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @OnClick({R.id.ll_order_open, R.id.ll_order_close, R.id.ll_info_open, R.id.ll_info_close, R.id.tv_modify, R.id.tv_cancel, R.id.tv_confirm, R.id.tv_change, R.id.llCate, R.id.tv_modify_ysd, R.id.tv_modify_ysd_ok, R.id.img_phone, R.id.tv_upload})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                //拨打电话
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.ll_order_open:
                // Expands to every row. `open1` is kept so that later reloads stay expanded.
                open1 = true;
                selDetails = new ArrayList<>();
                selDetails.addAll(orderDetails);
                detailAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(View.GONE);
                ll_order_close.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_order_close:
                // Collapses to the first three rows. This toggle is visible only when there are
                // more than three items, so the range is always valid.
                open1 = false;
                selDetails = new ArrayList<>();
                selDetails.addAll(orderDetails.subList(0, 3));
                detailAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(View.VISIBLE);
                ll_order_close.setVisibility(View.GONE);
                break;
            case R.id.ll_info_open:
                open2 = true;
                ll_info_other.setVisibility(View.VISIBLE);
                ll_info_open.setVisibility(View.GONE);
                ll_info_close.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_info_close:
                open2 = false;
                ll_info_other.setVisibility(View.GONE);
                ll_info_open.setVisibility(View.VISIBLE);
                ll_info_close.setVisibility(View.GONE);
                break;
            case R.id.tv_modify:
                // Type 1 orders are refused with a message. Other orders open the modify screen
                // with this page's `id` under the key "order_id", and `onResume` reloads when the
                // user returns.
                if (order_type == 1) {
                    //代表在线支付
                    showMessage("支付订单不支持修改，请走退货流程");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("order_id", id);
                    bundle.putInt("status", status);
                    UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle);
                }
                break;
            case R.id.tv_cancel:
                //取消订单
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("确认取消订单吗？");
                dialog.setContent("");
                dialog.setButton("确认", "取消");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        showProgressDialog();
                        orderNewDetailPresenter.cancelOrder(id);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
                break;
            case R.id.tv_change:
                // A cached staff list opens the popup straight away. Otherwise staff are requested
                // (page 1, 100 rows) and `getEmpListResult` opens the same popup.
                if (empList != null && empList.size() > 0) {
                    IndustryPopupWindow window = new IndustryPopupWindow(this, 0, empList);
                    window.showAtLocation(tv_change, Gravity.BOTTOM, 0, 0);
                    window.setClicListener(new IndustryPopupWindow.OnClicListener() {
                        @Override
                        public void onItemClick(int pos, String name) {
                            changeId = empList.get(pos).getId();
                            changName = name;
                            MyLog.i("点击了id：" + empList.get(pos).getId());
                            MyLog.i("点击了：" + name);
                            showProgressDialog();
                            orderNewDetailPresenter.changeSendResult(id, changeId);
                        }
                    });
                } else {
                    showProgressDialog();
                    orderNewDetailPresenter.getEmpListResult(1, 100);
                }
                break;
            case R.id.tv_confirm:
                // The button's text decides its action. "开始配送" starts delivery; any other text
                // runs the confirm-delivery path, which checks shortages and opens the photo
                // upload dialog.
                if (tv_confirm.getText().toString().equals("开始配送")) {
                    clickType = 1;
                    // Without the `is_stash` flag, the user must pick a warehouse first: the list
                    // is fetched and `getStashList` runs the choice.
                    if (is_stash != 1) {
                        showProgressDialog();
                        orderNewDetailPresenter.getStashList(1, 100, null, 0);
                    } else {
                        String title;
                        String rightText = "确认";
                        String leftText = "取消";
                        // For a status 0 order with a non-empty, non-"0" count of unsorted specs,
                        // the dialog warns about them. Example: count "2" gives "订单存在2个未分拣的商品规格…"
                        // with confirm and cancel buttons. In every other case it shows the
                        // standard start-delivery prompt with its own button labels.
                        if (dataBean.getInfo().getStatus() == 0 && !TextUtils.isEmpty(dataBean.getInfo().getCan_delivery_count()) && !"0".equals(dataBean.getInfo().getCan_delivery_count())) {
                            title = "订单存在" + dataBean.getInfo().getCan_delivery_count() + "个未分拣的商品规格，请检查是否已提货";
                        } else {
                            title = "开始配送后，订单状态将同步到用户端，请您及时配送";
                            leftText = "稍后确认";
                            rightText = "开始配送";
                        }
                        TwoButtonNotTitleDialog dialog01 = new TwoButtonNotTitleDialog(this);
                        dialog01.setTitle(title);
                        dialog01.setContent("");
                        dialog01.setButton(rightText, leftText);
                        dialog01.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                dialog01.hide();
                                showProgressDialog();
                                // No warehouse applies in this branch, so 0 is sent as the
                                // warehouse id.
                                orderNewDetailPresenter.completeSendResult(id, clickType, 0);
                            }

                            @Override
                            public void OnCancelItemClick() {
                                dialog01.hide();
                            }
                        });
                    }
                } else {
                    String s = "";
                    // Gathers the names of rows that are not status 4 and have `lack_num` above 0,
                    // joined with "、". Example: A lacking 1, B lacking 0 and C lacking 2 give
                    // "A、C". Any name found shows `LockTipsDialog` and stops before the upload
                    // dialog.
                    for (int i = 0; i < detailAdapter.getData().size(); i++) {
                        if (detailAdapter.getData().get(i).getStatus() == 4) {
                            //已取消
                        } else {
                            if (detailAdapter.getData().get(i).getLack_num() > 0) {
                                if (TextUtils.isEmpty(s)) {
                                    s = detailAdapter.getData().get(i).getGood_name();
                                } else {
                                    s = s + "、" + detailAdapter.getData().get(i).getGood_name();
                                }
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(s)) {
                        LockTipsDialog lockTipsDialog = new LockTipsDialog(OrderNewDetailActivity.this);
                        lockTipsDialog.setContent(s);
                        return;
                    }
                    // The upload dialog receives a one-entry summary of this order: store,
                    // merchant, order number and counts.
                    List<HomeSendListResult.ListBean> list = new ArrayList<>();
                    HomeSendListResult.ListBean bean = new HomeSendListResult.ListBean();
                    bean.setAddress_name(dataBean.getInfo().getStore());
                    bean.setMerchant_name(dataBean.getInfo().getMerchant_name());
                    bean.setOrder_no(dataBean.getInfo().getOrder_no());
                    bean.setSpec_count(dataBean.getInfo().getSpec_count());
                    bean.setGood_num(dataBean.getInfo().getGood_num() + "");
                    list.add(bean);

                    // Adding a photo opens the picker with `isUpdateImg` left as it is, and
                    // sending calls `uploadImg`, which then calls `sendAllResult` when status is
                    // not 3.
                    upDialog = new ShowUpImgOrderDialog(this, list);
                    upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                        @Override
                        public void onAddClick(GridImageSmellAdapter mAdapter) {
                            showImagePopwindow();
                        }

                        @Override
                        public void onSendClick() {
                            uploadImg();
                        }
                    });
                }
                break;
            case R.id.llCate:
                // Categories are fetched only once, using the current search text and `order_id`.
                // `isClickDoor` lets the result open the picker. Once `listBean` is filled, later
                // taps open it directly.
                if (listBean == null || listBean.size() <= 0) {
                    isClickDoor = true;
                    showProgressDialog();
                    String key = edtSearch.getText().toString();
                    orderNewDetailPresenter.getOrderCate(1, 1000, key, order_id);
                } else {
                    ShowBottomSheet();
                }
                break;
            case R.id.tv_modify_ysd:
                // Enters edit mode: the read-only grid is swapped for the editable one, the OK
                // button and tip are shown, and picker results now go to `uploadModifyImg`.
                isUpdateImg = 1;
                rcv_img.setVisibility(View.GONE);
                rcv_img_update.setVisibility(View.VISIBLE);
                tv_modify_ysd.setVisibility(View.GONE);
                tv_modify_ysd_ok.setVisibility(View.VISIBLE);
                tv_upload_tip.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_modify_ysd_ok:
                boolean unCheck;//是否上传验收单
                // At least one image is required. The URLs are joined with "|", so ["u1", "u2"]
                // are sent as "u1|u2". The answer arrives in `updateFinishImgResult`.
                unCheck = uploadImgPaths == null | uploadImgPaths.size() == 0;
                if (unCheck) {
                    showMessage("请上传图片");
                    return;
                }
                String imgs = "";
                for (int i = 0; i < uploadImgPaths.size(); i++) {
                    if (TextUtils.isEmpty(imgs)) {
                        imgs = uploadImgPaths.get(i);
                    } else {
                        imgs = imgs + "|" + uploadImgPaths.get(i);
                    }
                }
                //改完
                orderNewDetailPresenter.updateFinishImages(id, imgs);
                break;
            case R.id.tv_upload:
                // Same summary and dialog as confirm delivery, but with the submit label set to
                // "确认". On a status 3 order, `commitWithPictures` routes the upload to
                // `uploadInspect`.
                List<HomeSendListResult.ListBean> list = new ArrayList<>();
                HomeSendListResult.ListBean bean = new HomeSendListResult.ListBean();
                bean.setAddress_name(dataBean.getInfo().getStore());
                bean.setMerchant_name(dataBean.getInfo().getMerchant_name());
                bean.setOrder_no(dataBean.getInfo().getOrder_no());
                bean.setSpec_count(dataBean.getInfo().getSpec_count());
                bean.setGood_num(dataBean.getInfo().getGood_num() + "");
                list.add(bean);

                upDialog = new ShowUpImgOrderDialog(this, list);
                upDialog.setSubmitText("确认");
                upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                    @Override
                    public void onAddClick(GridImageSmellAdapter mAdapter) {
                        //添加图片
                        isUpdateImg = 0;
                        showImagePopwindow();
                    }

                    @Override
                    public void onSendClick() {
                        uploadImg();
                    }
                });
                break;
        }
    }

    @Override
    public void getSuppliersResult(SupplierResult bean, int pos) {
        if (bean.getCode() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                showSupplierDialog(bean.getData().getList(), pos);
            } else {
                showMessage("暂无供应商");
            }
        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * The chosen supplier's id and name are written back into `cancelLackDialog`. That dialog then
     * sends the supplier id with its own confirm.
     */
    private void showSupplierDialog(List<SupplierResult.ListBean> data, int pos) {
        if (data != null && data.size() > 0) {
            SelSupplierDialog2 dialog = new SelSupplierDialog2(this, data, pos);
            dialog.setOnSelTimeClickListener(new SelSupplierDialog2.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int id, String supplierName) {
                    dialog.hide();
                    if (cancelLackDialog != null) {
                        cancelLackDialog.setSupplier(id, supplierName);
                    }
                }
            });
        } else {
            showMessage("无数据");
        }
    }

    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            if (stashList != null && stashList.size() > 0) {
                stash_id = 0;
                SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(this);
                selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        if (stash_id != 0) {
                            selStashTipsDialog.hide();
                            showProgressDialog();
                            orderNewDetailPresenter.completeSendResult(id, clickType, stash_id);
                        } else {
                            showMessage("请选择出货仓库！");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        selStashTipsDialog.hide();
                    }

                    @Override
                    public void onSelStash() {
                        SelStashDialog selStashDialog = new SelStashDialog(OrderNewDetailActivity.this, stashList);
                        selStashDialog.setOnSelTimeClickListener(new SelStashDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int id, String name) {
                                stash_id = id;
                                selStashDialog.hide();
                                selStashTipsDialog.setContent(name);
                            }
                        });
                    }
                });
            } else {
                showMessage("暂无仓库");
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Sends the dialog's files in one multipart request to the multiple-upload endpoint. A code of
     * 200 with result code 1 passes the returned pictures on to `commitWithPictures`. Other
     * outcomes hide the progress dialog and show a message; on success the progress dialog stays
     * up until the order request answers.
     */
    private void uploadImg() {
        showProgressDialog();
        TreeMap params = new TreeMap<>();
        params.put("", "");
        for (File f : upDialog.files) {
            RDZLog.i("上传文件：" + f.getAbsolutePath());
        }
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String response) {
                RDZLog.i("上传图片返回数据：" + response);
                if (code == 200) {
                    FileUploadResult result = new Gson().fromJson(response, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (result.getCode() == 1) {
                        List<FileUploadResult.PictureBean> data = result.getData();
                        commitWithPictures(data);
                    } else {
                        hideProgressDialog();
                        showMessage(result.getMsg());
                    }
                } else {
                    hideProgressDialog();
                    showMessage("网络错误,上传图片失败！");
                }
            }
        });
    }

    /**
     * Joins the returned full URLs with "|", so pictures p1 and p2 become "p1|p2". Status 3 sends
     * them as the acceptance slip through `uploadInspect`; any other status sends them with
     * `sendAllResult`.
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> data) {
        StringBuffer images = new StringBuffer();
        //拼装图片字符串
        for (int i = 0; i < data.size(); i++) {
            if (i != 0) {
                images.append("|");
            }
            images.append(data.get(i).getAll_path_url());
        }
        RDZLog.i("上传 ids：" + id);
        RDZLog.i("上传图片：" + images.toString());
        if (status == 3) {
            orderNewDetailPresenter.uploadInspect(id + "", images.toString());
        } else {
            orderNewDetailPresenter.sendAllResult(id + "", images.toString());
        }
    }

    @Override
    public void sendAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeActionEvent(3));
            EventBus.getDefault().post(new HomeActionEvent(8));
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Uploads the files picked in edit mode and appends the returned URLs to `uploadImgPaths`,
     * then refreshes the grid. The server record changes only when `tv_modify_ysd_ok` calls
     * `updateFinishImages`.
     */
    private void uploadModifyImg() {
        showProgressDialog();
        RDZLog.i("上传文件个数：" + files.size());
        TreeMap params = new TreeMap<>();
        params.put("", "");
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String response) {
                hideProgressDialog();
                RDZLog.i("返回url:" + url);
                RDZLog.i("返回response:" + response);
                if (code == 200) {
                    FileUploadModle result = new Gson().fromJson(response, new TypeToken<FileUploadModle>() {
                    }.getType());
                    if (result.getCode() == 1) {
                        List<FileUploadModle.PictureBean> data = result.getData();
                        if (uploadImgPaths == null) {
                            uploadImgPaths = new ArrayList<>();
                        }
                        for (int i = 0; i < data.size(); i++) {
                            uploadImgPaths.add(data.get(i).getAll_path_url());
                        }
                        setImageList();
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(OrderNewDetailActivity.this, result.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(OrderNewDetailActivity.this, "网络错误").show();
                }
            }
        });
    }

    /**
     * 添加图片
     */
    private GridImageOnlineAdapter.onAddPicClickListener onAddPicClickListener = new GridImageOnlineAdapter.onAddPicClickListener() {
        // Switches to edit mode before opening the picker, so the result is routed to the edit
        // grid.
        @Override
        public void onAddPicClick() {
            isUpdateImg = 1;
            showImagePopwindow();
        }
    };

    @Override
    protected void chooseImages() {
        if (isUpdateImg == 1) {
            TakePhotoUtil.openGallery(this, updateGridAdapter.getData() != null ? 3 - updateGridAdapter.getData().size() : 3, 2, false, null);
        } else {
            if(upDialog != null) {
                TakePhotoUtil.openGallery(this, 3, 2, false, upDialog.mAdapter.getData());
            }
        }
    }

    @Override
    protected void openCamera() {
        if (isUpdateImg == 1) {
            TakePhotoUtil.openCamera(this, updateGridAdapter.getData() != null ? 3 - updateGridAdapter.getData().size() : 3, false, null);
        } else {
            if(upDialog != null) {
                TakePhotoUtil.openCamera(this, 3, false, upDialog.mAdapter.getData());
            }
        }
    }

    /**
     * 刷新UI
     */
    private void setImageList() {
        // Hands `uploadImgPaths` to the grid and redraws it. Seeding from a reload and appending
        // after an upload both pass through here.
        updateGridAdapter.setList(uploadImgPaths);
        updateGridAdapter.notifyDataSetChanged();
    }

    /**
     * The files picked in edit mode. Each picker result replaces the list, and `uploadModifyImg`
     * uploads it.
     */
    private ArrayList<File> files = null;
    /**
     * 删除图片
     */
    private GridImageOnlineAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageOnlineAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int i) {
            tv_ysd_num.setText("验收单 (" + updateGridAdapter.getData().size() + "）");
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isUpdateImg == 0) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                if (upDialog != null) {
                    List<LocalMedia> listMedia = PictureSelector.obtainMultipleResult(data);
                    if (listMedia != null && listMedia.size() > 0) {
                        upDialog.selectImagePaths = new ArrayList<>();
                        upDialog.files = new ArrayList<>();
                        upDialog.selectImages = new ArrayList<>();
                        for (LocalMedia media : listMedia) {
                            upDialog.selectImagePaths.add(media.getCompressPath());
                            upDialog.selectImages.add(media);
                            File file = new File(media.getCompressPath());
                            upDialog.files.add(file);
                        }
                        upDialog.mAdapter.setList(listMedia);
                        upDialog.mAdapter.notifyDataSetChanged();
                    }
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                //上传服务器接口
                if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                    files = new ArrayList<>();
                    //图片选择
                    List<LocalMedia> listMedia = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : listMedia) {
                        File file = new File(media.getCompressPath());
                        files.add(file);
                    }
                    uploadModifyImg();
                }
            }
        }
    }

    @Override
    public void updateFinishImgResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            tv_modify_ysd.setVisibility(View.VISIBLE);
            tv_modify_ysd_ok.setVisibility(View.GONE);
            tv_upload_tip.setVisibility(View.GONE);
            isUpdateImg = 0;
            rcv_img.setVisibility(View.VISIBLE);
            rcv_img_update.setVisibility(View.GONE);
            orderNewDetailPresenter.getOrderNewDetail(this.id, cateId + "", good_name, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in `onCreate`, so a destroyed page stops receiving
        // `HomeActionEvent`.
        EventBus.getDefault().unregister(this);
    }
}
