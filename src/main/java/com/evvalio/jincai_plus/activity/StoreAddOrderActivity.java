/*
 * Builds and submits a store order, or a make-up order when the "come_from" extra is "1", and
 * resubmits goods for an existing order when an "order_id" extra is given. onCreate sets up the
 * form rows: store picker, delivery date, contact and goods list. For new orders it also restores
 * a draft kept in SPUtils under "save_add_order". Goods come back from the selection screens
 * through onActivityResult with request codes 5 and 6, and setNum recomputes the totals after
 * every change to the goods list. The presenter answers through the AddGoodListView callbacks:
 * picking a store loads its contacts and today's orders, and changing the goods fetches spec
 * descriptions. Submitting first calls getHasAddResult to check for duplicate goods, and only that
 * callback places the order; success clears the draft and posts two HomeStoreActionEvent values.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.AddOrderAdapter;
import com.evvalio.jincai_plus.adapter.AddOrderGoodsAdapter;
import com.evvalio.jincai_plus.adapter.ContactAdapter;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.AddOrderBean;
import com.evvalio.jincai_plus.model.ContactListBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.OrderTodayResult;
import com.evvalio.jincai_plus.model.SaveAddOrder;
import com.evvalio.jincai_plus.model.SpecsDescResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.model.SubmitSpecBean;
import com.evvalio.jincai_plus.presenter.AddGoodPresenter;
import com.evvalio.jincai_plus.pview.AddGoodListView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.BottomDialog;
import com.evvalio.jincai_plus.widget.BottomSheetListView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;

/**
 * 功能:新建门店下单
 */
public class StoreAddOrderActivity extends BaseActivity implements AddGoodListView {
    /**
     * Page title, set to the make-up or new-order text depending on come_from.
     */
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    /**
     * Divider that is hidden together with the store, date, contact and phone rows when an
     * existing order is edited.
     */
    @BindView(R.id.line)
    View line;

    /**
     * Store row. Each of these rows uses a shared item layout whose key, attribute2 and
     * setting_arrow children are filled in onCreate.
     */
    @BindView(R.id.layout1)
    RelativeLayout layout1;
    /**
     * Delivery date row; its attribute2 view becomes tv_time.
     */
    @BindView(R.id.layout2)
    RelativeLayout layout2;
    /**
     * Contact phone row; its attribute2 view becomes editPhone.
     */
    @BindView(R.id.layout5)
    RelativeLayout layout5;
    /**
     * Goods row; only its title is shown, and goods are added through llAddGood and llPatchAdd.
     */
    @BindView(R.id.layout3)
    RelativeLayout layout3;
    /**
     * Contact row; its attribute2 view becomes editName, and tapping it opens or loads the contact
     * list.
     */
    @BindView(R.id.layout4)
    RelativeLayout layout4;

    /**
     * Shows the chosen contact's account. It is read when an order is submitted and again when the
     * add-order request is sent.
     */
    private TextView editPhone;
    private TextView editName;
    private TextView tv_shop;
    private TextView tv_time;
    /**
     * True only while a store-list request was started by tapping the store row, so that
     * getShopAddrResult opens the picker and shows server errors. It is reset after every result.
     */
    private boolean isClickDoor = false;
    /**
     * 0 means a new order. A nonzero id from the intent, or from the today's-orders sheet, skips
     * the store, contact and date checks and the draft saving, and sends goods through
     * getAddOrderAgainResult.
     */
    private int order_id = 0;

    /**
     * Goods list backed by goodsAdapter.
     */
    @BindView(R.id.rcv)
    RecyclerView rcv;
    /**
     * Opens SelStoreGoods2Activity; its result arrives with request code 5.
     */
    @BindView(R.id.llAddGood)
    LinearLayout llAddGood;
    /**
     * Opens BatchBuyActivity; its result arrives with request code 6.
     */
    @BindView(R.id.llPatchAdd)
    LinearLayout llPatchAdd;
    /**
     * Root view set to draw under the status and navigation bars.
     */
    @BindView(R.id.ll_root)
    LinearLayout ll_root;
    /**
     * Count text written by setNum. The draft saves and restores it as plain text.
     */
    @BindView(R.id.tvAllNum)
    TextView tvAllNum;
    /**
     * Money text written by setNum. The draft saves and restores it as plain text.
     */
    @BindView(R.id.tvMoney)
    TextView tvMoney;
    /**
     * Bottom bar, hidden while the soft keyboard is visible.
     */
    @BindView(R.id.ll_btm)
    LinearLayout ll_btm;

    /**
     * Injected in onCreate before attachView. Every network request on this screen goes through
     * it.
     */
    @Inject
    AddGoodPresenter listPresenter;

    // 当前选中的门店及联系人
    private String cityId = "", cityName = "", cityPhone = "";
    /**
     * merchant_account_id is the chosen store's account and is sent with a new order.
     * parent_account_id is the chosen area's id, or the "merchant_id" extra. It must be nonzero
     * before goods can be added, and setNum matches it against BaseApplication.spcAddress.
     */
    private int merchant_account_id, parent_account_id;
    /**
     * Cached store list after filtering. Once it is non-null the picker is already built, so later
     * taps on the store row only show it.
     */
    private StroeAddOrderModle homeCityModle;

