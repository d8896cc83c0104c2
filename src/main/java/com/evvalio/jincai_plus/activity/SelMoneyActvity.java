/*
 * Lets the user choose customer groups and enter a discount and reference price for each, then
 * hands the chosen groups back to the calling screen. The screen loads the groups through the
 * injected presenter, which calls back into getGroupResult or getGroupResult2. Each callback
 * builds one SelMoneyView row per group and marks the groups passed in through the "selectedList"
 * extra as selected. After that, setView uses getUnSelectedList to switch between the empty
 * placeholder, the commit button and the add-group button. On commit, each selected row is
 * checked, and the list goes back with result code 2.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelGroupDialog2;
import com.evvalio.jincai_plus.model.SelGroupInfo;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.presenter.SelGruopPresenter;
import com.evvalio.jincai_plus.pview.SMoneyView;
import com.evvalio.jincai_plus.utils.SPUtils;
import com.evvalio.jincai_plus.widget.SelMoneyView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SelMoneyActvity extends BaseActivity implements SMoneyView {

    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.layout_nothing)
    LinearLayout layout_nothing;

    @BindView(R.id.llParent)
    LinearLayout llParent;

    @BindView(R.id.tv_add_group)
    TextView tv_add_group;

    @BindView(R.id.tv_commit)
    TextView tv_commit;

    /**
     * Holds one row per loaded group, appended in the same order as group, so viewList index j and
     * group index j refer to the same group.
     */
    private List<SelMoneyView> viewList = new ArrayList<>();
    private List<SelGroupResult.SubListBean> group;

    @Inject
    SelGruopPresenter gruopPresenter;
    /**
     * Groups that were already chosen, read from the "selectedList" intent extra. The value may be
     * null when the caller sends nothing.
     */
    private List<SelGroupResult.SubListBean> selectGroup;
    private int subject_id;
    private int cate_id;
    private int good_id;
    private int spec_id;
    public boolean isEdit;

    /**
     * A non-zero spec_id switches to edit mode. Edit mode loads groups by good_id with page 1 and
     * size 200. Otherwise groups are loaded by subject_id and cate_id with size 20. The reload
     * handler repeats the same branch so a retry asks for the same data.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_sel_money);
        // The presenter is injected here and must be set before attachView is called on it.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        gruopPresenter.attachView(this);

        // Falls back to 0 when no subject_id has been stored.
        subject_id = (int)SPUtils.get("subject_id",0);
        selectGroup = (List<SelGroupResult.SubListBean>) getIntent().getSerializableExtra("selectedList");
        tv_page_name.setText("设置报价");
        cate_id = getIntent().getIntExtra("cate_id",0);
        good_id = getIntent().getIntExtra("good_id",0);
        spec_id = getIntent().getIntExtra("spec_id",0);

        if(spec_id == 0){
            isEdit = false;
        }else {
            isEdit = true;
        }
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                if (isEdit){
                    gruopPresenter.getStoreGruop(1,200, good_id);
                }else {
                    gruopPresenter.getStoreGruop(1, 20, subject_id, cate_id);
                }
            }
        });

        setPageState(PageState.LOADING);
        if (isEdit){
            gruopPresenter.getStoreGruop(1,200, good_id);
        }else {
            gruopPresenter.getStoreGruop(1, 20,subject_id,cate_id);
        }
    }


    /**
     * Runs only when result code is 1; any other code shows the message and closes the screen. An
     * empty or null list only shows a message and adds no rows.
     */
    @Override
    public void getGroupResult(SelGroupInfo result) {
        if(result.getCode() == 1) {
            group = result.getData().getList();
            if (group != null&&group.size()>0){
                for (int i = 0; i < group.size(); i++) {
                    SelMoneyView view = new SelMoneyView(this);
                    view.setEdit(isEdit);
                    // The row's index in group is stored as its tag.
                    view.setTag(i);
                    view.setDate(group.get(i));
                    viewList.add(view);
                    llParent.addView(view);

                    // When a row reports a group_id, every row with that group_id is marked
                    // unselected and redrawn, and the screen state is recomputed.
                    view.setOnSelListener(new SelMoneyView.OnSelListener() {
                        @Override
                        public void onSelIndex(int id) {
                            for (int i = 0; i < viewList.size(); i++) {
                                if(id == viewList.get(i).getBean1().getGroup_id()){
                                    viewList.get(i).getBean1().setSel(false);
                                    viewList.get(i).updateDate(viewList.get(i).getBean1());
                                    setView();
                                }
                            }
                        }
                    });
                }

                // With nothing preselected, the empty placeholder shows and commit is hidden. With
                // preselected groups, each one is matched to a loaded group by group_id. That
                // group is marked selected and its row gets the preselected bean's data. The inner
                // loop stops at the first match.
                if (selectGroup==null||selectGroup.size()<=0){
                    layout_nothing.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                }else {
                    for (int i = 0; i < selectGroup.size(); i++) {
                        for (int j = 0; j < group.size(); j++) {
                            if (selectGroup.get(i).getGroup_id() == group.get(j).getGroup_id()) {
                                group.get(j).setSel(true);
                                viewList.get(j).setDate(selectGroup.get(i));
                                break;
                            }
                        }
                    }
                }
                setView();
            }else {
                showMessage("暂无客户");
            }

        }else{
            setView();
            showMessage(result.getMsg());
            finish();
        }

    }

    /**
     * The response holds several entries. The groups of the entry whose id equals spec_id are
     * taken. If no entry matches, group keeps its earlier value and may still be null. Row
     * building and preselection then work as in getGroupResult.
     */
    @Override
    public void getGroupResult2(SelGroupResult result) {
        if(result.getCode() == 1) {
            if (result.getData().getList() != null && result.getData().getList().size()>0) {
                for (int i = 0; i < result.getData().getList().size(); i++) {
                    if(spec_id == result.getData().getList().get(i).getId()){
                        group = result.getData().getList().get(i).getGroup();
                    }
                }
            }

            if (group != null&&group.size()>0){
                for (int i = 0; i < group.size(); i++) {
                    SelMoneyView view = new SelMoneyView(this);
                    view.setEdit(isEdit);
                    view.setTag(i);
                    view.setDate(group.get(i));
                    viewList.add(view);
                    llParent.addView(view);

                    view.setOnSelListener(new SelMoneyView.OnSelListener() {
                        @Override
                        public void onSelIndex(int id) {
                            for (int i = 0; i < viewList.size(); i++) {
                                if(id == viewList.get(i).getBean1().getGroup_id()){
                                    viewList.get(i).getBean1().setSel(false);
                                    viewList.get(i).updateDate(viewList.get(i).getBean1());
                                    setView();
                                }
                            }
                        }
                    });
                }

                if (selectGroup==null||selectGroup.size()<=0){
                    layout_nothing.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);
                }else {
                    for (int i = 0; i < selectGroup.size(); i++) {
                        for (int j = 0; j < group.size(); j++) {
                            if (selectGroup.get(i).getGroup_id() == group.get(j).getGroup_id()) {
                                group.get(j).setSel(true);
                                viewList.get(j).setDate(selectGroup.get(i));
                                break;
                            }
                        }
                    }
                }
                setView();
            }else {
                showMessage("暂无客户");
            }

        }else{
            setView();
            showMessage(result.getMsg());
            finish();
        }

    }

    /**
     * Counts rows that are not selected. In edit mode, an unselected row whose is_show is 0 is not
     * counted. The method returns -1 when there are no rows and -2 when the count equals the row
     * count. For example, with 3 rows and 1 selected it returns 2, and with all 3 unselected it
     * returns -2. In edit mode, if all 3 are unselected but one has is_show 0, it returns 2
     * instead of -2.
     */
    public int getUnSelectedList(){
        int num = 0;
        if (viewList.size()>0){
            for (int j = 0; j < viewList.size(); j++) {
                if(!viewList.get(j).getBean1().isSel()){
                    num++;
                    if (isEdit){
                        if (viewList.get(j).getBean1().getIs_show() == 0){
                            num--;
                        }
                    }
                }
            }
            if (num == viewList.size()){
                num = -2;
            }
        }else {
            num = -1;
        }

        return num;
    }

    /**
     * -2 shows the placeholder and the add button and hides commit. 0 hides the placeholder and
     * the add button. A positive count shows both buttons. -1 matches no branch, so visibility is
     * left as it was.
     */
    public void setView(){
        int num = getUnSelectedList();
        if(num==-2){
            layout_nothing.setVisibility(View.VISIBLE);
            tv_commit.setVisibility(View.GONE);
            tv_add_group.setVisibility(View.VISIBLE);
        }
        if(num==0){
            layout_nothing.setVisibility(View.GONE);
            tv_commit.setVisibility(View.VISIBLE);
            tv_add_group.setVisibility(View.GONE);
        }
        if(num>0){
            layout_nothing.setVisibility(View.GONE);
            tv_commit.setVisibility(View.VISIBLE);
            tv_add_group.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for empty text, for a value that parses to 0 such as "0.00", and for text that
     * is not a number such as "abc". "12.5" counts as set.
     */
    private boolean isPriceUnset(String price) {
        try {
            return TextUtils.isEmpty(price) || Double.parseDouble(price) == 0;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    @OnClick({R.id.tv_commit, R.id.tv_add_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                // Only selected rows are collected. The first selected row that fails a check
                // shows a message and stops the commit, so nothing is returned to the caller.
                List<SelGroupResult.SubListBean> list = new ArrayList<>();
                for (int i = 0; i < viewList.size(); i++) {
                    if(viewList.get(i).getBean1().isSel()){
                        if (viewList.get(i).getBean1().getDiscount_type()==2){
                            // The checks apply to every row outside edit mode. In edit mode they
                            // apply only to rows whose is_show is 1. Rows with is_show 0 are added
                            // without checks.
                            if ((isEdit&&viewList.get(i).getBean1().getIs_show() == 1)||!isEdit) {
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getObject())||TextUtils.isEmpty(viewList.get(i).getBean1().getRate())) {
                                    showMessage(viewList.get(i).getBean1().getName() + "折扣率未设置");
                                    return;
                                }
                                // A non-empty price is parsed as a double, and a price of 0 or one
                                // that cannot be parsed counts as unset.
                                if (isPriceUnset(viewList.get(i).getBean1().getPrice())) {
                                    showMessage(viewList.get(i).getBean1().getName() + "参考价未设置");
                                    return;
                                }
                            }

                            list.add(viewList.get(i).getBean1());
                        }else {
                            if ((isEdit&&viewList.get(i).getBean1().getIs_show() == 1)||!isEdit) {
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getObject())||TextUtils.isEmpty(viewList.get(i).getBean1().getRate())) {
                                    showMessage(viewList.get(i).getBean1().getName()+"折扣率未设置");
                                    return;
                                }
                                if (isPriceUnset(viewList.get(i).getBean1().getPrice())) {
                                    showMessage(viewList.get(i).getBean1().getName()+"参考价未设置");
                                    return;
                                }
                            }
                            list.add(viewList.get(i).getBean1());
                        }
                    }
                }
                // Result code 2 is set in both cases. The "selectGroup" extra is attached only
                // when at least one group was collected.
                Intent intent = new Intent();
                if (list.size()==0){
                    setResult(2,intent);
                }else {

                    intent.putExtra("selectGroup", (Serializable) list);
                    setResult(2, intent);
                }
                finish();
                break;
            case R.id.tv_add_group:
                // Without loaded groups there is nothing to pick from, so only a message is shown.
                if(group == null||group.size() ==0){
                    showMessage( "暂无客户");
                    return;
                }
                SelGroupDialog2 selGroupDialog = new SelGroupDialog2(this,group,isEdit);
                    selGroupDialog.setOnSelTimeClickListener(new SelGroupDialog2.OnSelTimeClickListener() {
                        @Override
                        public void onConfirmClick(List<SelGroupResult.SubListBean> ids) {
                            // The i-th bean the dialog returns is written into the i-th row of
                            // viewList, so this relies on the dialog returning beans in row order.
                            // The screen state is recomputed after each row is updated.
                            for (int i = 0; i < ids.size(); i++) {
                                viewList.get(i).updateDate(ids.get(i));
                                setView();
                            }
                        }
                    });

                break;
        }
    }
}
