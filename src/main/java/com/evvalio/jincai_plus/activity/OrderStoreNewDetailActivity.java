/*
 * Shows one order's detail for the store side, using an injected presenter whose replies come back
 * through the OrderNewDetailView callbacks implemented here. onResume and several successful
 * actions re-request the detail with the current category ids and search text, and
 * getOrderNewDetail rebuilds the header, item list, status-specific buttons and acceptance-image
 * strips from the reply. Clicks start presenter requests for rider assignment, address change,
 * start of delivery, order confirmation and acceptance images; their replies show a message and
 * then refresh, post an EventBus event or finish. Label printing walks selList one item at a time
 * and advances only on a print-success callback, and picked images are routed by isUpdateImg
 * either to the upload dialog or to the editable acceptance grid.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.evvalio.jincai_plus.adapter.OrderNewDetailAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.constants.Constants;
import com.evvalio.jincai_plus.dialog.CancelLackDialog;
import com.evvalio.jincai_plus.dialog.LockTipsDialog;
import com.evvalio.jincai_plus.dialog.SelOrderAddressDialog;
import com.evvalio.jincai_plus.dialog.SelStashDialog;
import com.evvalio.jincai_plus.dialog.SelStashTipsDialog;
import com.evvalio.jincai_plus.dialog.SelSupplierDialog2;
import com.evvalio.jincai_plus.dialog.ShowUpImgOrderDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.ComAddrListResult;
import com.evvalio.jincai_plus.model.FileUploadModle;
import com.evvalio.jincai_plus.model.FileUploadResult;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.model.StashListResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.popup.IndustryPopupWindow;
import com.evvalio.jincai_plus.presenter.OrderNewDetailPresenter;
import com.evvalio.jincai_plus.pview.OrderNewDetailView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.TaskPrintCallback;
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

import printdemo16.MainPrintActivity;

import static android.view.View.GONE;
import static android.view.View.INVISIBLE;
import static android.view.View.VISIBLE;

/**
 * 门店端订单详情界面
 */

