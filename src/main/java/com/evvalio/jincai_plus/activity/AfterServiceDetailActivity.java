package com.evvalio.jincai_plus.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.BaseApplication;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.HomeDistriImgAdapter;
import com.evvalio.jincai_plus.base.BaseActivity;
import com.evvalio.jincai_plus.base.BaseResult;
import com.evvalio.jincai_plus.base.PageState;
import com.evvalio.jincai_plus.dialog.BackGoodsDialog;
import com.evvalio.jincai_plus.event.HomeActionEvent;
import com.evvalio.jincai_plus.model.AfterServiceDetailResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.presenter.AfterServicePresenter;
import com.evvalio.jincai_plus.pview.AfterServiceView;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 *售后详情
 *
 */
public class AfterServiceDetailActivity extends BaseActivity implements AfterServiceView {

    /**
     * Shows one after-sales return request and lets the merchant call the customer, agree to the
     * return or refuse it.
     */
    @Inject
    AfterServicePresenter afterServicePresenter;
    @BindView(R.id.tv_page_name)
    TextView tv_page_name;
    @BindView(R.id.img_top)
    ImageView img_top;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.tv_cname)
    TextView tv_cname;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_addr)
    TextView tv_addr;
    @BindView(R.id.tv_user_info)
    TextView tv_user_info;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.img_logo)
    RoundImageView img_logo;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_size)
    TextView tv_size;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_return_num)
    TextView tv_return_num;
    @BindView(R.id.tv_return_reseaon)
    TextView tv_return_reseaon;
    @BindView(R.id.tv_return_msg)
    TextView tv_return_msg;
    @BindView(R.id.tv_return_time)
    TextView tv_return_time;
    @BindView(R.id.tv_return_code)
    TextView tv_return_code;
    @BindView(R.id.tv_sub_name)
    TextView tv_sub_name;
    @BindView(R.id.ll_backe_time)
    LinearLayout ll_backe_time;

    @BindView(R.id.tv_backe_tag)
    TextView tv_backe_tag;
    @BindView(R.id.tv_backe_time)
    TextView tv_backe_time;
    @BindView(R.id.ll_handle_name)
    LinearLayout ll_handle_name;
    @BindView(R.id.ll_apply_time)
    LinearLayout ll_apply_time;
    @BindView(R.id.ll_deal_type)
    LinearLayout ll_deal_type;

    @BindView(R.id.tv_handle_time)
    TextView tv_handle_time;
    @BindView(R.id.tv_deal_type)
    TextView tv_deal_type;
    @BindView(R.id.tv_return_amount)
    TextView tv_return_amount;

    /**
     * Read from the launching intent; both fall back to 0 when the extra is missing.
     */
    private int id;
    private String phone;
    /**
     * status stays 0 until a detail result with code 1 arrives; pos is forwarded unchanged to the
     * refusal screen.
     */
    private int status = 0, pos;
    @BindView(R.id.rcv_img)
    RecyclerView rcv_img;
    private String pics = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_after_service_detail);
        // Must run before attachView below, or afterServicePresenter is still null.
        BaseApplication.getInstance().getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy; this activity also receives the HomeActionEvent
        // it posts itself.
        EventBus.getDefault().register(this);
        tv_page_name.setText("售后详情");

        id = getIntent().getIntExtra("id", 0);
        pos = getIntent().getIntExtra("pos", 0);
        afterServicePresenter.attachView(this);
        // A retry from the error page repeats the same request with the same id.
        setReloadInterface(new ReloadInterface() {
            @Override
            public void reloadClickListener() {
                afterServicePresenter.getAfterServiceDetail(id);
            }
        });

        afterServicePresenter.getAfterServiceDetail(id);


    }

    /**
     * Code 1 fills the whole page; any other code shows the server message and switches to the
     * error state.
     */
    @Override
    public void getAfterServiceDetailResult(AfterServiceDetailResult result) {
        if (result.getCode() == 1) {
            phone = result.getData().getPhone();
            //商家
            tv_cname.setText(result.getData().getMerchant_name());


            tv_cname.setText(result.getData().getStore() + "【" + result.getData().getMerchant_name() + "】");
            tv_sub_name.setText(result.getData().getName());
            tv_account.setText(result.getData().getMerchant_account());
            tv_addr.setText(result.getData().getAddress());
            //商品

            tv_user_info.setText(result.getData().getName() + "   " + result.getData().getPhone());
            tv_name.setText(result.getData().getGood_name());
            tv_price.setText("￥" + result.getData().getPrice());
            tv_size.setText("规格：" + result.getData().getSpec_name());
            tv_num.setText("x " + result.getData().getQuantity());
            // Uses the refunded quantity, not the ordered one, so returning 3 of 10 items priced
            // 12.50 shows the amount for 3.
            String total = BigDecimalUtils.mul(result.getData().getPrice(), "" + result.getData().getRefund_quantity(), 2);
            tv_return_amount.setText("￥" + total);
            tv_return_num.setText(result.getData().getRefund_quantity() + "件");
            tv_return_msg.setText(result.getData().getRefund_desc());
            tv_return_time.setText(result.getData().getRefund_time());
            tv_return_code.setText(result.getData().getOrder_no());
            // Kept so the product image click can open it in the viewer.
            pics = result.getData().getGood_picture();
            GlideDisplay.display(this, img_logo, result.getData().getGood_picture(), R.mipmap.default_image);
            tv_handle_time.setText(result.getData().getHandle_name());
            //状态
            status = result.getData().getRefund_status();
            // Any refund type other than 1 or 2, including 0, shows the third reason.
            if (result.getData().getRefund_type() == 1) {
                tv_return_reseaon.setText("质量问题");
            } else if (result.getData().getRefund_type() == 2) {
                tv_return_reseaon.setText("发错货");
            } else {
                tv_return_reseaon.setText("漏发少发");
            }
            // Status 1 leaves ll_bottom visible, so agree and refuse stay available; statuses 2
            // and 3 hide it. Any other status keeps the layout defaults.
            if (status == 1) {//待处理
                ll_backe_time.setVisibility(View.GONE);
                tv_status.setText("退货中");
                tv_status.setTextColor(getResources().getColor(R.color.color_ff9c31));
                img_top.setImageResource(R.mipmap.return1
                );
                tv_top.setText("客户已申请退货，请及时核实并处理");
            }
            if (status == 2) {//已同意
                ll_deal_type.setVisibility(View.VISIBLE);
                ll_backe_time.setVisibility(View.VISIBLE);
                tv_backe_tag.setText("退货时间");
                tv_backe_time.setText(result.getData().getDeal_refund_time());

                // Deal types 0 and 1 both mean the warehouse; every other value is shown as the
                // supplier.
                if (result.getData().getDeal_type() == 0 || result.getData().getDeal_type() == 1) {
                    tv_status.setText("退货成功,退货至仓库");
                    tv_deal_type.setText("退回至仓库");
                } else {
                    tv_status.setText("退货成功,退货至供应商");
                    tv_deal_type.setText("退回至供应商");
                }
                tv_status.setTextColor(getResources().getColor(R.color.main_color));
                ll_bottom.setVisibility(View.GONE);
                img_top.setImageResource(R.mipmap.return2
                );
                // Only is_self 1 shows the handler row and hides the apply-time row; otherwise
                // both rows keep their layout defaults.
                if (result.getData().getIs_self() == 1) {
                    tv_top.setText("您已提交退货申请，退货成功");
                    ll_handle_name.setVisibility(View.VISIBLE);
                    ll_apply_time.setVisibility(View.GONE);
                } else {
                    tv_top.setText("您已同意客户的退货申请");
                }

            }
            if (status == 3) {//不同意
                ll_backe_time.setVisibility(View.VISIBLE);
                tv_backe_tag.setText("拒绝时间");
                tv_backe_time.setText(result.getData().getDeal_refund_time());
                tv_status.setText("退货失败");
                tv_status.setTextColor(getResources().getColor(R.color.color_f4514a));
                ll_bottom.setVisibility(View.GONE);
                img_top.setImageResource(R.mipmap.return3
                );
                tv_top.setText("您已拒绝客户的退货申请");
            }


            // An empty picture list hides the strip instead of showing an empty row.
            if (!result.getData().getRefund_pictures().isEmpty()) {
                rcv_img.setVisibility(View.VISIBLE);
                List<HomeSendSunModle> modleList = new ArrayList();
                for (int i = 0; i < result.getData().getRefund_pictures().size(); i++) {
                    HomeSendSunModle modle = new HomeSendSunModle();
                    modle.setGood_picture(result.getData().getRefund_pictures().get(i));
                    modleList.add(modle);
                }

                LinearLayoutManager manager1 = new LinearLayoutManager(this);
                manager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                rcv_img.setLayoutManager(manager1);
                HomeDistriImgAdapter distriImgAdapter = new HomeDistriImgAdapter(this);

                rcv_img.setAdapter(distriImgAdapter);
                distriImgAdapter.setNewData(modleList);


                distriImgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        List<String> list = new ArrayList<>();
                        for (HomeSendSunModle modle : modleList) {
                            list.add(modle.getGood_picture());
                        }
                        Bundle bundle3 = new Bundle();
                        bundle3.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle3.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle3);
                    }
                });
            } else {
                rcv_img.setVisibility(View.GONE);
            }


        } else {
            showMessage(result.getMsg());
            setPageState(PageState.ERROR);
        }
    }

    @Override
    public void backeGoodResult(BaseResult result) {
        hideProgressDialog();
        if (result.getCode() == 1) {
            // Posted before finish(); cancelEvent on this same activity gets it too.
            EventBus.getDefault().post(new HomeActionEvent(1));

            showMessage("同意成功");
            finish();
        } else {
            showMessage(result.getMsg());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void cancelEvent(HomeActionEvent event) {
        // Skips a second finish() when this activity is already closing, for example after
        // backeGoodResult.
        if (isFinishing()) {
            return;
        }
        finish();
    }

    @OnClick({R.id.tv_no_backe, R.id.tv_confirm, R.id.img_phone, R.id.img_logo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_phone:
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // phone is filled only by a successful detail result.
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                startActivity(intent);
                break;
            case R.id.tv_confirm:
                //同意退货
                BackGoodsDialog dialog = new BackGoodsDialog(this);
                // The dialog is hidden before the request, and the progress dialog stays up until
                // backeGoodResult.
                dialog.setOnCheckClickListener(new BackGoodsDialog.OnCheckClickListener() {
                    @Override
                    public void onBackClick(int selType) {
                        dialog.hide();
                        showProgressDialog();
                        afterServicePresenter.backGoodResult(id, 1, "", selType);
                    }
                });
                break;
            case R.id.tv_no_backe:
                //拒绝
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("pos", pos);
                UIUtils.intentActivity(RefuseReturnGoodActivity.class, bundle, this);
                break;
            case R.id.img_logo:
                // Opens the viewer only when the result carried a product picture URL; the list
                // then holds that single picture.
                if (!TextUtils.isEmpty(pics)) {
                    List<String> list = new ArrayList<>();
                    list.add(pics);
                    Bundle bundle3 = new Bundle();
                    bundle3.putStringArrayList("image_urls", (ArrayList<String>) list);
                    bundle3.putInt("position", 0);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle3);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Without this the bus keeps a reference to the destroyed activity and keeps delivering
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
