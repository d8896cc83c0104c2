/*
 * At construction, builds a full-screen dialog for one stock entry. Its header shows the image,
 * name, surplus quantity with unit, and spec, above a one-row HuanBaoDialogAdapter list built on
 * the same dataBean. The quantity checked on save is read from dataBean.getNum at click time, so
 * it comes through that shared object rather than from a field of the dialog. Picking and
 * uploading the photo is left to the listener, which reports the URL back through setImgUrl.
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
import com.evvalio.jincai_plus.adapter.HuanBaoDialogAdapter;
import com.evvalio.jincai_plus.model.StroeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for handling one stock item (环保处理) with a quantity and an optional photo. Back and
 * outside taps close it. The listener's onSelImgClick should pick a photo, upload it and pass its
 * URL to setImgUrl; onSaveClick gets the quantity and that URL.
 */
public class HuanBaoHandleDialog {

    private TextView tv_num2;
    private TextView tv_name;
    private TextView tv_size;
    private TextView tv_ok, tv_size2;
    private LinearLayout rl_btm;
    private ImageView imgClose;
    private ImageView img_pic;
    private OnCheckClickListener onCheckClickListener;
    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private RecyclerView rcy;
    private HuanBaoDialogAdapter cateAdapter;
    private RelativeLayout rl_parent;
    private LinearLayout llSelImg, llMore;
    private RoundImageView img_logo;
    /**
     * The adapter row is given this same instance; tv_ok reads its num and surplus at click time.
     */
    private StroeListResult.ListBean dataBean;
    /**
     * URL of the uploaded photo, empty until setImgUrl is called.
     */
    private String imgUrl = "";

    public HuanBaoHandleDialog(Context context, StroeListResult.ListBean dataBean) {
        this.mContext = context;
        this.dataBean = dataBean;
        initView();
    }

    public void initView() {
        // show comes first so that setContentView and setLayout act on the created window and are
        // not overridden by AlertDialog's own layout.
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_huan_bao_handle);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the window take soft keyboard input.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        rcy = window.findViewById(R.id.rcy);
        rl_parent = window.findViewById(R.id.rl_parent);
        rl_btm = window.findViewById(R.id.rl_btm);
        imgClose = window.findViewById(R.id.imgClose);
        tv_num2 = window.findViewById(R.id.tv_num2);
        tv_ok = window.findViewById(R.id.tv_ok);
        tv_name = window.findViewById(R.id.tv_name);
        tv_size = window.findViewById(R.id.tv_size);
        tv_size2 = window.findViewById(R.id.tv_size2);
        img_logo = window.findViewById(R.id.img_logo);
        llMore = window.findViewById(R.id.llMore);
        llSelImg = window.findViewById(R.id.llSelImg);
        img_pic = window.findViewById(R.id.img_pic);
        // Quantity and unit are joined with no separator, e.g. "5" and "kg" give "5kg".
        tv_num2.setText(dataBean.getSurplus_quantity() + dataBean.getUnit_name());
        tv_name.setText(dataBean.getNorm_name());
        llMore.setVisibility(View.GONE);
        // With more than one spec, llMore shows the category and the single-spec line is hidden.
        if (dataBean.getSpec_names() != null && dataBean.getSpec_names().size() > 1) {
            llMore.setVisibility(View.VISIBLE);
            tv_size.setVisibility(View.GONE);
            tv_size2.setText(dataBean.getCate_name());
        } else if (dataBean.getSpec_names() != null && !dataBean.getSpec_names().isEmpty()) {
            tv_size.setText(dataBean.getSpec_names().get(0));
        } else {
            tv_size.setText("");
        }
        GlideDisplay.display(mContext, img_logo, dataBean.getImages(), R.mipmap.default_me_head);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcy.setLayoutManager(manager);
        cateAdapter = new HuanBaoDialogAdapter(mContext);
        rcy.setAdapter(cateAdapter);
        // The adapter receives the very dataBean that tv_ok reads from, not a copy.
        List<StroeListResult.ListBean> list = new ArrayList<>();
        list.add(dataBean);
        cateAdapter.setNewData(list);
        llSelImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCheckClickListener != null) {
                    // Without a listener the tap does nothing, and imgUrl stays empty.
                    onCheckClickListener.onSelImgClick();
                }
            }
        });
        // Checks run in order: quantity entered, quantity not above surplus. Each failure shows a
        // toast and keeps the dialog open. The photo is optional.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the button does nothing and the dialog stays open.
                if (onCheckClickListener == null) {
                    return;
                }
                String num = dataBean.getNum();
                // The pattern matches text made only of zeros with at most one dot, so "0", "00",
                // "0.00" and "." are refused, while "0.5" passes.
                if (TextUtils.isEmpty(num) || num.matches("0*\\.?0*")) {
                    ToastUtil.getInstance(mContext, "请输入数量!").show();
                    return;
                }
                // An empty surplus skips the upper-bound check. For example, with surplus "3.5", a
                // num of "4" is refused and "3.5" passes.
                if (!TextUtils.isEmpty(dataBean.getSurplus_quantity())) {
                    double surplus = Double.valueOf(dataBean.getSurplus_quantity());
                    if (Double.valueOf(num) > surplus) {
                        ToastUtil.getInstance(mContext, "处理数量不能大于剩余数量!").show();
                        return;
                    }
                }
                // The listener is notified before the dialog closes.
                onCheckClickListener.onSaveClick(num, imgUrl);
                // Runs only after every check has passed and onSaveClick has returned.
                hide();
            }
        });
        // 拦截内容区域点击
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // rl_parent gets the same empty handler, so taps on it are consumed there too.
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
     * Returns "" until setImgUrl is called, and afterwards the last URL set.
     */
    public String getImgUrl() {
        return imgUrl;
    }

    /**
     * Keeps the uploaded photo's URL for onSaveClick and shows the photo.
     */
    public void setImgUrl(String imgUrl) {
        // A later call replaces the earlier URL, so only the last one reaches onSaveClick.
        this.imgUrl = imgUrl;
        GlideDisplay.display(mContext, img_pic, imgUrl, R.mipmap.default_image);
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        // cancel also dismisses the dialog; no method here shows it again, so a new instance is
        // needed.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public interface OnCheckClickListener {
        /**
         * photoStr is the current imgUrl, which is "" when no photo was set.
         */
        void onSaveClick(String num, String photoStr);

        void onSelImgClick();
    }
}
