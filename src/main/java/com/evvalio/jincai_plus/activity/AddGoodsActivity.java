/*
 * Shows a form for creating a goods entry, or for editing one when the launching intent carries an
 * int extra "id". In edit mode it asks the presenter for the current data and fills the form from
 * the getCateInfo callback; otherwise it starts blank. The category is picked in SelCateActivity,
 * whose result arrives through onActivityResult with request code 3. Submitting checks the fields,
 * shows a progress dialog and calls addCate or editCate. The matching callback hides the dialog
 * and, on success, returns RESULT_OK and finishes.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.GoodInfoResult;
import com.evvalio.jincai_plus.presenter.AddCatePresenter;
import com.evvalio.jincai_plus.pview.AddCateView;
import com.evvalio.jincai_plus.utils.CashierInputFilter;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;

import javax.inject.Inject;

public class AddGoodsActivity extends BaseActivity implements AddCateView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;
    @BindView(R.id.edt_price)
    EditText edtPrice;
    @BindView(R.id.edt_name)
    EditText edt_name;
    @BindView(R.id.edt_no)
    EditText edt_no;

    @Inject
    AddCatePresenter addCatePresenter;

    /**
     * -1 means no category chosen yet, and submit is refused in that state. It is set either from
     * the loaded goods data or from the category picker's result.
     */
    private int selId = -1;//选中的种类的id
    /**
     * -1 means create mode; any other value switches the page to edit mode and is sent with
     * editCate.
     */
    private int goodId = -1; //需要编辑的商品id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_goods);
        // Injection must happen before attachView, because addCatePresenter is null until the
        // component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        addCatePresenter.attachView(this);
        goodId = getIntent().getIntExtra("id", -1);
        if (goodId != -1) {
            //编辑商品
            setPageState(PageState.LOADING);
            // The reload action repeats the first load, putting the page back into the loading
            // state and asking for the same goodId again.
            setReloadInterface(new ReloadInterface() {
                @Override
                public void reloadClickListener() {
                    setPageState(PageState.LOADING);
                    addCatePresenter.getCateInfo(goodId);
                }
            });
            addCatePresenter.getCateInfo(goodId);
            tv_page_name.setText("编辑商品");
        } else tv_page_name.setText("添加商品");
        // The price field gets only the CashierInputFilter; any filters the layout set on it are
        // replaced.
        InputFilter[] filters = {new CashierInputFilter()};
        edtPrice.setFilters(filters);
    }

    /**
     * One handler serves both the category row and the submit button; the ViewBinding class
     * attaches it to each.
     */
    @OnClick({R.id.ll_sel_cate, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_sel_cate://选择商品种类
                UIUtils.intentActivityForResult(SelCateActivity.class, null, 3, this);
                break;
            case R.id.tv_commit://确认提交
                // Checks run in a fixed order (category, name, price, code). Only the first
                // failing check shows a message and stops, so the request is sent only when all
                // four pass.
                if (selId == -1) {
                    showMessage("请选择商品类别");
                    return;
                }
                // Values are trimmed, so input made only of spaces counts as empty and is
                // rejected.
                String name = edt_name.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    showMessage("请输入商品名称");
                    return;
                }
                String price = edtPrice.getText().toString().trim();
                if (TextUtils.isEmpty(price)) {
                    showMessage("请输入商品价格");
                    return;
                }
                String code = edt_no.getText().toString().trim();
                if(TextUtils.isEmpty(code)){
                    showMessage("请输入商品编码");
                    return;
                }
                // The dialog stays open until addCateList or editCateList hides it.
                showProgressDialog();
                // The mode is chosen by goodId. For example, opening with id 12 sends editCate(12,
                // selId, ...), and opening with no extra sends addCate.
                if(goodId!=-1)addCatePresenter.editCate(goodId,selId,name,code,price);
                else addCatePresenter.addCate(selId,name,code,price);
                break;
        }
    }

    @Override
    public void getCateInfo(GoodInfoResult result) {
        // A code of 1 is treated as success. Any other code shows the server's message and leaves
        // the form empty.
        if(result.getCode() == 1){
            // Taking the category id from the loaded data lets an edit be submitted without
            // opening the picker again.
            selId = result.getData().getTpl_id();
            edtPrice.setText(result.getData().getSku_price());
            edt_no.setText(result.getData().getSku_no());
            tv_cate_name.setText(result.getData().getTpl_name());
            edt_name.setText(result.getData().getSku_name());
        }else showMessage(result.getMsg());
    }

    @Override
    public void addCateList(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1){
            showMessage("添加成功");
            // RESULT_OK tells the caller a goods entry was added, so it can refresh. The Intent
            // carries no extras.
            setResult(RESULT_OK,new Intent());
            AddGoodsActivity.this.finish();
        }else showMessage(result.getMsg());
    }

    @Override
    public void editCateList(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1){
            showMessage("编辑成功");
            setResult(RESULT_OK,new Intent());
            AddGoodsActivity.this.finish();
        }else showMessage(result.getMsg());
    }

    /**
     * Handles only the category picker's reply. Other request codes, and cancellations, leave the
     * form unchanged.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3 matches the request code passed to intentActivityForResult in onClick. data is read
        // without a null check, so the picker must return an Intent with RESULT_OK.
        if (resultCode == RESULT_OK && requestCode == 3) {
            // If the picker leaves out "id", selId becomes 0, not -1, so the category check in
            // onClick will pass.
            selId = data.getIntExtra("id", 0);
            String selName = data.getStringExtra("name");
            tv_cate_name.setText(selName);
            RDZLog.i("选择id:" + selId + ",name:" + selName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching here matches attachView in onCreate. A presenter reply that arrives after this
        // point has no view to call.
        addCatePresenter.detachView();
    }
}