    /**
     * selTime is a yyyy-MM-dd date and defaults to tomorrow. contact_id is the chosen contact's id
     * as a string.
     */
    private String selTime, contact_id;
    /**
     * Two-level picker: areas on the first wheel, and the stores of the selected area on the
     * second.
     */
    private OptionsPickerView pickerView;
    /**
     * areaList and cities are parallel: cities.get(i) holds the store names of areaList.get(i).
     * Both are filled by initPickView.
     */
    private ArrayList<String> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * Compared with the literal "1" to choose the title and the success toast, and to skip the
     * today's-orders lookup when a store is picked.
     */
    private String come_from;//来自哪里 1 补单
    /**
     * Rounding inputs passed to BigDecimalUtils.mul3 when setNum formats the total. The defaults
     * of 2 are replaced by the selected area's values.
     */
    public int point = 2, point_rule = 2;
    /**
     * Its data list is the single list of goods: click handlers edit it in place, setNewData
     * replaces it, and saveData serializes it.
     */
    private AddOrderGoodsAdapter goodsAdapter;

    /**
     * List view inside the today's-orders sheet.
     */
    private ListView bottomSheetOrderListView;
    private BottomSheetListView bottomSheetListView;
    /**
     * Contact chooser sheet. It is rebuilt on every showSelComSheet call.
     */
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Today's-orders sheet. Any previous instance is dismissed before a new one is built.
     */
    private BottomDialog bottomOrderSheetDialog;
    /**
     * Last contact response. Once it holds at least one contact, taps on the contact row open the
     * sheet instead of requesting again.
     */
    private ContactListBean contactListBean;


