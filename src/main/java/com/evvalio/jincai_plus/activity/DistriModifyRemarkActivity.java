/*
 * Lets the user edit the remarks attached to one goods item and save them. The item arrives in the
 * "goodBean" extra. Its remarks are sorted and shown through ModifyRemarkAdapter, whose
 * dataBeanList is the working copy that later steps read and change. Tapping add opens
 * DistriAddRemarkActivity with request code 100, and onActivityResult inserts the returned remark
 * into that list. Confirm checks that every remark has text, sends the list as JSON through the
 * injected presenter, and editDescResult closes the screen when the reply code is 1.
 */
package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ModifyRemarkAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.dialog.TwoButtonNotTitleDialog;
import com.evvalio.jincai_plus.model.AddDescBean;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;
import com.evvalio.jincai_plus.presenter.DistriModifyRemarkPresenter;
import com.evvalio.jincai_plus.pview.DistriModifyRemarkView;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Implements DistriModifyRemarkView so the presenter, once attachView(this) has run, can report
 * the save result through editDescResult.
 */
public class DistriModifyRemarkActivity extends BaseActivity implements DistriModifyRemarkView {
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.img_logo)
    RoundImageView img_logo;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.rcv)
    RecyclerView rcv;
    @BindView(R.id.tv_add)
    TextView tv_add;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    /**
     * Stays null until inject(this) runs in onCreate, so nothing may use it before that call.
     */
    @Inject
    DistriModifyRemarkPresenter intoPresenter;
    /**
     * The adapter's public dataBeanList is read and changed directly by onActivityResult and by
     * the confirm handler.
     */
    ModifyRemarkAdapter mAdapter;
    /**
     * The item being edited; it is sent to the add screen, and its id is the key used when saving.
     */
    private GoodsHomeListResult.ListBean goodBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_distri_modify_remark);
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // The screen expects this extra; getGood_name below is called on it without a null check.
        goodBean = (GoodsHomeListResult.ListBean) getIntent().getSerializableExtra("goodBean");
        intoPresenter.attachView(this);
        tv_page_name.setText("修改备注");
        tv_good_name.setText(goodBean.getGood_name());
        GlideDisplay.display(this, img_logo, goodBean.getPics(), R.mipmap.default_image);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv.setLayoutManager(manager);
        mAdapter = new ModifyRemarkAdapter(this);
        rcv.setAdapter(mAdapter);
        // Sorted in place by address_id and then by id, so (address 2, id 5), (1, 9), (1, 3)
        // becomes (1, 3), (1, 9), (2, 5).
        List<GoodsHomeListResult.MarkBean> dataBeanList = goodBean.getDesc();
        Collections.sort(dataBeanList, new Comparator<GoodsHomeListResult.MarkBean>() {
            @Override
            public int compare(GoodsHomeListResult.MarkBean s1, GoodsHomeListResult.MarkBean s2) {
                // Address decides the order first, and id only breaks ties; a negative difference
                // puts s1 before s2.
                if (s1.getAddress_id() != s2.getAddress_id()){
                    return s1.getAddress_id() - s2.getAddress_id();
                }
                return s1.getId() - s2.getId();
            }
        });
        mAdapter.updateListView(dataBeanList, false);
        mAdapter.setGoodsServiceCallBack(new ModifyRemarkAdapter.GoodsServiceCallBack() {
            // The adapter passes the tapped remark and its position; the row is removed only from
            // the OK branch of the confirmation dialog.
            @Override
            public void onItemDelete(GoodsHomeListResult.MarkBean listBean, int pos) {
                TwoButtonNotTitleDialog dialog = new TwoButtonNotTitleDialog(DistriModifyRemarkActivity.this);
                dialog.setTitle("确认要移除备注吗");
                dialog.setContent("");
                dialog.setOnItemClickListener(new TwoButtonNotTitleDialog.OnItemClickListener() {
                    @Override
                    public void OnOkItemClick() {
                        dialog.hide();
                        // A full notifyDataSetChanged is used, so all rows redraw after the
                        // removal.
                        mAdapter.remvePos(pos);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void OnCancelItemClick() {
                        dialog.hide();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful return from the add screen started with request code 100;
        // every other result is ignored.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Missing int extras fall back to 0.
            int goods_id = data.getIntExtra("goods_id", 0);
            int spec_id = data.getIntExtra("spec_id", 0);
            int address_id = data.getIntExtra("address_id", 0);
            String address_name = data.getStringExtra("address_name");
            String desc = data.getStringExtra("desc");
            String spec_name = data.getStringExtra("spec_name");
            String unit_name = data.getStringExtra("unit_name");
            String price = data.getStringExtra("price");
            GoodsHomeListResult.MarkBean bean = new GoodsHomeListResult.MarkBean();
            // The new entry gets id 0, and that 0 is the id sent for it on confirm.
            bean.setId(0);
            bean.setDesc(desc);
            bean.setAddress_id(address_id);
            bean.setAddress_name(address_name);
            bean.setSpec_id(spec_id);
            bean.setSpec_name(spec_name);
            bean.setUnit_name(unit_name);
            bean.setPrice(price);

            // This is the adapter's own list, so the else branch changes it in place before
            // updateListView.
            List<GoodsHomeListResult.MarkBean> dataBeanList = mAdapter.dataBeanList;
            // With no rows yet, a new list holding only the new remark replaces it.
            if (dataBeanList == null || dataBeanList.size() == 0) {
                dataBeanList = new ArrayList<>();
                dataBeanList.add(bean);
            } else {
                boolean added = false;
                // Scans from the end so the remark goes right after the last row with a matching
                // goods_id. For example, goods ids [3, 3, 7] with a returned 3 put it at index 2,
                // before the 7; with no match it is appended.
                for (int i = dataBeanList.size() - 1; i >= 0; i--) {
                    if (dataBeanList.get(i).getGoods_id() == goods_id) {
                        dataBeanList.add(i + 1, bean);
                        added = true;
                        break;
                    }
                }
                if (!added) {
                    dataBeanList.add(bean);
                }
            }
            mAdapter.updateListView(dataBeanList, false);
        }
    }

    @OnClick({R.id.tv_add_desc, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_desc:
                //添加备注
                Bundle bundle = new Bundle();
                // The add screen gets the item and isEdit=1, and its result comes back through
                // onActivityResult under code 100.
                bundle.putSerializable("goodBean", goodBean);
                bundle.putInt("isEdit", 1);
                UIUtils.intentActivityForResult(DistriAddRemarkActivity.class, bundle, 100, this);
                break;
            case R.id.tv_confirm:
                List<AddDescBean> addDescBeans = new ArrayList<>();
                // With an empty list nothing is validated or collected, and editDesc still runs
                // with the JSON "[]".
                if (mAdapter.dataBeanList != null && mAdapter.dataBeanList.size() > 0) {
                    for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                        // All rows are checked before any are converted, so one blank remark stops
                        // the save with a message and nothing is sent.
                        if (TextUtils.isEmpty(mAdapter.dataBeanList.get(i).getDesc())) {
                            showMessage("请添加备注信息");
                            return;
                        }
                    }
                    for (int i = 0; i < mAdapter.dataBeanList.size(); i++) {
                        // Only id, spec_id, address_id and desc are sent; the names, unit and
                        // price on each row stay local.
                        addDescBeans.add(new AddDescBean(mAdapter.dataBeanList.get(i).getId(),
                                mAdapter.dataBeanList.get(i).getSpec_id(),
                                mAdapter.dataBeanList.get(i).getAddress_id(),
                                mAdapter.dataBeanList.get(i).getDesc()));
                    }
                }
                // Sends the item's id together with the remark array serialised by Gson.
                intoPresenter.editDesc(goodBean.getId(), new Gson().toJson(addDescBeans));
                break;
        }
    }

    @Override
    public void editDescResult(BaseResult result) {
        // Code 1 shows a success message and closes the screen; any other code shows the server's
        // message and keeps the edits on screen.
        if (result.getCode() == 1) {
            showMessage("保存成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }
}
