/*
 * Two-step screen for uploading bill images: step one picks a person from a list that the
 * presenter loads, filtered by a type that two tabs switch between, and step two sends the chosen
 * images. Intent extras decide where it starts: a nonzero supplier_id presets the pick and opens
 * straight on step two. The click handlers share selIndex, supplierId and type. The confirm button
 * reads them to either advance or call uploadBill, and a successful upload result closes the
 * screen.
 */
package com.evvalio.jincai_plus.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.BuyerPerson2Adapter;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.model.BuyerPersonBean;
import com.evvalio.jincai_plus.presenter.UploadBillPresenter;
import com.evvalio.jincai_plus.pview.UploadBillView;
import com.evvalio.jincai_plus.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class UploadBillActivity extends UpBillPicActivity implements UploadBillView {
    //通过 @Inject 注解指定要依赖注入的变量/构造函数
    // 比如此处，homeListPresenter 依赖注入
    @Inject
    UploadBillPresenter homeListPresenter;

    @BindView(R.id.ll1)
    LinearLayout ll1;
    @BindView(R.id.ll2)
    LinearLayout ll2;
    @BindView(R.id.ll_step1)
    LinearLayout ll_step1;
    @BindView(R.id.ll_step2)
    LinearLayout ll_step2;
    @BindView(R.id.tv_confirm)
    TextView tv_confirm;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rcv1)
    RecyclerView rcv1;
    @BindView(R.id.tv_cgy)
    TextView tv_cgy;
    @BindView(R.id.tv_gys)
    TextView tv_gys;

    @BindView(R.id.imgClose)
    ImageView imgClose;


    @BindView(R.id.tvTitle1)
    TextView tvTitle1;
    @BindView(R.id.tvTitle2)
    TextView tvTitle2;
    private BuyerPerson2Adapter listAdapter;
    /**
     * Bill id from the intent (0 when absent), passed unchanged to uploadBill.
     */
    private int id;
    /**
     * Current pick sent with the upload; 0 means nothing is chosen and blocks the move to step
     * two.
     */
    private int supplierId;
    /**
     * List and upload filter: tv_cgy sets 2 and tv_gys sets 1; it starts at 2, the tv_cgy value.
     */
    private int type = 2;
    private int selIndex = 1;//1选采购员，2上传图片
    private List<BuyerPersonBean.ListBean> personList = new ArrayList<>();
    /**
     * Preset pick from the intent, kept apart from supplierId so that each list reload can reset
     * the pick to it.
     */
    private int supplier_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_upload_bill);

        //注意！！！ 此处一定要先加入Presenter的inject代码，然后再加载 presenter.attachView,否则会报错
        //此处依赖注入，导致Presenter实例化
        BaseApplication.getInstance().getActivityComponent().inject(this);

        //配置Presenter
        homeListPresenter.attachView(this);
        id = getIntent().getIntExtra("id", 0);
        supplier_id = getIntent().getIntExtra("supplier_id", 0);
        layout_base_top.setVisibility(View.GONE);
        if (null != ll_root_base_view) {
            ll_root_base_view.setBackgroundColor(Color.parseColor("#00000000"));
        }
        // A preset supplier skips step one, and its header ll1 is hidden too, so the user cannot
        // go back and choose someone else.
        if (supplier_id != 0) {
            ll1.setVisibility(View.GONE);
            ll_step1.setVisibility(View.GONE);
            ll_step2.setVisibility(View.VISIBLE);
            tv_confirm.setText("确认");
            selIndex = 2;
            supplierId = supplier_id;
        } else {
            ll1.setVisibility(View.VISIBLE);
            ll_step1.setVisibility(View.VISIBLE);
            ll_step2.setVisibility(View.GONE);
            tv_confirm.setText("下一步");
            selIndex = 1;
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .fitsSystemWindows(false)
                .statusBarDarkFont(false, 1.0f)
                .init();
        initRcvView();

        // The list is fetched even with a preset supplier, and each result resets supplierId to
        // that preset.
        getBuyPersons();
    }

    public void getBuyPersons() {
        // The result comes back through getBuyPersons(BuyerPersonBean); the city value is read
        // from SPUtils, with 0 when none is stored.
        homeListPresenter.getBuyPersons(1, 100, null, type, (Integer) SPUtils.get("city", 0), 0);
    }

    @Override
    public void getBuyPersons(BuyerPersonBean result) {
        // Every reload drops the current pick back to the id given by the caller (0 if none),
        // because the old id may not be in the new list. With no preset id, ll2 and the confirm
        // button then refuse step 2 until a row is tapped again.
        supplierId = supplier_id;
        personList.clear();
        // Code 1 is success; on any other code the adapter keeps its previous rows and only the
        // server message is shown.
        if (result.getCode() == 1) {
            personList = result.getData().getList();
            // listAdapter is created in initStep1Rcv, so initView must have run before a result
            // arrives.
            listAdapter.updateListView(result.getData().getList(), false);
        } else {
            showMessage(result.getMsg());
        }
    }

    @Override
    public void uploadBillResult(BaseResult result) {
        if (result.getCode() == 1) {
            // RESULT_OK tells the caller the upload succeeded.
            setResult(RESULT_OK);
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }


    //***************底部进出动画*********************
    @Override
    public void finish() {
        super.finish();
        // Applied on every finish, including the close button and a successful upload.
        overridePendingTransition(R.anim.anim_enter_from_top, R.anim.anim_exit_from_bottom);//有动画
    }

    public void initStep1Rcv() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rcv1.setLayoutManager(manager);
        listAdapter = new BuyerPerson2Adapter(this);
        rcv1.setAdapter(listAdapter);
        listAdapter.setOnAddrActionListener(new BuyerPerson2Adapter.OnAddrActionListener() {

            @Override
            public void onClickSelItem(int pos) {
                // Single selection: stores the tapped row's id, unchecks every row, then checks
                // only the tapped one and redraws the whole list.
                supplierId = listAdapter.getDataBeanList().get(pos).getId();
                for (int i = 0; i < listAdapter.getDataBeanList().size(); i++) {
                    listAdapter.getDataBeanList().get(i).setCheck(false);
                }
                listAdapter.getDataBeanList().get(pos).setCheck(true);
                listAdapter.notifyDataSetChanged();
            }
        });

    }


    @Override
    protected void initView() {

        initStep1Rcv();

        // Going back to step one always works; moving to step two through ll2 or the confirm
        // button needs a nonzero supplierId.
        ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selIndex = 1;
                setIndexView();
                tv_confirm.setText("下一步");
            }
        });
        ll2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (supplierId != 0) {
                    selIndex = 2;
                    setIndexView();
                    tv_confirm.setText("确认");
                } else {
                    showMessage("选择采购/供应");
                }

            }
        });

        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same button serves both steps: on step one it advances like ll2, and on step
                // two it uploads.
                if (selIndex == 1) {
                    if (supplierId != 0) {
                        selIndex = 2;
                        setIndexView();
                        tv_confirm.setText("确认");
                    } else {
                        showMessage("选择采购/供应");
                    }

                } else {
                    // selectImagesCom comes from UpBillPicActivity; an upload needs at least one
                    // image.
                    if (selectImagesCom != null && selectImagesCom.size() != 0) {
                        String paths = null;
                        // Joins the paths with '|': images a.jpg and b.jpg give "a.jpg|b.jpg", and
                        // a single image gives just its own path.
                        for (int i = 0; i < selectImagesCom.size(); i++) {
                            if (i == 0) {
                                paths = selectImagesCom.get(i).getPath();
                            } else {
                                paths += "|" + selectImagesCom.get(i).getPath();
                            }
                        }
                        // The outcome arrives in uploadBillResult.
                        homeListPresenter.uploadBill(id, type, paths, supplierId);
                    } else {
                        showMessage("请上传图片");
                    }

                }

            }
        });
        tv_cgy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tab changes type and reloads the list, and that reload resets
                // supplierId to the preset, so a pick made on the other tab is dropped.
                type = 2;
                tv_cgy.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_gys.setBackgroundColor(Color.parseColor("#f5f5f5"));
                getBuyPersons();
            }
        });
        tv_gys.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tv_gys.setBackgroundColor(Color.parseColor("#ffffff"));
                tv_cgy.setBackgroundColor(Color.parseColor("#f5f5f5"));
                getBuyPersons();
            }
        });


    }


    /**
     * Shows the panel for selIndex and moves the underline: view2 goes with step two and view1
     * with step one.
     */
    private void setIndexView() {
        if (selIndex == 2) {
            tvTitle1.setTextColor(getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(getResources().getColor(R.color.color_262626));
            view2.setVisibility(View.VISIBLE);
            view1.setVisibility(View.INVISIBLE);
            ll_step2.setVisibility(View.VISIBLE);
            ll_step1.setVisibility(View.GONE);
        } else {
            tvTitle1.setTextColor(getResources().getColor(R.color.main_color));
            tvTitle2.setTextColor(getResources().getColor(R.color.color_262626));
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.INVISIBLE);
            ll_step1.setVisibility(View.VISIBLE);
            ll_step2.setVisibility(View.GONE);
        }

    }

}