    /**
     * Initialization order matters: inject and attach the presenter, read the intent extras, build
     * the rows and listeners, then restore a draft over the defaults. The draft must come last so
     * its values replace the default date and the intent's addr_id.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_add_order);

        // 注入 presenter
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Must run before any listener can call listPresenter, because results are delivered back
        // to this view.
        listPresenter.attachView(this);
        ImmersionBar.with(this).keyboardEnable(true).init();
        // 布局延伸到状态栏和导航栏下
        ll_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // 首次进入删除本地缓存
        if (SPUtils.getBoolean("is_first_add", true)) {
            // The draft is wiped only on the first launch; the flag then turns false so later
            // launches keep any saved draft.
            SPUtils.remove("save_add_order");
            SPUtils.putBoolean("is_first_add", false);
        }
        // Missing extras give 0 for both ids. cityId becomes null when "addr_id" is absent.
        order_id = getIntent().getIntExtra("order_id", 0);
        parent_account_id = getIntent().getIntExtra("merchant_id", 0);
        cityId = getIntent().getStringExtra("addr_id");

        //来源：1 为补单
        come_from = getIntent().getStringExtra("come_from");
        // The literal comes first, so a missing come_from extra (null) simply gives the new-order
        // title.
        if ("1".equals(come_from)) {
            tv_page_name.setText("新增补单");
        } else {
            tv_page_name.setText("新增订单");
        }
        //修改订单把不需要的隐藏
        if (order_id != 0) {
            // Editing only sends goods, so the store, date, contact and phone rows are hidden and
            // only the goods area stays visible.
            line.setVisibility(View.GONE);
            layout1.setVisibility(View.GONE);
            layout2.setVisibility(View.GONE);
            layout4.setVisibility(View.GONE);
            layout5.setVisibility(View.GONE);
        }


        // 初始化资源
        pickerView = new OptionsPickerView(this);
        // Vertical list for the selected goods.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        goodsAdapter = new AddOrderGoodsAdapter(this);
        rcv.setAdapter(goodsAdapter);

        // Only quantity conversions recompute the totals; remark edits need no work here.
        goodsAdapter.setOnItemEditMarkListener(new AddOrderGoodsAdapter.OnItemEditMarkListener() {
            @Override
            public void onItemEditMark(String value, int id, int pos) {

            }

            @Override
            public void onItemEditConvert(String new_num, String conver_quantity, int id, int quantity_unit, int pos) {
                setNum();
            }
        });
        // Each branch edits the item at position in the adapter's own list, then refreshes the
        // list and calls setNum so the totals stay in step with the rows.
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_num://数量
                        // 采购方式为 2 时不可编辑数量
                        if (goodsAdapter.getData().get(position).getPurchaseType() == 2) {
                            return;
                        }
                        // The dialog caps input at 120000000 and starts from the current num with
                        // the spec unit. The sent text replaces num exactly as typed.
                        InputTextMsgDialog dialog = new InputTextMsgDialog(StoreAddOrderActivity.this, R.style.dialog_center);
                        dialog.setMaxNumber(120000000);
                        dialog.setTitle("编辑数量");
                        dialog.setHint("请输入数量");
                        dialog.setConfirmText("确认");
                        String spec_unit_name = goodsAdapter.getData().get(position).getSpec_unit_name();
                        dialog.setNumMsg(goodsAdapter.getData().get(position).getNum() + "", spec_unit_name);
                        dialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                goodsAdapter.getData().get(position).setNum(msg);
                                goodsAdapter.notifyDataSetChanged();
                                setNum();
                            }
                        });
                        dialog.show();
                        break;
                    // Adds 1 through BigDecimalUtils at scale 1, so "2.5" becomes "3.5".
                    case R.id.imgAdd:
                        String temp = goodsAdapter.getData().get(position).getNum();
                        String newTemp = BigDecimalUtils.add(temp, "1", 1);
                        goodsAdapter.getData().get(position).setNum(newTemp);
                        goodsAdapter.notifyDataSetChanged();
                        setNum();
                        break;
                    // An empty num is ignored. A value is decremented only when it is above 1, so
                    // "1.5" becomes "0.5" while "1" or "0.5" stay unchanged.
                    case R.id.imgOut:
                        if (TextUtils.isEmpty(goodsAdapter.getData().get(position).getNum())) {
                            return;
                        }
                        if (Double.valueOf(goodsAdapter.getData().get(position).getNum()) > 1) {
                            temp = goodsAdapter.getData().get(position).getNum();
                            newTemp = BigDecimalUtils.sub(temp, "1", 1);
                            goodsAdapter.getData().get(position).setNum(newTemp);
                            goodsAdapter.notifyDataSetChanged();
                            setNum();
                        }
                        break;
                    // Removes the row outright; the totals then shrink by that item.
                    case R.id.img_check:
                        goodsAdapter.getData().remove(position);
                        goodsAdapter.notifyDataSetChanged();
                        setNum();
                        break;
                    // Switches purchase type 2 back to 0. num keeps its value, so the totals are
                    // not recomputed.
                    case R.id.tv_typ1:
                        int typ = goodsAdapter.getData().get(position).getPurchaseType();
                        if (typ == 2) {
                            goodsAdapter.getData().get(position).setPurchaseType(0);
                            goodsAdapter.notifyDataSetChanged();
                        }
                        break;
                    // Purchase type 2 fixes the quantity at times_unit × unit_num at scale 1; for
                    // example, times_unit 2 and unit_num 5 give 10. The tv_num editor is blocked
                    // while the type is 2.
                    case R.id.tv_type2:
                        goodsAdapter.getData().get(position).setPurchaseType(2);
                        String unit_num = BigDecimalUtils.mul(goodsAdapter.getData().get(position).getTimes_unit(), goodsAdapter.getData().get(position).getUnit_num(), 1);
                        goodsAdapter.getData().get(position).setNum(unit_num);
                        goodsAdapter.notifyDataSetChanged();
                        setNum();
                        break;
                }
            }
        });

        // 下单门店
        TextView tvName1 = layout1.findViewById(R.id.key);
        tvName1.setText("下单门店");
        TextView attribute1 = layout1.findViewById(R.id.attribute2);
        attribute1.setHint("请选择下单门店");
        tv_shop = layout1.findViewById(R.id.attribute2);
        ImageView img1 = layout1.findViewById(R.id.setting_arrow);
        img1.setImageResource(R.mipmap.ic_arrow_right);
        // The first tap fetches page 1 with up to 1000 entries and shows a progress dialog;
        // isClickDoor tells the result to open the picker.
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (homeCityModle != null) {
                    pickerView.show();
                } else {
                    showProgressDialog();
                    isClickDoor = true;
                    listPresenter.getShopAddrResult(1, 1000);
                }
            }
        });
        // 配送日期
        TextView tvName2 = (TextView) layout2.findViewById(R.id.key);
        tvName2.setText("送货日期");
        TextView attribute2 = (TextView) layout2.findViewById(R.id.attribute2);
        attribute2.setHint("请选择送货日期");
        tv_time = (TextView) layout2.findViewById(R.id.attribute2);
        ImageView img2 = layout2.findViewById(R.id.setting_arrow);
        img2.setImageResource(R.mipmap.ic_arrow_right);
        layout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date dialog is built starting from today's date.
                SelDateDialog dialog = new SelDateDialog(StoreAddOrderActivity.this, false, false, DateUtils.getCurrentYearMonthDay());
                dialog.setTitle("请选择送货日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String value, String mTime) {
                        // The picked value is stored as-is in selTime. The label adds the
                        // "(tomorrow)" suffix only when DateUtils.descriptiveData describes that
                        // date with "明天" (tomorrow).
                        selTime = value;

                        String descriptiveTime = "";
                        if (!TextUtils.isEmpty(selTime)) {
                            // The time part is written as literal text, so only the date matters.
                            // A parse failure leaves descriptiveTime empty and the plain date is
                            // shown.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd 00:00:00");
                            try {
                                Date date = simpleDateFormat.parse(selTime + " 00:00:00");
                                long stringToDate = date.getTime();
                                descriptiveTime = DateUtils.descriptiveData(stringToDate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        RDZLog.i("时间：" + descriptiveTime);
                        if (!TextUtils.isEmpty(descriptiveTime) && descriptiveTime.contains("明天")) {
                            tv_time.setText(value + "（明天）");
                        } else {
                            tv_time.setText(value);
                        }
                    }
                });
            }
        });
        // 默认明天
        selTime = DateUtils.getTomorrow();
        // Uses the same "(tomorrow)" label format as the date dialog; saveData keeps this text as
        // selTimeTag.
        tv_time.setText(selTime + "（明天）");
        // 下单商品
        TextView tvName3 = (TextView) layout3.findViewById(R.id.key);
        tvName3.setText("下单商品");
        TextView attribute3 = (TextView) layout3.findViewById(R.id.attribute2);
        attribute3.setHint("请选择门店所需的商品");
        ImageView img3 = layout3.findViewById(R.id.setting_arrow);
        img3.setImageResource(R.mipmap.ic_arrow_right);
        layout3.findViewById(R.id.attribute2).setVisibility(View.GONE);
        layout3.findViewById(R.id.setting_arrow).setVisibility(View.GONE);
        // Requires a picked store area (parent_account_id). The current goods list is passed along
        // so the selection screen receives what is already chosen.
        llAddGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (parent_account_id != 0) {
                    Bundle bundle = new Bundle();
                    // The adapter's list is put into the bundle as Serializable, so its items must
                    // be serializable.
                    bundle.putSerializable("selDate", ((Serializable) goodsAdapter.getData()));
                    bundle.putInt("merchant_account_id", parent_account_id);
                    bundle.putString("addr_id", cityId);
                    bundle.putInt("isAdd", 0);
                    RDZLog.i("传递 parent_account_id:" + parent_account_id);
                    RDZLog.i("传递 cityId:" + cityId);
                    UIUtils.intentActivityForResult(SelStoreGoods2Activity.class, bundle, 5, StoreAddOrderActivity.this);
                } else {
                    showMessage("请先选择下单门店！");
                }
            }
        });
        // 批量采购
        llPatchAdd.setOnClickListener(new View.OnClickListener() {
            // Same preconditions and extras as llAddGood, but opens batch buying with request code
            // 6.
            @Override
            public void onClick(View view) {
                if (parent_account_id != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selDate", ((Serializable) goodsAdapter.getData()));
                    bundle.putInt("merchant_account_id", parent_account_id);
                    bundle.putString("addr_id", cityId);
                    UIUtils.intentActivityForResult(BatchBuyActivity.class, bundle, 6, StoreAddOrderActivity.this);
                } else {
                    showMessage("请先选择下单门店！");
                }
            }
        });
        // 联系人
        TextView tvName4 = (TextView) layout4.findViewById(R.id.key);
        tvName4.setText("联系人  ");
        TextView attribute4 = (TextView) layout4.findViewById(R.id.attribute2);
        attribute4.setHint("请选择门店所需的商品");
        editName = (TextView) layout4.findViewById(R.id.attribute2);
        ImageView img4 = layout4.findViewById(R.id.setting_arrow);
        img4.setImageResource(R.mipmap.ic_arrow_right);
        // Opens the sheet when a previous response holds at least one contact. Otherwise it
        // requests page 1 with 100 entries, and that response auto-fills a contact instead of
        // opening the sheet.
        layout4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contactListBean != null && contactListBean.getData() != null && contactListBean.getData().getTotal() > 0) {
                    showSelComSheet();
                } else {
                    listPresenter.getContactList(1, 100, cityId);
                }
            }
        });
        // 联系电话
        TextView tvName5 = (TextView) layout5.findViewById(R.id.key);
        tvName5.setText("联系电话");
        editPhone = (TextView) layout5.findViewById(R.id.attribute2);
        // 展示按钮
        llAddGood.setVisibility(View.VISIBLE);
        llPatchAdd.setVisibility(View.VISIBLE);
        // 返回按钮走退出确认
        ll_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // 处理异常退出页面后，再次进入新增订单的时候，自动恢复界面(配置型数据恢复)
        String saveDate = (String) SPUtils.get("save_add_order", "");
        MyLog.i("存储的绑定数据：" + saveDate);
        // Drafts apply only to new orders; editing an existing order never reads the draft.
        if (order_id == 0) {
            if (!TextUtils.isEmpty(saveDate)) {
                Gson gson = new Gson();
                // The draft is the JSON that saveData wrote, turned back into a SaveAddOrder.
                SaveAddOrder saveAddOrder = gson.fromJson(saveDate, SaveAddOrder.class);
                merchant_account_id = saveAddOrder.getMerchant_account_id();
                parent_account_id = saveAddOrder.getParent_account_id();
                cityId = saveAddOrder.getCityId();
                cityName = saveAddOrder.getCityName();
                cityPhone = saveAddOrder.getCityPhone();
                contact_id = saveAddOrder.getContact_id();
                String mSelTime = saveAddOrder.getSelTime();
                RDZLog.i("明天时间：" + selTime);
                RDZLog.i("保存时间：" + mSelTime);
                // Restored goods get fresh spec descriptions from the server for the restored
                // cityId.
                goodsAdapter.setNewData(saveAddOrder.getList());
                getSpecsDesc(saveAddOrder.getList());
                layout3.findViewById(R.id.attribute2).setVisibility(View.GONE);
                layout3.findViewById(R.id.setting_arrow).setVisibility(View.GONE);
                editName.setText(cityName);
                editPhone.setText(cityPhone);
                layout4.setVisibility(View.VISIBLE);
                layout5.setVisibility(View.VISIBLE);
                tv_shop.setText(saveAddOrder.getTopName());

                // The count and money texts are restored as saved rather than recomputed by
                // setNum.
                tvAllNum.setText(saveAddOrder.getNum());
                tvMoney.setText(saveAddOrder.getMoney());
                // Shows today's orders for the restored store. cityId must be numeric text,
                // because parseInt throws NumberFormatException otherwise.
                if (!TextUtils.isEmpty(cityId)) {
                    getOrderToady(Integer.parseInt(cityId));
                }
                // 时间要在明天之后
                if (!TextUtils.isEmpty(mSelTime)) {
                    // The saved date replaces the default only when it falls strictly after
                    // tomorrow. A saved date equal to tomorrow or earlier is dropped, and the
                    // default "(tomorrow)" label stays.
                    try {
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");

                        calendar.setTime(format.parse(selTime));
                        long selTimeLong = calendar.getTimeInMillis();

                        calendar.setTime(format.parse(mSelTime));
                        long mSelTimeLong = calendar.getTimeInMillis();
                        if (mSelTimeLong > selTimeLong) {
                            selTime = mSelTime;
                            String selTimeTag = saveAddOrder.getSelTimeTag();
                            // Restores the label exactly as it was saved, including any
                            // "(tomorrow)" suffix.
                            tv_time.setText(selTimeTag);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // 实现键盘弹出和隐藏的监听
        KeyboardStateObserver.getKeyboardStateObserver(StoreAddOrderActivity.this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {

            @Override
            public void onKeyboardShow() {
                ll_btm.setVisibility(View.GONE);
            }

            @Override
            public void onKeyboardHide() {
                ll_btm.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Lists the store's orders returned by getOrdertodayResult. Tapping an item opens
     * OrderStoreFenJainActivity when its status is 0 and OrderStoreNewDetailActivity otherwise.
     * The add action closes this screen and opens StoreModifyOrderActivity for that order. Any
     * previous sheet is dismissed first, so at most one is held.
     */
    private void showOrderBottomSheet(final List<OrderTodayResult.ListBean> listBean) {
        if (bottomOrderSheetDialog != null) {
            bottomOrderSheetDialog.dismiss();
            bottomOrderSheetDialog = null;
        }
        View layout = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_add_order, null);
        bottomSheetOrderListView = (ListView) layout.findViewById(R.id.lv_country);
        AddOrderAdapter myAdapter = new AddOrderAdapter(this, listBean);
        bottomSheetOrderListView.setAdapter(myAdapter);
        myAdapter.setOnItemSelClick(new AddOrderAdapter.OnItemSelClick() {
            @Override
            public void onSelItem(String value, int chiocePosition) {
                int status = listBean.get(chiocePosition).getStatus();
                if (status == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", listBean.get(chiocePosition).getId());
                    UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle, StoreAddOrderActivity.this);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putInt("merchant_id", listBean.get(chiocePosition).getMerchant_id());
                    bundle.putInt("id", listBean.get(chiocePosition).getId());
                    bundle.putString("status", status + "");
                    bundle.putString("addr_id", listBean.get(chiocePosition).getAddress_id() + "");
                    UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, StoreAddOrderActivity.this);
                }
            }

