/*
 * Runs the screen that creates a new goods item in two steps. Step one holds the basic fields, and
 * step two holds up to six unit or spec rows, each a CreateGoodView. The injected presenter loads
 * goods categories, pricing units, suppliers, order categories and an upload token asynchronously.
 * Its callbacks cache each list and then open the matching picker dialog. The submit button first
 * moves from step one to step two. On step two it validates with beforeCommit, builds a
 * CreateGoodDetailResult, turns it into JSON with Gson and sends it through createGood. A picked
 * video goes through a token request and the inherited upload before upQiniuOk stores its path for
 * the request.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.SelGoodCateDialog;
import com.evvalio.jincai_plus.dialog.SelSingleCateDialog;
import com.evvalio.jincai_plus.dialog.SelSupplierDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonEditDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.model.CreateGoodDetailResult;
import com.evvalio.jincai_plus.model.CreateGoodDetailResultBase;
import com.evvalio.jincai_plus.model.GetUploadTokenResult;
import com.evvalio.jincai_plus.model.GoodCateListBean;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.presenter.StoreAddGoodPresenter;
import com.evvalio.jincai_plus.pview.AddGoodView;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.CreateGoodView;
import com.evvalio.jincai_plus.widget.RoundImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AddGoodActivity extends UpPicActivity implements AddGoodView {

    @BindView(R.id.nsv_step2)
    NestedScrollView nsv_step2;

    @BindView(R.id.tv_page_name) TextView tv_page_name;

    @BindView(R.id.iv_base_tips) ImageView iv_base_tips;
    @BindView(R.id.ll_good_name) RelativeLayout ll_good_name;
    private EditText et_good_name;

    @BindView(R.id.ll_good_cate) RelativeLayout ll_good_cate;
    private TextView tv_good_cate;

    @BindView(R.id.ll_order_cate) RelativeLayout ll_order_cate;
    private TextView tv_order_cate;

    @BindView(R.id.ll_standard_name) RelativeLayout ll_standard_name;
    private TextView tv_standard_name;

    @BindView(R.id.ll_price) LinearLayout ll_price;
    @BindView(R.id.ll_suttle) RelativeLayout ll_suttle;
    private EditText et_suttle;
    @BindView(R.id.ll_suttle_price) RelativeLayout ll_suttle_price;
    private EditText et_suttle_price;
    @BindView(R.id.ll_rough) RelativeLayout ll_rough;
    private EditText et_rough;
    @BindView(R.id.ll_rough_price) RelativeLayout ll_rough_price;
    private EditText et_rough_price;


    @BindView(R.id.et_after_sale) TextView et_after_sale;

    @BindView(R.id.ll_sort) RelativeLayout ll_sort;
    private EditText et_sort;

    @BindView(R.id.ll_place) RelativeLayout ll_place;
    private EditText et_place;

    @BindView(R.id.ll_quality_days) RelativeLayout ll_quality_days;
    private EditText et_quality_days;


    @BindView(R.id.ll_buyer) RelativeLayout ll_buyer;
    private TextView tv_buyer;

    @BindView(R.id.et_loss) EditText et_loss;


    @BindView(R.id.ll_step2) LinearLayout ll_step2;


    @BindView(R.id.tvSubmit) TextView tvSubmit;

    @BindView(R.id.tv_method1) TextView tv_method1;

    @BindView(R.id.tv_method2) TextView tv_method2;


    @BindView(R.id.sv_step1) ScrollView sv_step1;
    @BindView(R.id.llParent) LinearLayout llParent;
    @BindView(R.id.ll_add) LinearLayout ll_add;
    @BindView(R.id.recycler) RecyclerView recycler;


    @BindView(R.id.iv_video) RoundImageView iv_video;
    @BindView(R.id.rl_video) RelativeLayout rl_video;

    @BindView(R.id.iv_video_del) ImageView iv_video_del;
    @BindView(R.id.iv_video_bg) ImageView iv_video_bg;
    @BindView(R.id.iv_video_play) ImageView iv_video_play;
    private String sel_video_path;


    /**
     * Holds the spec rows in the same order they were added to llParent. Index 0 is the row
     * promoted to basic unit when the basic row is deleted, and the submit request sends rows in
     * this order.
     */
    private List<CreateGoodView> viewList = new ArrayList<>();
    /**
     * Either 1 or 2. It decides whether tvSubmit only switches to the second page or validates and
     * submits.
     */
    private int step = 1;
    @Inject StoreAddGoodPresenter listPresenter;
    /**
     * Cached goods-category response. While it is null or has a zero total, tapping ll_good_cate
     * refetches instead of opening the sheet.
     */
    private GoodCateListBean goodCateListBean;
    /**
     * Cached pricing-unit response, filled by getGoodUnitResult and reused by every spec row's
     * unit picker.
     */
    private GoodCateListBean goodUnitListBean;
    /**
     * Order categories loaded once in onCreate. They are also searched when a goods category is
     * chosen, to preselect the matching order category.
     */
    private List<GoodsCateListResult.ListBean> orderCateBeanList;
    /**
     * 0 means no goods category is chosen yet, and beforeCommit rejects that. The value 8 switches
     * on the weight and weight-price fields in the layout, in validation and in the request.
     */
    private int cate_id;
    private int order_cate_id;
    /**
     * Second-level order category id, reset to 0 whenever only a first-level category applies.
     */
    private int order_cate_tow;
    /**
     * The spec row whose unit dialog or price screen is open. Later callbacks use it to find which
     * row to update.
     */
    private CreateGoodView selView;
    private OptionsPickerView orderCatepickerView;
    private List<SupplierResult.ListBean> supplierList;
    /**
     * Supplier ids chosen last time. They are handed back to SelSupplierDialog each time it opens.
     */
    private List<String> supplierIds = new ArrayList<>();
    /**
     * Read from SPUtils as an int with default 0 and kept as a string for the supplier list
     * request.
     */
    private String subject_id;
    /**
     * Comma-joined supplier ids sent as bind_ids. It stays empty when nothing was picked.
     */
    private String bindids="";
    private CreateGoodDetailResult req;
    /**
     * Path returned by the video upload. It is set back to null when the video is deleted, so the
     * request then carries no video.
     */
    private String upVideoPath;
    /**
     * Marks that the order-category list is being loaded because the user tapped, so the result
     * should open the dialog. The initial load in onCreate leaves it false and only caches the
     * list.
     */
    private boolean isClickOrderCate = false;
    /**
     * Standard-name id returned by SearchIntoStoreActivity, sent as norm_id. It stays 0 if none
     * was chosen.
     */
    private int normid = 0;
    /**
     * First-level order category names, kept in parallel with cateChilds for the wheel picker
     * built in initPiackView.
     */
    private ArrayList<String> orderCateList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cateChilds = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_good);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        // On the first run only, the saved "save_add_order" entry is removed. The flag is then
        // cleared so later launches keep it.
        if (SPUtils.getBoolean("is_first_add", true)) {
            SPUtils.remove("save_add_order");
            SPUtils.putBoolean("is_first_add", false);
        }
        tv_page_name.setText("添加商品");
        orderCatepickerView = new OptionsPickerView(this);
        // The stored int is turned into its decimal string because getSupplierList takes the
        // subject id as text.
        subject_id = "" + (int) SPUtils.get("subject_id", 0);
        ((TextView) ll_good_name.findViewById(R.id.key)).setText("商品名称");
        et_good_name = ll_good_name.findViewById(R.id.et_input);
        et_good_name.setHint("请输入");

        ((TextView) ll_good_cate.findViewById(R.id.key)).setText("商品分类");
        tv_good_cate = ll_good_cate.findViewById(R.id.attribute2);
        tv_good_cate.setHint("请选择");
        ((ImageView) ll_good_cate.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);



        ((TextView) ll_order_cate.findViewById(R.id.key)).setText("下单分类");
        tv_order_cate = ll_order_cate.findViewById(R.id.attribute2);
        tv_order_cate.setHint("请选择");
        ((ImageView) ll_order_cate.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        ((TextView) ll_standard_name.findViewById(R.id.key)).setText("标准名称");
        tv_standard_name = ll_standard_name.findViewById(R.id.attribute2);
        tv_standard_name.setHint("请选择");
        ((TextView) ll_standard_name.findViewById(R.id.tv_star)).setText("");
        ((ImageView) ll_standard_name.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);



        // This cashier filter ends up on et_loss only. The weight and price fields below replace
        // their filters with a plain 10-character length limit.
        InputFilter[] filters = {new CashierInputFilter()};
        ((TextView) ll_suttle.findViewById(R.id.key)).setText("净重");
        et_suttle = ll_suttle.findViewById(R.id.et_input);
        et_suttle.setHint("请输入");
        et_suttle.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        ((TextView) ll_suttle_price.findViewById(R.id.key)).setText("净重价");
        et_suttle_price = ll_suttle_price.findViewById(R.id.et_input);
        et_suttle_price.setHint("请输入");
        et_suttle_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        ((TextView) ll_rough.findViewById(R.id.key)).setText("毛重");
        et_rough = ll_rough.findViewById(R.id.et_input);
        et_rough.setHint("请输入");
        et_rough.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        ((TextView) ll_rough_price.findViewById(R.id.key)).setText("毛重价");
        et_rough_price = ll_rough_price.findViewById(R.id.et_input);
        et_rough_price.setHint("请输入");
        et_rough_price.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});

        ((TextView) ll_sort.findViewById(R.id.key)).setText("排序");
        ((TextView) ll_sort.findViewById(R.id.tv_star)).setText("");
        et_sort = ll_sort.findViewById(R.id.et_input);
        // Default sort value. Submit also falls back to 100 if the field is left empty.
        et_sort.setText("100");
        et_sort.setHint("请输入");
        et_sort.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The key listener admits digits only, so the decimal flag above never lets a point
        // through.
        et_sort.setKeyListener(DigitsKeyListener.getInstance("0123456789"));
        et_sort.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text is left alone, so clearing the field is allowed. Text that parses to
                // 0 or less, or that overflows int (such as "99999999999"), is wiped. "007" parses
                // to 7 and stays as typed.
                if (s.length() > 0) {
                    try {
                        int num = Integer.parseInt(s.toString());
                        // Clearing fires afterTextChanged again with length 0, which the check
                        // above ignores, so there is no loop.
                        if (num <= 0) s.clear();
                    } catch (NumberFormatException e) {
                        s.clear();
                    }
                }
            }
        });


        ((TextView) ll_place.findViewById(R.id.key)).setText("产地");
        ((TextView) ll_place.findViewById(R.id.tv_star)).setText("");
        et_place = ll_place.findViewById(R.id.et_input);
        et_place.setHint("请输入");

        ((TextView) ll_quality_days.findViewById(R.id.key)).setText("保质期");
        ((TextView) ll_quality_days.findViewById(R.id.tv_star)).setText("");
        et_quality_days = ll_quality_days.findViewById(R.id.et_input);
        et_quality_days.setHint("请输入");

        ((TextView) ll_buyer.findViewById(R.id.key)).setText("供应/采购");
        tv_buyer = ll_buyer.findViewById(R.id.attribute2);
        tv_buyer.setHint("请选择对应的供应商/采购员");
        ((TextView) ll_buyer.findViewById(R.id.tv_star)).setText("");
        ((ImageView) ll_buyer.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        // A fresh picker replaces the one made earlier in onCreate, and only this instance gets
        // the title.
        orderCatepickerView = new OptionsPickerView(this);
        orderCatepickerView.setTitleLeft("请选择下单分类");
        et_loss.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // The cashier filter restricts how the loss rate can be typed. Its value is sent as text
        // in the request.
        et_loss.setFilters(filters);
        initRcvView();
        // The first load of order categories must not pop up a dialog, so the flag is cleared
        // before requesting.
        isClickOrderCate = false;
        listPresenter.getOrderCateResult(1, 100);
        // The form always starts with exactly one spec row. showDel makes that row the basic unit.
        llParent.removeAllViews();
        addSubView();

    }


    /**
     * Creates a spec row, wires its callbacks to this activity's shared state, appends it to both
     * viewList and llParent, then refreshes the delete and add controls.
     */
    private void addSubView() {
        final CreateGoodView view = new CreateGoodView(AddGoodActivity.this);
        // A new row starts as non-basic and shows the unit of the current basic row, if there is
        // one, as its base-unit label.
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i).getIs_basic() == 1) {
                view.setBaseUnit(false, viewList.get(i).getGoodUnit());
                break;
            }
        }
        view.setOnGoodViewListener(new CreateGoodView.OnGoodViewListener() {
            @Override
            public void onDelIndex(CreateGoodView subSellLineView) {
                // The row leaves both the list and the layout before showDel runs, so the count
                // showDel sees is already reduced.
                viewList.remove(subSellLineView);
                llParent.removeView(subSellLineView);
                showDel();
                // If the deleted row was basic, the first remaining row is promoted and the others
                // are relabelled with its unit. For example, with A(basic), B, C, deleting A makes
                // B basic and gives C B's unit as its base label.
                if (subSellLineView.getIs_basic() == 1) {
                    if (viewList.size() >= 1)
                        viewList.get(0).setBaseUnit(true, "");
                    for (int i = 1; i < viewList.size(); i++) {
                        viewList.get(i).setBaseUnit(false, viewList.get(0).getGoodUnit());
                    }
                }
            }

            @Override
            public void onSelGoodUnit(CreateGoodView view) {
                selView = view;
                // Uses the cached unit list when it has entries. Otherwise it fetches, and
                // getGoodUnitResult opens the sheet once the data arrives.
                if (goodUnitListBean != null && goodUnitListBean.getData() != null && goodUnitListBean.getData().getTotal() > 0) {
                    showGoodUnitSheet();
                } else {
                    listPresenter.getGoodUnit(1, 100);
                }
            }

            @Override
            public void onSelBase(CreateGoodView view){
                // Exactly one row, the tapped one, ends up basic. Every row, including that one,
                // receives its unit as the base-unit label.
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).equals(view)) {
                        viewList.get(i).setBaseUnit(true, view.getGoodUnit());
                    } else {
                        viewList.get(i).setBaseUnit(false, view.getGoodUnit());
                    }
                }
            }
            @Override
            public void onSetPrice(CreateGoodView view) {
                // Pricing groups depend on the goods category, so the price screen is blocked
                // until one is chosen. Its result returns with request code 1 and result code 2 in
                // onActivityResult.
                if (cate_id == 0) {
                    showMessage("请先选择商品分类");
                } else {
                    selView= view;
                    Bundle bundle = new Bundle();
                    bundle.putInt("cate_id", cate_id);
                    bundle.putBoolean("isEdit", false);
                    // The row's current group list goes in as the preselection, so the price
                    // screen can show what was already set.
                    bundle.putSerializable("selectedList", (Serializable) selView.group);
                    UIUtils.intentActivityForResult(SelMoneyActvity.class, bundle, 1, AddGoodActivity.this);
                }
            }

            @Override
            public void onSelGoodSpec(CreateGoodView view) {

            }
        });
        viewList.add(view);
        llParent.addView(view);
        showDel();
    }

    /**
     * Keeps the add button and delete controls in step with the row count. Rows can only be added
     * through ll_add, and it is hidden at six rows, so six is the cap.
     */
    private void showDel() {
        if (viewList.size() == 0) return;
        if (viewList.size() == 6) {
            ll_add.setVisibility(View.GONE);
        } else {
            ll_add.setVisibility(View.VISIBLE);
        }
        // With a single row, the row is passed false for setHideDel and forced to be the basic
        // unit with an empty base label. With more rows, each is passed true.
        if (viewList.size() == 1) {
            viewList.get(0).setHideDel(false);
            viewList.get(0).setBaseUnit(true, "");
        } else {
            for (CreateGoodView view : viewList) {
                view.setHideDel(true);
            }
        }
    }

    /**
     * Shows the goods-category picker from the cached list. On a pick it also shows or hides the
     * weight block and tries to preselect a matching order category.
     */
    private void showGoodCateSheet() {
        if (goodCateListBean == null || goodCateListBean.getData() == null || goodCateListBean.getData().getTotal() <= 0) {
            showMessage("无商品分类");
            return;
        }
        final SelGoodCateDialog dialog = new SelGoodCateDialog(AddGoodActivity.this, goodCateListBean.getData().getList());
        dialog.setOnSelTimeClickListener(new SelGoodCateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(int pos, String name) {
                dialog.hide();
                // pos indexes the same list that was handed to the dialog, so it maps straight
                // back to the chosen category's id.
                cate_id = goodCateListBean.getData().getList().get(pos).getId();
                tv_good_cate.setText(name);
                if(cate_id == 8){
                    ll_price.setVisibility(View.VISIBLE);
                }else {
                    ll_price.setVisibility(View.GONE);
                }
                //获取下单分类
                if(orderCateBeanList != null && orderCateBeanList.size() > 0){
                    for (int i = 0; i < orderCateBeanList.size(); i++){
                        if(orderCateBeanList.get(i).getCate() != null && orderCateBeanList.get(i).getCate().size() > 0){
                            for(int m = 0; m < orderCateBeanList.get(i).getCate().size(); m++){
                                if ((""+cate_id).equals(orderCateBeanList.get(i).getCate().get(m).getId())){
                                    order_cate_id = orderCateBeanList.get(i).getId();
                                    // An automatic match is always first level only, so any
                                    // second-level choice made before is dropped.
                                    order_cate_tow = 0;
                                    tv_order_cate.setText(orderCateBeanList.get(i).getName());
                                    break;
                                }
                            }
                        }

                    }
                }
            }
        });
    }


    //商品计价单位
    private void showGoodUnitSheet() {
        if (goodUnitListBean == null || goodUnitListBean.getData() == null || goodUnitListBean.getData().getTotal() <= 0) {
            showMessage("暂无计价单位数据");
            return;
        }
        final SelGoodCateDialog dialog = new SelGoodCateDialog(AddGoodActivity.this, goodUnitListBean.getData().getList());
        dialog.setTitle("请选择计价单位");
        dialog.setOnSelTimeClickListener(new SelGoodCateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(int pos, String name) {
                dialog.hide();
                String baseUnit = "";
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).equals(selView)) {
                        viewList.get(i).setGoodUnit(name);
                    } else {
                        // Only when the edited row is the basic one do the other rows get the new
                        // name through setOtherUnitVis.
                        if (selView.getSpecBean().getIs_basic() == 1) {
                            viewList.get(i).setOtherUnitVis(name);
                        }
                    }
                    // This reads the basic row's unit after the update above, so baseUnit already
                    // holds the new name when the basic row itself was changed.
                    if (viewList.get(i).getIs_basic() == 1) {
                        baseUnit = viewList.get(i).getGoodUnit();
                    }
                }
                // Second pass, run after baseUnit is known. It pushes the same base label to every
                // row and keeps each row's basic flag. If no row is basic, baseUnit stays "".
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).getIs_basic() == 1) {
                        viewList.get(i).setBaseUnit(true, baseUnit);
                    } else {
                        viewList.get(i).setBaseUnit(false, baseUnit);
                    }
                }
            }
        });
    }

    /**
     * Opens the multi-select supplier dialog from the cached list. On confirm it turns the chosen
     * ids into the display text and into bindids.
     */
    private void showSupplierDialog() {
        if (supplierList == null || supplierList.size() <= 0) {
            showMessage("无数据");
            return;
        }
        final SelSupplierDialog dialog = new SelSupplierDialog(AddGoodActivity.this, supplierList, supplierIds);
        dialog.setOnSelTimeClickListener(new SelSupplierDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(List<String> list) {
                dialog.hide();
                // The returned list replaces the stored selection, so the next opening starts from
                // it.
                supplierIds = list;
                List<String> supplierNameList = new ArrayList<>();
                // Names are gathered in the order the ids were picked. An id with no matching
                // supplier adds no name, but it is still joined into bindids below. For example,
                // ids ["3","9"] with suppliers 3 "A" and 9 "B" give the text "A,B" and bindids
                // "3,9".
                for (int i = 0; i < supplierIds.size(); i++) {
                    for (int j = 0; j < supplierList.size(); j++) {
                        if (supplierIds.get(i).equals("" + supplierList.get(j).getId())) {
                            supplierNameList.add(supplierList.get(j).getName());
                            break;
                        }
                    }
                }
                String shopServer = "";
                for (int i = 0; i < supplierNameList.size(); i++) {
                    if(i==0){
                        shopServer = supplierNameList.get(i);
                    }else {
                        shopServer += "," + supplierNameList.get(i);
                    }
                }
                // Reset before joining, so an empty selection leaves bindids "" rather than
                // keeping the old ids.
                bindids = "";
                for (int i = 0; i < list.size(); i++) {
                    if(i == 0){
                        bindids = list.get(i);
                    }else {
                        bindids = bindids + "," + list.get(i);
                    }
                }
                tv_buyer.setText(shopServer);
            }
        });
    }

    /**
     * ButterKnife routes taps on all listed ids here. iv_edit and iv_tips have no bound fields in
     * this class and are only handled as clicks.
     */
    @OnClick({R.id.ll_return, R.id.ll_good_cate, R.id.ll_order_cate, R.id.ll_standard_name,
            R.id.tv_method1, R.id.tv_method2, R.id.tvSubmit,
            R.id.ll_buyer, R.id.ll_add,R.id.iv_video_del, R.id.iv_video_bg, R.id.iv_video_play, R.id.iv_base_tips,R.id.iv_edit,
            R.id.iv_tips})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_return:
                //返回
                finish();
                break;
            case R.id.iv_edit: {
                // et_after_sale is a TextView. In this class its text changes only through this
                // dialog, which starts from the current text.
                TwoButtonEditDialog dialog = new TwoButtonEditDialog(this, et_after_sale.getText().toString());
                dialog.setOnItemClickListener(new TwoButtonEditDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String content) {
                        dialog.hide();
                        et_after_sale.setText(content);
                    }
                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
            break;
            case R.id.iv_tips:
                showMessage("采购审核中，损耗率可用于计算： 额外增加损耗部分的需采购数量");
                break;
            case R.id.ll_buyer:
                // The supplier list is fetched at most 500 entries at a time for the current
                // subject. getSuppliersResult opens the dialog once it arrives.
                if (supplierList != null && supplierList.size() > 0) {
                    showSupplierDialog();
                } else {
                    listPresenter.getSupplierList(1, 500, "", subject_id);
                }
                break;
            case R.id.ll_good_cate:
                if (goodCateListBean != null && goodCateListBean.getData() != null && goodCateListBean.getData().getTotal() > 0) {
                    showGoodCateSheet();
                } else {
                    listPresenter.getGoodCate(1, 100);
                }
                break;
            case R.id.ll_order_cate:
                // The dialog opens preselected with the current first- and second-level ids. If
                // the list never loaded, the flag is set so the reload result opens the dialog
                // instead.
                if (orderCateBeanList != null && orderCateBeanList.size() > 0) {
                    SelSingleCateDialog dialog = new SelSingleCateDialog(this, orderCateBeanList, order_cate_id, order_cate_tow);
                    dialog.setOnSelTimeClickListener(new SelSingleCateDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int idOne, int idTwo, String name1, String name2) {
                            order_cate_id = idOne;
                            order_cate_tow = idTwo;
                            if(!TextUtils.isEmpty(name2)){
                                tv_order_cate.setText(name1 + "/" + name2);
                            }else {
                                tv_order_cate.setText(name1);
                            }
                        }
                    });
                }else {
                    isClickOrderCate = true;
                    listPresenter.getOrderCateResult(1, 100);
                }
                break;
            case R.id.ll_standard_name:
                // Request code 10110 is matched in onActivityResult to pick up sel_id and
                // sel_name.
                UIUtils.intentActivityForResult(SearchIntoStoreActivity.class, null, 10110, this);
                break;
            case R.id.ll_add:
                addSubView();
                // The scroll is posted so it runs after the layout includes the new row. Otherwise
                // it would stop short of the bottom.
                nsv_step2.post(() -> nsv_step2.fullScroll(NestedScrollView.FOCUS_DOWN));
                break;
            // The two tabs switch pages directly without validation. The submit label follows the
            // page.
            case R.id.tv_method1:
                step = 1;
                tv_method1.setBackgroundResource(R.drawable.shape_search3);
                tv_method2.setBackgroundResource(R.drawable.shape_search);
                tvSubmit.setText("下一步");
                sv_step1.setVisibility(View.VISIBLE);
                ll_step2.setVisibility(View.GONE);
                break;
            case R.id.tv_method2:
                step = 2;
                tv_method2.setBackgroundResource(R.drawable.shape_search3);
                tv_method1.setBackgroundResource(R.drawable.shape_search);
                tvSubmit.setText("保存设置");
                sv_step1.setVisibility(View.GONE);
                ll_step2.setVisibility(View.VISIBLE);
                break;
            case R.id.tvSubmit:
                // On the first page the submit button only moves to the second page, and nothing
                // is sent.
                if (step == 1) {
                    step = 2;
                    tv_method2.setBackgroundResource(R.drawable.shape_search3);
                    tv_method1.setBackgroundResource(R.drawable.shape_search);
                    sv_step1.setVisibility(View.GONE);
                    ll_step2.setVisibility(View.VISIBLE);
                    tvSubmit.setText("保存设置");
                } else {
                    //保存设置
                    if (!beforeCommit()) {
                        break;
                    }
                    // A new request object is built for each submit from the current field values
                    // and cached ids.
                    req = new CreateGoodDetailResult();
                    req.setGood_name(et_good_name.getText().toString());
                    req.setCate_id(cate_id);
                    req.setOrder_cate_id(order_cate_id);
                    req.setOrder_cate_tow(order_cate_tow);
                    req.setNorm_id(normid);
                    req.setAfter_sale(et_after_sale.getText().toString());
                    // Weight fields are filled only for category 8. For other categories they stay
                    // unset in the JSON, even if the hidden fields hold text.
                    if (cate_id == 8) {
                        req.setSuttle(et_suttle.getText().toString());
                        req.setSuttle_price(et_suttle_price.getText().toString());
                        req.setRough_weight(et_rough.getText().toString());
                        req.setRough_weight_price(et_rough_price.getText().toString());
                    }
                    // The sort watcher clears non-positive or unparsable text, so any non-empty
                    // value here parses to a positive int.
                    req.setSort(!TextUtils.isEmpty(et_sort.getText().toString()) ? Integer.parseInt(et_sort.getText().toString()) : 100);
                    req.setPlace(et_place.getText().toString());
                    req.setQuality_days(et_quality_days.getText().toString());
                    req.setLoss(et_loss.getText().toString());
                    req.setBind_ids(bindids);
                    req.setVideo(upVideoPath);
                    req.setStatus(1);
                    List<String> list = new ArrayList<>();
                    // Image paths come from the inherited selectImagesCom list in selection order.
                    for (LocalMedia s : selectImagesCom) {
                        list.add(s.getPath());
                    }
                    req.setPics(list);

                    // One spec entry per row in display order. Each carries its unit, name, basic
                    // flag, conversion value from getChangePrice and the chosen goods category.
                    List<CreateGoodDetailResult.SpecBean> requestList = new ArrayList<>();
                    for (int i = 0; i < viewList.size(); i++) {
                        CreateGoodDetailResult.SpecBean bean = new CreateGoodDetailResult.SpecBean();
                        bean.setUnit_name(viewList.get(i).getGoodUnit());
                        bean.setName(viewList.get(i).getName());
                        bean.setIs_basic(viewList.get(i).getIs_basic());
                        bean.setBasic_scale(viewList.get(i).getChangePrice());
                        bean.setCate_id(cate_id);

                        List<CreateGoodDetailResult.SpecBean.GroupBean> groups = new ArrayList<>();
                        // ls.size() is called directly, so each row's group list must be non-null
                        // when submitting.
                        List<SelGroupResult.SubListBean> ls = viewList.get(i).group;
                        for(int m = 0; m < ls.size(); m++){
                            CreateGoodDetailResult.SpecBean.GroupBean groupBean = new CreateGoodDetailResult.SpecBean.GroupBean();
                            groupBean.setGroup_id(ls.get(m).getGroup_id());
                            groupBean.setDiscount_type(ls.get(m).getDiscount_type());
                            groupBean.setPoint(ls.get(m).getPoint());
                            groupBean.setPoint_rule(ls.get(m).getPoint_rule());
                            groupBean.setRate(ls.get(m).getRate());
                            groupBean.setSell_price(ls.get(m).getSell_price());
                            groupBean.setPrice(ls.get(m).getPrice());
                            groupBean.setObject(ls.get(m).getObject());
                            // Every pricing group is sent as visible.
                            groupBean.setIs_show(1);
                            groups.add(groupBean);
                        }
                        bean.setGroup(groups);
                        requestList.add(bean);
                    }
                    req.setSpec(requestList);
                    Gson gson = new Gson();
                    // The whole request goes to the presenter as a single JSON string and is
                    // logged first. createGoodResult handles the reply.
                    String s = gson.toJson(req);
                    MyLog.i("提交数据:" + s);
                    listPresenter.createGood(s);
                }
                break;
            case R.id.iv_video_bg://选择视频
                openVideo();
                break;
            case R.id.iv_video_del://删除视频
                // Only the uploaded path is cleared. sel_video_path still holds the local file but
                // is no longer sent.
                upVideoPath = null;
                rl_video.setVisibility(View.GONE);
                iv_video_del.setVisibility(View.GONE);
                break;
            case R.id.iv_video_play://预览资料
                if (!TextUtils.isEmpty(upVideoPath)) {
                    Bundle bundle = new Bundle();
                    // A relative upload path is prefixed with Constant.BASEURL before preview. An
                    // absolute http(s) URL is used as is. For example, "v/a.mp4" becomes BASEURL +
                    // "v/a.mp4".
                    if (!upVideoPath.startsWith("http")) {
                        bundle.putString("url", Constant.BASEURL + upVideoPath);
                    } else {
                        bundle.putString("url", upVideoPath);
                    }
                    bundle.putString("name", "");
                    UIUtils.intentActivity(WebViewActivity.class, bundle, this);
                }
                break;
            case R.id.iv_base_tips:
                showMessage("设置基础单位后，其他单位可以转化成该单位对应数量，便于库存转化");
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields in a fixed order and shows the message for the first one that fails. It
     * returns true only when all pass.
     */
    private boolean beforeCommit() {
        if (TextUtils.isEmpty(et_good_name.getText().toString())) {
            showMessage("请输入商品名称");
            return false;
        }
        if (cate_id == 0) {
            showMessage("请选择商品分类");
            return false;
        }
        if(order_cate_id == 0){
            showMessage("请选择下单分类");
            return false;
        }

        if (TextUtils.isEmpty(et_after_sale.getText().toString())) {
            showMessage("请输入售后标准");
            return false;
        }
        // The four weight and price fields are required only for category 8, matching when they
        // are shown and sent.
        if (cate_id == 8) {
            if (TextUtils.isEmpty(et_suttle.getText().toString())) {
                showMessage("请输入净重");
                return false;
            }
            if (TextUtils.isEmpty(et_suttle_price.getText().toString())) {
                showMessage("请输入净重价");
                return false;
            }
            if (TextUtils.isEmpty(et_rough.getText().toString())) {
                showMessage("请输入毛重");
                return false;
            }
            if (TextUtils.isEmpty(et_rough_price.getText().toString())) {
                showMessage("请输入毛重价");
                return false;
            }
        }
        // A row that has a unit but no name fails. A row with no unit passes even without a name.
        for (int i = 0; i < viewList.size(); i++) {
            if (!TextUtils.isEmpty(viewList.get(i).getGoodUnit()) && TextUtils.isEmpty(viewList.get(i).getName())) {
                showMessage("请输入规格信息");
                return false;
            }
        }
        return true;
    }

    @Override
    public void getGoodCateResult(GoodCateListBean bean) {
        // Code 1 means success. The list is cached for later taps and the sheet opens right away,
        // since this call came from a tap.
        if (bean.getCode() == 1) {
            goodCateListBean = bean;
            showGoodCateSheet();
        } else {
            showMessage(bean.getMsg());
        }
    }

    @Override
    public void getGoodDetailResult(CreateGoodDetailResultBase bean) {
    }

    @Override
    public void getGoodUnitResult(GoodCateListBean bean) {
        // Caches the units and opens the sheet for the row stored in selView by onSelGoodUnit.
        if (bean.getCode() == 1) {
            goodUnitListBean = bean;
            showGoodUnitSheet();
        } else {
            showMessage(bean.getMsg());
        }
    }

    @Override
    public void getSuppliersResult(SupplierResult bean) {
        if (bean.getCode() == 1) {
            // A successful reply with an empty list leaves the cache unchanged and shows nothing.
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                supplierList = bean.getData().getList();
                // Suppliers are cached, so the next tap on ll_buyer opens the dialog directly
                // from the cache.
                if(supplierList != null && supplierList.size() > 0) {
                    showSupplierDialog();
                }
            }
        } else {
            showMessage(bean.getMsg());
        }
    }

    @Override
    public void getUploadTokenResult(GetUploadTokenResult result) {
        // Closes the progress dialog opened when the video was picked, on success or failure.
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Both key and token must be non-empty, or the upload is silently skipped. The picked
            // local path is handed to the inherited upload through uploadFilePath.
            if(!TextUtils.isEmpty(result.getData().getKey()) && !TextUtils.isEmpty(result.getData().getToken())){
                uploadFilePath = sel_video_path;
                upload(result.getData().getToken(), result.getData().getKey());
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void createGoodResult(BaseResult result) {
        // On success the screen closes. On failure the server message is shown and the form stays
        // as filled.
        if (result.getCode() == 1) {
            showMessage("添加商品成功！");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    protected void selVideo() {
        // Hook from UpPicActivity that opens the video picker. Its result comes back in
        // onActivityResult under REQUEST_VIDEO.
        TakePhotoUtil.openVideo(this, 0);
    }

    @Override
    protected void upQiniuOk(String url) {
        showMessage("上传成功!");
        // The returned path is what the request sends. The preview below loads it behind
        // Constant.BASEURL.
        upVideoPath = url;
        String[] subPathArray = url.split("/");
        String qnUrl = Constant.BASEURL;
        setVideoPic(qnUrl + upVideoPath);
        iv_video_del.setVisibility(View.VISIBLE);
        rl_video.setVisibility(View.VISIBLE);
    }

    /**
     * Loads a thumbnail of the video into iv_video. Glide's frame option is in microseconds, so
     * 1000000L takes the frame at one second. The memory cache is skipped and results are cached
     * on disk.
     */
    private void setVideoPic(String url) {
        RequestOptions options = new RequestOptions();
        options.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).frame(1000000L).centerCrop();
        Glide.with(iv_video).setDefaultRequestOptions(options).load(url).into(iv_video);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the standard-name search. sel_id defaults to 0, and the label changes only
        // when a non-empty name comes back.
        if (resultCode == Activity.RESULT_OK && requestCode == 10110) {
            normid = data.getIntExtra("sel_id", 0);
            String normName = data.getStringExtra("sel_name");
            if(!TextUtils.isEmpty(normName)) {
                tv_standard_name.setText(normName);
            }
        }
        if (resultCode == Activity.RESULT_OK && requestCode == TakePhotoUtil.REQUEST_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // Only the first picked item is used. Its extension, the text after the last dot, goes
            // into the token request, so "/x/clip.mp4" gives "mp4". A path without a dot passes
            // the whole path.
            if (selectList != null && selectList.size() > 0) {
                sel_video_path = selectList.get(0).getRealPath();
                RDZLog.i("视频地址：" + sel_video_path);
                showProgressDialog();
                String subPostFix = sel_video_path.substring(sel_video_path.lastIndexOf(".") + 1);
                listPresenter.getUploadToken(subPostFix);
            }
        }
        // The price screen signals a saved result with code 2, not RESULT_OK. The returned groups
        // replace those of the row stored in selView.
        if(resultCode == 2 && requestCode == 1){
            List<SelGroupResult.SubListBean> selectGroup = (List<SelGroupResult.SubListBean>) data.getSerializableExtra("selectGroup");
            for (int i= 0; i<viewList.size(); i++){
                if (viewList.get(i).equals(selView)) {
                    viewList.get(i).setGroup(selectGroup);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not call super. It only closes the screen when the user confirms in the
        // dialog, and cancel just hides the dialog.
        TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(this);
        dialog.setTitle("正在编辑，确认退出吗？");
        dialog.setContent("");
        dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
            @Override
            public void OnOkItemClick() {
               finish();
            }
            @Override
            public void OnCancelItemClick() {
                dialog.hide();
            }
        });
    }

    @Override
    public void getOrderCateResult(GoodsCateListResult result) {
        // Caches the list on success, but opens the dialog only if a tap started this load. The
        // flag is reset on every outcome so a later load does not pop up by surprise.
        if (result.getCode() == 1) {
            if(result.getData() != null && result.getData().getList() != null && result.getData().getList().size() > 0){
                orderCateBeanList = result.getData().getList();
                if(orderCateBeanList != null && orderCateBeanList.size() > 0) {
                    if(isClickOrderCate) {
                        isClickOrderCate = false;
                        // Same dialog and handler as the direct path in onClick, opened here
                        // because the tap had to wait for the list.
                        SelSingleCateDialog dialog = new SelSingleCateDialog(this, orderCateBeanList, order_cate_id, order_cate_tow);
                        dialog.setOnSelTimeClickListener(new SelSingleCateDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int idOne, int idTwo, String name1, String name2) {
                                order_cate_id = idOne;
                                order_cate_tow = idTwo;
                               if(!TextUtils.isEmpty(name2)){
                                   tv_order_cate.setText(name1 + "/" + name2);
                               }else {
                                   tv_order_cate.setText(name1);
                               }
                            }
                        });
                    }
                }
            }else{
                isClickOrderCate = false;
            }
        } else {
            isClickOrderCate = false;
            showMessage(result.getMsg());
        }
    }


    //初始化下单分类选择器
    private void initPiackView() {
        if (cateChilds != null) {
            cateChilds.clear();
        }
        if (orderCateList != null) {
            orderCateList.clear();

        }
        // Both lists are reallocated after clearing. This also covers cateChilds having been set
        // to null by a previous run.
        orderCateList = new ArrayList<>();
        cateChilds = new ArrayList<>();
        for (GoodsCateListResult.ListBean itemPro : orderCateBeanList) {
            orderCateList.add(itemPro.getName());
            final ArrayList<String> towList = new ArrayList<>();
            if (itemPro.getChild() != null && itemPro.getChild().size() > 0) {
                for (GoodsCateListResult.ListBean itemCity : itemPro.getChild()) {
                    towList.add(itemCity.getName());
                }
            }
            cateChilds.add(towList);
        }
        // If no first-level category has more than one child, the second column is dropped by
        // passing null. Child sizes [0,1,1] give null, while [0,2] keeps the column.
        if (cateChilds.size() > 0) {
            boolean isOne = true;
            for (int i = 0; i < cateChilds.size(); i++) {
                if (cateChilds.get(i).size() > 1) {
                    isOne = false;
                    break;
                }
            }
            if (isOne) {
                cateChilds = null;
            }
        }
        if (orderCatepickerView != null) {
            orderCatepickerView.setPicker(orderCateList, cateChilds, true);
            orderCatepickerView.setCyclic(false);
            orderCatepickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int position1, int position2, int position3) {
                    // position1 indexes orderCateBeanList directly. A category with children
                    // stores the child id at position2 and shows "parent/child", and one without
                    // children resets the second level to 0.
                    order_cate_id = orderCateBeanList.get(position1).getId();
                    if (orderCateBeanList.get(position1).getChild() == null || orderCateBeanList.get(position1).getChild().size() == 0) {
                        order_cate_tow = 0;
                        tv_order_cate.setText(orderCateBeanList.get(position1).getName());
                    } else {
                        tv_order_cate.setText(orderCateBeanList.get(position1).getName() + "/" + orderCateBeanList.get(position1).getChild().get(position2).getName());
                        order_cate_tow = orderCateBeanList.get(position1).getChild().get(position2).getId();
                    }
                }
            });
        }
    }
}
