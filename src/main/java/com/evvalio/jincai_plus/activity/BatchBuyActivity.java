/*
 * Turns pasted text or a photographed purchase list into recognized goods rows, lets the user
 * correct them, and returns the chosen goods to the caller. Text goes to the presenter's
 * textRecognize, while a photo is uploaded directly with OkHttp3Util; both results then pass
 * through importRecognize, whose reply fills the RecognizeGoodAdapter, colors flagged names in the
 * input and sets the confirm button. Adapter callbacks re-check the button (onAvail) or search
 * goods for one row (onChangeGoodName, answered in getGoodListResult through curentPos). Confirm
 * builds listSel and sends its spec ids to the already-ordered check. Depending on that reply, the
 * screen finishes with RESULT_OK and "sel_data" directly or after a duplicate prompt.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.KeyboardStateObserver;
import com.evvalio.jincai_plus.adapter.RecognizeGoodAdapter;
import com.evvalio.jincai_plus.base.BaseChooseImgPermissionActivity;
import com.evvalio.jincai_plus.dialog.BatchBuyTipDialog;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.http.Constant;
import com.evvalio.jincai_plus.http.OkHttp3Util;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.RecognizeBean;
import com.evvalio.jincai_plus.model.StroeHasAddOrderModle;
import com.evvalio.jincai_plus.model.SubmitSpecBean;
import com.evvalio.jincai_plus.presenter.BatchBuyPresenter;
import com.evvalio.jincai_plus.pview.BatchBuyView;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.TakePhotoUtil;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.inject.Inject;

/**
 * Implements BatchBuyView so the injected presenter can deliver text recognition, import, goods
 * search and already-ordered results back to this screen; chooseImages and openCamera override
 * hooks of the base activity.
 */
