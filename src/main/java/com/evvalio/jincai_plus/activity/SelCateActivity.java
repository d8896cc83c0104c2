/*
 * Runs a searchable picker that returns one SKU's id and name to the screen that started it.
 * onCreate injects and attaches the presenter, sets up the search box and the list, then loads
 * with the box's trimmed text as the keyword. The presenter answers through
 * getCateList(CateListResult), which fills the adapter. A search action, clearing the box and the
 * reload button all rerun that same query. A tap on a SKU ends the activity with RESULT_OK, and
 * onDestroy detaches the presenter that onCreate attached.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.SelCateAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.model.CateListResult;
import com.evvalio.jincai_plus.presenter.SelCatePresenter;
import com.evvalio.jincai_plus.pview.SelCateView;
import com.evvalio.jincai_plus.utils.KeyboardUtils;

import javax.inject.Inject;

/**
 * SKU category picker: lists the categories with their SKUs, searchable by keyword. Tapping a
 * category folds or unfolds it; tapping a SKU returns its id and name as the result.
 */
public class SelCateActivity extends BaseActivity implements SelCateView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Inject
    SelCatePresenter selCatePresenter;
    private SelCateAdapter selCateAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_cate);
        // Injection has to come before attachView on the next line, because selCatePresenter stays
        // null until the component fills it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        selCatePresenter.attachView(this);
        tv_page_name.setText("选择商品类别");
        edtSearch.setHint("请输入商品名称");
        // The search IME action and single-line input make Enter fire the editor action below
        // instead of inserting a newline.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // IME_ACTION_UNSPECIFIED is accepted as well, for keyboards that send Enter
                // without naming an action. Returning true consumes the event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    KeyboardUtils.hideSoftKeyboard(edtSearch, SelCateActivity.this);
                    getCateList();
                    return true;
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
            public void afterTextChanged(Editable s) {
                // Only clearing the box reloads, which brings back the unfiltered list.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    getCateList();
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        selCateAdapter = new SelCateAdapter(this);
        recyclerView.setAdapter(selCateAdapter);
        selCateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the category row folds or unfolds its SKU list.
                CateListResult.ListBean bean = selCateAdapter.getData().get(position);
                // Only the bean's sel flag is toggled here, and notifyItemChanged rebinds just
                // that row so the adapter redraws it with the new flag.
                bean.setSel(!bean.isSel());
                selCateAdapter.notifyItemChanged(position);
            }
        });
        // This listener is separate from the row click above: the adapter calls it with a SKU's id
        // and name.
        selCateAdapter.setOnSelCateClickListener(new SelCateAdapter.OnSelCateClickListener() {
            @Override
            public void onSelClick(int id, String name) {
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.putExtra("name", name);
                // setResult must come before finish so the caller receives RESULT_OK with the "id"
                // and "name" extras.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        // The reload button reruns the query with whatever text is in the box at that moment.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                getCateList();
            }
        });
        // On first load the box is empty, so the keyword sent is an empty string.
        getCateList();
    }

    private void getCateList() {
        // The keyword is trimmed, so "  milk " is sent as "milk" and a box of only spaces is sent
        // as "".
        selCatePresenter.getSelCateList(edtSearch.getText().toString().trim());
    }

    /**
     * A failure arrives as code -2 after the presenter has set the error state.
     */
    @Override
    public void getCateList(CateListResult result) {
        if (result.getCode() == 1) {
            // setNewData replaces the whole list rather than appending, so each search shows only
            // its own results.
            selCateAdapter.setNewData(result.getData().getList());
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This pairs with attachView in onCreate.
        selCatePresenter.detachView();
    }
}
