/*
 * Shows a full-screen stock-out dialog for one store item. The header shows the item's remaining
 * quantity, name, spec and image, and the same item is listed in a ChukuDialogAdapter where a
 * quantity is entered. The llSelName row asks the listener to pick a canteen, and the caller
 * writes the choice back through setName. tv_ok checks the entered quantity against the remaining
 * quantity and requires that name before calling onSaveClick. Back or an outside tap can also
 * close this dialog.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.adapter.ChukuDialogAdapter;
import com.evvalio.jincai_plus.model.StoreUpModle;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class ChukuDialog {

    private TextView tv_num2;
    private TextView tv_name;
    private TextView tv_size;
    private TextView tvName,tv_ok,tv_size2;
    private LinearLayout rl_btm;
    private ImageView imgClose;
    private OnCheckClickListener onCheckClickListener;
    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private RecyclerView rcy;
    private ChukuDialogAdapter cateAdapter;
    private RelativeLayout rl_parent;
    private LinearLayout llSelName,llMore;
    private RoundImageView img_logo;
    /**
     * The item being shown; its surplus quantity is the upper bound checked on confirm.
     */
    private StroeListResult.ListBean dataBean;

    public ChukuDialog(Context context, StroeListResult.ListBean dataBean) {
        this.mContext = context;
        this.dataBean = dataBean;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_chuku);                // 为确认框设置内容
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcy =  window.findViewById(R.id.rcy);
        rl_parent =  window.findViewById(R.id.rl_parent);
        rl_btm =  window.findViewById(R.id.rl_btm);
        imgClose =  window.findViewById(R.id.imgClose);
        tv_num2 =  window.findViewById(R.id.tv_num2);
        tv_ok =  window.findViewById(R.id.tv_ok);
        tv_name =  window.findViewById(R.id.tv_name);
        tv_size =  window.findViewById(R.id.tv_size);
        tv_size2 =  window.findViewById(R.id.tv_size2);
        img_logo =  window.findViewById(R.id.img_logo);
        llMore =  window.findViewById(R.id.llMore);
        llSelName =  window.findViewById(R.id.llSelName);
        tvName =  window.findViewById(R.id.tvName);
        // Quantity and unit are joined with no separator; for example, "12" and "kg" give "12kg".
        tv_num2.setText(dataBean.getSurplus_quantity()+dataBean.getUnit_name());
        tv_name.setText(dataBean.getNorm_name());
        llMore.setVisibility(View.GONE);
        // More than one spec switches to the llMore row and shows the category name instead of a
        // spec. Exactly one spec is shown in tv_size. A null or empty list blanks tv_size.
        if (dataBean.getSpec_names()!=null&&dataBean.getSpec_names().size()>1){
            llMore.setVisibility(View.VISIBLE);
            tv_size.setVisibility(View.GONE);
            tv_size2.setText(dataBean.getCate_name());
        }else if (dataBean.getSpec_names()!=null&&!dataBean.getSpec_names().isEmpty()){
            tv_size.setText(dataBean.getSpec_names().get(0));
        }else {
            tv_size.setText("");
        }
        // The image loads through GlideDisplay, with default_me_head as the fallback resource.
        GlideDisplay.display(mContext,img_logo,dataBean.getImages(),R.mipmap.default_me_head);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy.setLayoutManager(manager);
        cateAdapter = new ChukuDialogAdapter(mContext);
        rcy.setAdapter(cateAdapter);
        // The adapter gets a one-item list holding this same dataBean object. On confirm, the
        // quantity is read back through getNum on the beans the adapter holds.
        List<StroeListResult.ListBean> list = new ArrayList<>();
        list.add(dataBean);
        cateAdapter.setNewData(list);
        // This only forwards the request. The chosen canteen name must come back through setName
        // before tv_ok can succeed.
        llSelName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckClickListener != null) {
                    onCheckClickListener.onSelClick();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, tv_ok does nothing, not even validation.
                if (onCheckClickListener != null) {
                    List<StoreUpModle> modles = new ArrayList<>();
                    for (StroeListResult.ListBean bean :cateAdapter.getData()) {
                        // A zero quantity is rejected here, also when written as "0.0".
                        if (!TextUtils.isEmpty(bean.getNum())&&!bean.getNum().matches("0*\\.?0*")){
                            StoreUpModle modle = new StoreUpModle();
                            modle.setId(bean.getId());
                            modle.setNum(bean.getNum());
                            modles.add(modle);
                        }
                    }
                    // When no usable quantity is found, a prompt is shown and the dialog stays
                    // open.
                    if (modles.size()==0){
                        ToastUtil.getInstance(mContext, "请输入数量!").show();
                        return;
                    }
                    // Only the first collected quantity is compared. With surplus "10", a quantity
                    // of "12" triggers the toast and "10" passes. The check is skipped when the
                    // surplus string is empty.
                    if (!TextUtils.isEmpty(dataBean.getSurplus_quantity())){
                        double surplus = Double.valueOf(dataBean.getSurplus_quantity());
                        double num = Double.valueOf(modles.get(0).getNum());
                        if (num>surplus){
                            ToastUtil.getInstance(mContext, "处理数量不能大于剩余数量!").show();
                            return;
                        }
                    }
                    // The canteen name is read from tvName, the view that setName writes into.
                    if (TextUtils.isEmpty(tvName.getText().toString())){
                        ToastUtil.getInstance(mContext, "请选择商品出至的食堂!").show();
                        return;
                    }
                    // The listener runs before hide and receives the first quantity string
                    // unchanged.
                    onCheckClickListener.onSaveClick(modles.get(0).getNum(), tvName.getText().toString());
                    hide();
                }
            }
        });
        // 拦截内容区域点击
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The background also gets an empty listener, so taps on it do nothing.
        rl_parent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Fills tvName, whose text must be non-empty before tv_ok will save.
     */
    public void setName(String name) {
        tvName.setText(name);
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        // Hides, then cancels the dialog.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        void onSelClick();

        void onSaveClick(String num, String name);
    }
}
