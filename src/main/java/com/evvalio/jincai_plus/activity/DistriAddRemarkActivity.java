/*
 * Lets the user attach a remark to one goods item for a chosen customer canteen and spec. The
 * goods item and an edit flag arrive in the Intent. Tapping the store row loads the canteens once,
 * drops those of order type 2, and fills a two-level merchant/store picker. Choosing a canteen
 * stores address_id and merchant_id and fetches specs automatically. The spec callback opens a
 * selection dialog or silently fills a lone spec, depending on isClickSpec. Confirm checks the
 * three fields, then either returns them to the caller when isEdit is 1 or posts them through
 * addDesc, whose success closes the screen.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.DistriSelSpecDialog;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.presenter.DistriAddRemarkPresenter;
import com.evvalio.jincai_plus.pview.DistriAddRemarkView;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * @ClassName: DistriAddRemarkActivity
 * @PackageName: com.evvalio.jincai_plus.activity
 * @Description:添加备注
 */
public class DistriAddRemarkActivity extends BaseActivity implements DistriAddRemarkView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.img_logo)
    RoundImageView img_logo;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_store)
    TextView tv_store;
    @BindView(R.id.tv_spec)
    TextView tv_spec;
    @BindView(R.id.et_remark)
    EditText et_remark;
    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @Inject
    DistriAddRemarkPresenter intoPresenter;
    private OptionsPickerView pickerView;//门店弹窗
    /**
     * Cached canteen response. When it is non-null the picker is already filled, so a store tap
     * only shows it again.
     */
    private StroeAddOrderModle homeCityModle;
    /**
     * address_id 0 means no canteen has been chosen yet; isEdit 1 means the values are returned to
     * the caller instead of being posted.
     */
    private int address_id,merchant_id, spec_id,isEdit;
    private GoodsHomeListResult.ListBean goodBean;
    /**
     * areaList and cities are parallel lists for the picker: areaList[i] is a merchant name and
     * cities[i] holds that merchant's store names.
     */
    private ArrayList<String> areaList = new ArrayList<>();
    private ArrayList<ArrayList<String>> cities = new ArrayList<>();
    /**
     * true when the spec list was requested by a tap (show the dialog), false when it was fetched
     * after a canteen was picked (auto-fill a single spec).
     */
    private boolean isClickSpec = false;
    /**
     * Filled from the chosen spec; price comes from the matching merchant group. Only edit mode
     * sends these back to the caller.
     */
    String spec_name,unit_name;
    private String price,address_name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_distri_add_remark);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // goodBean must be supplied by the caller; if it is missing, the getGood_name call below
        // throws a NullPointerException.
        goodBean = (GoodsHomeListResult.ListBean) getIntent().getSerializableExtra("goodBean");
        // isEdit defaults to 0 when the extra is absent, which means the remark is posted through
        // the presenter.
        isEdit = getIntent().getIntExtra("isEdit",0);
        intoPresenter.attachView(this);
        tv_page_name.setText("添加备注");
        tv_good_name.setText(goodBean.getGood_name());
        GlideDisplay.display(this,img_logo,goodBean.getPics(),R.mipmap.default_image);
        // The picker starts empty; its data is set only in initPickView, after the first canteen
        // response arrives.
        pickerView = new OptionsPickerView<>(DistriAddRemarkActivity.this);
        pickerView.setTitleLeft("请选择客户食堂");

    }

    @OnClick({R.id.ll_sel_store,R.id.ll_sel_spec,R.id.tv_confirm})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_sel_store:
                // The first tap fetches page 1 with size 1000 behind a progress dialog; later taps
                // reuse the cached data.
                if(homeCityModle!=null){
                    pickerView.show();
                }else{
                    showProgressDialog();
                    intoPresenter.getShopAddrResult(1,1000);
                }
                break;
            case R.id.ll_sel_spec:
                // The spec request is keyed by address_id, so it is refused until a canteen has
                // been picked.
                if(address_id==0){
                    showMessage("请选择客户和食堂");
                    return;
                }
                isClickSpec = true;
                intoPresenter.getGoodSpecList(1,100,goodBean.getId(),address_id,"1");
                break;
            case R.id.tv_confirm:
                // The fields are checked in order: store, then spec, then remark. The first empty
                // one shows its message and stops the confirm.
                if(TextUtils.isEmpty(tv_store.getText().toString())){
                    showMessage("请选择客户和食堂");
                    return;
                }
                if(TextUtils.isEmpty(tv_spec.getText().toString())){
                    showMessage("请选择单位和规格");
                    return;
                }
                if(TextUtils.isEmpty(et_remark.getText().toString())){
                    showMessage("请添加备注信息");
                    return;
                }
                // Edit mode returns the values through setResult without a network call; price can
                // be null if no group matched the merchant.
                if(isEdit==1){//编辑回填
                    Intent intent = new Intent();
                    intent.putExtra("goods_id",goodBean.getId());
                    intent.putExtra("spec_id",spec_id);
                    intent.putExtra("address_id",address_id);
                    intent.putExtra("address_name",address_name);
                    intent.putExtra("desc",et_remark.getText().toString());
                    intent.putExtra("spec_name",spec_name);
                    intent.putExtra("unit_name",unit_name);
                    intent.putExtra("price",price);
                    setResult(RESULT_OK,intent);
                    finish();
                }else{
                    // The screen closes only in addDescResult, once the server reports success.
                    intoPresenter.addDesc(goodBean.getId(),spec_id,address_id,et_remark.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                // The loop runs backwards so that a removal does not shift indices not yet
                // visited; removing index 3 leaves indices 0 to 2 unchanged.
                for(int i=result.getData().getList().size()-1;i>=0;i--){
                    if(result.getData().getList().get(i).getOrder_type()==2){
                        result.getData().getList().remove(i);
                    }
                }
                // The response is cached only while the filtered list is non-empty; otherwise the
                // cache is reset so that the next tap fetches again. A null or empty original list
                // shows nothing and leaves the cache as it was.
                homeCityModle = result;
                if(homeCityModle.getData().getList()!=null&&homeCityModle.getData().getList().size()>0){
                    initPickView();
                    pickerView.show();
                }else{
                    homeCityModle = null;
                    showMessage("暂无门店信息");
                }
            }
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void getGoodSpecListResult(GoodsCateListResult result) {
        if (result.getCode() == 1) {
            // A tap opens the dialog with the current spec_id preselected.
            if(isClickSpec) {//手动点击
                new DistriSelSpecDialog(this, result.getData().getList(),spec_id)
                        .setGoodsServiceCallBack(new DistriSelSpecDialog.GoodsServiceCallBack() {
                            @Override
                            public void onItemClick(int _spec_id, GoodsCateListResult.ListBean listBean) {
                                spec_id = _spec_id;
                                tv_spec.setText(listBean.getUnit_name()+"/"+listBean.getName());
                                unit_name = listBean.getUnit_name();
                                spec_name = listBean.getName();
                                if(listBean.getGroup()!=null&&listBean.getGroup().size()>0){
                                    for(int i=0;i<listBean.getGroup().size();i++){
                                        // price comes from the group entry whose merchant_id
                                        // string equals the chosen merchant_id, so merchant 12
                                        // matches "12". If no entry matches, price keeps its
                                        // previous value.
                                        if((merchant_id+"").equals(listBean.getGroup().get(i).getMerchant_id())){
                                            price = listBean.getGroup().get(i).getPrice();
                                            break;
                                        }
                                    }
                                }
                            }
                        });
            }else{
                // The automatic fetch fills the spec only when exactly one exists; with zero or
                // several, the user has to choose through the dialog.
                if(result.getData().getList()!=null&&result.getData().getList().size()==1){
                    spec_id = result.getData().getList().get(0).getId();
                    tv_spec.setText(result.getData().getList().get(0).getUnit_name()+"/"+result.getData().getList().get(0).getName());
                    unit_name = result.getData().getList().get(0).getUnit_name();
                    spec_name = result.getData().getList().get(0).getName();
                    if(result.getData().getList().get(0).getGroup()!=null&&result.getData().getList().get(0).getGroup().size()>0){
                        for(int i=0;i<result.getData().getList().get(0).getGroup().size();i++){
                            if((merchant_id+"").equals(result.getData().getList().get(0).getGroup().get(i).getMerchant_id())){
                                price = result.getData().getList().get(0).getGroup().get(i).getPrice();
                                break;
                            }
                        }
                    }
                }
            }

        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void addDescResult(BaseResult result) {
        // On success a toast is shown and the screen closes; otherwise the server message is shown
        // and the screen stays.
        if (result.getCode() == 1) {
            showMessage("添加成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    //弹窗数据交互
    private void initPickView() {
        // Each merchant becomes one entry in the first column. A merchant with no stores gets a
        // single blank placeholder so that the second column keeps an entry at that index.
        for (StroeAddOrderModle.CityBean province : homeCityModle.getData().getList()) {
           areaList.add(province.getName());
            ArrayList<String> city = new ArrayList<>();
            if (province.getStore() != null && province.getStore().size() > 0) {
                for (StroeAddOrderModle.CitySubBean area : province.getStore()) {
                    city.add(area.getName());
                }
            } else {
                city.add(" ");
            }
            cities.add(city);
        }
        if (pickerView != null) {
            pickerView.setPicker(areaList, cities, true);
            pickerView.setCyclic(false);
            pickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3) {
                    // Choosing the blank placeholder of a merchant without stores is rejected with
                    // an error toast.
                    if (homeCityModle.getData().getList().get(options1).getStore() == null || homeCityModle.getData().getList().get(options1).getStore().size() == 0) {
                        ToastUtil.Show(DistriAddRemarkActivity.this, "门店信息不全", ToastUtil.Type.ERROR).show();
                        return;
                    }
                    int store_id = homeCityModle.getData().getList().get(options1).getStore().get(option2).getId();
                    // Switching to a different canteen clears the spec and price chosen for the
                    // old one; picking the same canteen again keeps them.
                    if(address_id!=store_id){
                        tv_spec.setText("");
                        spec_id = 0;
                        price = null;
                    }
                    address_id = store_id;
                    merchant_id = homeCityModle.getData().getList().get(options1).getId();
                    address_name = homeCityModle.getData().getList().get(options1).getStore().get(option2).getName();
                    // The label reads "store-merchant".
                    tv_store.setText("" + homeCityModle.getData().getList().get(options1).getStore().get(option2).getName()  + "-" + homeCityModle.getData().getList().get(options1).getName());
                    // The fetch runs as non-click so that goods with a single spec fill in without
                    // opening the dialog.
                    isClickSpec = false;
                    intoPresenter.getGoodSpecList(1,100,goodBean.getId(),address_id,"1");
                }
            });
        }
    }
}
