/*
 * Lets the user pick goods from a paged, searchable list of one merchant account's goods, with a
 * quantity and, for goods with several specs, a chosen spec, and returns the picks to the caller
 * under "sel_data". A search edit, the search key, pull-to-refresh and retry all reload page 1
 * through the injected presenter, while load-more asks for the next page; results come back in
 * getGoodListResult, which fills the adapter. The list listSel is shared by row taps, the spec
 * popup and setSelTag: rows join it when selected and leave it when deselected. tvNum shows the
 * running total, and confirm refuses to finish while that total reads "0" or a chosen entry has no
 * quantity.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelGoodsAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.InputTextMsgDialog;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.GoodsHomeListResult.ListBean;
import com.evvalio.jincai_plus.model.StroeAddOrderModle;
import com.evvalio.jincai_plus.popup.SelGoodSizeWindow;
import com.evvalio.jincai_plus.presenter.AddGoodPresenter;
import com.evvalio.jincai_plus.pview.AddGoodListView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelStoreGoodsActivity extends BaseActivity implements AddGoodListView {

    @Inject
    AddGoodPresenter listPresenter;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.tvNum)
    TextView tvNum;

    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.edt_search)
    EditText edt_search;
    @BindView(R.id.viewEmpty)
    View viewEmpty;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;


    private SelGoodsAdapter goodsAdapter;
    /**
     * Chosen goods. onCreate replaces this list with the one from the intent, and confirm returns
     * it whole.
     */
    List<ListBean> listSel = new ArrayList<>();

    /**
     * One-based page of the latest request. New queries reset it to 1, load-more advances it, and
     * a failed later page steps it back.
     */
    private int page = 1;
    /**
     * Page size sent with every request; getGoodListResult also uses it to decide whether another
     * page may exist.
     */
    private static final int count = 20;
    /**
     * Row index recorded on item click so that showSelPopu and its callback know which row to
     * update; it is -1 until a row is tapped.
     */
    private int clickPos = -1;
    /**
     * Stays null until the search box is edited, so the first request is sent with a null keyword.
     */
    private String keyword;
    /**
     * Falls back to 0 when the caller passes no account id.
     */
    private int merchant_account_id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_store_sel_good);
        // Injection must come before attachView, because listPresenter is null until inject fills
        // it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        listPresenter.attachView(this);
        tv_page_name.setText("选择商品");

        // The preselection passed in under "selDate" is marked on the rows once the first page
        // loads, through setSelTag.
        listSel = (List<ListBean>) getIntent().getSerializableExtra("selDate");
        merchant_account_id = getIntent().getIntExtra("merchant_account_id",0);
        MyLog.i("选择 merchant_account_id：" + merchant_account_id);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(manager);
        goodsAdapter = new SelGoodsAdapter(this);
        rcv.setAdapter(goodsAdapter);

        tv_nothing.setText("暂无商品!");

        // Every change, including clearing the box, reloads page 1 with the trimmed text. There is
        // no delay, so each edit sends its own request.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                keyword = edt_search.getText().toString().trim();
                page = 1;
                listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
            }
        });


        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; it also hides the keyboard. Any other
                // action returns false so default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索操作
                    keyword = v.getText().toString().trim();
                    KeyboardUtils.hideSoftKeyboard(edt_search, SelStoreGoodsActivity.this);
                    page = 1;
                    listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
                    return true;
                }
                return false;
            }
        });

        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.imgAdd:
                        // 加
                        String addNum = BigDecimalUtils.add(goodsAdapter.getData().get(position).getNum(), "1", 1);
                        goodsAdapter.getData().get(position).setNum(addNum);
                        goodsAdapter.notifyDataSetChanged();
                        // setSelNum counts only selected rows, so changing the quantity of an
                        // unselected row leaves the total unchanged.
                        setSelNum();
                        break;
                    case R.id.imgOut:
                        // 减
                        if (Double.valueOf(goodsAdapter.getData().get(position).getNum()) > 1) {
                            String outNum = BigDecimalUtils.sub(goodsAdapter.getData().get(position).getNum(), "1", 1);
                            goodsAdapter.getData().get(position).setNum(outNum);
                            goodsAdapter.notifyDataSetChanged();
                            setSelNum();
                        }
                        break;
                    case R.id.tv_num:
                        InputTextMsgDialog inputTextMsgDialog = new InputTextMsgDialog(SelStoreGoodsActivity.this,
                                R.style.dialog_center);
                        // Caps typed input at 12*10*1000*1000 = 120,000,000.
                        inputTextMsgDialog.setMaxNumber(12 * 10 * 1000 * 1000);
                        inputTextMsgDialog.setTitle("编辑数量");
                        inputTextMsgDialog.setHint("请输入数量");
                        inputTextMsgDialog.setConfirmText("确认");
                        String unit_name;
                        // Goods with a single spec take the unit from that spec; the others use
                        // the unit saved when a spec was picked in the popup.
                        if(goodsAdapter.getData().get(position).getSpec().size()==1) {
                            unit_name = goodsAdapter.getData().get(position).getSpec().get(0).getUnit_name();
                        }else {
                            unit_name = goodsAdapter.getData().get(position).getSel_unit_name();
                        }
                        inputTextMsgDialog.setNumMsg(goodsAdapter.getData().get(position).getNum()+"",
                                unit_name);
                        inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                            @Override
                            public void onTextSend(String msg) {
                                // The typed text is stored on the row as given.
                                goodsAdapter.getData().get(position).setNum(msg);
                                goodsAdapter.notifyDataSetChanged();
                                setSelNum();
                            }
                        });
                        inputTextMsgDialog.show();

                        break;
                    case R.id.tv_edit_mark:
                        // Sets the flag once; nothing in this screen clears it again.
                        if (!goodsAdapter.getData().get(position).isClick()) {
                            goodsAdapter.getData().get(position).setClick(true);
                            goodsAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        });

        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                clickPos = position; // 记录点击位置
                // An unselected row with more than one spec opens the spec popup, which does the
                // selecting. Tapping a selected row deselects it, whatever its spec count.
                if (goodsAdapter.getData().get(position).getSpec() != null &&
                        goodsAdapter.getData().get(position).getSpec().size() > 1&&!goodsAdapter.getData().get(position).isSel()) {
                    showSelPopu(view);
                } else {
                    if (goodsAdapter.getData().get(position).isSel()) {
                        goodsAdapter.getData().get(position).setSel(false);
                        // List.remove matches entries with equals. setSelTag puts the row objects
                        // themselves into listSel, so preselected rows are found here as well.
                        listSel.remove(goodsAdapter.getData().get(position));
                    } else {
                        // An empty or zero-like quantity ("0", "null", "0.0", "0.00") becomes "1"
                        // so that a newly selected row adds to the total; for example "0.00" is
                        // set to "1".
                        if (TextUtils.isEmpty(goodsAdapter.getData().get(position).getNum())) {
                            goodsAdapter.getData().get(position).setNum("1");
                        }else if(goodsAdapter.getData().get(position).getNum().equals("0")||
                                goodsAdapter.getData().get(position).getNum().equals("null")
                                ||goodsAdapter.getData().get(position).getNum().equals("0.0")||
                                goodsAdapter.getData().get(position).getNum().equals("0.00")){
                            goodsAdapter.getData().get(position).setNum("1");
                        }
                        goodsAdapter.getData().get(position).setSel(true);
                        listSel.add(goodsAdapter.getData().get(position));
                    }
                    setSelNum();
                }
            }
        });

        // Pull-to-refresh starts again from page 1 with the current keyword.
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            // Load-more advances page before the request; getGoodListResult steps it back if that
            // page fails.
            page++;
            listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
        });
        // Retry from the error page shows the loading state again and reloads page 1.
        setReloadInterface(() -> {
            page = 1;
            setPageState(PageState.LOADING);
            listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
        });

        setPageState(PageState.LOADING);
        listPresenter.getGoodsListResult(page, count, "0", "1", keyword,merchant_account_id);
    }

    /**
     * Sums the quantities of the selected rows currently loaded in the adapter. Chosen entries in
     * listSel that are not on a loaded page add nothing. Example: selected rows "2" and "1.5" show
     * "3.5", while "1" and "2" show "3.0", because a double turned into a string keeps ".0". A
     * zero sum shows exactly "0", which the confirm button checks.
     */
    private void setSelNum() {
        double num = 0;
        for (ListBean bean : goodsAdapter.getData()) {
            if (bean.isSel()) {
                num += Double.valueOf(bean.getNum());
            }
        }
        tvNum.setText(num == 0 ? "0" : num + "");
        goodsAdapter.notifyDataSetChanged();
    }

    private void showSelPopu(View view) {
        // The popup is built for the row at clickPos. When it is confirmed, it copies the remark,
        // spec id and name, quantity, price and unit onto that row, then selects the row and adds
        // it to listSel.
        SelGoodSizeWindow selGoodSizeWindow = new SelGoodSizeWindow(this,
                view, goodsAdapter.getData().get(clickPos));
        selGoodSizeWindow.setPoplistener(new SelGoodSizeWindow.OnClickPoplistener() {
            @Override
            public void isClick(String size, String money, int specId, String numPop, String mark,String unitName) {
                goodsAdapter.getData().get(clickPos).setMark(mark);
                goodsAdapter.getData().get(clickPos).setSel_spc_id(specId);
                goodsAdapter.getData().get(clickPos).setSel_spc_name(size);
                goodsAdapter.getData().get(clickPos).setNum(numPop);
                goodsAdapter.getData().get(clickPos).setPrice(money);
                goodsAdapter.getData().get(clickPos).setSel_unit_name(unitName);

                MyLog.i("选择价格："+money);
                MyLog.i("选择规格："+size);

                goodsAdapter.getData().get(clickPos).setSel(true);
                listSel.add(goodsAdapter.getData().get(clickPos));
                setSelNum();
            }
        });
    }

    @OnClick({R.id.tvOK})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvOK:
                // Relies on the exact text "0", which both setSelNum and a page-1 reload write.
                if (tvNum.getText().toString().equals("0")) {
                    showMessage("请选择商品");
                    return;
                } else {
                    boolean isSel = true;
                    // Checks every chosen entry, including ones not on a loaded page. One empty,
                    // "0", "0.0" or "0.00" quantity blocks confirming.
                    for (ListBean bean : listSel) {
                        if (TextUtils.isEmpty(bean.getNum())||bean.getNum().equals("0")||bean.getNum().equals("0.0")
                        ||bean.getNum().equals("0.00")) {
                            isSel = false;
                        }
                    }
                    if (!isSel) {
                        showMessage("请选择商品数量");
                        return;
                    }
                }
                Intent intent = new Intent();
                // The whole list goes back with RESULT_OK; the cast works because the list is an
                // ArrayList or came from getSerializableExtra.
                intent.putExtra("sel_data", (Serializable) listSel);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void getGoodListResult(GoodsHomeListResult result) {
        hideProgressDialog();
        // A code of 1 means success; any other code shows the server message.
        if (result.getCode() == 1) {
            // A full page (20 rows) leaves load-more on. A shorter page, for example 12 rows, or a
            // null list marks the end of the data.
            if (result.getData().getList() != null && result.getData().getList().size() >= count) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }
            if (page == 1) {
                // Every page-1 reload (search, refresh or retry) resets the total, then marks the
                // chosen goods again among the new rows.
                tvNum.setText("0");
                srl.finishRefresh();
                // The new rows replace the old ones before setSelTag runs, so the preselection is
                // marked on the fresh objects.
                goodsAdapter.setNewData(result.getData().getList());
                setSelTag();
                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                    viewEmpty.setVisibility(View.GONE);
                    rcv.setVisibility(View.VISIBLE);
                } else {
                    viewEmpty.setVisibility(View.VISIBLE);
                    rcv.setVisibility(View.GONE);
                }
            } else {
                srl.finishLoadMore();
                // Later pages are appended. Rows on these pages are not matched against listSel.
                goodsAdapter.addData(result.getData().getList());
                viewEmpty.setVisibility(View.GONE);
                rcv.setVisibility(View.VISIBLE);
            }
        } else {
            if (page > 1) {
                // Example: if loading page 3 fails, page goes back to 2, and the next load-more
                // asks for page 3 again.
                page--;
                srl.finishLoadMore();
            }
            showMessage(result.getMsg());
        }
    }

    /**
     * 设置选中
     */
    private void setSelTag() {
        // Does nothing when listSel is null or empty.
        if (listSel != null && listSel.size() > 0) {
            RDZLog.i("获取到选择数据：" + listSel.size());
            for (int i = 0; i < listSel.size(); i++) {
                for (int j = 0; j < goodsAdapter.getData().size(); j++) {
                    // Rows are matched to chosen entries by id, and each match copies over the
                    // chosen quantity, then takes the entry's place so later taps change it.
                    if (listSel.get(i).getId() == goodsAdapter.getData().get(j).getId()) {
                        goodsAdapter.getData().get(j).setSel(true);
                        goodsAdapter.getData().get(j).setNum(listSel.get(i).getNum());
                        listSel.set(i, goodsAdapter.getData().get(j));
                    }
                }
            }
            // This shows the number of chosen entries, not their summed quantities; for example,
            // three preselected goods show "3". The next call to setSelNum replaces it with the
            // sum.
            tvNum.setText("" + listSel.size());
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Empty; this screen takes no action on an add-order result.
     */
    @Override
    public void getAddOrderResult(BaseResult result) {

    }

    /**
     * Empty; this screen takes no action on a shop-address result.
     */
    @Override
    public void getShopAddrResult(StroeAddOrderModle result) {

    }
}