            @Override
            public void onSelAdd(String value, int chiocePosition) {
                bottomOrderSheetDialog.dismiss();
                // The chosen order's id and status are passed to the modify screen as "order_id"
                // and "status".
                order_id = listBean.get(chiocePosition).getId();
                int status = listBean.get(chiocePosition).getStatus();
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", order_id);
                bundle.putInt("status", status);
                finish();
                UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle, StoreAddOrderActivity.this);
            }
        });
        bottomOrderSheetDialog = new BottomDialog(this);
        TextView cancel = layout.findViewById(R.id.tv_cancel);
        bottomOrderSheetDialog.setContentView(layout);

        ((View) layout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        FrameLayout bottomSheet = (FrameLayout) layout.getParent();
        bottomOrderSheetDialog.setmBottomSheetCallback(bottomSheet);

        bottomOrderSheetDialog.show();
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomOrderSheetDialog.dismiss();
            }
        });
    }

    /**
     * Requires contactListBean with data, because it reads the list without checks. Picking a row
     * sets the name and phone texts and the values used on submit: cityName, cityPhone and
     * contact_id.
     */
    private void showSelComSheet() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
            bottomSheetDialog = null;
        }
        final List<ContactListBean.DataBean.ListBean> listCom = contactListBean.getData().getList();
        View layout = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = (BottomSheetListView) layout.findViewById(R.id.lv_country);
        ContactAdapter myAdapter = new ContactAdapter(this, listCom);
        bottomSheetListView.setAdapter(myAdapter);
        bottomSheetDialog = new com.google.android.material.bottomsheet.BottomSheetDialog(this);
        bottomSheetDialog.setContentView(layout);

        ((View) layout.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) layout.getParent());
        // Peek height of 1200 pixels for the contact sheet.
        behavior.setPeekHeight(1200);
        behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bottomSheetDialog.dismiss();
                editName.setText(listCom.get(position).getName());
                editPhone.setText(listCom.get(position).getAccount());
                cityName = listCom.get(position).getName();
                cityPhone = listCom.get(position).getAccount();
                contact_id = listCom.get(position).getId() + "";

            }
        });
    }

    /**
     * On success, stores whose order_type is 2 are removed. The loop runs backwards so each
     * removal cannot shift indices still to be visited. For example, types [2,1,2] are checked at
     * index 2 (removed), then 1 (kept), then 0 (removed), leaving [1]. An empty filtered list
     * shows "no store information". Errors are shown only for tap-triggered requests.
     */
    @Override
    public void getShopAddrResult(StroeAddOrderModle bean) {
        hideProgressDialog();
        if (bean.getCode() == 1) {
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                for (int i = bean.getData().getList().size() - 1; i >= 0; i--) {
                    int order_type = bean.getData().getList().get(i).getOrder_type();
                    // 过滤 order_type 为 2 的门店
                    if (order_type == 2) {
                        bean.getData().getList().remove(i);
                    }
                }
                homeCityModle = bean;
                if (bean.getData().getList() != null && homeCityModle.getData().getList().size() > 0) {
                    // initPickView appends to areaList and cities, so it relies on being reached
                    // only while homeCityModle was still unset.
                    initPickView();
                    if (isClickDoor) {
                        pickerView.show();
                    }
                } else {
                    showMessage("暂无门店信息");
                }
            }
        } else {
            if (isClickDoor) {
                showMessage(bean.getMsg());
            }
        }
        isClickDoor = false;
    }

    /**
     * Called with the duplicate check started by onClick. is_diff 1 means the same goods were
     * already ordered today, and a confirmation dialog carries that order number. Otherwise the
     * order is sent at once. Both paths turn the adapter items into AddOrderBean records and send
     * them as Gson JSON.
     */
    @Override
    public void getHasAddResult(StroeHasAddOrderModle result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getIs_diff() == 1) {
                String content = "今日食堂已下相同商品订单，订单号:" + result.getData().getOrder_no() + "确认继续下单吗？";
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
                dialog.setTitle("操作提示");
                dialog.setContent(content);
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {

                    @Override
                    public void OnOkItemClick() {
                        if (goodsAdapter.getData() != null && goodsAdapter.getData().size() > 0) {
                            List<AddOrderBean> list = new ArrayList<>();
                            for (GoodsHomeListResult.ListBean bean : goodsAdapter.getData()) {
                                AddOrderBean orderBean = new AddOrderBean();
                                orderBean.setSpec_id(bean.getSpec_id());
                                orderBean.setNum(bean.getNum());
                                orderBean.setRemark(bean.getMark());
                                orderBean.setTimes_unit(bean.getTimes_unit());
                                // In this branch unit_num is sent only for purchase type 2, and
                                // "0" otherwise.
                                if (bean.getPurchaseType() == 2) {
                                    orderBean.setUnit_num(bean.getUnit_num());
                                } else {
                                    orderBean.setUnit_num("0");
                                }
                                orderBean.setOpen_unit(bean.getOpen_unit());
                                orderBean.setTimes_unit(bean.getTimes_unit());
                                list.add(orderBean);
                            }
                            String propertyJson = "";
                            JSONArray propertyJsonArray = new JSONArray();
                            for (int i = 0; i < list.size(); i++) {
                                String str = "{num:" + list.get(i).getNum() + ",remark:" + list.get(i).getRemark() + ",spec_id:" + list.get(i).getSpec_id() + "}";
                                propertyJson = propertyJson + str;

                                JSONObject jsonObject = new JSONObject();
                                jsonObject.put("num", list.get(i).getNum());
                                jsonObject.put("remark", list.get(i).getRemark());
                                jsonObject.put("spec_id", Integer.valueOf(list.get(i).getSpec_id()));
                                propertyJsonArray.put(jsonObject);
                            }
                            RDZLog.i("上传规格：" + propertyJsonArray.toString());
                            // The Gson serialization of the AddOrderBean list is what the
                            // presenter sends.
                            String gsonProperty = new Gson().toJson(list);
                            RDZLog.i("发送 规格222：" + gsonProperty);

                            showProgressDialog();
                            // A new order sends the date, store address id, contact and account.
                            // An existing order sends only the goods through
                            // getAddOrderAgainResult.
                            if (order_id == 0) {
                                listPresenter.getAddOrderResult(selTime, cityId, contact_id, editName.getText().toString().trim(), editPhone.getText().toString().trim(), merchant_account_id, gsonProperty);
                            } else {
                                listPresenter.getAddOrderAgainResult(order_id, gsonProperty);
                            }
                        } else {
                            showMessage("请选择门店所需的商品");
                        }
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            } else {
                // Same conversion as in the confirmation path, used when no duplicate was
                // reported.
                if (goodsAdapter.getData() != null && goodsAdapter.getData().size() > 0) {
                    List<AddOrderBean> list = new ArrayList<>();
                    for (GoodsHomeListResult.ListBean bean : goodsAdapter.getData()) {
                        AddOrderBean orderBean = new AddOrderBean();
                        orderBean.setSpec_id(bean.getSpec_id());
                        orderBean.setNum(bean.getNum());
                        orderBean.setRemark(bean.getMark());
                        if (bean.getPurchaseType() == 2) {
                            orderBean.setUnit_num(bean.getUnit_num());
                        } else {
                            orderBean.setUnit_num("0");
                        }
                        orderBean.setTimes_unit(bean.getTimes_unit());
                        orderBean.setUnit_num(bean.getUnit_num());
                        // This path also sends the purchase type of each item.
                        orderBean.setPurchaseType(bean.getPurchaseType());
                        orderBean.setOpen_unit(bean.getOpen_unit());
                        list.add(orderBean);
                    }
                    String propertyJson = "";
                    JSONArray propertyJsonArray = new JSONArray();
                    for (int i = 0; i < list.size(); i++) {
                        String str = "{num:" + list.get(i).getNum() + ",remark:" + list.get(i).getRemark() + ",spec_id:" + list.get(i).getSpec_id() + "}";
                        propertyJson = propertyJson + str;

                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("num", list.get(i).getNum());
                        jsonObject.put("remark", list.get(i).getRemark());
                        jsonObject.put("spec_id", Integer.valueOf(list.get(i).getSpec_id()));
                        propertyJsonArray.put(jsonObject);
                    }
                    RDZLog.i("上传规格：" + propertyJsonArray.toString());
                    String gsonProperty = new Gson().toJson(list);
                    RDZLog.i("发送 规格222：" + gsonProperty);

                    showProgressDialog();
                    if (order_id == 0) {
                        listPresenter.getAddOrderResult(selTime, cityId, contact_id, editName.getText().toString().trim(), editPhone.getText().toString().trim(), merchant_account_id, gsonProperty);
                    } else {
                        listPresenter.getAddOrderAgainResult(order_id, gsonProperty);
                    }
                } else {
                    showMessage("请选择门店所需的商品");
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Caches the response for the contact row. It fills the contact whose id equals the response's
     * contact_id and falls back to the first contact when none matches. Setting cityName here is
     * what lets onClick pass its store check. An empty list toasts "store does not exist".
     */
    @Override
    public void getContactListResult(ContactListBean bean) {
        contactListBean = bean;
        boolean isCityName = true;
        if (bean.getCode() == 1) {
            if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() != 0) {
                if (isCityName) {
                    for (int i = 0; i < bean.getData().getList().size(); i++) {
                        if (bean.getData().getList().get(i).getId() == bean.getData().getContact_id()) {
                            editName.setText(bean.getData().getList().get(i).getName());
                            editPhone.setText(bean.getData().getList().get(i).getAccount());
                            cityName = bean.getData().getList().get(i).getName();
                            cityPhone = bean.getData().getList().get(i).getAccount();
                            contact_id = bean.getData().getList().get(i).getId() + "";
                            isCityName = false;
                            break;
                        }
                    }
                }

                if (isCityName) {
                    editName.setText(bean.getData().getList().get(0).getName());
                    editPhone.setText(bean.getData().getList().get(0).getAccount());
                    cityName = bean.getData().getList().get(0).getName();
                    cityPhone = bean.getData().getList().get(0).getAccount();
                    contact_id = bean.getData().getList().get(0).getId() + "";
                }
            } else {
                ToastUtil.getInstance(StoreAddOrderActivity.this, "门店不存在").show();
            }
        } else {
            ToastUtil.getInstance(StoreAddOrderActivity.this, bean.getMsg()).show();
        }
    }

    /**
     * Removes orders whose order_type is 1, iterating backwards for the same index reason as
     * getShopAddrResult. The sheet opens only if any orders remain.
     */
    @Override
    public void getOrdertodayResult(OrderTodayResult bean) {
        if (bean.getCode() == 1 && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
            List<OrderTodayResult.ListBean> list = bean.getData().getList();
            for (int i = list.size() - 1; i >= 0; i--) {
                // 过滤 order_type 为 1 的订单
                int order_type = list.get(i).getOrder_type();
                if (order_type == 1) {
                    list.remove(i);
                }
            }
            if (list.size() > 0) {
                showOrderBottomSheet(list);
            }
        }
    }

    /**
     * For each goods row it copies desc from the first response entry with the same spec_id into
     * merchant_desc. Rows without a match keep their old description. On success the list is
     * refreshed even when the response list is empty.
     */
    @Override
    public void getSpecsDescResult(SpecsDescResult bean) {
        if (bean.getCode() == 1) {
            if (bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                for (int i = 0; i < goodsAdapter.getData().size(); i++) {
                    for (int j = 0; j < bean.getData().getList().size(); j++) {
                        if (goodsAdapter.getData().get(i).getSpec_id() == bean.getData().getList().get(j).getSpec_id()) {
                            goodsAdapter.getData().get(i).setMerchant_desc(bean.getData().getList().get(j).getDesc());
                            break;
                        }
                    }
                }
            }
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * An area without stores gets a single " " placeholder, so the second wheel always has an
     * entry. Picking such an area only toasts "store information incomplete".
     */
    private void initPickView() {
        for (StroeAddOrderModle.CityBean city : homeCityModle.getData().getList()) {
            areaList.add(city.getName());
            //该区域下的门店
            ArrayList<String> sub_list = new ArrayList<>();
            if (city.getStore_list() != null && city.getStore_list().size() > 0) {
                for (StroeAddOrderModle.CitySubBean dis : city.getStore_list()) {
                    sub_list.add(dis.getName());
                }
            } else {
                sub_list.add(" ");
            }
            cities.add(sub_list);
        }
        if (pickerView != null) {
            pickerView.setPicker(areaList, cities, true);
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    if (homeCityModle.getData().getList().get(options1).getStore_list().size() == 0) {
                        ToastUtil.Show(StoreAddOrderActivity.this, "门店信息不全", ToastUtil.Type.ERROR).show();
                        return;
                    }
                    int mMerchantAccountId = homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getMerchant_account_id();
                    // Goods chosen for another store account are dropped; reselecting the same
                    // store keeps them.
                    if (merchant_account_id != mMerchantAccountId) {
                        // 切换门店时候重置商品
                        goodsAdapter.getData().clear();
                        goodsAdapter.notifyDataSetChanged();
                        setNum();
                    }
                    // parent_account_id comes from the area level, while merchant_account_id and
                    // cityId come from the chosen store.
                    parent_account_id = homeCityModle.getData().getList().get(options1).getId();
                    merchant_account_id = mMerchantAccountId;
                    cityId = homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getId() + "";
                    // Clearing cityName blocks submitting until getContactListResult or the
                    // contact sheet fills it again.
                    cityName = null;
                    cityPhone = null;
                    // 如果门店改变就把联系人清空
                    editName.setText("");
                    editPhone.setText("");
                    // The rounding settings come from the chosen area and feed setNum's money
                    // formatting.
                    point = homeCityModle.getData().getList().get(options1).getPoint();
                    point_rule = homeCityModle.getData().getList().get(options1).getPoint_rule();
                    layout4.setVisibility(View.VISIBLE);
                    layout5.setVisibility(View.VISIBLE);
                    // Label format is "store-area".
                    tv_shop.setText(homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getName() + "-" + homeCityModle.getData().getList().get(options1).getName());
                    // Fetches up to 1000 contacts, and the response auto-fills a default contact.
                    listPresenter.getContactList(1, 1000, cityId);
                    // Make-up orders skip the sheet of today's existing orders.
                    if (!"1".equals(come_from)) {
                        getOrderToady(homeCityModle.getData().getList().get(options1).getStore_list().get(option2).getId());
                    }
                }
            });
        }
    }

    /**
     * Request codes 5 and 6 are handled the same way: the returned "sel_data" replaces the goods
     * list, descriptions are fetched and the totals are recomputed. Results other than RESULT_OK
     * are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 5) {
                List<GoodsHomeListResult.ListBean> selData = (List<GoodsHomeListResult.ListBean>) data.getSerializableExtra("sel_data");
                goodsAdapter.setNewData(selData);
                // 获取规格描述
                getSpecsDesc(selData);
                setNum();
                RDZLog.i("选择数量:" + selData.size());
            }
            if (requestCode == 6) {
                List<GoodsHomeListResult.ListBean> selData = (List<GoodsHomeListResult.ListBean>) data.getSerializableExtra("sel_data");
                goodsAdapter.setNewData(selData);
                getSpecsDesc(selData);
                setNum();

                RDZLog.i("选择数量:" + selData.size());
            }
        }
    }

    // 获取规格描述
    private void getSpecsDesc(List<GoodsHomeListResult.ListBean> selData) {
        String spec_ids = "";
        if (selData != null && selData.size() > 0) {
            for (int i = 0; i < selData.size(); i++) {
                if (TextUtils.isEmpty(spec_ids)) {
                    spec_ids = "" + selData.get(i).getSpec_id();
                } else {
                    spec_ids = spec_ids + "," + selData.get(i).getSpec_id();
                }
            }
        }
        if (TextUtils.isEmpty(spec_ids)) {
            return;
        }
        listPresenter.getSpecsDesc(cityId, spec_ids);
    }

    /**
     * Sums every item's num and price × num. An empty price is written back into the item as "0".
     * The money is rounded at scale 3 when parent_account_id appears in
     * BaseApplication.spcAddress, and otherwise through mul3 with point and point_rule. For
     * example, items (num 2, price 3.5) and (num 1.5, price 4) give a count of 3.5 across 2 kinds
     * and a raw total of 7 + 6 = 13.
     */
    private void setNum() {
        List<String> city = BaseApplication.spcAddress;
        boolean isSpecial = false;
        for (int i = 0; i < city.size(); i++) {
            if (city.get(i).equals(parent_account_id + "")) {
                isSpecial = true;
                break;
            }
        }
        String allNum = "0.0";
        String allMoney = "0";
        for (GoodsHomeListResult.ListBean bean : goodsAdapter.getData()) {
            allNum = BigDecimalUtils.add2(allNum, bean.getNum());
            if (TextUtils.isEmpty(bean.getPrice())) {
                bean.setPrice("0");
            }
            allMoney = BigDecimalUtils.add2(allMoney, BigDecimalUtils.mul4(bean.getPrice(), bean.getNum()));
        }
        // The text reads "2 kinds, 3.5 items, total:" for the example above. The number of kinds
        // is the list size, not the summed num.
        tvAllNum.setText("共" + goodsAdapter.getData().size() + "类，" + allNum + "件商品，合计：");
        String allMoney2;
        if (isSpecial) {
            allMoney2 = BigDecimalUtils.mul(allMoney, "1", 3);
        } else {
            allMoney2 = BigDecimalUtils.mul3(allMoney, "1", point, point_rule);
        }
        tvMoney.setText(allMoney2);
    }

    /**
     * Asks for page 1 with up to 20 of the store's orders; the result arrives in
     * getOrdertodayResult.
     */
    private void getOrderToady(int cId) {
        listPresenter.getOrderToday(1, 20, cId);
    }

    /**
     * New orders must have cityName, which is set only once a contact is filled, plus a contact
     * name, phone and date; edits skip these checks. Only the spec ids are sent here, as a
     * duplicate check. The actual order is placed from getHasAddResult.
     */
    @OnClick({R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvSubmit:
                if (order_id == 0) {
                    if (TextUtils.isEmpty(cityName)) {
                        showMessage("请选择下单门店");
                        return;
                    } else if (TextUtils.isEmpty(editName.getText().toString().trim())) {
                        showMessage("请输入联系人名称");
                        return;
                    } else if (TextUtils.isEmpty(editPhone.getText().toString().trim())) {
                        showMessage("请输入联系电话");
                        return;
                    } else if (TextUtils.isEmpty(selTime)) {
                        showMessage("请选择送货日期");
                        return;
                    }
                }

                if (goodsAdapter.getData() != null && goodsAdapter.getData().size() > 0) {
                    List<SubmitSpecBean> list = new ArrayList<>();
                    for (GoodsHomeListResult.ListBean bean : goodsAdapter.getData()) {
                        SubmitSpecBean specBean = new SubmitSpecBean();
                        specBean.setSpec_id(bean.getSpec_id());
                        list.add(specBean);
                    }
                    String gsonProperty = new Gson().toJson(list);
                    RDZLog.i("发送 规格222：" + gsonProperty);

                    showProgressDialog();
                    listPresenter.getHasAddResult(cityId, gsonProperty);
                } else {
                    showMessage("请选择门店所需的商品");
                }
                break;
        }
    }

    /**
     * Required by AddGoodListView; this screen does not use order categories.
     */
    @Override
    public void getOrderCateResult(OrderCateBean bean) {

    }

    /**
     * Required by AddGoodListView; goods are picked on other screens.
     */
    @Override
    public void getGoodListResult(GoodsHomeListResult bean) {
    }

    /**
     * On success it posts HomeStoreActionEvent 6 and 7, shows the make-up or new-order toast,
     * removes the draft and closes the screen. On failure the message is shown and the screen and
     * draft stay as they are.
     */
    @Override
    public void getAddOrderResult(BaseResult bean) {
        hideProgressDialog();
        if (bean.getCode() == 1) {
            EventBus.getDefault().post(new HomeStoreActionEvent(6));
            EventBus.getDefault().post(new HomeStoreActionEvent(7));

            if ("1".equals(come_from)) {
                ToastUtil.Show(this, "补单成功", ToastUtil.Type.FINISH).show();
            } else {
                ToastUtil.Show(this, "下单成功", ToastUtil.Type.FINISH).show();
            }
            SPUtils.remove("save_add_order");
            finish();
        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * Replaces the default back behavior with an exit confirmation. Confirming saves a draft for
     * new orders only and then finishes. Cancelling hides the dialog and keeps editing.
     */
    @Override
    public void onBackPressed() {
        // 确认退出；新增订单时退出前保存草稿
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(StoreAddOrderActivity.this);
        dialog.setTitle("正在编辑，确认退出吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {

            @Override
            public void OnOkItemClick() {
                if (order_id == 0) {
                    saveData();
                }
                finish();
            }

            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    /**
     * Snapshots the ids, contact, date and goods, plus the visible store, date, count and money
     * texts. The restore code can then set the labels directly without recomputing them.
     */
    public void saveData() {
        SaveAddOrder bean = new SaveAddOrder();
        bean.setMerchant_account_id(merchant_account_id);
        bean.setParent_account_id(parent_account_id);
        bean.setContact_id(contact_id + "");
        bean.setCityId(cityId);
        bean.setCityName(cityName);
        bean.setCityPhone(cityPhone);
        bean.setSelTime(selTime);
        bean.setSelTimeTag(tv_time.getText().toString());
        bean.setList(goodsAdapter.getData());
        bean.setTopName(tv_shop.getText().toString());
        bean.setNum(tvAllNum.getText().toString());
        bean.setMoney(tvMoney.getText().toString());
        // Overwrites any earlier draft under the same key that onCreate reads.
        SPUtils.put("save_add_order", new Gson().toJson(bean, SaveAddOrder.class));
    }
}