public class BatchBuyActivity extends BaseChooseImgPermissionActivity implements BatchBuyView {
    @BindView(R.id.ll_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.ll_upload)
    LinearLayout ll_upload;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.ll_result)
    LinearLayout ll_result;
    @BindView(R.id.tv_upload_again)
    TextView tv_upload_again;
    @BindView(R.id.tv_analysis)
    TextView tv_analysis;
    @BindView(R.id.tv_analysis_again)
    TextView tv_analysis_again;
    @BindView(R.id.tv_result_num)
    TextView tv_result_num;
    @BindView(R.id.tv_add_good)
    TextView tv_add_good;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.view_bottom_top)
    View view_bottom_top;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @Inject
    BatchBuyPresenter mPresenter;
    /**
     * Read from the launching intent with 0 as default; sent as a string to recognition and
     * import, and as both int and string to goods search.
     */
    private int merchant_account_id;
    /**
     * Sent together with the spec-id JSON to the already-ordered check; null when the intent has
     * no such extra.
     */
    private String addr_id;
    private RecognizeGoodAdapter adapter;
    /**
     * Written before each goods search and read when the reply arrives, so if two searches
     * overlap, both replies are applied to the row that asked last.
     */
    private int curentPos;/*当前选择的不匹配数据下标*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_batch_buy);
        // Injection must run before attachView, because mPresenter is null until the component
        // fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        mPresenter.attachView(this);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .init();
        // Lets content draw under the status and navigation bars; the transparent status bar set a
        // few lines below completes this.
        rl_root.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        // The inherited header is hidden because this layout carries its own back button and
        // title.
        ll_return.setVisibility(View.GONE);
        layout_base_top.setVisibility(View.GONE);
        tv_title.setText("智能批量加购");
        merchant_account_id = getIntent().getIntExtra("merchant_account_id", 0);
        addr_id = getIntent().getStringExtra("addr_id");
        // Transparent status bar with dark icons and fitsSystemWindows(false), so the layout
        // reaches the top edge.
        ImmersionBar.with(this).statusBarColor(R.color.transparent).fitsSystemWindows(false).statusBarDarkFont(true, 1.0f).init();
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(et_content.getText().toString())) {
                    tv_analysis.setVisibility(View.VISIBLE);
                    tv_analysis_again.setVisibility(View.VISIBLE);
                } else {
                    tv_analysis.setVisibility(View.GONE);
                    tv_analysis_again.setVisibility(View.GONE);
                }
            }
        });
        // The adapter must exist before any result arrives, since the click handler and result
        // callbacks read adapter.dataBeanList directly.
        initRecyclerView();
        // While the keyboard is up, the bottom bar and its top divider are hidden. After the first
        // show btmVisible stays 1, so each hide makes ll_bottom visible again.
        KeyboardStateObserver.getKeyboardStateObserver(BatchBuyActivity.this).
                setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
                    @Override
                    public void onKeyboardShow() {
                        btmVisible = 1;
                        ll_bottom.setVisibility(View.GONE);
                        view_bottom_top.setVisibility(View.GONE);
                    }

                    @Override
                    public void onKeyboardHide() {
                        if (btmVisible == 1) {
                            ll_bottom.setVisibility(View.VISIBLE);
                        }
                        view_bottom_top.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * The adapter owns the editable row list dataBeanList; its two callbacks are how row edits
     * come back to this screen.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rcv.setLayoutManager(linearLayoutManager);
        adapter = new RecognizeGoodAdapter(this);
        rcv.setAdapter(adapter);
        adapter.setOnChefListener(new RecognizeGoodAdapter.OnChefListener() {
            @Override
            public void onAvail(int pos) {
                boolean isBtn = true;
                for (int i = 0; i < adapter.dataBeanList.size(); i++) {
                    if (adapter.dataBeanList.get(i).getError() != 0 || adapter.dataBeanList.get(i).getSpec_id() == 0 ||
                            TextUtils.isEmpty(adapter.dataBeanList.get(i).getNum()) || Double.parseDouble(adapter.dataBeanList.get(i).getNum()) == 0) {
                        isBtn = false;
                    }
                }
                tv_result_num.setText(adapter.dataBeanList.size() + "项");
                if (!isBtn) {
                    isBtnValue=false;
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_confirm.setEnabled(false);
                } else {
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_confirm.setEnabled(true);
                    isBtnValue=true;
                }
                // With no rows the loop leaves isBtn true, so the button is disabled here
                // explicitly, while isBtnValue stays true.
                if (adapter.dataBeanList.size()==0){
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_confirm.setEnabled(false);
                }
            }

            @Override
            public void onChangeGoodName(String goods_name, int pos) {
                curentPos = pos;
                mPresenter.getGoodsListResult(1, 100, "0", "1", goods_name, merchant_account_id,
                        merchant_account_id + "", 0);
            }
        });
    }

    @Override
    protected void chooseImages() {
        TakePhotoUtil.openGallery(BatchBuyActivity.this, 1, 2, false, null);
    }

    @Override
    protected void openCamera() {
        TakePhotoUtil.openCamera(BatchBuyActivity.this, 1, false, null);
    }

    /**
     * 0 until the keyboard is first shown, then 1 for the rest of the screen's life.
     */
    private int btmVisible = 0;

    @OnClick({R.id.ll_back, R.id.ll_upload, R.id.tv_upload_again, R.id.tv_analysis, R.id.tv_analysis_again, R.id.tv_confirm,
            R.id.tv_add_good})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            finish();
        } else if (view.getId() == R.id.ll_upload) {
            // The first upload shows a tip dialog, and only its OK leads to the photo-source
            // popup; tv_upload_again skips the tip.
            BatchBuyTipDialog dialog = new BatchBuyTipDialog(BatchBuyActivity.this);
            dialog.setOnItemClickListener(new BatchBuyTipDialog.OnItemClickListener() {
                @Override
                public void OnOkItemClick() {
                    dialog.hide();
                    showImagePopwindow2("用于拍摄商品信息。为实现上述功能，将收集您在上述场景中的图片。  若您拒绝，将影响上述功能的使用，但不会影响基本功能使用。");
                }
            });
        } else if (view.getId() == R.id.tv_upload_again) {
            showImagePopwindow2("用于拍摄商品信息。为实现上述功能，将收集您在上述场景中的图片。  若您拒绝，将影响上述功能的使用，但不会影响基本功能使用。");
        } else if (view.getId() == R.id.tv_analysis) {
            textRecognize(et_content.getText().toString());
        } else if (view.getId() == R.id.tv_analysis_again) {
            textRecognize(et_content.getText().toString());
        } else if (view.getId() == R.id.tv_confirm) {
            // listSel is reused between confirms, so rows from an earlier attempt whose duplicate
            // prompt was cancelled are dropped before rebuilding.
            if (listSel != null) {
                listSel.clear();
            } else {
                listSel = new ArrayList<>();
            }
            for (int i = 0; i < adapter.dataBeanList.size(); i++) {
                GoodsHomeListResult.ListBean listBean = new GoodsHomeListResult.ListBean();
                // For a row with several specs, every spec other than the chosen spec_id is
                // removed from the adapter's own list in place. The loop runs backwards so a
                // removal does not shift indices not yet visited. For example, spec ids [5, 7, 9]
                // with spec_id 7 become [7]; a single-spec row is left unchanged.
                if (adapter.dataBeanList.get(i).getSpec() != null && adapter.dataBeanList.get(i).getSpec().size() > 1) {
                    for (int j = adapter.dataBeanList.get(i).getSpec().size() - 1; j >= 0; j--) {
                        if (adapter.dataBeanList.get(i).getSpec_id() != adapter.dataBeanList.get(i).getSpec().get(j).getId()) {
                            adapter.dataBeanList.get(i).getSpec().remove(j);
                        }
                    }
                }
                listBean.setSpec(adapter.dataBeanList.get(i).getSpec());
                listBean.setId(adapter.dataBeanList.get(i).getGoods_id());
                listBean.setGood_name(adapter.dataBeanList.get(i).getGoods_name());
                listBean.setNum(adapter.dataBeanList.get(i).getNum());
                listBean.setPrice(adapter.dataBeanList.get(i).getPrice());
                listBean.setPics(adapter.dataBeanList.get(i).getImages());
                listBean.setSpec_id(adapter.dataBeanList.get(i).getSpec_id());
                listBean.setSpec_unit_name(adapter.dataBeanList.get(i).getUnit());
                listBean.setOpen_unit(adapter.dataBeanList.get(i).getOpen_unit());
                listBean.setTimes_unit(adapter.dataBeanList.get(i).getTimes_unit());
                listBean.setPurchaseType(adapter.dataBeanList.get(i).getPurchaseType());
                listBean.setUnit_num(adapter.dataBeanList.get(i).getUnit_num());
                listBean.setSpec_unit_name(adapter.dataBeanList.get(i).getUnit());
                // spec_name comes from the first remaining spec, which for a trimmed multi-spec
                // row is the chosen one.
                if (adapter.dataBeanList.get(i).getSpec() != null && adapter.dataBeanList.get(i).getSpec().size() > 0) {
                    listBean.setSpec_name(adapter.dataBeanList.get(i).getSpec().get(0).getName());
                }
                // Every row is marked selected; the caller receives them all as chosen goods.
                listBean.setSel(true);
                listSel.add(listBean);
            }
            // Only spec ids go to the server, serialized as a JSON array of SubmitSpecBean items.
            List<SubmitSpecBean> specList = new ArrayList<>();
            for (GoodsHomeListResult.ListBean listBean : listSel) {
                SubmitSpecBean item = new SubmitSpecBean();
                item.setSpec_id(listBean.getSpec_id());
                specList.add(item);
            }
            Gson gs = new Gson();
            String specJson = gs.toJson(specList);
            RDZLog.i("发送 规格222：" + specJson);
            // The progress dialog is closed in getHasAddResult.
            showProgressDialog();
            mPresenter.getHasAddResult(addr_id, specJson);
        } else if (view.getId() == R.id.tv_add_good) {
            // Appends one empty row for the user to fill in. The scroll is posted so that
            // fullScroll runs on a later pass of the message loop, after the list has grown.
            List<RecognizeBean.ListBean> listBean = new ArrayList<>();
            listBean.add(new RecognizeBean.ListBean());
            adapter.updateListView(listBean, true);
            nsv.post(new Runnable() {
                @Override
                public void run() {
                    nsv.fullScroll(View.FOCUS_DOWN);
                }
            });
        }
    }

    /**
     * Rebuilt on each confirm and handed back as the Serializable extra "sel_data", so the list
     * instance must be serializable.
     */
    private List<GoodsHomeListResult.ListBean> listSel = new ArrayList<>();

    /**
     * Mirrors the confirm state computed in onAvail.
     */
    boolean isBtnValue = false;

    @Override
    public void getHasAddResult(StroeHasAddOrderModle result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            if (result.getData().getDiff_spec() == null || result.getData().getDiff_spec().size() == 0) {
                Intent intent = new Intent();
                intent.putExtra("sel_data", (Serializable) listSel);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                int num = result.getData().getDiff_spec().size();
                if (result.getData().getDiff_spec().size() > 4) {
                    num = 4;
                }
                String goods_name = "";
                for (int i = 0; i < num; i++) {
                    if (TextUtils.isEmpty(goods_name)) {
                        goods_name = result.getData().getDiff_spec().get(i).getGood_name();
                    } else {
                        goods_name = goods_name + "、" + result.getData().getDiff_spec().get(i).getGood_name();
                    }
                }
                if (result.getData().getDiff_spec().size() > 4) {
                    goods_name = goods_name + "等";
                }
                // OK returns the same result as the no-duplicate path. Cancel only hides the
                // dialog, so the user stays on the screen and can edit rows and confirm again.
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(BatchBuyActivity.this);
                dialog.setTitle("操作提示");
                dialog.setContent("今日食堂以下商品：" + goods_name + ",已下过单，确认重复添加商品吗？");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        Intent intent = new Intent();
                        intent.putExtra("sel_data", (Serializable) listSel);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
        } else {
            showMessage(result.getMsg());
        }
    }


    /**
     * The presenter answers in textRecognizeResult, which forwards the parsed list to the import
     * step.
     */
    private void textRecognize(String content) {
        mPresenter.textRecognize("" + merchant_account_id, content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == TakePhotoUtil.REQUEST_ADD) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null && selectList.size() > 0) {
                imgRecognize(selectList.get(0).getCompressPath());
            }
        }
    }

    /**
     * Uploads the image as multipart field "file" to manage/order/recognize. On business code 1,
     * the parsed list goes into the same import step as text, and the progress dialog stays open
     * until importRecognizeResult closes it. Any other code or HTTP status shows a toast and
     * closes the dialog.
     */
    public void imgRecognize(String path) {
        RDZLog.i("开始上传图片：" + path);
        showProgressDialog();
        TreeMap<String, String> params = new TreeMap<>();
        params.put("", "");
        OkHttp3Util.upLoadFile("file", 1, Constant.BASEURL + "manage/order/recognize", params, new File(path), new OkHttp3Util.MyCallback() {
            @Override
            public void onRequestComplete(String url, int code, String response) {
                if (BatchBuyActivity.this != null) {
                    RDZLog.i("返回url:" + url);
                    RDZLog.i("返回response:" + response);
                    if (code == 200) {
                        RecognizeBean recognizeBean = new Gson().fromJson(response, new TypeToken<RecognizeBean>() {
                        }.getType());
                        if (recognizeBean.getCode() == 1) {
                            importRecognize(recognizeBean);
                        } else {
                            hideProgressDialog();
                            ToastUtil.getInstance(BatchBuyActivity.this, recognizeBean.getMsg()).show();
                        }
                    } else {
                        hideProgressDialog();
                        ToastUtil.getInstance(BatchBuyActivity.this, "网络错误").show();
                    }
                }
            }
        });
    }

    /**
     * Serializes the recognized rows to JSON and sends them with the merchant id; the reply
     * arrives in importRecognizeResult.
     */
    public void importRecognize(RecognizeBean recognizeBean) {
        Gson gs = new Gson();
        String listJson = gs.toJson(recognizeBean.getData().getList());
        mPresenter.importRecognize("" + merchant_account_id, listJson);
    }

    @Override
    public void textRecognizeResult(RecognizeBean result) {
        importRecognize(result);
    }

    @Override
    public void importRecognizeResult(RecognizeBean result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Coloring only applies when the rows came from typed text; an image upload with an
            // empty input skips it.
            if (!TextUtils.isEmpty(et_content.getText().toString())) {
                // The whole text is reset to the base color before the flagged names are colored
                // again.
                et_content.setTextColor(Color.parseColor("#262626"));
                setEditTextColor(result);
            }
            ll_result.setVisibility(View.VISIBLE);
            ll_bottom.setVisibility(View.VISIBLE);
            tv_result_num.setText(result.getData().getList().size() + "项");
            // A row with exactly one spec gets that spec chosen automatically, with its price,
            // unit and open and times units copied in. Rows with several specs keep their spec_id
            // unset until the user picks one.
            for (int i = 0; i < result.getData().getList().size(); i++) {
                if (result.getData().getList().get(i).getSpec() != null && result.getData().getList().get(i).getSpec().size() == 1) {
                    result.getData().getList().get(i).setSpec_id(result.getData().getList().get(i).getSpec().get(0).getId());
                    result.getData().getList().get(i).setPrice(result.getData().getList().get(i).getSpec().get(0).getPrice());
                    result.getData().getList().get(i).setUnit(result.getData().getList().get(i).getSpec().get(0).getUnit_name());
                    result.getData().getList().get(i).setOpen_unit(result.getData().getList().get(i).getSpec().get(0).getOpen_unit());
                    result.getData().getList().get(i).setTimes_unit(result.getData().getList().get(i).getSpec().get(0).getTimes_unit());
                }
            }
            adapter.updateListView(result.getData().getList(), false);
            // Confirm is disabled when the server reports errors or when any row still has more
            // than one spec to choose.
            if (result.getData().getErrors() != null && result.getData().getErrors().size() > 0) {
                tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50_2);
                tv_confirm.setEnabled(false);
            } else {
                // 有多个规格待选择的商品时不可提交
                boolean isSelGoodSpec=false;
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    if (result.getData().getList().get(i).getSpec() != null && result.getData().getList().get(i).getSpec().size() > 1) {
                        isSelGoodSpec=true;
                        break;
                    }
                }
                if (isSelGoodSpec){
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50_2);
                    tv_confirm.setEnabled(false);
                }else{
                    tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50);
                    tv_confirm.setEnabled(true);
                }
            }
            // An empty result always leaves confirm disabled, overriding both branches above.
            if (result.getData().getList().size()==0){
                tv_confirm.setBackgroundResource(R.drawable.shape_login_bg50_2);
                tv_confirm.setEnabled(false);
            }
        } else {
            showMessage(result.getMsg());
        }
        // Focus and caret are restored on success and on failure, so the user can keep editing;
        // the caret goes after the last character.
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        if (!TextUtils.isEmpty(et_content.getText().toString().trim())) {
            et_content.setSelection(et_content.getText().toString().length());
        }
    }

    /**
     * 设置EditText字体颜色
     *
     * @param result
     */
    public void setEditTextColor(RecognizeBean result) {
        // Runs only for non-empty input and a non-null row list; the spans are built in
        // setTextBold.
        if (!TextUtils.isEmpty(et_content.getText().toString()) && result.getData().getList() != null) {
            setTextBold(et_content, et_content.getText().toString(), result.getData().getList());
        }
    }

    /**
     * 按识别结果给有问题的商品名着色
     *
     * @param textView
     * @param textString
     * @param list
     */
    private void setTextBold(EditText textView, String textString, List<RecognizeBean.ListBean> list) {
        // Colors only the first occurrence of each flagged goods name in the text, and skips names
        // that do not appear in it. For example, text "apple 5kg" with "apple" flagged colors
        // characters 0 to 5.
        SpannableString builder = new SpannableString(textString);
        int start;
        int end;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) != null && list.get(i).getError() != 0 ||
                    (list.get(i).getSpec() != null && list.get(i).getSpec().size() > 1)) {
                String rgbNote = list.get(i).getGoods_name();
                start = textString.indexOf(rgbNote);
                if (start < 0) {
                    continue;
                }
                end = start + rgbNote.length();
                ForegroundColorSpan noteColorSpan = null;
                // One color marks error 3 or a spec still to choose; the other marks every other
                // non-zero error.
                if (list.get(i).getError() == 3 || (list.get(i).getSpec() != null && list.get(i).getSpec().size() > 1)) {
                    noteColorSpan = new ForegroundColorSpan(Color.parseColor("#ffdf25"));
                } else {
                    noteColorSpan = new ForegroundColorSpan(Color.parseColor("#E2341D"));
                }
                builder.setSpan(noteColorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Replaces the input text with the spanned copy.
        textView.setText(builder);
    }

    @Override
    public void getGoodListResult(GoodsHomeListResult result) {
        if (result.getCode() == 1) {
            if (result.getData().getList() == null || result.getData().getList().size() == 0) {
                adapter.dataBeanList.get(curentPos).setError(1);
            } else {
                List<GoodsHomeListResult.SpecBean> list = new ArrayList<>();
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    if (result.getData().getList().get(i).getSpec() != null && result.getData().getList().get(i).getSpec().size() > 0) {
                        for (int j = 0; j < result.getData().getList().get(i).getSpec().size(); j++) {
                            if (result.getData().getList().get(i).getSpec().get(j).getSold_out() == 0) {
                                result.getData().getList().get(i).getSpec().get(j).setGood_id(result.getData().getList().get(i).getId());
                                result.getData().getList().get(i).getSpec().get(j).setGood_name(result.getData().getList().get(i).getGood_name());
                                list.add(result.getData().getList().get(i).getSpec().get(j));
                            }
                        }
                    }
                }
                // If every spec is sold out, the row keeps its previous spec_list, but the list is
                // still refreshed.
                if (list.size() > 0){
                    adapter.dataBeanList.get(curentPos).setSpec_list(list);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
