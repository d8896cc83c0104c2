/*
 * Search screen for distribution orders that hosts a single WaiteSendSubFragment in a
 * CustomViewPager. The "type" extra, 1 by default, picks the title. It is passed on to the
 * fragment together with the "empList" extra. The trimmed search text reaches the fragment through
 * refreshServiceDataByKey when the search action fires, and an empty key is sent whenever the box
 * becomes blank.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseFragmentPagerAdapter;
import com.evvalio.jincai_plus.fragment.WaiteSendSubFragment;
import com.evvalio.jincai_plus.model.HomeEmpResult;
import com.evvalio.jincai_plus.utils.KeyboardUtils;
import com.evvalio.jincai_plus.utils.MyLog;
import com.evvalio.jincai_plus.widget.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistributionSearchActivity extends BaseActivity {

    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.custom_viewPager)
    CustomViewPager customViewPager;
    private BaseFragmentPagerAdapter adapter;
    private List<Fragment> list;
    /**
     * The only page; both text listeners call into it, and it is created later in onCreate, before
     * any user input can reach those listeners.
     */
    private WaiteSendSubFragment one;
    /**
     * 1 gives the "not started" title; any other value gives the "in progress" title.
     */
    private int type;

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    private List<HomeEmpResult.ListBean> listBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_distribution_search);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        type = getIntent().getIntExtra("type", 1);
        // Unchecked cast of the extra; if the extra is absent this is null and is passed on to the
        // fragment unchanged.
        listBeans = (List<HomeEmpResult.ListBean>) getIntent().getSerializableExtra("empList");
        if (type == 1) {
            tv_page_name.setText("搜索-未开始配送");
        } else {
            tv_page_name.setText("搜索-正在配送");
        }
        // The search IME action on a single-line text field makes the keyboard show a search key
        // instead of inserting a newline.
        edtSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        edtSearch.setInputType(InputType.TYPE_CLASS_TEXT);
        edtSearch.setSingleLine(true);
        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Both the unspecified action and the search action are handled; any other action
                // returns false.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search action runs with or without a key event. An unspecified action
                    // with a null event returns false and the editor handles it itself.
                    if (event == null && actionId != EditorInfo.IME_ACTION_SEARCH) {
                        // Returning false here lets the editor apply its own handling.
                        return false;
                    }
                    // The keyboard is hidden before the fragment reloads.
                    KeyboardUtils.hideSoftKeyboard(edtSearch, DistributionSearchActivity.this);
                    String key = edtSearch.getText().toString().trim();
                    MyLog.i("去搜索:" + key);
                    // Sends the trimmed text as the key, with an empty string as the second
                    // argument.
                    one.refreshServiceDataByKey(key, "");
                    return true;
                }
                return false;
            }
        });
        edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the box, or leaving only spaces, resets the fragment to the empty key
                // at once; non-blank text waits for the search action.
                if (TextUtils.isEmpty(edtSearch.getText().toString().trim())) {
                    one.refreshServiceDataByKey("", "");
                }
            }
        });
        // Sized for one element, because this screen has only one page.
        list = new ArrayList<>(1);
        one = new WaiteSendSubFragment();
        Bundle bnudle = new Bundle();
        // Bundle keys carry type as a string and an empty time value.
        bnudle.putString("type", "" + type);
        bnudle.putString("time", "");
        bnudle.putSerializable("empList", (Serializable) listBeans);
        one.setArguments(bnudle);
        list.add(one);
        adapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), list);
        customViewPager.setAdapter(adapter);
        customViewPager.setScanScroll(true);
        customViewPager.setOffscreenPageLimit(3);
    }
}
