/*
 * Loads one existing goods item by the "id" intent extra, shows it in a two-step form, and sends
 * the edited item back as JSON. In step 1 the user edits the basic fields, and in step 2 the user
 * edits the spec rows and the video. The attached StoreAddGoodPresenter answers through the
 * AddGoodView callbacks, which fill the fields, cache the picker lists and open the selection
 * dialogs. The fetched CreateGoodDetailResult is kept and overwritten field by field on save, so
 * anything the form does not touch goes back to the server unchanged. viewList must stay in step
 * with the children of llParent, because save, the base-unit logic and the group-price results all
 * read rows from viewList.
 */
package com.evvalio.jincai_plus.activity;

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

/**
 * 编辑商品
 */
public class EditGoodActivity extends UpPicActivity implements AddGoodView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.tv_method1)
    TextView tv_method1;
    @BindView(R.id.tv_method2)
    TextView tv_method2;
    @BindView(R.id.sv_step1)
    ScrollView sv_step1;
    @BindView(R.id.nsv_step2)
    NestedScrollView nsv_step2;

    /**
     * These edit fields live inside the included row layouts and are looked up by R.id.et_input in
     * onCreate, so they are not bound by annotation.
     */
    private EditText et_good_name, et_sort, et_place, et_quality_days,et_suttle,et_suttle_price,et_rough,et_rough_price;
    @BindView(R.id.et_after_sale)
    TextView et_after_sale;
    @BindView(R.id.ll_good_name)
    RelativeLayout ll_good_name;
    @BindView(R.id.ll_good_cate)
    RelativeLayout ll_good_cate;
    @BindView(R.id.ll_order_cate)
    RelativeLayout ll_order_cate;
    @BindView(R.id.ll_standard_name)
    RelativeLayout ll_standard_name;
    @BindView(R.id.ll_suttle)
    RelativeLayout ll_suttle;
    @BindView(R.id.ll_suttle_price)
    RelativeLayout ll_suttle_price;
    @BindView(R.id.ll_rough)
    RelativeLayout ll_rough;
    @BindView(R.id.ll_rough_price)
    RelativeLayout ll_rough_price;
    @BindView(R.id.ll_sort)
    RelativeLayout ll_sort;
    @BindView(R.id.ll_place)
    RelativeLayout ll_place;
    @BindView(R.id.ll_quality_days)
    RelativeLayout ll_quality_days;
    @BindView(R.id.ll_buyer)
    RelativeLayout ll_buyer;

    @BindView(R.id.iv_base_tips)
    ImageView iv_base_tips;
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.ll_add)
    LinearLayout ll_add;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.et_loss)
    EditText et_loss;
    @BindView(R.id.iv_video_bg)
    ImageView iv_video_bg;
    @BindView(R.id.iv_video_play)
    ImageView iv_video_play;
    @BindView(R.id.iv_video)
    RoundImageView iv_video;
    @BindView(R.id.iv_video_del)
    ImageView iv_video_del;
    @BindView(R.id.rl_video)
    RelativeLayout rl_video;
    @BindView(R.id.rl_neat_loss)
    RelativeLayout rl_neat_loss;
    @BindView(R.id.et_loss_neat)
    EditText et_loss_neat;
    @BindView(R.id.iv_isneat)
    ImageView iv_isneat;
    @BindView(R.id.iv_isneat_no)
    ImageView iv_isneat_no;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    /**
     * Detail object returned by getGoodDetail; it is null until that result arrives, and the
     * submit branch refuses to save while it is null.
     */
    private CreateGoodDetailResult detailResult;

    private OptionsPickerView orderCatepickerView;
    private TextView tv_good_cate, tv_order_cate, tv_standard_name, tv_buyer;
    @BindView(R.id.ll_step2)
    LinearLayout ll_step2;
    @Inject
    StoreAddGoodPresenter listPresenter;

    /**
     * cate_id decides whether the price block is used: when it is 8, ll_price is shown and the
     * four weight and price fields are required and saved.
     */
    private int cate_id, good_id;//商品分类ID，商品ID
    /**
     * 1 selects the iv_isneat option and any other value selects iv_isneat_no; showNeatView draws
     * whichever is set.
     */
    private int is_neat;
    private String neat_loss;
    /**
     * One CreateGoodView per spec row, in the same order as the children of llParent; showDel caps
     * the list at 6 rows.
     */
    private List<CreateGoodView> viewList = new ArrayList<>();
    /**
     * 1 while the basic-info page is shown and 2 while the spec page is shown; tvSubmit advances
     * on 1 and saves on 2.
     */
    private int step = 1;

    /**
     * Cached picker data; a null value or a total of zero or less makes the next tap fetch the
     * list again instead of opening the dialog.
     */
    private GoodCateListBean goodCateListBean;
    private GoodCateListBean goodUnitListBean;
    private List<GoodsCateListResult.ListBean> orderCateBeanList;//下单分类列表;

    /**
     * Spec row that opened the unit picker or the group-price screen, so that the later result is
     * applied to that row only.
     */
    private CreateGoodView selView;//当前选择哪一个

    private String sel_video_path;//选择的视频路径
    /**
     * Either a key returned by the upload or the full value from the detail; rl_video adds
     * Constant.BASEURL only when it does not start with "http".
     */
    private String upVideoPath;//上传到七牛的URL
    private String subject_id;

    private List<SupplierResult.ListBean> supplierList;//供应商列表
    /**
     * supplierIds feeds the supplier dialog's preselection, and bindids is the comma-joined form
     * of the same ids that is sent on save.
     */
    private List<String> supplierIds = new ArrayList<>();//已选ID
    private String bindids = "";//已选ID
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    /**
     * Set only when the order-category list is fetched because of a tap, so that
     * getOrderCateResult opens the dialog rather than just filling the label.
     */
    private boolean isClickOrderCate = false;
    private int id;/**商品ID**/
    /**
     * Standard-name id, taken from the detail and replaced by the "sel_id" result of request
     * 10110.
     */
    private int normid=0;

    private int order_cate_id;
    private int order_cate_tow;/**二级**/

    /**
     * Builds every labelled row from the shared row layouts, then starts the network loads. The
     * two lists arrive asynchronously, so setCateValue is called from both the order-category
     * result and the detail result; whichever arrives last fills the order-category label.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_add_good);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        // On the first run, recorded as a stored boolean that defaults to true, the
        // "save_add_order" entry is dropped and the flag is cleared, so this happens only once per
        // install.
        boolean isFirstInput = SPUtils.getBoolean("is_first_add", true);
        id = getIntent().getIntExtra("id", 0);
        if (isFirstInput) {
            SPUtils.remove("save_add_order");
            SPUtils.putBoolean("is_first_add", false);
        }

        tv_page_name.setText("编辑商品");
        orderCatepickerView = new OptionsPickerView<>(this);

        // subject_id starts from the stored value and is replaced by the item's own subject_id
        // once the detail loads; the supplier query uses it.
        subject_id = ((Integer) SPUtils.get("subject_id", 0)) + "";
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
        ((TextView) ll_suttle.findViewById(R.id.key)).setText("净重");
        et_suttle = ll_suttle.findViewById(R.id.et_input);
        et_suttle.setHint("请输入");
        // The weight and price fields only cap length at 10 characters; they have no numeric
        // filter.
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
        et_sort.setText("100");
        et_sort.setHint("请输入");
        // The decimal flag is set on the input type, but the key listener allows only the digits 0
        // to 9.
        et_sort.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_sort.setKeyListener(DigitsKeyListener.getInstance("0123456789"));//只能输入正确的数字
        // Clears any value that is not a positive int. For example, "0" gives num 0 and is
        // cleared, and "99999999999" overflows parseInt and is cleared in the catch. Clearing
        // fires this watcher again with length 0, which stops at the length check.
        et_sort.addTextChangedListener(new TextWatcher() {//判断输入的数字不能为0
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    try {
                        int num = Integer.parseInt(s.toString());
                        if (num <= 0) {
                            s.clear();
                        }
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
        // The CashierInputFilter is applied only to et_loss; it is created here so the filter
        // array can be passed below.
        InputFilter[] filters = {new CashierInputFilter()};
        orderCatepickerView = new OptionsPickerView<>(this);
        orderCatepickerView.setTitleLeft("请选择下单分类");

        et_loss.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_loss.setFilters(filters);

        // initRcvView comes from UpPicActivity and sets up the picture list that setImgsView fills
        // and save reads back through selectImagesCom.
        initRcvView();

        isClickOrderCate = false;
        listPresenter.getOrderCateResult(1, 100);
        listPresenter.getOrderCateResult(1, 100);//获取分类列表
        // The detail request is independent of the list requests, so the form can fill before or
        // after the order-category list arrives.
        listPresenter.getGoodDetail(id);
    }

    /**
     * Appends a blank spec row for a new unit. If a base row already exists, the new row is marked
     * non-base and shows that row's unit.
     */
    private void addSubView() {
        CreateGoodView view = new CreateGoodView(this);
        view.setEdit(false);
        // Only the first row with is_basic 1 is used, because of the break.
        for (int i = 0; i < viewList.size(); i++) {
            if (viewList.get(i).getIs_basic() == 1) {
                view.setBaseUnit(false, viewList.get(i).getGoodUnit());
                break;
            }
        }
        view.setOnGoodViewListener(new CreateGoodView.OnGoodViewListener() {
            @Override
            public void onSelGoodSpec(CreateGoodView goodView) {

            }

            @Override
            public void onSetPrice(CreateGoodView goodView) {
                // Group pricing depends on the goods category, so cate_id 0 stops here with a
                // message before anything is launched.
                if (cate_id == 0) {
                    showMessage("请先选择商品分类");
                    return;
                }
                selView = goodView;
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", cate_id);
                bundle.putInt("good_id", good_id);
                bundle.putInt("spec_id", goodView.id);
                // The row's current group list is passed through as a Serializable, so
                // SelMoneyActvity starts from the existing selection; its result comes back in
                // onActivityResult with request 1 and result 2.
                bundle.putSerializable("selectedList", (Serializable) selView.group);
                UIUtils.intentActivityForResult(SelMoneyActvity.class, bundle, 1, EditGoodActivity.this);
            }

            @Override
            public void onSelGoodUnit(CreateGoodView goodView) {//选择计价单位
                selView = goodView;
                // The unit list is fetched once; getGoodUnitResult then stores it and opens the
                // sheet for the selView set just above.
                if (goodUnitListBean == null || goodUnitListBean.getData() == null || goodUnitListBean.getData().getTotal() <= 0) {
                    listPresenter.getGoodUnit(1, 100);
                } else {
                    showGoodUnitSheet();
                }
            }

            @Override
            public void onSelBase(CreateGoodView goodView) {
                // Makes the tapped row the base row and tells every other row the base unit.
                // Equality is checked with equals, so the match is by the view object that was
                // tapped.
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).equals(goodView)) {
                        viewList.get(i).setBaseUnit(true, goodView.getGoodUnit());
                    } else {
                        viewList.get(i).setBaseUnit(false, goodView.getGoodUnit());
                    }
                }
            }

            @Override
            public void onDelIndex(CreateGoodView goodView) {
                // If the removed row was the base row, the first remaining row becomes the base
                // row and the others are pointed at its unit. showDel runs first, and for a single
                // remaining row it already sets that row as base.
                viewList.remove(goodView);
                llParent.removeView(goodView);
                showDel();
                if (goodView.getIs_basic() == 1) {
                    if (viewList.size() >= 1) {
                        viewList.get(0).setBaseUnit(true, "");
                    }
                    for (int i = 1; i < viewList.size(); i++) {
                        viewList.get(i).setBaseUnit(false, viewList.get(0).getGoodUnit());
                    }
                }
            }
        });
        viewList.add(view);
        llParent.addView(view);
        showDel();
    }

    /**
     * Hides the add button at exactly 6 rows and shows it otherwise. A sole row is forced to be
     * the base row with an empty unit label and gets setHideDel(false); with several rows every
     * row gets setHideDel(true).
     */
    private void showDel() {
        if (viewList.size() == 6) {
            ll_add.setVisibility(View.GONE);
        } else {
            ll_add.setVisibility(View.VISIBLE);
        }
        if (viewList.size() == 0) {
            return;
        }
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
     * Code 1 with a non-empty list replaces orderCateBeanList. A tap-driven fetch opens the
     * selection dialog with the current ids preselected; a plain load only refreshes the label.
     * Any failure or empty list resets isClickOrderCate so the next tap can try again.
     */
    @Override
    public void getOrderCateResult(GoodsCateListResult bean) {//下单分类列表
        if (bean.getCode() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                List<GoodsCateListResult.ListBean> list = bean.getData().getList();
                orderCateBeanList = list;
                if (orderCateBeanList != null && orderCateBeanList.size() > 0) {
                    if (isClickOrderCate) {
                        isClickOrderCate = false;
                        SelSingleCateDialog dialog = new SelSingleCateDialog(this, orderCateBeanList, order_cate_id, order_cate_tow);
                        dialog.setOnSelTimeClickListener(new SelSingleCateDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(int pos, int tow, String parentName, String selName) {
                                order_cate_id = pos;
                                order_cate_tow = tow;
                                if (!TextUtils.isEmpty(selName)) {
                                    tv_order_cate.setText(parentName + "/" + selName);
                                } else {
                                    tv_order_cate.setText(parentName);
                                }
                            }
                        });
                    } else {
                        setCateValue();
                    }
                }
            }else{
                isClickOrderCate = false;
            }
        } else {
            isClickOrderCate = false;
            showMessage(bean.getMsg());
        }
    }

    /**
     * Called only after a tap on ll_good_cate finds no cached list; success stores the list and
     * opens the picker at once.
     */
    @Override
    public void getGoodCateResult(GoodCateListBean bean) {//商品分类
        if (bean.getCode() == 1) {
            goodCateListBean = bean;
            showGoodCateSheet();
        } else {
            showMessage(bean.getMsg());
        }
    }


    @Override
    public void getGoodUnitResult(GoodCateListBean bean) {//计价单位
        if (bean.getCode() == 1) {
            goodUnitListBean = bean;
            showGoodUnitSheet();
        } else {
            showMessage(bean.getMsg());
        }
    }

    /**
     * The list is loaded on the first tap on ll_buyer and cached; later taps reuse supplierList
     * without another request.
     */
    @Override
    public void getSuppliersResult(SupplierResult bean) {
        if (bean.getCode() == 1) {
            if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                supplierList = bean.getData().getList();
                // An empty supplier list shows nothing and no message.
                if (supplierList != null && supplierList.size() > 0) {
                    showSupplierDialog();
                }
            }
        } else {
            showMessage(bean.getMsg());
        }
    }


    /**
     * Hides the progress dialog shown when the video was picked. Only a key and token that are
     * both non-empty start the upload; uploadFilePath has to be set before upload in UpPicActivity
     * runs, and that upload ends in upQiniuOk.
     */
    @Override
    public void getUploadTokenResult(GetUploadTokenResult tokenResult) {
        hideProgressDialog();
        if (tokenResult.getCode() == 1) {
            if (!TextUtils.isEmpty(tokenResult.getData().getKey()) && !TextUtils.isEmpty(tokenResult.getData().getToken())) {
                uploadFilePath = sel_video_path;
                upload(tokenResult.getData().getToken(), tokenResult.getData().getKey());
            }
        } else {
            showMessage(tokenResult.getMsg());
        }
    }

    /**
     * On success the screen closes; on failure it stays open with the user's edits so they can
     * retry.
     */
    @Override
    public void createGoodResult(BaseResult result) {
        if (result.getCode() == 1) {
            showMessage("编辑商品成功！");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    /**
     * Copies the detail into the form and keeps detailResult for save. The bound ids and names are
     * joined with commas, for example ids 3 and 7 named A and B give bindids "3,7" and the label
     * "A,B". Spec rows are rebuilt after every bean has been stamped with the base unit name.
     */
    @Override
    public void getGoodDetailResult(CreateGoodDetailResultBase bean) {
        if (bean.getCode() == 1) {
            detailResult = bean.getData();
            if (detailResult != null) {
                et_good_name.setText(detailResult.getGood_name());
                good_id = detailResult.getId();
                cate_id = detailResult.getCate_id();
                is_neat = detailResult.getIs_neat();
                // showNeatView reads is_neat, so it has to run after the field is assigned.
                showNeatView();
                neat_loss = detailResult.getNeat_loss();
                et_loss_neat.setText(neat_loss);
                tv_good_cate.setText(detailResult.getCate_name());
                order_cate_id = detailResult.getOrder_cate_id();
                order_cate_tow = detailResult.getOrder_cate_tow();
                setCateValue();
                normid = detailResult.getNorm_id();
                tv_standard_name.setText(detailResult.getNorm_name());
                // The weight and price fields are filled only when cate_id is 8; for other
                // categories they keep whatever text they had.
                if(cate_id==8){
                    ll_price.setVisibility(View.VISIBLE);
                    et_suttle.setText(detailResult.getSuttle());
                    et_suttle_price.setText(detailResult.getSuttle_price());
                    et_rough.setText(detailResult.getRough_weight());
                    et_rough_price.setText(detailResult.getRough_weight_price());
                }else{
                    ll_price.setVisibility(View.GONE);
                }
                et_sort.setText(detailResult.getSort() + "");
                subject_id = detailResult.getSubject_id() + "";
                et_place.setText(detailResult.getPlace());
                et_quality_days.setText(detailResult.getQuality_days());
                et_loss.setText(detailResult.getLoss() + "");
                List<CreateGoodDetailResult.BindIdsArrBean> bind_ids_arr = detailResult.getBind_ids_arr();
                // The list is cleared before refilling, so a repeated detail load does not
                // duplicate the ids sent to the supplier dialog.
                if (supplierIds != null) {
                    supplierIds.clear();
                }
                String names = "";
                if (bind_ids_arr != null && bind_ids_arr.size() > 0) {
                    for (int i = 0; i < bind_ids_arr.size(); i++) {
                        supplierIds.add(bind_ids_arr.get(i).getId() + "");
                        if (i == 0) {
                            bindids = bind_ids_arr.get(i).getId() + "";
                            names = bind_ids_arr.get(i).getName();
                        } else {
                            bindids += "," + bind_ids_arr.get(i).getId();
                            names += "," + bind_ids_arr.get(i).getName();
                        }
                    }
                }
                // An item with no bound suppliers leaves the label showing its hint.
                if (!TextUtils.isEmpty(names)) {
                    tv_buyer.setText(names);
                }
                // The video value from the detail is used as given; both the thumbnail and the
                // play link handle values with or without "http".
                if (!TextUtils.isEmpty(detailResult.getVideo())) {
                    rl_video.setVisibility(View.VISIBLE);
                    iv_video_del.setVisibility(View.VISIBLE);
                    upVideoPath = detailResult.getVideo();
                    setVideoPic(upVideoPath);
                }
                // The pictures are copied into a new list before being handed to setImgsView.
                List<String> pics = detailResult.getPics();
                if (pics != null && pics.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (String path : pics) {
                        list.add(path);
                    }
                    setImgsView(list);
                }
                // The first spec with is_basic 1 supplies baseUnit; if no spec is basic, every
                // bean gets an empty base unit.
                List<CreateGoodDetailResult.SpecBean> spec = detailResult.getSpec();
                llParent.removeAllViews();
                String baseUnit = "";
                if (spec != null && spec.size() > 0) {
                    for (int i = 0; i < spec.size(); i++) {
                        if (spec.get(i).getIs_basic() == 1) {
                            baseUnit = spec.get(i).getUnit_name();
                            break;
                        }
                    }
                    for (int i = 0; i < spec.size(); i++) {
                        spec.get(i).setBase_unit(baseUnit);
                    }
                    for (int i = 0; i < spec.size(); i++) {
                        setSubView(spec, spec.get(i));
                    }
                    // showDel runs once after all rows are added, so the add button and the row
                    // settings reflect the final count.
                    showDel();
                }
            }
        } else {
            showMessage(bean.getMsg());
        }
    }


    /**
     * Turns the id pair into a label, for example order_cate_id 5 and order_cate_tow 12 give
     * "ParentName/ChildName". The text is set only when both the list and a non-zero order_cate_id
     * exist; an id not in the list sets an empty label, and an unmatched order_cate_tow gives just
     * the parent name.
     */
    public void setCateValue() {
        if (orderCateBeanList != null && orderCateBeanList.size() > 0 && order_cate_id!= 0) {
            String value = "";
            for (int i = 0; i < orderCateBeanList.size(); i++) {
                if (order_cate_id == orderCateBeanList.get(i).getId()) {
                    value = orderCateBeanList.get(i).getName();
                    if (order_cate_tow != 0) {
                        if (orderCateBeanList.get(i).getChild() != null && orderCateBeanList.get(i).getChild().size() > 0) {
                            for (int j = 0; j < orderCateBeanList.get(i).getChild().size(); j++) {
                                if (order_cate_tow == orderCateBeanList.get(i).getChild().get(j).getId()) {
                                    value += "/" + orderCateBeanList.get(i).getChild().get(j).getName();
                                    break;
                                }
                            }
                        }
                    }
                    break;
                }
            }
            tv_order_cate.setText(value);
        }
    }

    /**
     * Builds a row for an existing spec in edit mode. The base row shows its own unit and every
     * other row shows the unit of the first basic spec in specBeans. Its listener behaves like the
     * one in addSubView.
     */
    private void setSubView(List<CreateGoodDetailResult.SpecBean> specBeans, CreateGoodDetailResult.SpecBean bean) {
        CreateGoodView view = new CreateGoodView(this);
        view.setEdit(true);
        view.setSpecInfo(bean);
        String baseUnit = "";
        for (int i = 0; i < specBeans.size(); i++) {
            if (specBeans.get(i).getIs_basic() == 1) {
                baseUnit = specBeans.get(i).getUnit_name();
                break;
            }
        }
        if (bean.getIs_basic() == 1) {
            view.setBaseUnit(true, bean.getUnit_name());
        } else {
            view.setBaseUnit(false, baseUnit);
        }
        view.setOnGoodViewListener(new CreateGoodView.OnGoodViewListener() {
            @Override
            public void onSelGoodUnit(CreateGoodView goodView) {//选择计价单位
                // selView is set before the unit list is requested, because getGoodUnitResult
                // opens the sheet for that row when the list arrives.
                selView = goodView;
                if (goodUnitListBean == null || goodUnitListBean.getData() == null || goodUnitListBean.getData().getTotal() <= 0) {
                    listPresenter.getGoodUnit(1, 100);
                } else {
                    showGoodUnitSheet();
                }
            }

            @Override
            public void onSetPrice(CreateGoodView goodView) {
                if (cate_id == 0) {
                    showMessage("请先选择商品分类");
                    return;
                }
                selView = goodView;
                Bundle bundle = new Bundle();
                bundle.putInt("cate_id", cate_id);
                bundle.putInt("good_id", good_id);
                bundle.putInt("spec_id", goodView.id);
                bundle.putSerializable("selectedList", (Serializable) selView.group);
                UIUtils.intentActivityForResult(SelMoneyActvity.class, bundle, 1, EditGoodActivity.this);
            }

            @Override
            public void onDelIndex(CreateGoodView goodView) {
                viewList.remove(goodView);
                llParent.removeView(goodView);
                showDel();
                if (goodView.getIs_basic() == 1) {
                    if (viewList.size() >= 1) {
                        viewList.get(0).setBaseUnit(true, "");
                    }
                    for (int i = 1; i < viewList.size(); i++) {
                        viewList.get(i).setBaseUnit(false, viewList.get(0).getGoodUnit());
                    }
                }
            }

            @Override
            public void onSelGoodSpec(CreateGoodView goodView) {

            }

            @Override
            public void onSelBase(CreateGoodView goodView) {
                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).equals(goodView)) {
                        viewList.get(i).setBaseUnit(true, goodView.getGoodUnit());
                    } else {
                        viewList.get(i).setBaseUnit(false, goodView.getGoodUnit());
                    }
                }
            }
        });
        viewList.add(view);
        llParent.addView(view);
    }

    /**
     * Handles three results: request 10110 sets the standard name, REQUEST_VIDEO starts the video
     * upload, and request 1 with result code 2 brings back group prices for selView.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 10110) {
            // sel_id falls back to 0 when absent, but the label is updated only when sel_name is
            // not empty.
            normid = data.getIntExtra("sel_id", 0);
            String tip = data.getStringExtra("sel_name");
            if (!TextUtils.isEmpty(tip)) {
                tv_standard_name.setText(tip);
            }
        }
        if (resultCode == RESULT_OK && requestCode == TakePhotoUtil.REQUEST_VIDEO) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                // Only the first picked item is used.
                sel_video_path = selectList.get(0).getRealPath();
                RDZLog.i("视频地址：" + sel_video_path);
                showProgressDialog();
                // The extension is the text after the last dot, for example "clip.mp4" gives
                // "mp4"; a path with no dot has lastIndexOf -1, so the whole path is passed.
                String suffix = sel_video_path.substring(sel_video_path.lastIndexOf(".") + 1);
                listPresenter.getUploadToken(suffix);
            }
        }
        if (resultCode == 2 && requestCode == 1) {//分组价格设置结果
            // The list replaces the group list of the row that launched SelMoneyActvity; all other
            // rows keep theirs.
            List<SelGroupResult.SubListBean> selectedList = (List<SelGroupResult.SubListBean>) data.getSerializableExtra("selectGroup");
            for (int i = 0; i < viewList.size(); i++) {
                if (viewList.get(i).equals(selView)) {
                    viewList.get(i).setGroup(selectedList);
                }
            }
        }
    }

    /**
     * The stored value is the bare key; only the thumbnail load adds Constant.BASEURL.
     */
    @Override
    protected void upQiniuOk(String key) {
        showMessage("上传成功!");
        upVideoPath = key;
        setVideoPic(Constant.BASEURL + upVideoPath);
        iv_video_del.setVisibility(View.VISIBLE);
        rl_video.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a still frame of the video as its thumbnail; Glide's frame option takes microseconds,
     * so 1000000 asks for the frame at one second. Memory caching is skipped, while the disk cache
     * keeps all data.
     */
    private void setVideoPic(String videoPath) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                frame(1000000).centerCrop();
        Glide.with(iv_video)
                .setDefaultRequestOptions(requestOptions)
                .load(videoPath)
                .into(iv_video);
    }

    /**
     * The two icons are always set opposite to each other, so exactly one of the two options
     * appears selected.
     */
    private void showNeatView() {
        if (is_neat == 1) {
            iv_isneat.setImageResource(R.mipmap.icon_selected_green);
            iv_isneat_no.setImageResource(R.mipmap.icon_login_no_selet);
        } else {
            iv_isneat_no.setImageResource(R.mipmap.icon_selected_green);
            iv_isneat.setImageResource(R.mipmap.icon_login_no_selet);
        }
    }

    /**
     * Handles every clickable control on both steps through one switch on the view id.
     */
    @OnClick({R.id.iv_video_del, R.id.tv_method1, R.id.iv_edit, R.id.tv_method2, R.id.tvSubmit, R.id.iv_video_bg, R.id.rl_video, R.id.ll_isneat, R.id.ll_isneat_no, R.id.iv_base_tips, R.id.ll_return, R.id.ll_add, R.id.ll_good_cate, R.id.iv_tips, R.id.ll_order_cate, R.id.ll_standard_name, R.id.ll_buyer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
                // The dialog starts from the current after-sale text, and OK writes the edited
                // text back to et_after_sale, which beforeCommit requires to be non-empty.
                TwoButtonEditDialog editDialog=new TwoButtonEditDialog(this,et_after_sale.getText().toString());
                editDialog.setOnItemClickListener(new TwoButtonEditDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick(String Name) {
                        editDialog.hide();
                        et_after_sale.setText(Name);
                    }

                    @Override
                    public void OnCancelItemClick() {
                        editDialog.hide();
                    }
                });
                break;
            // The tabs switch pages and the step value only; they run no validation, so either
            // page can be opened freely.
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
            // Opens the video in the web view, adding Constant.BASEURL when the stored value is a
            // bare key rather than a full "http" address.
            case R.id.rl_video:
                if (!TextUtils.isEmpty(upVideoPath)) {
                    Bundle bundle = new Bundle();
                    if (!upVideoPath.startsWith("http")) {
                        bundle.putString("url", Constant.BASEURL + upVideoPath);
                    } else {
                        bundle.putString("url", upVideoPath);
                    }
                    bundle.putString("name", "");
                    UIUtils.intentActivity(WebViewActivity.class, bundle, this);
                }
                break;
            case R.id.iv_tips:
                showMessage("采购审核中，损耗率可用于计算： 额外增加损耗部分的需采购数量");
                break;
            case R.id.iv_base_tips:
                showMessage("设置基础单位后，其他单位可以转化成该单位对应数量，便于库存转化");
                break;
            // Clearing upVideoPath makes the next save send a null video.
            case R.id.iv_video_del:
                upVideoPath = null;
                rl_video.setVisibility(View.GONE);
                iv_video_del.setVisibility(View.GONE);
                break;
            case R.id.ll_buyer:
                if (supplierList != null && supplierList.size() > 0) {
                    showSupplierDialog();
                } else {
                    listPresenter.getSupplierList(1, 500, "", subject_id);
                }
                break;
            case R.id.ll_return:
                finish();
                break;
            case R.id.ll_isneat:
                is_neat = 1;
                showNeatView();
                break;
            case R.id.ll_isneat_no:
                is_neat = 0;
                showNeatView();
                break;
            case R.id.ll_add:
                addSubView();
                // The scroll is posted so that it runs after the new row has been laid out;
                // otherwise the page would stop short of the row.
                nsv_step2.post(() -> nsv_step2.fullScroll(NestedScrollView.FOCUS_DOWN));
                break;
            case R.id.ll_good_cate://商品分类
                if (goodCateListBean == null || goodCateListBean.getData() == null || goodCateListBean.getData().getTotal() <= 0) {
                    listPresenter.getGoodCate(1, 100);
                } else {
                    showGoodCateSheet();
                }
                break;
            case R.id.ll_order_cate:
                // An empty cache marks the fetch as tap-driven, and getOrderCateResult then opens
                // the dialog.
                if (orderCateBeanList == null || orderCateBeanList.size() <= 0) {
                    isClickOrderCate = true;
                    listPresenter.getOrderCateResult(1, 100);
                } else {
                    SelSingleCateDialog dialog = new SelSingleCateDialog(this, orderCateBeanList, order_cate_id, order_cate_tow);
                    dialog.setOnSelTimeClickListener(new SelSingleCateDialog.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(int pos, int tow, String parentName, String selName) {
                            order_cate_id = pos;
                            order_cate_tow = tow;
                            if (!TextUtils.isEmpty(selName)) {
                                tv_order_cate.setText(parentName + "/" + selName);
                            } else {
                                tv_order_cate.setText(parentName);
                            }
                        }
                    });
                }
                break;
            case R.id.ll_standard_name:
                // The result comes back under request 10110 in onActivityResult.
                UIUtils.intentActivityForResult(SearchIntoStoreActivity.class, null, 10110, this);
                break;
            case R.id.iv_video_bg:
                openVideo();//调用打开视频选择器
                break;
            // In step 1 the button only moves to step 2. In step 2 it validates, copies the form
            // into detailResult, rebuilds pictures and specs, and sends the object as JSON through
            // editGood.
            case R.id.tvSubmit:
                if (step == 1) {
                    step = 2;
                    tv_method2.setBackgroundResource(R.drawable.shape_search3);
                    tv_method1.setBackgroundResource(R.drawable.shape_search);
                    sv_step1.setVisibility(View.GONE);
                    ll_step2.setVisibility(View.VISIBLE);
                    tvSubmit.setText("保存设置");
                } else {
                    if (!beforeCommit() || detailResult == null) {
                        break;
                    }
                    detailResult.setIs_neat(is_neat);
                    neat_loss = et_loss_neat.getText().toString();
                    detailResult.setNeat_loss(neat_loss);
                    detailResult.setGood_name(et_good_name.getText().toString());
                    detailResult.setCate_id(cate_id);
                    detailResult.setOrder_cate_id(order_cate_id);
                    detailResult.setOrder_cate_tow(order_cate_tow);
                    detailResult.setNorm_id(normid);
                    detailResult.setNorm_name(tv_standard_name.getText().toString());
                    detailResult.setAfter_sale(et_after_sale.getText().toString());
                    // The weight and price fields are written only when cate_id is 8; for other
                    // categories detailResult keeps the values it was loaded with.
                    if(cate_id==8) {
                        detailResult.setSuttle(et_suttle.getText().toString());
                        detailResult.setSuttle_price(et_suttle_price.getText().toString());
                        detailResult.setRough_weight(et_rough.getText().toString());
                        detailResult.setRough_weight_price(et_rough_price.getText().toString());
                        ll_price.setVisibility(View.VISIBLE);
                    }else{
                        ll_price.setVisibility(View.GONE);
                    }
                    // An empty sort field saves as 100. parseInt cannot fail here, because the key
                    // listener allows digits only and the watcher clears zero and overflowing
                    // values.
                    detailResult.setSort(!TextUtils.isEmpty(et_sort.getText().toString()) ? Integer.parseInt(et_sort.getText().toString()) : 100);
                    detailResult.setPlace(et_place.getText().toString());
                    detailResult.setQuality_days(et_quality_days.getText().toString());
                    detailResult.setLoss(et_loss.getText().toString());
                    detailResult.setBind_ids(bindids);
                    detailResult.setVideo(upVideoPath);
                    detailResult.setStatus(1);

                    List<String> imgList = new ArrayList<>();
                    // selectImagesCom holds the pictures from UpPicActivity's list, and their
                    // paths replace the loaded pics.
                    for (LocalMedia localMedia : selectImagesCom) {
                        imgList.add(localMedia.getPath());
                    }
                    detailResult.setPics(imgList);

                    // Every row becomes a new SpecBean, so rows removed in the form are absent
                    // from the saved spec list. A new row has id 0, and good_id is set from the
                    // intent id.
                    List<CreateGoodDetailResult.SpecBean> beans = new ArrayList<>();
                    for (int i = 0; i < viewList.size(); i++) {
                        CreateGoodDetailResult.SpecBean bean = new
                                CreateGoodDetailResult.SpecBean();
                        bean.setId(viewList.get(i).id);
                        bean.setUnit_name(viewList.get(i).getGoodUnit());
                        bean.setName(viewList.get(i).getName());
                        bean.setIs_basic(viewList.get(i).getIs_basic());
                        bean.setBasic_scale(viewList.get(i).getChangePrice());
                        bean.setCate_id(cate_id);
                        bean.setGood_id(id);
                        List<CreateGoodDetailResult.SpecBean.GroupBean> groupBeans = new ArrayList<>();
                        List<SelGroupResult.SubListBean> listBeans = viewList.get(i).group;
                        for (int j = 0; j < listBeans.size(); j++) {
                            CreateGoodDetailResult.SpecBean.GroupBean groupBean = new CreateGoodDetailResult.SpecBean.GroupBean();
                            groupBean.setGroup_id(listBeans.get(j).getGroup_id());
                            groupBean.setDiscount_type(listBeans.get(j).getDiscount_type());
                            groupBean.setPoint(listBeans.get(j).getPoint());
                            groupBean.setPoint_rule(listBeans.get(j).getPoint_rule());
                            groupBean.setRate(listBeans.get(j).getRate());
                            groupBean.setSell_price(listBeans.get(j).getSell_price());
                            groupBean.setPrice(listBeans.get(j).getPrice());
                            groupBean.setObject(listBeans.get(j).getObject());
                            groupBean.setMerchant_id(listBeans.get(j).getMerchant_id() + "");
                            groupBean.setIs_show(listBeans.get(j).getIs_show());
                            groupBeans.add(groupBean);
                            // Rows with id 0 force is_show to 1 on each group. The bean is already
                            // in groupBeans, so the change still reaches the saved list.
                            if(viewList.get(i).id==0){
                                groupBean.setIs_show(1);
                            }
                        }
                        bean.setGroup(groupBeans);
                        beans.add(bean);
                    }
                    detailResult.setSpec(beans);


                    // The whole detail object is serialized, so fields the form does not edit go
                    // back as they were loaded.
                    String dataJson = new Gson().toJson(detailResult);
                    MyLog.i("提交数据:" + dataJson);

                    listPresenter.editGood(id, dataJson);
                }
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing its message: name, goods
     * category, order category, after-sale text, the four price fields when cate_id is 8, then the
     * spec rows.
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
        if (order_cate_id == 0) {
            showMessage("请选择下单分类");
            return false;
        }
        if (TextUtils.isEmpty(et_after_sale.getText().toString())) {
            showMessage("请输入售后标准");
            return false;
        }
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
        // Only a row that has a unit but no name fails; a row with neither passes this check.
        for (int i = 0; i < viewList.size(); i++) {
            if (!TextUtils.isEmpty(viewList.get(i).getGoodUnit()) && TextUtils.isEmpty(viewList.get(i).getName())) {
                showMessage("请输入规格信息");
                return false;
            }
        }
        return true;
    }

    /**
     * Called from UpPicActivity's openVideo; the picked video returns in onActivityResult under
     * TakePhotoUtil.REQUEST_VIDEO.
     */
    @Override
    protected void selVideo() {//选择视频回调
        TakePhotoUtil.openVideo(this, 0);
    }

    /**
     * After a category is picked, the order category is matched automatically by comparing cate_id
     * as a string with each entry's getCate ids. For example, cate_id 8 matches an entry holding
     * "8", and the second level is then reset to 0. The break leaves only the inner loop, so when
     * several entries match, the last one wins.
     */
    private void showGoodCateSheet() {
        if (goodCateListBean == null || goodCateListBean.getData() == null || goodCateListBean.getData().getTotal() <= 0) {
            showMessage("无商品分类");
        } else {
            SelGoodCateDialog dialog = new SelGoodCateDialog(this, goodCateListBean.getData().getList());
            dialog.setOnSelTimeClickListener(new SelGoodCateDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(int pos, String name) {
                    dialog.hide();
                    cate_id = goodCateListBean.getData().getList().get(pos).getId();
                    tv_good_cate.setText(name);
                    if (cate_id == 8) {
                        ll_price.setVisibility(View.VISIBLE);
                    } else {
                        ll_price.setVisibility(View.GONE);
                    }
                    if (orderCateBeanList != null && orderCateBeanList.size() > 0) {
                        for (int i = 0; i < orderCateBeanList.size(); i++) {
                            if (orderCateBeanList.get(i).getCate() != null && orderCateBeanList.get(i).getCate().size() > 0) {
                                for (int j = 0; j < orderCateBeanList.get(i).getCate().size(); j++) {
                                    if ((cate_id + "").equals(orderCateBeanList.get(i).getCate().get(j).getId())) {
                                        order_cate_id = orderCateBeanList.get(i).getId();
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
    }

    /**
     * Sets the picked unit on selView. When selView is the base row, every other row gets the name
     * through setOtherUnitVis. The base unit is then read again from whichever row has is_basic 1
     * and pushed to all rows, so the labels follow a renamed base unit.
     */
    private void showGoodUnitSheet() {
        if (goodUnitListBean == null || goodUnitListBean.getData() == null || goodUnitListBean.getData().getTotal() <= 0) {
            showMessage("暂无计价单位数据");
        } else {
            SelGoodCateDialog dialog = new SelGoodCateDialog(this, goodUnitListBean.getData().getList());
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
                            if (selView.getSpecBean().getIs_basic() == 1) {
                                viewList.get(i).setOtherUnitVis(name);
                            }
                        }
                        if (viewList.get(i).getIs_basic() == 1) {
                            baseUnit = viewList.get(i).getGoodUnit();
                        }
                    }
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
    }

    /**
     * Preselects supplierIds. On confirm, the names are collected in the order of the returned
     * ids, and an id with no match in supplierList adds no name but is still written into bindids.
     */
    private void showSupplierDialog() {
        if (supplierList != null && supplierList.size() > 0) {
            SelSupplierDialog dialog = new SelSupplierDialog(this, supplierList, supplierIds);
            dialog.setOnSelTimeClickListener(new SelSupplierDialog.OnSelTimeClickListener() {
                @Override
                public void onConfirmClick(List<String> list) {
                    dialog.hide();
                    supplierIds = list;
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < supplierIds.size(); i++) {
                        for (int j = 0; j < supplierList.size(); j++) {
                            if ((supplierIds.get(i).equals(supplierList.get(j).getId() + ""))) {
                                names.add(supplierList.get(j).getName());
                                break;
                            }
                        }
                    }
                    String buyerNames = "";
                    for (int i = 0; i < names.size(); i++) {
                        if (i == 0) {
                            buyerNames = names.get(i);
                        } else {
                            buyerNames += "," + names.get(i);
                        }
                    }
                    // bindids is rebuilt from the ids the dialog returned, in the order returned,
                    // for example "3,7". An empty selection leaves bindids empty, matching the
                    // empty label.
                    bindids = "";
                    for (int z = 0; z < list.size(); z++) {
                        if (z == 0) {
                            bindids = list.get(z);
                        } else {
                            bindids += "," + list.get(z);
                        }
                    }
                    tv_buyer.setText(buyerNames);
                }
            });
        } else {
            showMessage("无数据");
        }
    }

    /**
     * The activity closes only when the exit is confirmed; cancelling hides the dialog, and the
     * default back handling is never invoked.
     */
    @Override
    public void onBackPressed() {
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

}