public class OrderStoreNewDetailActivity extends BaseChooseImgPermissionActivity implements OrderNewDetailView {

    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_delivery_code)
    TextView tv_delivery_code;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.tvStartSend)
    TextView tvStartSend;
    @BindView(R.id.tv_edit_addr)
    TextView tv_edit_addr;
    @BindView(R.id.tv_edit_addr2)
    TextView tv_edit_addr2;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Routes image picking and refreshes: 1 sends gallery or camera results to the editable
     * acceptance grid and stops server refreshes from overwriting uploadImgPaths; 0 sends results
     * to the ShowUpImgOrderDialog and lets each refresh reload the grid from the server images.
     */
    private int isUpdateImg;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.tvSel)
    TextView tvSel;
    @BindView(R.id.llPeiSong)
    LinearLayout llPeiSong;
    @BindView(R.id.llPrint)
    LinearLayout llPrint;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_peisong_time2)
    TextView tv_peisong_time2;
    @BindView(R.id.tv_peisong_time3)
    TextView tv_peisong_time3;
    @BindView(R.id.tv_peisong_time0)
    TextView tv_peisong_time0;
    @BindView(R.id.tv_sender_name)
    TextView tv_sender_name;
    @BindView(R.id.rl_sender_info)
    RelativeLayout rl_sender_info;
    @BindView(R.id.tv_cate_num)
    TextView tv_cate_num;
    @BindView(R.id.img_check)
    ImageView img_check;
    @BindView(R.id.tv_total_num)
    TextView tv_total_num;
    @BindView(R.id.llCate)
    LinearLayout llCate;
    @BindView(R.id.tvCate)
    TextView tvCate;
    @BindView(R.id.ll_nothing)
    LinearLayout llNothing;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rcv_img)
    RecyclerView rcv_img;
    @BindView(R.id.rcv_img_update)
    RecyclerView rcv_img_update;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_qsfs)
    TextView tv_qsfs;
    @BindView(R.id.rl_qsfs)
    RelativeLayout rl_qsfs;
    @BindView(R.id.tv_ryqh)
    TextView tv_ryqh;
    @BindView(R.id.rl_ryqh)
    RelativeLayout rl_ryqh;
    @BindView(R.id.tv_modify_ysd)
    TextView tv_modify_ysd;
    @BindView(R.id.tv_modify_ysd_ok)
    TextView tv_modify_ysd_ok;
    @BindView(R.id.tv_upload_tip)
    TextView tv_upload_tip;
    @BindView(R.id.tv_real_money)
    TextView tv_real_money;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_ysd_num)
    TextView tv_ysd_num;
    @BindView(R.id.rlImg)
    LinearLayout rlImg;

    /**
     * Injected in onCreate and attached to this view before any request is made, so every
     * presenter call below depends on onCreate having run first.
     */
    @Inject
    OrderNewDetailPresenter orderNewDetailPresenter;
    /**
     * Order id read from the "id" extra (0 when absent); it is sent as a string or int to most
     * presenter calls, including every detail refresh.
     */
    private int id;
    /**
     * Only forwarded to OrderConfirmOkActivity after a successful confirm.
     */
    private int pos;
    private OrderNewDetailResult.DataBean dataBean;
    /**
     * Filled from the detail reply and reused as the current address when the address lists are
     * requested.
     */
    private int addr_id;
    private String status;
    /**
     * Compared against each warehouse's city to pick the default outbound warehouse when delivery
     * starts.
     */
    private int store_city;
    /**
     * 0 means no warehouse chosen yet; the start-delivery tips dialog refuses to submit while it
     * stays 0.
     */
    private int stash_id;
    /**
     * Copied from id when delivery starts, so the completeSendResult calls inside the dialogs use
     * that value.
     */
    private int orderId;
    /**
     * Set to 1 by the start-delivery path; getSendActionResult posts event 66 for 1 and event 3
     * otherwise.
     */
    private int sendType = 0;
    private OptionsPickerView pickerView;
    /**
     * First-level category filter; 0 (sent as "0") means all categories and is the starting value.
     */
    private int cateId;
    private String cateName;
    /**
     * Search text passed to every detail request; it stays null until the first search, and
     * onResume sends it as it is.
     */
    private String good_name;
    /**
     * Second-level category id; 0 means all children of cateId.
     */
    private int order_cate_tow;
    private String topName;
    private int merchant_id;
    /**
     * Read from preferences under the key "rule" with default "2" and passed to every detail
     * request.
     */
    private String role;
    private String phone;
    private int subject_id;
    /**
     * Filled by two chained requests, addresses first and then contacts; tv_edit_addr reuses them
     * only when both lists are non-empty.
     */
    private List<ComAddrListResult.ComAddrModle> addrList = new ArrayList<>();
    private List<ComAddrListResult.ComAddrModle> phoneList = new ArrayList<>();
    /**
     * Set just before the picker is opened for the upload dialog, so onActivityResult only fills
     * that dialog after such a launch, and is cleared once handled.
     */
    private boolean isSelImg = false;
    /**
     * Items chosen for label printing; printMore reads them in list order through printIndex.
     */
    private List<OrderNewDetailResult.ListBean> selList = new ArrayList<>();
    /**
     * Category tree from getOrderCateResult; while empty, a tap on llCate fetches it before the
     * picker can open.
     */
    private List<OrderCateBean.DataBean.ListBean> listBean = new ArrayList<>();
    /**
     * Order id from the reply's info, separate from the intent id; used for the category request
     * and printed on each label.
     */
    private int order_id;
    /**
     * Rider name chosen in the popup, kept until getSingeChangeResult shows it.
     */
    private String empName;
    @BindView(R.id.ll_info_open)
    LinearLayout ll_info_open;
    @BindView(R.id.ll_info_close)
    LinearLayout ll_info_close;
    @BindView(R.id.ll_info_other)
    LinearLayout ll_info_other;
    @BindView(R.id.ll_order_open)
    LinearLayout ll_order_open;
    @BindView(R.id.ll_order_close)
    LinearLayout ll_order_close;
    @BindView(R.id.rl_order_show)
    RelativeLayout rl_order_show;
    /**
     * Whether the item list is expanded; it survives refreshes, so a reload keeps the same view.
     */
    public boolean open1;
    /**
     * Whether the extra info block is expanded; restored the same way on every refresh.
     */
    public boolean open2;
    private OrderNewDetailAdapter detailAdapter;
    /**
     * Cached warehouses; the start-delivery button only fetches them while this list is empty.
     */
    List<StashListResult.ListBean> stashList = new ArrayList<>();
    /**
     * Position in selList of the label being printed; reset to 0 before each print run.
     */
    private int printIndex = 0;
    /**
     * Batch-print selection mode; while true, item taps toggle selection instead of opening
     * after-sales detail.
     */
    private boolean isSel = false;
    private boolean isSelAll = false;
    /**
     * orderDetails holds the full item list of the last reply, and selDetails is what the adapter
     * shows: all items when expanded or the first three when collapsed.
     */
    private List<OrderNewDetailResult.ListBean> selDetails = new ArrayList<>();
    private List<OrderNewDetailResult.ListBean> orderDetails = new ArrayList<>();
    private DetailImgAdapter imgAdapter;
    /**
     * True only while a category request started by a tap on llCate is pending, so
     * getOrderCateResult opens the picker or shows the error only then; it is cleared after every
     * reply.
     */
    private boolean isClickDoor = false;
    private ShowUpImgOrderDialog upDialog;
    /**
     * Picker columns: cateList holds first-level names and cateChilds holds each one's children,
     * with "全部" at index 0 of both levels.
     */
    private ArrayList<String> cateList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cateChilds = new ArrayList<>();
    /**
     * URLs shown in the editable acceptance grid; they are joined with "|" when saved.
     */
    private List<String> uploadImgPaths = new ArrayList<>();
    private GridImageOnlineAdapter updateGridAdapter;
    private CancelLackDialog cancelLackDialog;

    /**
     * Reads the intent extras and preferences, wires the image strip, search box and reload
     * action, then shows the loading state; the first detail request is made by onResume, which
     * runs after this method.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_order_store_new_detail);

        // 注入
        BaseApplication.getInstance().getActivityComponent().inject(this);
        orderNewDetailPresenter.attachView(this);
        RDZLog.i("来了订单详情~！！");
        role = SPUtils.getString(this, "rule", "2");
        tv_page_name.setText("订单详情");
        id = getIntent().getIntExtra("id", 0);
        pos = getIntent().getIntExtra("pos", 0);
        // SPUtils.get returns an object that is cast to int here, with 0 when the key is missing.
        subject_id = (int) SPUtils.get("subject_id", 0);
        // The picker is created empty here and only filled by initPiackView once categories
        // arrive.
        pickerView = new OptionsPickerView(this);
        pickerView.setTitleLeft("请选择下单分类");
        status = getIntent().getStringExtra("status");
        tvSel.setVisibility(GONE);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        rcv_img.setLayoutManager(linearLayoutManager);
        imgAdapter = new DetailImgAdapter(this);
        rcv_img.setAdapter(imgAdapter);
        imgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                Bundle bundle = new Bundle();
                // Opens the viewer at the tapped thumbnail, with the shown thumbnails as the image list.
                bundle.putStringArrayList("image_urls", new ArrayList<String>(imgAdapter.getData()));
                bundle.putInt("position", pos);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
        // Reload from the error page repeats the same request that onResume makes, with the
        // current filters.
        setReloadInterface(new BaseActivity.ReloadInterface() {
            @Override
            public void reloadClickListener() {
                orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            }
        });

        edtSearch.setHint("可搜索商品名称");
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action runs the search with or without a key event; an unspecified
                // action needs one. Returning true stops the default IME handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && event != null)) {
                    KeyboardUtils.hideSoftKeyboard(edtSearch, OrderStoreNewDetailActivity.this);
                    good_name = edtSearch.getText().toString();
                    toSearchByKey();
                    return true;
                }
                return false;
            }
        });
        // Only clearing the box triggers a search here, and that search uses an empty key so the
        // full list returns; typed text waits for the IME search action.
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    toSearchByKey();
                }
            }
        });
        // The detail callback hides this loading state only on failure, by switching to the error
        // page.
        setPageState(PageState.LOADING);
        initRecyclerView();
    }

    /**
     * Marks the editable grid as the target, so chooseImages, openCamera and onActivityResult
     * serve it instead of the upload dialog.
     */
    private GridImageOnlineAdapter.onAddPicClickListener onAddPicClickListener = new GridImageOnlineAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            isUpdateImg = 1;
            showImagePopwindow();
        }
    };

    /**
     * Only relabels the count, using the size of the adapter's data at the moment of the callback.
     */
    private GridImageOnlineAdapter.onDeletePicClickListener onDeletePicClickListener = new GridImageOnlineAdapter.onDeletePicClickListener() {
        @Override
        public void onDeletePicClick(int index) {
            tv_ysd_num.setText("验收单 (" + updateGridAdapter.getData().size() + "）");
        }
    };

    /**
     * Sets up the editable acceptance grid, capped at three images; it stays hidden until
     * tv_modify_ysd switches it on.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);//横向
        rcv_img_update.setLayoutManager(linearLayoutManager);
        updateGridAdapter = new GridImageOnlineAdapter(this, onAddPicClickListener,onDeletePicClickListener);
        updateGridAdapter.setSelectMax(3);
        rcv_img_update.setAdapter(updateGridAdapter);
        // The viewer opens only when there is at least one image; the cast needs the adapter's
        // list to be an ArrayList, or it throws ClassCastException.
        updateGridAdapter.setOnItemClickListener((view, i) -> {
            List<String> mediaList = updateGridAdapter.getData();
            if(mediaList.size()>0) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) mediaList);
                bundle.putInt("position", i);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
    }

    /**
     * Each time the screen returns to the foreground, including first start, the detail is
     * requested again with the current category ids and search text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
    }

    /**
     * Rebuilds both picker columns from listBean. For example, categories A (children a1, a2) and
     * B (no children) give [全部, A, B] and [[全部], [全部, a1, a2], [全部]]. New lists are created after
     * the old ones are cleared.
     */
    private void initPiackView() {

        if (cateChilds != null) {
            cateChilds.clear();
        }
        if (cateList != null) {
            cateList.clear();
        }
        cateList = new ArrayList<>();
        cateChilds = new ArrayList<>();

        // 第一项加上全部
        cateList.add("全部");
        ArrayList<String> cateSubList = new ArrayList<>();
        cateSubList.add("全部");
        cateChilds.add(cateSubList);
        // 加标题
        for (OrderCateBean.DataBean.ListBean bean : listBean) {
            cateList.add(bean.getName());
            ArrayList<String> child = new ArrayList<>();
            if (bean.getChild() != null) {
                child.add("全部");
                if (bean.getChild().size() > 0) {
                    for (OrderCateBean.DataBean.ListBean bean1 : bean.getChild()) {
                        child.add(bean1.getName());
                    }
                }
            } else {
                child.add("全部");
            }
            cateChilds.add(child);
        }
        // When no first-level entry has more than "全部", cateChilds is set to null so the picker
        // shows a single column; the null check at the top of this method covers the next call.
        boolean isNull = true;
        if (cateChilds.size() > 0) {
            for (int i = 0; i < cateChilds.size(); i++) {
                if (cateChilds.get(i).size() > 1) {
                    isNull = false;
                    break;
                }
            }
            if (isNull) {
                cateChilds = null;
            }
        }
        if (pickerView != null) {
            pickerView.setPicker(cateList, cateChilds, true);
            // 设置是否循环滚动
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Index 0 in either column means all, so real entries are offset by one. For
                    // example options1 = 2 and option2 = 1 give cateId = listBean[1].id and
                    // order_cate_tow = listBean[1].child[0].id; option2 = 0 keeps only the
                    // first-level filter.
                    if (options1 == 0) {
                        cateId = 0;
                        cateName = "分类";
                        order_cate_tow = 0;
                    } else {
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
                    // The new filter is applied at once through toSearchByKey, which also picks up
                    // the current search text.
                    tvCate.setText(cateName);
                    tvCate.setTextColor(getResources().getColor(R.color.color_262626));
                    toSearchByKey();
                }
            });
        }
    }

    /**
     * Success is code 1; any other code shows the error page and the server message. On success
     * the order header, item list, status section and acceptance images are all rebuilt from this
     * reply.
     */
    @Override
    public void getOrderNewDetail(OrderNewDetailResult result) {
        if (result.getCode() == 1) {
            dataBean = result.getData();
            // Address id, city, merchant and phone are cached for the address dialog, the
            // warehouse match, the merchant check in case 5 and the dial button.
            addr_id = result.getData().getInfo().getAddress_id();
            store_city = result.getData().getInfo().getCity();
            merchant_id = result.getData().getInfo().getMerchant_id();
            phone = result.getData().getInfo().getPhone();
            if (!TextUtils.isEmpty(result.getData().getInfo().getDelivery_code())) {
                tv_delivery_code.setText(result.getData().getInfo().getDelivery_code());
            } else {
                tv_delivery_code.setText("");
            }
            tv_cname.setText(result.getData().getInfo().getStore() + "【" + result.getData().getInfo().getMerchant_name() + "】");
            tv_account.setText(result.getData().getInfo().getMerchant_account());
            tv_addr.setText(result.getData().getInfo().getAddress());
            tv_sub_name.setText(result.getData().getInfo().getName());
            order_id = dataBean.getInfo().getOrder_id();
            topName = result.getData().getInfo().getStore();
            if (!TextUtils.isEmpty(result.getData().getInfo().getPay_time())) {
                tv_pay_time.setVisibility(VISIBLE);
                tv_pay_time.setText("支付时间：" + result.getData().getInfo().getPay_time());
            } else {
                tv_pay_time.setVisibility(GONE);
            }
            tv_cate_num.setText("订单商品（共" + result.getData().getInfo().getGood_num() + "类，" + result.getData().getInfo().getSpec_count() + "件）");
            tv_order_number.setText("订单编号：" + result.getData().getInfo().getOrder_no());
            tv_order_time.setText("下单时间：" + result.getData().getInfo().getCreate_time());
            // Each time line is shown only when its string is non-empty. Cancel and finish times
            // share tv_peisong_time3, and the finish check runs second, so it decides the final
            // text and visibility; cases 5 and 6 below set that view visible again.
            if (!TextUtils.isEmpty(result.getData().getInfo().getSorter_time())) {
                tv_peisong_time0.setVisibility(VISIBLE);
                tv_peisong_time0.setText("分拣时间：" + result.getData().getInfo().getSorter_time());
            } else {
                tv_peisong_time0.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getDistr_time())) {
                tv_peisong_time2.setVisibility(VISIBLE);
                tv_peisong_time2.setText("开始配送：" + result.getData().getInfo().getDistr_time());
            } else {
                tv_peisong_time2.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getCancel_time())) {
                tv_peisong_time3.setVisibility(VISIBLE);
                tv_peisong_time3.setText("取消时间：" + result.getData().getInfo().getCancel_time());
            } else {
                tv_peisong_time3.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getFinish_time())) {
                tv_peisong_time3.setVisibility(VISIBLE);
                tv_peisong_time3.setText("完成时间：" + result.getData().getInfo().getFinish_time());
            } else {
                tv_peisong_time3.setVisibility(GONE);
            }
            if (result.getData().getDetail() == null || result.getData().getDetail().size() == 0) {
                llNothing.setVisibility(VISIBLE);
            } else {
                llNothing.setVisibility(GONE);
            }
            // A new adapter is built on every reply, so all item listeners below are attached
            // again each time, and the adapter receives the true status before its data.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rcv.setLayoutManager(linearLayoutManager);
            detailAdapter = new OrderNewDetailAdapter(this, status);
            detailAdapter.setTrueStatus(result.getData().getInfo().getTrue_status());
            rcv.setAdapter(detailAdapter);
            // A tap on a short item's action opens CancelLackDialog. Confirm completes sorting
            // with the chosen supplier and quantity; onGetSuppliers fetches up to 500 suppliers,
            // and the reply reaches the dialog through getSuppliersResult and showSupplierDialog;
            // onCancel asks for confirmation and then deletes the item.
            detailAdapter.setOnClickCancelLackListener(new OrderNewDetailAdapter.OnClickCancelLackListener() {
                @Override
                public void onCancelLack(OrderNewDetailResult.ListBean item) {
                    cancelLackDialog = new CancelLackDialog(OrderStoreNewDetailActivity.this,item,0);
                    cancelLackDialog.setOnSelTimeClickListener(new CancelLackDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int cid,int suppliersid, String num) {
                            orderNewDetailPresenter.completeSorter(""+cid,num,suppliersid);
                        }

                        @Override
                        public void onGetSuppliers(int sid,int id) {
                            String subject = (int) SPUtils.get("subject_id", 0)+"";
                            orderNewDetailPresenter.getSupplierList(1,500,"",subject,sid);
                        }
                        @Override
                        public void onCancel(int cid) {
                            TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(OrderStoreNewDetailActivity.this);
                            dialog.setTitle("确定本商品无需配送，需要删除吗？");
                            dialog.setContent("");
                            dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog.hide();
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
            });
            // A null detail list becomes empty, so the size and subList calls below never see
            // null.
            orderDetails = result.getData().getDetail() != null ? result.getData().getDetail() : new ArrayList<>();
            selDetails = new ArrayList<>();
            // Keeps the expand state across refreshes; for example five items while collapsed show
            // the first three.
            if (open1) {
                selDetails.addAll(orderDetails);
            } else {
                if (orderDetails.size() > 3) {
                    selDetails.addAll(orderDetails.subList(0, 3));
                } else {
                    selDetails.addAll(orderDetails);
                }
            }

            if (open2) {
                ll_info_other.setVisibility(VISIBLE);
                ll_info_open.setVisibility(GONE);
                ll_info_close.setVisibility(VISIBLE);
            } else {
                ll_info_other.setVisibility(GONE);
                ll_info_open.setVisibility(VISIBLE);
                ll_info_close.setVisibility(GONE);
            }
            detailAdapter.setNewData(selDetails);
            // The expand or collapse bar exists only for more than three items, which is what
            // makes subList(0, 3) on collapse stay in range.
            if (result.getData().getDetail() != null && result.getData().getDetail().size() > 3) {
                rl_order_show.setVisibility(VISIBLE);
                ll_order_close.setVisibility(open1 ? VISIBLE : GONE);
                ll_order_open.setVisibility(open1 ? GONE : VISIBLE);
            } else {
                rl_order_show.setVisibility(GONE);
            }
            // "1" gives the refund wording; any other non-empty value gives the restock wording;
            // an empty value hides the row.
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
            // The sign-off text joins mode, then position, then remark and take time, each of the
            // last two after ";". For example mode "1", position "2", an empty remark and take
            // time "T" give "必须当面签收后厨;T". An unknown mode and position with no remark or time give
            // an empty string, which hides the row.
            String qsfs = "";
            if ("1".equals(result.getData().getInfo().getMode())) {
                qsfs = "必须当面签收";
            } else if ("2".equals(result.getData().getInfo().getMode())) {
                qsfs = "非当面签收";
            }
            if ("1".equals(result.getData().getInfo().getPosition())) {
                qsfs = qsfs + "门店口";
            } else if ("2".equals(result.getData().getInfo().getPosition())) {
                qsfs = qsfs + "后厨";

            } else if ("3".equals(result.getData().getInfo().getPosition())) {
                qsfs = qsfs + "'约定位置'";
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getRemark_msg())) {
                qsfs = qsfs + ";" + result.getData().getInfo().getRemark_msg();
            }
            if (!TextUtils.isEmpty(result.getData().getInfo().getTake_time())) {
                qsfs = qsfs + ";" + result.getData().getInfo().getTake_time();
            }
            if (!TextUtils.isEmpty(qsfs)) {
                rl_qsfs.setVisibility(View.VISIBLE);
                tv_qsfs.setText(qsfs);
            } else {
                rl_qsfs.setVisibility(View.GONE);
            }
            // In selection mode, a tap flips the item's flag and its membership in selList, then
            // rechecks every shown item to update the select-all icon; the counter shows selList's
            // size. Outside selection mode, only refund statuses 1, 2 and 3 open the after-sales
            // screen.
            detailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (isSel) {
                        OrderNewDetailResult.ListBean bean = detailAdapter.getData().get(position);
                        if (bean.isIs_sel()) {
                            bean.setIs_sel(false);
                            selList.remove(bean);
                        } else {
                            bean.setIs_sel(true);
                            selList.add(bean);
                        }
                        detailAdapter.notifyDataSetChanged();
                        boolean isAll = true;
                        for (OrderNewDetailResult.ListBean item : detailAdapter.getData()) {
                            if (!item.isIs_sel()) {
                                isAll = false;
                            }
                        }
                        isSelAll = isAll;
                        img_check.setImageResource(isSelAll ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                        tv_total_num.setText(selList.size() + "");
                    } else {
                        // 跳转到售后单详情
                        int status = detailAdapter.getData().get(position).getRefund_status();
                        if (status == 1 || status == 2 || status == 3) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", detailAdapter.getData().get(position).getId());
                            UIUtils.intentActivity(AfterServiceDetailActivity.class, bundle, OrderStoreNewDetailActivity.this);
                        }
                    }
                }
            });
            // Printing a single label replaces the whole selection with that item and starts a run
            // at index 0.
            detailAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (view.getId() == R.id.tv_print) {
                        selList.clear();
                        printIndex = 0;
                        selList.add(detailAdapter.getData().get(position));
                        printMore();
                    }
                }
            });
            MyLog.i("状态1：" + status);
            MyLog.i("状态2：" + result.getData().getInfo().getTrue_status());
            // Default totals: the order amount as "合计"; case 5 may replace this with a split
            // between total and actual amount.
            tv_real_money.setText("合计：￥" + result.getData().getInfo().getAmount());
            tv_real_money.setVisibility(VISIBLE);
            tv_money.setVisibility(GONE);
            // Statuses 2 to 4 show the address-edit button only when update_store is 0 or less.
            // Statuses outside 2 to 6 change nothing here, and views this switch does not touch
            // keep their state from the layout or an earlier reply.
            switch (result.getData().getInfo().getTrue_status()) {
                case 2:
                    if (result.getData().getInfo().getUpdate_store() > 0) {
                        tv_edit_addr.setVisibility(GONE);
                        tv_edit_addr2.setVisibility(GONE);
                    } else {
                        tv_edit_addr.setVisibility(VISIBLE);
                        tv_edit_addr2.setVisibility(INVISIBLE);
                    }
                    img_top.setImageResource(R.mipmap.wait2);
                    tv_top.setText("请尽快选择配送员进行配送");
                    tv_confirm.setText("选择配送员");
                    break;
                // The confirm button is restyled for changing the rider but then hidden, so in
                // status 3 the rider is changed from tv_top_change.
                case 3://已分配配送员
                    if (result.getData().getInfo().getUpdate_store() > 0) {
                        tv_edit_addr.setVisibility(GONE);
                        tv_edit_addr2.setVisibility(GONE);
                    } else {
                        tv_edit_addr.setVisibility(VISIBLE);
                        tv_edit_addr2.setVisibility(INVISIBLE);
                    }
                    tvSel.setVisibility(VISIBLE);
                    rl_sender_info.setVisibility(VISIBLE);
                    tv_sender_name.setText(result.getData().getInfo().getRider_name());
                    img_top.setImageResource(R.mipmap.wait2);
                    tv_top.setText("已选择配送员，准备配送中");
                    tv_confirm.setText("更改配送员");
                    tv_confirm.setTextColor(getResources().getColor(R.color.main_color));
                    tv_confirm.setBackground(getResources().getDrawable(R.drawable.shape_main_b1_all50));
                    tv_confirm.setVisibility(View.GONE);
                    break;
                // The address-edit buttons are hidden again after the update_store check, so in
                // status 4 they stay hidden either way, along with the bottom bar and the send and
                // confirm buttons.
                case 4://配送中
                    if (result.getData().getInfo().getUpdate_store() > 0) {
                        tv_edit_addr.setVisibility(GONE);
                        tv_edit_addr2.setVisibility(GONE);
                    } else {
                        tv_edit_addr.setVisibility(VISIBLE);
                        tv_edit_addr2.setVisibility(INVISIBLE);
                    }
                    tvSel.setVisibility(VISIBLE);
                    rl_sender_info.setVisibility(View.VISIBLE);
                    tv_sender_name.setText(result.getData().getInfo().getRider_name());
                    img_top.setImageResource(R.mipmap.wait2);
                    tv_confirm.setText("更改配送员");
                    tv_confirm.setTextColor(getResources().getColor(R.color.main_color));
                    tv_confirm.setBackground(getResources().getDrawable(R.drawable.shape_main_b1_all50));
                    tv_top.setText("正在配送中...");
                    ll_bottom.setVisibility(View.GONE);
                    tvStartSend.setVisibility(View.GONE);
                    tv_edit_addr.setVisibility(View.GONE);
                    tv_edit_addr2.setVisibility(View.GONE);
                    tv_confirm.setVisibility(View.GONE);
                    break;
                // The amount split needs both strings to be non-empty, and Double.parseDouble
                // throws on text that is not a number. The displayed total is refund plus amount.
                case 5://已完成
                    tvStartSend.setVisibility(View.GONE);
                    tv_peisong_time3.setVisibility(View.VISIBLE);
                    img_top.setImageResource(R.mipmap.success);
                    tv_top.setText("订单已完成");
                    ll_bottom.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(result.getData().getInfo().getRefund_amount())
                            && !TextUtils.isEmpty(result.getData().getInfo().getAmount())) {
                        double amount = Double.parseDouble(result.getData().getInfo().getAmount());
                        double refund_amount = Double.parseDouble(result.getData().getInfo().getRefund_amount());
                        String am;
                        // For merchants matched by Constants.isSpec, the sum is built with
                        // argument 3 and trailing zeros are trimmed: "12.500" becomes "12.5" and
                        // "12.340" becomes "12.34"; other merchants use add2 unchanged.
                        if (Constants.isSpec(merchant_id + "")) {
                            am = BigDecimalUtils.add3(result.getData().getInfo().getRefund_amount(), result.getData().getInfo().getAmount(), 3);
                            if (am.endsWith("0")) {
                                am = am.substring(0, am.length() - (am.endsWith("00") ? 2 : 1));
                            }
                        } else {
                            am = BigDecimalUtils.add2(result.getData().getInfo().getRefund_amount(), result.getData().getInfo().getAmount());
                        }
                        // With a non-zero refund, the sum is shown as the total and the parsed
                        // amount as the actual amount, printed by Double's toString (for example
                        // 12.5); with no refund only the amount is shown.
                        if (refund_amount != 0) {
                            tv_money.setVisibility(VISIBLE);
                            tv_money.setText("合计：￥" + am);
                            tv_real_money.setText("实际金额：￥" + amount);
                        } else {
                            tv_money.setVisibility(GONE);
                            tv_real_money.setText("合计：￥" + amount);
                        }
                    }else {
                        tv_money.setVisibility(GONE);
                        tv_real_money.setText("合计：￥" + result.getData().getInfo().getAmount());
                    }
                    break;
                case 6://已取消
                    ll_bottom.setVisibility(View.GONE);
                    tv_peisong_time3.setVisibility(View.VISIBLE);
                    img_top.setImageResource(R.mipmap.cancel);
                    tv_top.setText("用户已取消订单");
                    break;
            }
            // Acceptance images come from finish_image when it has entries, otherwise from
            // inspect_url split on "|". For example "u1|u2" shows two thumbnails and "验收单 (2）".
            // While isUpdateImg is 1, the grid being edited keeps its pending list instead of
            // being reloaded.
            if (dataBean.getInfo().getFinish_image() != null && dataBean.getInfo().getFinish_image().size() > 0) {
                rlImg.setVisibility(VISIBLE);
                tv_ysd_num.setText("验收单 (" + dataBean.getInfo().getFinish_image().size() + "）");
                imgAdapter.setNewData(dataBean.getInfo().getFinish_image());
                if (isUpdateImg == 0) {
                    uploadImgPaths = dataBean.getInfo().getFinish_image();
                    if (uploadImgPaths == null) {
                        uploadImgPaths = new ArrayList<>();
                    }
                    setImageList();
                }
            } else {
                if (!TextUtils.isEmpty(dataBean.getInfo().getInspect_url())) {
                    // The bar is escaped because split takes a regular expression, in which a bare
                    // "|" means alternation.
                    String[] arr = dataBean.getInfo().getInspect_url().split("\\|");
                    List<String> array = new ArrayList<>();
                    if (arr != null && arr.length > 0) {
                        for (int i = 0; i < arr.length; i++) {
                            array.add(arr[i]);
                        }
                    }
                    if (array.size() > 0) {
                        rlImg.setVisibility(VISIBLE);
                        tv_ysd_num.setText("验收单 (" + array.size() + "）");
                        imgAdapter.setNewData(array);
                        if (isUpdateImg == 0) {
                            uploadImgPaths = new ArrayList<>(array);
                            if (uploadImgPaths == null) {
                                uploadImgPaths = new ArrayList<>();
                            }
                            setImageList();
                        }
                    } else {
                        rlImg.setVisibility(GONE);
                    }
                } else {
                    rlImg.setVisibility(GONE);
                }
            }
        } else {
            // 显示错误界面
            setPageState(PageState.ERROR);
            showMessage(result.getMsg());
        }
    }

    /**
     * Step one of two: on success the contact list is requested with the same subject, merchant
     * and address, and the progress dialog stays up until that second reply.
     */
    @Override
    public void getComAddListResult(ComAddrListResult listResult) {
        if (listResult.getCode() == 1) {
            addrList = listResult.getData().getList();
            orderNewDetailPresenter.getComAddrAdminList(1, 50, subject_id, merchant_id, addr_id);
        } else {
            hideProgressDialog();
            showMessage(listResult.getMsg());
        }
    }

    /**
     * Step two: both lists are now cached, so the selection dialog opens; later edit taps skip
     * both requests.
     */
    @Override
    public void getComAddrAdminList(ComAddrListResult listResult) {
        hideProgressDialog();
        if (listResult.getCode() == 1) {
            phoneList = listResult.getData().getList();
            showSelDailog();
        } else {
            showMessage(listResult.getMsg());
        }
    }

    /**
     * After a successful change the detail is reloaded and event 6 is posted; the cached address
     * lists are kept.
     */
    @Override
    public void setComAddr(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("修改成功");
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Builds the dialog from the cached address and contact lists.
     */
    private void showSelDailog() {
        new SelOrderAddressDialog(this, addrList, phoneList).setOnSelTimeClickListener(new SelOrderAddressDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(int aid, int pid, String pname, String ppone) {
                // This sends the chosen address id together with the chosen contact's id,
                // name and phone.
                showProgressDialog();
                orderNewDetailPresenter.setComAddr(id, aid, pid, pname, ppone);
            }
        });
    }

    @OnClick({R.id.llCate, R.id.ll_order_open, R.id.ll_order_close, R.id.ll_info_open, R.id.ll_info_close, R.id.img_phone, R.id.tv_top_change,
            R.id.tvSel, R.id.ll_all, R.id.tv_confirm, R.id.tvStartSend, R.id.tv_edit_addr, R.id.tv_modify_ysd, R.id.tv_modify_ysd_ok,
            R.id.tv_print_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llCate:
                // Categories are fetched lazily with the current search text and order_id, up to
                // 1000 entries; isClickDoor makes the reply open the picker.
                if (listBean == null || listBean.size() <= 0) {
                    isClickDoor = true;
                    showProgressDialog();
                    String et = edtSearch.getText().toString();
                    orderNewDetailPresenter.getOrderCate(1, 1000, et, order_id);
                } else {
                    //绘制pop
                    ShowBottomSheet();
                }
                break;
            case R.id.ll_all://全选
                // Select-all is refused while any shown item has sorter_num 0. Otherwise it
                // toggles: clearing empties selList, and selecting fills it with exactly the items
                // shown, so collapsed items stay out.
                boolean isWfq = false;
                for (OrderNewDetailResult.ListBean item : detailAdapter.getData()) {
                    if (item.getSorter_num() == 0) {
                        isWfq = true;
                    }
                }
                if (isWfq) {
                    showMessage("有商品未分拣!");
                    return;
                }
                if (isSelAll) {
                    isSelAll = false;
                    for (OrderNewDetailResult.ListBean item : detailAdapter.getData()) {
                        item.setIs_sel(false);
                    }
                    selList.clear();
                    tv_total_num.setText("0");
                } else {
                    isSelAll = true;
                    for (OrderNewDetailResult.ListBean item : detailAdapter.getData()) {
                        item.setIs_sel(true);
                    }
                    selList.clear();
                    selList.addAll(detailAdapter.getData());
                    tv_total_num.setText(selList.size() + "");
                }
                detailAdapter.notifyDataSetChanged();
                img_check.setImageResource(isSelAll ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                break;
            // Expanding swaps in a new full list; collapsing swaps in the first three, with no new
            // request either way.
            case R.id.ll_order_open:
                open1 = true;
                selDetails = new ArrayList<>();
                selDetails.addAll(orderDetails);
                detailAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(GONE);
                ll_order_close.setVisibility(VISIBLE);
                break;
            case R.id.ll_order_close:
                open1 = false;
                selDetails = new ArrayList<>();
                // This runs only when more than three lines exist, because the bar is hidden
                // otherwise, so the bounds 0 to 3 are in range.
                selDetails.addAll(orderDetails.subList(0, 3));
                detailAdapter.setNewData(selDetails);
                ll_order_open.setVisibility(VISIBLE);
                ll_order_close.setVisibility(GONE);
                break;
            case R.id.ll_info_close:
                open2 = false;
                ll_info_other.setVisibility(GONE);
                ll_info_open.setVisibility(VISIBLE);
                ll_info_close.setVisibility(GONE);
                break;
            case R.id.ll_info_open:
                open2 = true;
                ll_info_other.setVisibility(VISIBLE);
                ll_info_open.setVisibility(GONE);
                ll_info_close.setVisibility(VISIBLE);
                break;
            // ACTION_DIAL only opens the dialer with the number filled in; the call still needs
            // the user to place it.
            case R.id.img_phone:
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:" + this.phone));
                startActivity(phone);
                break;
            // Riders are fetched once, up to 100, and cached in listBeans; later taps reuse them.
            case R.id.tv_top_change:
                if (listBeans != null && listBeans.size() > 0) {
                    //绘制pop
                    showPopu();
                } else {
                    showProgressDialog();
                    orderNewDetailPresenter.getPsUserList(1, 100);
                }
                break;
            // Toggles batch-print mode. Leaving it clears every flag, the selection, the counter
            // and the select-all icon and restores the delivery bar; entering it starts with an
            // empty selection and shows the print bar.
            case R.id.tvSel://批量打印标签
                if (isSel) {
                    isSel = false;
                    tvSel.setText("批量打印标签");
                    tvSel.setTextColor(getResources().getColor(R.color.main_color));
                    tvSel.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_all50));
                    detailAdapter.setSel(false);
                    for (OrderNewDetailResult.ListBean item : detailAdapter.getData()) {
                        item.setIs_sel(false);
                    }
                    detailAdapter.notifyDataSetChanged();
                    llPeiSong.setVisibility(VISIBLE);
                    tv_confirm.setVisibility(VISIBLE);
                    llPrint.setVisibility(GONE);
                    selList.clear();
                    tv_total_num.setText("0");
                    isSelAll = false;
                    img_check.setImageResource(R.mipmap.icon_login_no_selet);
                } else {
                    selList.clear();
                    isSel = true;
                    tvSel.setText("取消批量打印");
                    tvSel.setTextColor(getResources().getColor(R.color.color_red));
                    tvSel.setBackground(getResources().getDrawable(R.drawable.shape_home_bg_2all50));
                    detailAdapter.setSel(true);
                    llPeiSong.setVisibility(GONE);
                    tv_confirm.setVisibility(GONE);
                    llPrint.setVisibility(VISIBLE);
                }
                break;
            // Printing needs BaseApplication.ISCONNECT; without it the printer screen opens
            // instead. A run over an empty selection is refused before the progress dialog
            // appears.
            case R.id.tv_print_all://开始打印
                if (!BaseApplication.ISCONNECT) {
                    showMessage("请先连接打印机");
                    UIUtils.intentActivity(MainPrintActivity.class, null, OrderStoreNewDetailActivity.this);
                    return;
                } else {
                    if (selList.size() == 0) {
                        showMessage("请选择要打印的商品!");
                        return;
                    }
                }
                showProgressDialog();
                printIndex = 0;
                printMore();
                break;
            // The button's current text picks the action: "确认送达" asks for confirmation and then
            // confirms the order; any other text opens the rider picker, fetching riders first
            // when none are cached.
            case R.id.tv_confirm:
                if (tv_confirm.getText().toString().equals("确认送达")) {
                    TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                    dialog.setTitle("确认订单后用户不可取消进入分拣分配配送环节");
                    dialog.setContent("");
                    dialog.setButton("确认订单", "稍后确认");
                    dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                        @Override
                        public void OnOkItemClick() {
                            dialog.hide();
                            showProgressDialog();
                            orderNewDetailPresenter.getConfirmOrder(id + "");
                        }

                        @Override
                        public void OnCancelItemClick() {
                            dialog.hide();
                        }
                    });
                } else {
                    if (listBeans != null && listBeans.size() > 0) {
                        //绘制pop
                        showPopu();
                    } else {
                        showProgressDialog();
                        orderNewDetailPresenter.getPsUserList(1, 100);
                    }
                }
                break;
            // With the text "开始配送", delivery starts from a warehouse; the same city match and
            // dialogs run in getStashList when the list must be fetched first. With other text, a
            // check for unresolved shortages runs before the upload dialog can open.
            case R.id.tvStartSend://开始配送
                if (tvStartSend.getText().toString().equals("开始配送")) {
                    orderId = id;
                    sendType = 1;
                    if (stashList == null || stashList.size() == 0) {
                        showProgressDialog();
                        orderNewDetailPresenter.getStashList(1, 100, null, 0);
                    } else {
                        // The first warehouse in the store's city wins. For example store_city 5
                        // with warehouses (city 3, id 10), (city 5, id 11), (city 5, id 12) gives
                        // stash_id 11 and a plain confirmation.
                        boolean isTrue = false;
                        for (int i = 0; i < stashList.size(); i++) {
                            if (store_city == stashList.get(i).getCity()) {
                                isTrue = true;
                                stash_id = stashList.get(i).getId();
                                break;
                            }
                        }
                        if (isTrue) {
                            TwoButtonNotTitleDialog dialog2 = new TwoButtonNotTitleDialog(this);
                            dialog2.setTitle("确认开始配送商品吗？");
                            dialog2.setContent("");
                            dialog2.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                                @Override
                                public void OnOkItemClick() {
                                    dialog2.hide();
                                    showProgressDialog();
                                    orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
                                }

                                @Override
                                public void OnCancelItemClick() {
                                    dialog2.hide();
                                }
                            });
                            return;
                        } else {
                            // With no match, stash_id is reset so a value from an earlier run
                            // cannot be submitted; the user must pick a warehouse in
                            // SelStashDialog first.
                            stash_id = 0;
                        }
                        SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(this);
                        selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                            @Override
                            public void OnOkItemClick() {
                                if (stash_id != 0) {
                                    selStashTipsDialog.hide();
                                    showProgressDialog();
                                    orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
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
                                // The picker lists every cached warehouse, and the chosen name is
                                // written into the tips dialog.
                                SelStashDialog selStashDialog = new SelStashDialog(OrderStoreNewDetailActivity.this, stashList);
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
                    }
                } else {
                    // 收集未处理缺货的商品名
                    String names = "";
                    // Items whose status is not 4 and whose lack_num is above 0 are collected,
                    // joined by "、"; for example two such items A and B give "A、B".
                    for (int i = 0; i < detailAdapter.getData().size(); i++) {
                        if (detailAdapter.getData().get(i).getStatus() != 4 && detailAdapter.getData().get(i).getLack_num() > 0) {
                            if (TextUtils.isEmpty(names)) {
                                names = detailAdapter.getData().get(i).getGood_name();
                            } else {
                                names = names + "、" + detailAdapter.getData().get(i).getGood_name();
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(names)) {
                        LockTipsDialog dialog3 = new LockTipsDialog(this);
                        dialog3.setContent(names);
                    } else {
                        // The upload dialog is opened only when no shortage remains. Adding images
                        // sets isUpdateImg to 0 so the picker results go to this dialog, and send
                        // uploads the dialog's files.
                        upDialog = new ShowUpImgOrderDialog(this, null);
                        upDialog.setOnCheckClickListener(new ShowUpImgOrderDialog.OnCheckClickListener() {
                            @Override
                            public void onAddClick(GridImageSmellAdapter mAdapter) {
                                isUpdateImg = 0;
                                showImagePopwindow();
                            }

                            @Override
                            public void onSendClick() {
                                uploadImg();
                            }
                        });
                    }
                }
                break;
            // The address dialog opens straight away only when both cached lists have entries;
            // otherwise the two-step fetch runs first.
            case R.id.tv_edit_addr:
                if (addrList.size() > 0 && phoneList.size() > 0) {
                    showSelDailog();
                } else {
                    showProgressDialog();
                    orderNewDetailPresenter.getComAddrList(1, 100, subject_id, merchant_id, addr_id);
                }
                break;
            // Enters edit mode: the read-only strip is swapped for the editable grid, and
            // isUpdateImg 1 keeps refreshes from replacing pending images.
            case R.id.tv_modify_ysd:
                isUpdateImg = 1;
                rcv_img.setVisibility(GONE);
                rcv_img_update.setVisibility(VISIBLE);
                tv_modify_ysd.setVisibility(GONE);
                tv_modify_ysd_ok.setVisibility(VISIBLE);
                tv_upload_tip.setVisibility(VISIBLE);
                break;
            // Saves the edited images as one "|"-joined string; for example [u1, u2, u3] gives
            // "u1|u2|u3". An empty list only shows a prompt.
            case R.id.tv_modify_ysd_ok:
                boolean isNull = false;
                if (uploadImgPaths == null || uploadImgPaths.size() == 0) {
                    isNull = true;
                }
                if (isNull) {
                    showMessage("请上传图片");
                } else {
                    String url = "";
                    for (int i = 0; i < uploadImgPaths.size(); i++) {
                        if (TextUtils.isEmpty(url)) {
                            url = uploadImgPaths.get(i);
                        } else {
                            url = url + "|" + uploadImgPaths.get(i);
                        }
                    }
                    orderNewDetailPresenter.updateFinishImages(id, url);
                }
                break;
        }
    }

    /**
     * Caches the warehouses for later taps; an empty list ends with a message. The rest repeats
     * the start-delivery branch of onClick, since this reply arrives after that branch had to
     * fetch.
     */
    @Override
    public void getStashList(StashListResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            stashList = result.getData().getList();
            if (stashList == null || stashList.size() == 0) {
                showMessage("暂无仓库");
                return;
            }
            boolean isTrue = false;
            for (int i = 0; i < stashList.size(); i++) {
                if (store_city == stashList.get(i).getCity()) {
                    isTrue = true;
                    stash_id = stashList.get(i).getId();
                    break;
                }
            }

            if (isTrue) {
                TwoButtonNotTitleDialog dialog2 = new TwoButtonNotTitleDialog(this);
                dialog2.setTitle("确认开始配送商品吗？");
                dialog2.setContent("");
                dialog2.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog2.hide();
                        showProgressDialog();
                        orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog2.hide();
                    }
                });
                return;
            } else {
                stash_id = 0;
            }
            SelStashTipsDialog selStashTipsDialog = new SelStashTipsDialog(OrderStoreNewDetailActivity.this);
            selStashTipsDialog.setOnItemClickListener(new SelStashTipsDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    if (stash_id != 0) {
                        selStashTipsDialog.hide();
                        showProgressDialog();
                        orderNewDetailPresenter.completeSendResult(orderId, sendType, stash_id);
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
                    SelStashDialog selStashDialog = new SelStashDialog(OrderStoreNewDetailActivity.this, stashList);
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
            showMessage(result.getMsg());
        }
    }

    /**
     * Prints one label per call. OnSucceed increments printIndex and calls this method again, so
     * items go out one after another; once the index reaches selList's size, the success message
     * shows and the progress dialog closes.
     */
    private void printMore() {
        if (printIndex < selList.size()) {
            String sortSum;
            // A sorted quantity of 0 falls back to the ordered quantity; a trailing ".0" or ".00"
            // is cut, so "3.0" becomes "3" while "2.5" is kept.
            if (selList.get(printIndex).getSorter_num() == 0) {
                sortSum = "" + selList.get(printIndex).getQuantity();
            } else {
                sortSum = "" + selList.get(printIndex).getSorter_num();
            }
            if (sortSum.endsWith(".0") || sortSum.endsWith(".00")) {
                sortSum = sortSum.split("\\.")[0];
            }

            String orderNum = "" + selList.get(printIndex).getQuantity();
            if (orderNum.endsWith(".0") || orderNum.endsWith(".00")) {
                orderNum = orderNum.split("\\.")[0];
            }

            // QR payload is supplier id, sorted quantity, item id and 1 or 0 for is_sorter, joined
            // by "-"; for example supplier 7, quantity "3", item 42 and is_sorter 1 give
            // "7-3-42-1".
            String qrcode = selList.get(printIndex).getSorter_supplier_id() + "-" + sortSum + "-" + selList.get(printIndex).getId() + "-" + (selList.get(printIndex).getIs_sorter() == 1 ? 1 : 0);
            printContentNewCallBack(topName, selList.get(printIndex).getGood_name(), "分拣：" + sortSum + selList.get(printIndex).getSpec_unit_name(),
                    "下单：" + orderNum + selList.get(printIndex).getSpec_unit_name(), "", selList.get(printIndex).getRemark(),
                    qrcode, selList.get(printIndex).getSource_code(), order_id+"", printCallback);
        } else {
            showMessage("发送打印指令成功!");
            hideProgressDialog();
        }
    }

    /**
     * Uploads the upload dialog's files in one multipart request. On code 1 the returned URLs go
     * to commitWithPictures while the progress dialog stays up until sendAllResult; HTTP or server
     * failures close it and show a toast.
     */
    private void uploadImg() {
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        for (File file : upDialog.files) {
            RDZLog.i("上传文件：" + file.getAbsolutePath());
        }
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", upDialog.files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int result, String resultString) {
                RDZLog.i("上传图片返回数据：" + resultString);
                if (result == 200) {
                    FileUploadResult getTokenResult = new Gson().fromJson(resultString, new TypeToken<FileUploadResult>() {
                    }.getType());
                    if (getTokenResult.getCode() == 1) {
                        List<FileUploadResult.PictureBean> beanList = getTokenResult.getData();
                        commitWithPictures(beanList);
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(OrderStoreNewDetailActivity.this, getTokenResult.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(OrderStoreNewDetailActivity.this, "网络错误,上传图片失败！").show();
                }
            }
        });
    }

    private ArrayList<File> files = null;
    /**
     * Uploads newly picked images for the editable grid and appends the returned URLs to
     * uploadImgPaths; nothing is saved to the order until tv_modify_ysd_ok is tapped.
     */
    private void uploadModifyImg() {
        showProgressDialog();
        RDZLog.i("上传文件个数：" + files.size());
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        OkHttp3Util.upLoadFiles(1, Constant.BASEURL + "common/qiniu/upload_multiple", params, "", files, new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int result, String resultString) {
                // The progress dialog is closed as soon as any reply arrives, before the status is
                // checked.
                hideProgressDialog();
                RDZLog.i("返回url:" + url);
                RDZLog.i("返回response:" + resultString);
                if (result == 200) {
                    FileUploadModle commentFileBean = new Gson().fromJson(resultString, new TypeToken<FileUploadModle>() {
                    }.getType());
                    if (commentFileBean.getCode() == 1) {
                        List<FileUploadModle.PictureBean> pictures = commentFileBean.getData();
                        if(uploadImgPaths==null){
                            uploadImgPaths = new ArrayList<>();
                        }
                        for (int i = 0; i < pictures.size(); i++) {
                            uploadImgPaths.add(pictures.get(i).getAll_path_url());
                        }
                        setImageList();
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(OrderStoreNewDetailActivity.this, commentFileBean.getMsg()).show();
                    }
                } else {
                    hideProgressDialog();
                    ToastUtil.getInstance(OrderStoreNewDetailActivity.this, "网络错误").show();
                }
            }
        });
    }

    /**
     * Joins the uploaded URLs with "|" in server order; for example two pictures give "url1|url2".
     * An empty list gives an empty string.
     */
    private void commitWithPictures(List<FileUploadResult.PictureBean> beanList) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < beanList.size(); i++) {
            if (i != 0) {
                sb.append("|");
            }
            sb.append(beanList.get(i).getAll_path_url());
        }
        RDZLog.i("上传图片：" + sb.toString());
        orderNewDetailPresenter.sendAllResult(id + "", sb.toString());
    }

    /**
     * On success, events 67 and 3 are posted and the screen closes; on failure it stays open with
     * the message.
     */
    @Override
    public void sendAllResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            EventBus.getDefault().post(new HomeStoreActionEvent(67));
            EventBus.getDefault().post(new HomeStoreActionEvent(3));
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Success drives the next label; failure stops the run with printIndex left on the failed
     * item, and the isFinishing check avoids touching dialogs of a closing screen.
     */
    private TaskPrintCallback printCallback = new TaskPrintCallback() {
        @Override
        public void OnSucceed() {
            printIndex++;
            printMore();
        }

        @Override
        public void OnFailed() {
            if (!isFinishing()) {
                hideProgressDialog();
                showMessage("发送打印指令失败！");
            }
        }
    };

    /**
     * Every successful reply rebuilds the picker, but it opens only for a tap-started request;
     * errors are shown only in that case as well. isClickDoor is cleared at the end either way.
     */
    @Override
    public void getOrderCateResult(OrderCateBean result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            listBean = result.getData().getList();
            initPiackView();
            if (isClickDoor) {
                //绘制pop
                ShowBottomSheet();
            }
        } else {
            if (isClickDoor) {
                showMessage(result.getMsg());
            }
        }
        isClickDoor = false;
    }

    private void ShowBottomSheet() {
        pickerView.show();
    }

    /**
     * Reads the trimmed box text and reloads with the current category filters, so a category
     * choice and a search always combine.
     */
    private void toSearchByKey() {
        good_name = edtSearch.getText().toString().trim();
        orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
    }

    /**
     * For the editable grid the limit is three minus the images already in it (for example one
     * image leaves two). For the upload dialog the limit is three and its current selection is
     * passed in. With isUpdateImg 0 and no dialog yet, nothing opens.
     */
    @Override
    protected void chooseImages() {
        if (isUpdateImg == 1) {
            TakePhotoUtil.openGallery(this, updateGridAdapter.getData() == null ? 3 : 3 - updateGridAdapter.getData().size(), 2, false, null);
        } else {
            if (upDialog != null) {
                isSelImg = true;
                TakePhotoUtil.openGallery(this, 3, 2, false, upDialog.mAdapter.getData());
            }
        }
    }

    @Override
    protected void openCamera() {
        if (isUpdateImg == 1) {
            TakePhotoUtil.openCamera(this, updateGridAdapter.getData() == null ? 3 : 3 - updateGridAdapter.getData().size(), false, null);
        } else {
            if (upDialog != null) {
                isSelImg = true;
                TakePhotoUtil.openCamera(this, 3, false, upDialog.mAdapter.getData());
            }
        }
    }

    /**
     * Hands the path list to the grid and redraws it; the count label is not changed here.
     */
    private void setImageList() {
        updateGridAdapter.setList(uploadImgPaths);
        updateGridAdapter.notifyDataSetChanged();
    }

    /**
     * With isUpdateImg 0, only a REQUEST_ADD result after a dialog launch is used, and a non-empty
     * result replaces the dialog's paths, files and media with the compressed copies. Otherwise a
     * RESULT_OK REQUEST_ADD result turns each compressed path into a file and uploads them for the
     * grid.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (isUpdateImg == 0) {
            if (requestCode == TakePhotoUtil.REQUEST_ADD) {
                if (isSelImg) {
                    if (upDialog != null) {
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        if (mediaList != null && mediaList.size() > 0) {
                            upDialog.selectImagePaths = new ArrayList<>();
                            upDialog.files = new ArrayList<>();
                            upDialog.selectImages = new ArrayList<>();
                            for (LocalMedia item : mediaList) {
                                upDialog.selectImagePaths.add(item.getCompressPath());
                                upDialog.selectImages.add(item);
                                File file = new File(item.getCompressPath());
                                upDialog.files.add(file);
                            }
                            upDialog.mAdapter.setList(mediaList);
                            upDialog.mAdapter.notifyDataSetChanged();
                        }
                    }
                    isSelImg = false;
                }
            }
        } else {
            if (resultCode == RESULT_OK) {
                switch (requestCode) {
                    case TakePhotoUtil.REQUEST_ADD://多选照片
                        files = new ArrayList<>();
                        List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                        for (LocalMedia item : mediaList) {
                            File file = new File(item.getCompressPath());
                            files.add(file);
                        }
                        uploadModifyImg();
                        break;
                }
            }
        }
    }

    private List<HomeEmpResult.ListBean> listBeans;

    /**
     * Caches the rider list and opens the picker at once.
     */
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

    /**
     * The popup is anchored to the bottom bar; choosing a rider records the name for display and
     * requests the change for this order.
     */
    private void showPopu() {
        IndustryPopupWindow industryPopupWindow = new IndustryPopupWindow(this, 0, listBeans);
        industryPopupWindow.showAtLocation(ll_bottom, Gravity.BOTTOM, 0, 0);
        industryPopupWindow.setClicListener(new IndustryPopupWindow.OnClicListener() {
            @Override
            public void onItemClick(int position, String name) {
                showProgressDialog();
                int emp = listBeans.get(position).getId();
                empName = name;
                orderNewDetailPresenter.getSingeChange("" + id, emp);
            }
        });
    }

    /**
     * Only shows the outcome; nothing on screen is reloaded.
     */
    @Override
    public void getChangeNumResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("修改成功");
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * On success, the event code depends on sendType and the screen closes.
     */
    @Override
    public void getSendActionResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("操作成功");
            if (sendType == 1) {
                EventBus.getDefault().post(new HomeStoreActionEvent(66));
            } else {
                EventBus.getDefault().post(new HomeStoreActionEvent(3));
            }
            finish();
        } else {
            hideProgressDialog();
            showMessage(result.getMsg());
        }
    }

    /**
     * On success, event 3 is posted and the confirmation screen opens with the order id as a
     * string and the list position; this screen itself stays open.
     */
    @Override
    public void getConfirmOrderResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            EventBus.getDefault().post(new HomeStoreActionEvent(3));
            Bundle bundle = new Bundle();
            bundle.putString("ids", id + "");
            bundle.putInt("pos", pos);
            UIUtils.intentActivity(OrderConfirmOkActivity.class, bundle, OrderStoreNewDetailActivity.this);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Applies the rider change in place, without a reload, using the same layout as status 3, and
     * posts event 4 tagged with the rider name.
     */
    @Override
    public void getSingeChangeResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            tv_sender_name.setText(empName);
            rl_sender_info.setVisibility(View.VISIBLE);
            HomeStoreActionEvent event = new HomeStoreActionEvent(4);
            event.setTag(empName);
            EventBus.getDefault().post(event);
            showMessage("操作成功");
            tv_top.setText("已选择配送员，准备配送中");
            tv_confirm.setText("更改配送员");
            tv_confirm.setTextColor(getResources().getColor(R.color.main_color));
            tv_confirm.setBackground(getResources().getDrawable(R.drawable.shape_main_b1_all50));
            tv_confirm.setVisibility(View.GONE);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * sid is passed through unchanged from the onGetSuppliers call, so the supplier dialog can
     * open with it; an empty list only shows a message.
     */
    @Override
    public void getSuppliersResult(SupplierResult bean,int sid) {
        if (bean.getCode() == 1) {
            if(bean.getData()!=null&&bean.getData().getList()!=null&&bean.getData().getList().size()>0){
                showSupplierDialog(bean.getData().getList(),sid);
            }else{
                showMessage("暂无供应商");
            }
        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * A successful sort completion reloads the detail so the item's new quantities show.
     */
    @Override
    public void completeSorterResult(BaseResult result) {
        if (result.getCode() == 1) {
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Leaves edit mode and sets isUpdateImg back to 0 before reloading, so the refetched server
     * images replace uploadImgPaths and the grid.
     */
    @Override
    public void updateFinishImgResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("操作成功");
            tv_modify_ysd.setVisibility(VISIBLE);
            tv_modify_ysd_ok.setVisibility(GONE);
            tv_upload_tip.setVisibility(GONE);
            isUpdateImg = 0;
            rcv_img.setVisibility(VISIBLE);
            rcv_img_update.setVisibility(GONE);
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * On success, the shortage dialog is hidden, a HomeActionEvent with code 5 is posted, and the
     * detail is reloaded without the deleted item.
     */
    @Override
    public void delLackResult(BaseResult result) {
        if (result.getCode() == 1) {
            if(cancelLackDialog!=null){
                cancelLackDialog.hide();
            }
            EventBus.getDefault().post(new HomeActionEvent(5));
            orderNewDetailPresenter.getOrderNewDetail(id + "", cateId + "", good_name, role, order_cate_tow);
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * The chosen supplier's id and name go back into the open CancelLackDialog through
     * setSupplier, for use by its confirm button.
     */
    private void showSupplierDialog(List<SupplierResult.ListBean> suppliers,int sid) {
        if (suppliers != null && suppliers.size() > 0) {
            SelSupplierDialog2 selStashDialog = new SelSupplierDialog2(OrderStoreNewDetailActivity.this, suppliers,sid);
            selStashDialog.setOnSelTimeClickListener(new SelSupplierDialog2.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int id, String name) {
                    selStashDialog.hide();
                    if(cancelLackDialog!=null){
                        cancelLackDialog.setSupplier(id,name);
                    }
                }
            });
        } else {
            showMessage("无数据");
        }
    }
}
