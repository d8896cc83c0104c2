/*
 * Shows one goods item and lets the user set prices per customer group for one of its specs, then
 * submits them. onCreate reads the item and spec details from the launching Intent, fills the
 * header and requests the store's groups. getGroupResult picks the group list that belongs to
 * spec_id, marks the groups named in the group_ids extra as selected and builds one SetMoneyView2
 * row per group into llParent. setView, driven by getUnSelectedList, switches the empty layout,
 * the commit button and the add-group button whenever the selection changes. Committing checks the
 * selected rows, sends them as JSON through the presenter, and setGroupResult closes the screen on
 * success.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.SelGroupDialog;
import com.evvalio.jincai_plus.event.GoodUpDownEvent;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.model.SelGroupResult;
import com.evvalio.jincai_plus.presenter.StoreGruopPresenter;
import com.evvalio.jincai_plus.pview.StoreSetMoneyView;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;
import com.evvalio.jincai_plus.widget.SetMoneyView2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the StoreSetMoneyView for the presenter, which reports the group list through
 * getGroupResult and the save outcome through setGroupResult.
 */
public class SetMoneyActivity2 extends BaseActivity implements StoreSetMoneyView {


    @BindView(R.id.tv_page_name)
    TextView tv_page_name;

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.img_logo)
    RoundImageView img_logo;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_shelf_life)
    TextView tv_shelf_life;
    @BindView(R.id.tv_ong_tag)
    TextView tv_ong_tag;
    @BindView(R.id.tv_cate_name)
    TextView tv_cate_name;
    @BindView(R.id.tv_commit)
    TextView tv_commit;
    @BindView(R.id.tv_add_group)
    TextView tv_add_group;
    @BindView(R.id.layout_nothing)
    LinearLayout layout_nothing;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    /**
     * id is the key sent with every group-list request, and spec_id picks the matching entry in
     * that response and is the key for the save call; both default to 0 when the extra is absent.
     */
    private int id, spec_id;
    private String spec_name;
    private String order_cate_name;
    /**
     * Comma-separated ids of the groups that should start selected; when it is null or empty,
     * getGroupResult builds no rows and shows the empty layout.
     */
    private String group_ids;
    private String unit_name;
    private GoodsHomeListResult.ListBean bean;

    /**
     * Holds one row per entry of group, in the same order, so index i here matches index i in
     * group and in the list that SelGroupDialog returns.
     */
    private List<SetMoneyView2> viewList = new ArrayList<>();
    private List<String> groupIds = new ArrayList<>();
    /**
     * Holds the groups from group whose id appears in groupIds; only whether it is empty is
     * checked, to decide whether rows are built.
     */
    private List<SelGroupResult.SubListBean> selGroup = new ArrayList<>();
    /**
     * The group list of the response entry whose id equals spec_id; it is null until such a
     * response arrives, and the add-group click refuses to open the dialog while it is null or
     * empty.
     */
    private List<SelGroupResult.SubListBean> group;
    /**
     * A single image URL shown full-screen when the logo is tapped; null or empty turns that tap
     * off.
     */
    private String pics = null;

    @Inject
    StoreGruopPresenter gruopPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_set_money2);
        // Injection must come before attachView, so that gruopPresenter is non-null when it is
        // used.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        gruopPresenter.attachView(this);

        tv_page_name.setText("设置报价");
        // bean must be present, because its name, shelf life and pictures are read below without a
        // null check.
        bean = (GoodsHomeListResult.ListBean) getIntent().getSerializableExtra("sel_data");
        id = getIntent().getIntExtra("id", 0);
        spec_name = getIntent().getStringExtra("spec_name");
        order_cate_name = getIntent().getStringExtra("order_cate_name");
        group_ids = getIntent().getStringExtra("group_ids");
        unit_name = getIntent().getStringExtra("unit_name");
        spec_id = getIntent().getIntExtra("spec_id", 0);
        pics = getIntent().getStringExtra("pics");

        // Splits, for example, "3,,7" into ["3","7"]; empty pieces from doubled or trailing commas
        // are skipped, so they never take part in the id match in getGroupResult.
        if (!TextUtils.isEmpty(group_ids)) {
            String[] ss = group_ids.split(",");
            if (ss.length > 0) {
                for (int i = 0; i < ss.length; i++) {
                    if (!TextUtils.isEmpty(ss[i]))
                        groupIds.add(ss[i]);
                }
            }

        }

        tv_name.setText(bean.getGood_name());
        tv_shelf_life.setText("保质期：" + bean.getQuality_days() + "天");
        // Builds the tag from unit and spec: if both are empty the tag is hidden, if one is empty
        // the other is shown alone, and unit "box" with spec "6 pcs" gives "box：6 pcs" with a
        // full-width colon.
        if (TextUtils.isEmpty(unit_name) && TextUtils.isEmpty(spec_name)) {
            tv_ong_tag.setVisibility(View.GONE);
        } else {
            tv_ong_tag.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(unit_name)) {
                tv_ong_tag.setText(spec_name);
            } else if (TextUtils.isEmpty(spec_name)) {
                tv_ong_tag.setText(unit_name);
            } else {
                tv_ong_tag.setText(unit_name + "：" + spec_name);
            }
        }
        tv_cate_name.setText(order_cate_name);

        GlideDisplay.display(this, img_logo, bean.getPics(), R.mipmap.default_image);

        // The retry button repeats the same first-page request, page 1 with 200 per page, that
        // onCreate issues below.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                gruopPresenter.getStoreGruop(1, 200, id);
            }
        });

        setPageState(PageState.LOADING);
        gruopPresenter.getStoreGruop(1, 200, id);

    }

    @Override
    public void getGroupResult(SelGroupResult result) {
        // Cleared on every response, so a reload does not count selections left from an earlier
        // one.
        selGroup.clear();
        // Any code other than 1 shows the server message and closes the screen.
        if (result.getCode() == 1) {
            // Without preselected ids no rows are built, and the screen shows the empty layout.
            if (!TextUtils.isEmpty(group_ids)) {
                if (result.getData().getList() != null && result.getData().getList().size() > 0) {
                    for (int i = 0; i < result.getData().getList().size(); i++) {
                        // There is no break here: if several entries share spec_id the last one
                        // wins, and if none match, group keeps its previous value.
                        if (spec_id == result.getData().getList().get(i).getId()) {
                            group = result.getData().getList().get(i).getGroup();
                        }
                    }
                }

                if (group != null && group.size() > 0) {

                    if (groupIds != null && groupIds.size() > 0) {
                        // For each wanted id, the first group whose group_id as a string equals it
                        // is flagged as selected; ids that match no group are ignored.
                        for (int i = 0; i < groupIds.size(); i++) {
                            for (int j = 0; j < group.size(); j++) {
                                if (groupIds.get(i).equals("" + group.get(j).getGroup_id())) {
                                    group.get(j).setSel(true);
                                    selGroup.add(group.get(j));
                                    break;
                                }
                            }
                        }
                    }

                    // Rows are built only when at least one preselected id matched; a row is then
                    // made for every group, selected or not, so that more groups can be added
                    // later.
                    if (selGroup != null && selGroup.size() > 0) {
                        // Removes the old rows from the container before rebuilding it.
                        llParent.removeAllViews();
                        layout_nothing.setVisibility(View.GONE);
                        tv_commit.setVisibility(View.VISIBLE);
                        for (int i = 0; i < group.size(); i++) {
                            SetMoneyView2 view = new SetMoneyView2(this);
                            view.setTag(i);
                            view.setDate(group.get(i));
                            viewList.add(view);
                            llParent.addView(view);
                            view.setOnSelListener(new SetMoneyView2.OnSelListener() {
                                @Override
                                public void onSelIndex(int groupId) {
                                    for (int i = 0; i < viewList.size(); i++) {
                                        if (groupId == viewList.get(i).getBean1().getGroup_id()) {
                                            viewList.get(i).getBean1().setSel(false);
                                            viewList.get(i).updateDate(viewList.get(i).getBean1());
                                            setView();
                                        }
                                    }
                                }
                            });
                        }
                        // Sets the button state once, after all rows exist.
                        setView();

                    } else {
                        layout_nothing.setVisibility(View.VISIBLE);
                        tv_commit.setVisibility(View.GONE);
                    }

                } else {
                    layout_nothing.setVisibility(View.VISIBLE);
                    tv_commit.setVisibility(View.GONE);

                }
            } else {
                layout_nothing.setVisibility(View.VISIBLE);
                tv_commit.setVisibility(View.GONE);
            }

        } else {
            showMessage(result.getMsg());
            finish();
        }
    }


    /**
     * Counts the rows that are not selected and whose is_show is not 0 (the increment is undone
     * for is_show 0). It returns -1 when there are no rows and -2 when the count equals the row
     * count. Example: with 3 rows, one selected and two unselected with is_show 1, it returns 2;
     * with all three unselected and is_show 1, the count of 3 equals the row count, so it returns
     * -2.
     */
    public int getUnSelectedList() {
        int size = -1;
        if (viewList.size() > 0) {
            size = 0;
            for (int i = 0; i < viewList.size(); i++) {
                if (!viewList.get(i).getBean1().isSel()) {
                    size++;
                    if (viewList.get(i).getBean1().getIs_show() == 0) {
                        size--;
                    }
                }
            }
            if (size == viewList.size()) {
                size = -2;
            }
        }
        return size;
    }

    /**
     * Maps getUnSelectedList to visibility: -2 shows the empty layout and the add button and hides
     * commit; 0 hides the add button; a value above 0 shows both commit and add; -1, meaning no
     * rows, changes nothing.
     */
    public void setView() {
        int size = getUnSelectedList();
        if (size == -2) {
            layout_nothing.setVisibility(View.VISIBLE);
            tv_commit.setVisibility(View.GONE);
            tv_add_group.setVisibility(View.VISIBLE);
        }
        if (size == 0) {
            layout_nothing.setVisibility(View.GONE);
            tv_commit.setVisibility(View.VISIBLE);
            tv_add_group.setVisibility(View.GONE);
        }
        if (size > 0) {
            layout_nothing.setVisibility(View.GONE);
            tv_commit.setVisibility(View.VISIBLE);
            tv_add_group.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.img_logo, R.id.tv_add_group, R.id.tv_commit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_logo:
                // Opens the image viewer with a one-item list, starting at index 0.
                if (!TextUtils.isEmpty(pics)) {
                    List<String> urls = new ArrayList<>();
                    urls.add(pics);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) urls);
                    bundle.putInt("position", 0);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }
                break;
            case R.id.tv_add_group:
                // Warns and stops while no group list has been loaded.
                if (group == null || group.size() == 0) {
                    showMessage("暂无客户");
                    return;
                }
                new SelGroupDialog(this, group)
                        .setOnSelTimeClickListener(new SelGroupDialog.OnSelTimeClickListener() {
                            @Override
                            public void onConfirmClick(List<SelGroupResult.SubListBean> bean, int index) {
                                for (int i = 0; i < bean.size(); i++) {
                                    viewList.get(i).updateDate(bean.get(i));
                                    setView();
                                    scrollToTargetCenter(viewList.get(index)); // 滚动到第一个选中的分组
                                }
                            }
                        });
                break;
            case R.id.tv_commit:
                // Collects one entry per selected row; the first invalid row shows a message
                // naming its group and stops the whole submit, so nothing is sent.
                List<com.evvalio.jincai_plus.model.SelSpaceGroupBean2> space_group = new ArrayList<>();

                for (int i = 0; i < viewList.size(); i++) {
                    if (viewList.get(i).getBean1().isSel()) {// 选择显示
                        // Entries with discount_type 2 also carry refer_name as object, plus
                        // is_show; other types send only the id, price, rate and sell price.
                        if (viewList.get(i).getBean1().getDiscount_type() == 2) {
                            // With is_show 1, refer_name and rate are both required, and the price
                            // must be non-empty and must not parse to 0.
                            if (viewList.get(i).getBean1().getIs_show() == 1) {// 开启提点
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getRefer_name()) || TextUtils.isEmpty(viewList.get(i).getBean1().getRate())) {
                                    showMessage(viewList.get(i).getBean1().getGroup_name() + "折扣率未设置");
                                    return;
                                }
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getPrice()) || Double.parseDouble(viewList.get(i).getBean1().getPrice()) == 0) {
                                    showMessage(viewList.get(i).getBean1().getGroup_name() + "参考价未设置");
                                    return;
                                }
                                if (!TextUtils.isEmpty(viewList.get(i).getBean1().getPrice())) {
                                    com.evvalio.jincai_plus.model.SelSpaceGroupBean2 groupBean = new com.evvalio.jincai_plus.model.SelSpaceGroupBean2();
                                    groupBean.setGroup_id(viewList.get(i).getBean1().getGroup_id());
                                    groupBean.setPrice(viewList.get(i).getBean1().getPrice());
                                    groupBean.setObject(viewList.get(i).getBean1().getRefer_name());
                                    // rate was checked to be non-empty above, so it is parsed here
                                    // without a guard.
                                    groupBean.setRate(Double.parseDouble(viewList.get(i).getBean1().getRate()));
                                    groupBean.setSell_price(viewList.get(i).getBean1().getSell_price());
                                    groupBean.setIs_show(viewList.get(i).getBean1().getIs_show());
                                    space_group.add(groupBean);
                                }
                            } else {// 未开启提点  可以不填写参考价
                                com.evvalio.jincai_plus.model.SelSpaceGroupBean2 groupBean = new com.evvalio.jincai_plus.model.SelSpaceGroupBean2();
                                groupBean.setGroup_id(viewList.get(i).getBean1().getGroup_id());
                                groupBean.setPrice(viewList.get(i).getBean1().getPrice());
                                groupBean.setObject(viewList.get(i).getBean1().getRefer_name());
                                // Rate is optional here: it is parsed only when present and
                                // otherwise left unset on the bean.
                                if (!TextUtils.isEmpty(viewList.get(i).getBean1().getRate()))
                                    groupBean.setRate(Double.parseDouble(viewList.get(i).getBean1().getRate()));
                                groupBean.setSell_price(viewList.get(i).getBean1().getSell_price());
                                groupBean.setIs_show(viewList.get(i).getBean1().getIs_show());
                                space_group.add(groupBean);
                            }
                        } else {// 非提点
                            // Needs the same fields as the is_show 1 case of the discount_type 2
                            // branch.
                            if (viewList.get(i).getBean1().getIs_show() == 1) {// 开启提点
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getRefer_name()) || TextUtils.isEmpty(viewList.get(i).getBean1().getRate())) {
                                    showMessage(viewList.get(i).getBean1().getGroup_name() + "折扣率未设置");
                                    return;
                                }
                                if (TextUtils.isEmpty(viewList.get(i).getBean1().getPrice()) || Double.parseDouble(viewList.get(i).getBean1().getPrice()) == 0) {
                                    showMessage(viewList.get(i).getBean1().getGroup_name() + "参考价未设置");
                                    return;
                                }
                                com.evvalio.jincai_plus.model.SelSpaceGroupBean2 groupBean = new com.evvalio.jincai_plus.model.SelSpaceGroupBean2();
                                groupBean.setGroup_id(viewList.get(i).getBean1().getGroup_id());
                                groupBean.setPrice(viewList.get(i).getBean1().getPrice());
                                if (!TextUtils.isEmpty(viewList.get(i).getBean1().getRate()))
                                    groupBean.setRate(Double.parseDouble(viewList.get(i).getBean1().getRate()));
                                groupBean.setSell_price(viewList.get(i).getBean1().getSell_price());
                                space_group.add(groupBean);
                            } else {// 未开启提点 可以不填写参考价
                                com.evvalio.jincai_plus.model.SelSpaceGroupBean2 groupBean = new com.evvalio.jincai_plus.model.SelSpaceGroupBean2();
                                groupBean.setGroup_id(viewList.get(i).getBean1().getGroup_id());
                                groupBean.setPrice(viewList.get(i).getBean1().getPrice());
                                if (!TextUtils.isEmpty(viewList.get(i).getBean1().getRate()))
                                    groupBean.setRate(Double.parseDouble(viewList.get(i).getBean1().getRate()));
                                groupBean.setSell_price(viewList.get(i).getBean1().getSell_price());
                                space_group.add(groupBean);
                            }
                        }

                    }
                }
                // If no row is selected, there is nothing to save.
                if (space_group.size() == 0) {
                    showMessage("请设置分组价！");
                    return;
                }
                // This local String named group hides the group field for the rest of this case.
                String group = new Gson().toJson(space_group);
                RDZLog.i("发送 规格 ：" + group);
                // setGroupResult hides this progress dialog, whatever the result code.
                showProgressDialog();
                gruopPresenter.setStoreGruop(spec_id, group);
                break;
        }
    }

    /**
     * Scrolls nsv so that child ends up centred vertically. Example: child top 900, nsv top 200,
     * current scroll 100, nsv height 1000 and child height 200 give (900 - 200 + 100) - (1000 -
     * 200) / 2 = 800 - 400 = 400.
     */
    public void scrollToTargetCenter(View child) {
        try {
            // Posting waits until the child has been laid out, so its position in the window and
            // its height are current when they are measured.
            child.post(() -> {
                // 计算目标 View 在 NSV 中的位置
                int[] childLocation = new int[2];
                child.getLocationInWindow(childLocation);
                int[] nsvLocation = new int[2];
                nsv.getLocationInWindow(nsvLocation);

                // 计算需要滚动的距离：（目标 View 顶部位置 - NSV 顶部位置 + NSV 当前滚动值） - （NSV 高度 - 目标 View 高度）/2
                int scrollY = (childLocation[1] - nsvLocation[1] + nsv.getScrollY())
                        - (nsv.getHeight() - child.getHeight()) / 2;

                // 执行平滑滚动动画
                nsv.smoothScrollTo(0, scrollY);
            });
        } catch (Exception e) {

        }
    }

    /**
     * On success it shows a message, posts GoodUpDownEvent(1) on the default EventBus and closes;
     * on failure the screen stays open with the edits kept, so the save can be tried again.
     */
    @Override
    public void setGroupResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            showMessage("设置成功");
            EventBus.getDefault().post(new GoodUpDownEvent(1));
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }
}
