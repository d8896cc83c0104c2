/*
 * Shows a full-screen dialog with the details of one breakdown record: the checker's name, the
 * return time, the breakdown unit and reason, and up to three return photos. All of the work runs
 * from the constructor through initView, so the dialog is already on screen once the object
 * exists. Thumbnails are loaded through GlideDisplay, and tapping one opens SeeImageActivity on
 * the whole photo list at that thumbnail's index. The tvSubmit text is the only control that
 * closes the dialog, which it does through hide.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.CarListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BreadownInfoDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    /**
     * Record whose getters fill every text view. It is read again at click time to pass the full
     * photo list to the image viewer.
     */
    private CarListResult.DataBean.ListBean.BreakdownInfoBean breakdownInfoBean;
    private TextView tv_user, tv_time, tv_breakdown_unit, tv_breakdown_reason, tvSubmit;
    private ImageView iv1, iv2, iv3;


    public BreadownInfoDialog(Context context, CarListResult.DataBean.ListBean.BreakdownInfoBean breakdownInfoBean) {
        this.mContext = context;
        this.breakdownInfoBean = breakdownInfoBean;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // The dialog is shown before its window gets the custom layout, so the layout set below
        // replaces the AlertDialog's own content and stays on screen.
        dlg.show();
        // Neither outside taps nor the back key close the dialog, so tvSubmit is the only way out.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_breakdown_info);
        // Stretches the window to fill the screen in both directions instead of using the style's
        // default dialog size.
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the window work with the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_user = (TextView) window.findViewById(R.id.tv_user);
        tv_time = (TextView) window.findViewById(R.id.tv_time);
        tv_breakdown_unit = (TextView) window.findViewById(R.id.tv_breakdown_unit);
        tv_breakdown_reason = (TextView) window.findViewById(R.id.tv_breakdown_reason);
        iv1 = (ImageView) window.findViewById(R.id.iv1);
        iv2 = (ImageView) window.findViewById(R.id.iv2);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        iv3 = (ImageView) window.findViewById(R.id.iv3);
        tv_user.setText(breakdownInfoBean.getCheck_name());
        tv_time.setText(breakdownInfoBean.getReturn_time());
        tv_breakdown_unit.setText(breakdownInfoBean.getBreakdown_unit());
        tv_breakdown_reason.setText(breakdownInfoBean.getBreakdown_reason());

        // The number of photos picks how many thumbnails show: a null or empty list hides all
        // three, one URL shows iv1, two show iv1 and iv2, and three or more show all three. Any
        // URL past the third gets no thumbnail. For example, five URLs fill iv1 to iv3 with
        // entries 0 to 2.
        List<String> return_img = breakdownInfoBean.getReturn_img();
        if (return_img != null && return_img.size() > 0) {
            if (return_img.size() == 1) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.GONE);
                iv3.setVisibility(View.GONE);
                GlideDisplay.display(mContext, iv1, return_img.get(0),R.mipmap.default_me_head);
            } else if (return_img.size() == 2) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.GONE);
                GlideDisplay.display(mContext, iv1, return_img.get(0),R.mipmap.default_me_head);
                GlideDisplay.display(mContext, iv2, return_img.get(1),R.mipmap.default_me_head);
            } else if (return_img.size() >= 3) {
                iv1.setVisibility(View.VISIBLE);
                iv2.setVisibility(View.VISIBLE);
                iv3.setVisibility(View.VISIBLE);
                GlideDisplay.display(mContext, iv1, return_img.get(0),R.mipmap.default_me_head);
                GlideDisplay.display(mContext, iv2, return_img.get(1),R.mipmap.default_me_head);
                GlideDisplay.display(mContext, iv3, return_img.get(2),R.mipmap.default_me_head);
            }
        } else {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
        }

        // The listeners are attached whatever the photo count, but hidden views get no taps, so
        // "position" only points at a displayed photo. The viewer still gets the whole list, so
        // with five URLs, tapping iv3 opens position 2 of five.
        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) breakdownInfoBean.getReturn_img());
                bundle.putInt("position", 0);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) breakdownInfoBean.getReturn_img());
                bundle.putInt("position", 1);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);

            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) breakdownInfoBean.getReturn_img());
                bundle.putInt("position", 2);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
       tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Hides, cancels and then dismisses the same dialog. The null check covers a call made before
     * initView has built it.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    private void setImage(String localMedia) {
    }
}
