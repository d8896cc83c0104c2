/*
 * Runs a stock-in form where the user picks a category, then a product, then a spec from a
 * bottom-sheet list, picks a production date, types a quantity and submits. Each picker row sets
 * clickType and then either reuses a cached list or asks the presenter. The presenter's callback
 * stores the returned list and calls showBottomSheet, whose item listener writes the chosen id and
 * name back and clears the choices below it. A category must be chosen before a product, and a
 * product before a spec. On success, intoStoreResult posts a HomeStoreActionEvent and closes the
 * screen.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.GoodsSelSizeAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.SelDateDialog;
import com.evvalio.jincai_plus.event.HomeStoreActionEvent;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.presenter.GoodsSizePresenter;
import com.evvalio.jincai_plus.pview.GoodSizeListView;
import com.evvalio.jincai_plus.widget.BottomSheetListView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class GoodIntoStoreActivity extends BaseActivity implements GoodSizeListView {

    /**
     * The current sheet is kept so showBottomSheet can dismiss the previous one before it builds a
     * new one.
     */
    BottomSheetListView bottomSheetListView;
    BottomSheetDialog bottomSheetDialog;
    /**
     * 1-分类列表
     * 2-商品列表
     * 3-规格列表
     */
    private int clickType = -1;
    /**
     * These cache server results. cateList is reused after its first load, while goodsList and
     * specList are cleared whenever a parent choice changes, which forces a refetch.
     */
    private List<GoodsCateListResult.ListBean> cateList = new ArrayList<>();
    private List<GoodsCateListResult.ListBean> goodsList = new ArrayList<>();
    private List<GoodsCateListResult.ListBean> specList = new ArrayList<>();
    /**
     * Ids start at 0 until a row is picked. They are passed to GoodsSelSizeAdapter to mark the
     * current choice and are sent on submit.
     */
    private int selCateId;
    private int selSpecId;
    private int selGoodsId;
    /**
     * These are the attribute2 views inside the included rows, and the confirm check reads the
     * chosen names from them.
     */
    private TextView tv_cate, tv_goods, tv_spec, tv_time;
    private EditText etStoreNum;
    /**
     * selCateNme and selGoodsNme gate the product and spec pickers. selSpecNme only feeds tv_spec.
     */
    private String selCateNme, selSpecNme, selGoodsNme;
    @Inject
    GoodsSizePresenter goodsSizePresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.ll_input_cate)
    RelativeLayout ll_input_cate;
    @BindView(R.id.ll_input_name)
    RelativeLayout ll_input_name;
    @BindView(R.id.ll_input_size)
    RelativeLayout ll_input_size;
    @BindView(R.id.ll_input_time)
    RelativeLayout ll_input_time;
    @BindView(R.id.ll_input_store_number)
    RelativeLayout ll_input_store_number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_into_store);
        // Injection must run before attachView on the next line, or goodsSizePresenter is still
        // null there.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        goodsSizePresenter.attachView(this);
        tv_page_name.setText("商品入库");
        ((TextView) ll_input_cate.findViewById(R.id.key)).setText("商品分类");
        ((TextView) ll_input_cate.findViewById(R.id.attribute2)).setHint("请选择商品分类");
        ((ImageView) ll_input_cate.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        tv_cate = ll_input_cate.findViewById(R.id.attribute2);
        ll_input_cate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickType = 1;
                // Categories are fetched only while the cache is empty, with the arguments 1 and
                // 100. The reply reaches getCateResult, which opens the sheet.
                if (cateList!=null&&cateList.size()!=0) {
                    showBottomSheet();
                }else {
                    showProgressDialog();
                    goodsSizePresenter.getCateResult(1,100);
                }
            }
        });
        ((TextView) ll_input_name.findViewById(R.id.key)).setText("商品名称");
        ((TextView) ll_input_name.findViewById(R.id.attribute2)).setHint("请选择商品名称");
        tv_goods = ll_input_name.findViewById(R.id.attribute2);
        ((ImageView) ll_input_name.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        ll_input_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The product picker refuses to open until a category name exists.
                if (TextUtils.isEmpty(selCateNme)){
                    showMessage("请选择商品分类");
                    return;
                }
                clickType = 2;
                // goodsList is emptied when the category changes, so picking a new category makes
                // this call fetch products for the new selCateId.
                if (goodsList!=null&&goodsList.size()!=0) {
                    showBottomSheet();
                }else {
                    showProgressDialog();
                    goodsSizePresenter.getGoodsResult(1, 100, selCateId, 0, "");
                }
            }
        });
        ((TextView) ll_input_size.findViewById(R.id.key)).setText("商品规格");
        ((TextView) ll_input_size.findViewById(R.id.attribute2)).setHint("请选择商品规格");
        tv_spec = ll_input_size.findViewById(R.id.attribute2);
        ((ImageView) ll_input_size.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        ll_input_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(selGoodsNme)){
                    showMessage("请选择商品名称");
                    return;
                }
                clickType = 3;
                // Specs have no cache check and are fetched for selGoodsId on every tap.
                showProgressDialog();
                goodsSizePresenter.getSpecResult(1,100,selGoodsId);
            }
        });
        ((TextView) ll_input_time.findViewById(R.id.key)).setText("生产日期");
        ((TextView) ll_input_time.findViewById(R.id.attribute2)).setHint("请选择该批次生产日期");
        tv_time = ll_input_time.findViewById(R.id.attribute2);
        ((ImageView) ll_input_time.findViewById(R.id.setting_arrow)).setImageResource(R.mipmap.ic_arrow_right);
        ll_input_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelDateDialog dialog=new SelDateDialog(GoodIntoStoreActivity.this,false,true,null);
                dialog.setTitle("请选择生产日期");
                dialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
                    @Override
                    public void onConfirmClick(String time1, String time2) {
                        // Only time1 is used, and it is written into tv_time, which the confirm
                        // check requires to be non-empty.
                        tv_time.setText(time1);
                    }
                });
            }
        });
        ((TextView) ll_input_store_number.findViewById(R.id.key)).setText("入库数量");
        etStoreNum=ll_input_store_number.findViewById(R.id.et_input);
        ((TextView) ll_input_store_number.findViewById(R.id.value)).setText("件");
        // Numeric input keeps the quantity field to digits.
        etStoreNum.setInputType(InputType.TYPE_CLASS_NUMBER);
        etStoreNum.setHint("请输入入库数量");
    }

    /**
     * A code of 1 counts as success: the list is replaced and the sheet opens for clickType, which
     * the row tap set before the request. Any other code shows the server message. The progress
     * dialog is hidden in both cases.
     */
    @Override
    public void getCateResult(GoodsCateListResult goodsCateListResult) {
        hideProgressDialog();
        if (goodsCateListResult.getCode()==1){
            cateList=goodsCateListResult.getData().getList();
            showBottomSheet();
        }else {
            showMessage(goodsCateListResult.getMsg());
        }
    }

    /**
     * This follows the same success and failure handling as getCateResult, but it fills specList.
     */
    @Override
    public void getSpecResult(GoodsCateListResult goodsCateListResult) {
        hideProgressDialog();
        if (goodsCateListResult.getCode()==1){
            specList=goodsCateListResult.getData().getList();
            showBottomSheet();
        }else {
            showMessage(goodsCateListResult.getMsg());
        }
    }

    /**
     * This follows the same handling as getCateResult, but it fills goodsList.
     */
    @Override
    public void getGoodsResult(GoodsCateListResult goodsCateListResult) {
        hideProgressDialog();
        if (goodsCateListResult.getCode()==1){
            goodsList=goodsCateListResult.getData().getList();
            showBottomSheet();
        }else {
            showMessage(goodsCateListResult.getMsg());
        }
    }

    /**
     * Builds parallel name and id lists from whichever list matches clickType and passes the
     * current selection id to the adapter. A spec named "A" with unit "B" shows in the sheet as
     * "A/B", but once picked it is stored as "A / B".
     */
    private void showBottomSheet() {
        // Dismissing and nulling the old dialog means only one sheet is ever open.
        if (bottomSheetDialog!=null){
            bottomSheetDialog.dismiss();
            bottomSheetDialog=null;
        }
        List<String> cateNames = new ArrayList<>();
        List<Integer> ids = new ArrayList<>();
        // selectId stays -1 only when clickType matches none of 1, 2 or 3, in which case both
        // lists stay empty.
        int selectId=-1;
        if (clickType==1){
            selectId=selCateId;
            for (int i=0;i<cateList.size();i++){
                cateNames.add(cateList.get(i).getName());
                ids.add(cateList.get(i).getId());
            }
        }
        if (clickType==2){
            selectId=selGoodsId;
            for (int i=0;i<goodsList.size();i++){
                cateNames.add(goodsList.get(i).getGood_name());
                ids.add(goodsList.get(i).getId());
            }
        }
        if (clickType==3){
            selectId=selSpecId;
            for (int i=0;i<specList.size();i++){
                ids.add(specList.get(i).getId());
                cateNames.add(specList.get(i).getName()+"/"+specList.get(i).getUnit_name());

            }
        }

        View view = getLayoutInflater().inflate(R.layout.layout_bottom_sheet_country, null);
        bottomSheetListView = (BottomSheetListView) view.findViewById(R.id.lv_country);
        GoodsSelSizeAdapter adapter = new GoodsSelSizeAdapter(this, cateNames, ids, selectId);
        bottomSheetListView.setAdapter(adapter);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);

        ((View) view.getParent()).setBackgroundColor(getResources().getColor(android.R.color.transparent));
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) (view.getParent()));
        mBehavior.setPeekHeight(1200);
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheetDialog.show();
        // The position argument indexes the same list that the rows were built from, so it matches
        // a row only while that list is unchanged.
        bottomSheetListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int viewId, long id) {
                //分类点击
                if (clickType==1&& selCateId != cateList.get(viewId).getId()) {
                    selCateId = cateList.get(viewId).getId();
                    selCateNme=cateList.get(viewId).getName();
                    tv_cate.setText(selCateNme);
                    //清空下面所有商品信息
                    goodsList.clear();
                    selGoodsId = 0;
                    selGoodsNme = null;
                    tv_goods.setText("");
                    tv_spec.setText("");
                    specList.clear();
                }
                //商品名称选择
                if(clickType==2&& selGoodsId!=goodsList.get(viewId).getId()){
                    selGoodsId=goodsList.get(viewId).getId();
                    selGoodsNme=goodsList.get(viewId).getGood_name();
                    tv_goods.setText(selGoodsNme);
                    //清空下面所有商品信息
                    specList.clear();
                    tv_spec.setText("");

                }
                //商品规格
                if (clickType==3){
                    selSpecId=specList.get(viewId).getId();
                    selSpecNme=specList.get(viewId).getName()+" / "+specList.get(viewId).getUnit_name();
                    tv_spec.setText(selSpecNme);
                }
                // The sheet closes after any tap, including a tap on the current choice.
                bottomSheetDialog.dismiss();
            }
        });
    }


    /**
     * Checks run in form order against the displayed texts, not the ids, and stop at the first
     * empty field with its message.
     */
    @OnClick({R.id.tv_confirm})
    public void onClick(View view){
        if (view.getId()==R.id.tv_confirm){
            if (TextUtils.isEmpty(tv_cate.getText().toString().trim())){
                showMessage("请选择商品分类");
                return;
            }
            if (TextUtils.isEmpty(tv_goods.getText().toString().trim())){
                showMessage("请选择商品名称");
                return;
            }
            if (TextUtils.isEmpty(tv_spec.getText().toString().trim())){
                showMessage("请选择商品规格");
                return;
            }
            if (TextUtils.isEmpty(tv_time.getText().toString().trim())){
                showMessage("请选择生产日期");
                return;
            }
            if (TextUtils.isEmpty(etStoreNum.getText().toString().trim())){
                showMessage("请输入入库数量");
                return;
            }
            showProgressDialog();
            // The ids are sent together with the trimmed date and the quantity, which goes as a
            // string.
            goodsSizePresenter.intoStoreResult(selCateId,selGoodsId,selSpecId,tv_time.getText().toString().trim(),etStoreNum.getText().toString().trim());
        }
    }

    /**
     * A code of 1 posts HomeStoreActionEvent(11) on the default EventBus, shows a message and
     * finishes the screen. Any other code keeps the form filled so it can be submitted again.
     */
    @Override
    public void intoStoreResult(BaseResult baseResult) {
        hideProgressDialog();
        if (baseResult.getCode()==1){
            EventBus.getDefault().post(new HomeStoreActionEvent(11));
            showMessage("入库成功");
            finish();
        }else {
            showMessage(baseResult.getMsg());
        }
    }
}
