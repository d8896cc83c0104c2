/*
 * Shows one car's header above a paged list of that car's use records, loaded through the
 * presenter by car id. The header holds the car's number, brand, colour, insulation label, image,
 * and use and condition icons. The id comes from the launching intent's "id" int extra as a
 * string, so it is "0" when the extra is absent. Each answer arrives in getCarRecordList, which
 * fills the header from the car object and the list by page. Page is reset to 1 on refresh and
 * reload and pre-incremented for load-more. Tapping the header image opens SeeImageActivity with
 * the stored image URL.
 */
package com.evvalio.jincai_plus.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.CarUseRecordAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.model.CarUseRecordResult;
import com.evvalio.jincai_plus.presenter.CarUseRecordPresenter;
import com.evvalio.jincai_plus.pview.CarUseRecordView;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarUseRecordActivity extends BaseActivity implements CarUseRecordView {


    @BindView(R.id.recyclerView_employee)
    RecyclerView recyclerView_employee;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.iv_sh)
    ImageView iv_sh;
    @BindView(R.id.iv_status)
    ImageView iv_status;
    @BindView(R.id.img_item_images)
    ImageView img_item_images;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_brand)
    TextView tv_brand;
    @BindView(R.id.tv_num)
    TextView tv_num;

    /**
     * Sent as the keyword with every request; nothing in this class changes it from empty.
     */
    private String keyword = "";
    private int page = 1;
    private int size = 20;

    private CarUseRecordAdapter sotreAdapter;

    @Inject
    CarUseRecordPresenter intoPresenter;
    /**
     * Image URL of the car from the latest response that carried one; while it is null or empty,
     * tapping the image does nothing.
     */
    private String pics = null;
    private String car_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_use_record);
        BaseApplication.getInstance().getActivityComponent().inject(this);

        intoPresenter.attachView(this);

        car_id = ""+getIntent().getIntExtra("id",0);

        tv_page_name.setText("使用记录");
        srl.setOnRefreshListener(refreshLayout -> {
            page = 1;
            intoPresenter.getCarRecordList(keyword, page, size,car_id);

        });

        srl.setOnLoadMoreListener(refreshLayout -> {
            intoPresenter.getCarRecordList(keyword, ++page, size,car_id);
        });


        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_employee.setLayoutManager(manager);

        sotreAdapter = new CarUseRecordAdapter(this);
        recyclerView_employee.setAdapter(sotreAdapter);

        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                setPageState(PageState.LOADING);
                page = 1;
                intoPresenter.getCarRecordList(keyword, page, size,car_id);
            }
        });

        setPageState(PageState.LOADING);
        intoPresenter.getCarRecordList(keyword, page, size,car_id);

        img_item_images.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets a one-item list and starts at position 0.
                if (!TextUtils.isEmpty(pics)) {
                    List<String> list1 = new ArrayList<>();
                    list1.add(pics);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) list1);
                    bundle.putInt("position", 0);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public void getCarRecordList(CarUseRecordResult result) {
        srl.finishRefresh();
        if (result.getCode() == 1) {

            // pics changes only when the response has a car, so a response without one keeps the
            // earlier URL.
            if (null != result.getData() && null != result.getData().getCar()) {
                pics = result.getData().getCar().getImage();
            }

            // Without data, load-more is stopped and the header and list stay as they were.
            if (null == result.getData()) {
                srl.finishLoadMore();
                return;
            }

            tv_num.setText(result.getData().getTotal() + "");

            // A full page keeps load-more enabled; a null or short list, such as 5 of 20, marks
            // the end.
            if (!(result.getData().getList() == null || result.getData().getList().size() < size)) {
                srl.setEnableLoadMore(true);
            } else {
                srl.finishLoadMoreWithNoMoreData();
            }

            // Page 1 replaces the adapter data; later pages are appended.
            if (page == 1) {
                srl.finishRefresh();
                sotreAdapter.setNewData(result.getData().getList());
            } else {
                srl.finishLoadMore();
                sotreAdapter.addData(result.getData().getList());
            }

            if (result.getData() != null && result.getData().getCar() != null) {
                tv_number.setText(result.getData().getCar().getNumber());
                // getInsulation supplies its own leading bar, so an unknown level yields just
                // brand|colour with no trailing separator.
                tv_brand.setText(result.getData().getCar().getBrand() + "|" + result.getData().getCar().getColor() + getInsulation(result.getData().getCar().getInsulation_level()));
                GlideDisplay.display(this, img_item_images, result.getData().getCar().getImage(), R.mipmap.default_me_head);

                // Only use_status values 1 to 3 change the label; any other value leaves the
                // previous icon in place.
                if (result.getData().getCar().getUse_status()==1){
                    //可用状态
                    iv_status.setImageResource(R.mipmap.status_label1);
                }else if (result.getData().getCar().getUse_status()==2){
                    //已领用状态
                    iv_status.setImageResource(R.mipmap.status_label2); //未归还
                }else if (result.getData().getCar().getUse_status()==3){
                    iv_status.setImageResource(R.mipmap.status_label3);

                }
                //车况图标
                if (result.getData().getCar().getStatus() == 1) {
                    iv_sh.setImageResource(R.mipmap.normal);
                } else if (result.getData().getCar().getStatus() == 2) {
                    iv_sh.setImageResource(R.mipmap.abnormal);
                }
            }

        } else {
            // A failed first page shows the server message, while a failed later page steps page
            // back without a message.
            if (page == 1) {
                srl.finishRefresh();
                showMessage(result.getMsg());
            } else {
                srl.finishLoadMore();
                page--;
            }
        }
    }

    /**
     * Maps insulation levels 1 to 3 to a label that starts with a bar and any other value to an
     * empty string, so the result can be appended directly.
     */
    public String getInsulation(int insulation) {
        if (insulation == 1) {
            return "|常温(环境温度)";
        } else if (insulation == 2) {
            return "|冷藏(0~-10℃)";
        } else if (insulation == 3) {
            return "|冷冻(-10~-22℃)";
        } else {
            return "";
        }
    }


}
