/*
 * Shows a full-screen return form. The user picks normal or abnormal return, and for an abnormal
 * one also enters a quantity and a reason and picks up to three photos. Photo picking is handed to
 * the caller: tapping a slot reports the slot's ImageView and an index from 0 to 2. The caller
 * then sends the chosen file back through setImage with the same index. The status field links the
 * toggle to submit. Submit reports the status and both texts but leaves the dialog open; the close
 * icon hides it.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.evvalio.jincai_plus.R;

import java.io.File;

/**
 * 退货弹窗
 */
public class RetrunCarDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_normal,tv_abnormal,tvSubmit;
    private ImageView imgClose,iv1,iv2,iv3;
    private LinearLayout ll_breakdown;
    private EditText et_breakdown_unit,et_breakdown_reason;
    /**
     * Holds 1 or 2 and is written only by setIndexView. initView sets it to 1 again when it builds
     * the form.
     */
    private int status = 1;//正常 1    异常2
    /**
     * Every handler checks this for null, so taps before a listener is set do nothing.
     */
    private OnSelTimeClickListener onSelTimeClickListener;

    public RetrunCarDialog(Context context){
        this.mContext = context;
        initView();

    }
    /**
     * pos 0, 1 and 2 map to iv1, iv2 and iv3; any other value is ignored. For example, setImage(1,
     * path) loads that local file into iv2 with Glide. This must be called after construction,
     * since the views come from initView.
     */
    public void setImage(int pos,String path){
        if (pos==0){
            Glide.with(mContext).load(new File(path)).into(iv1);
        }else if (pos==1){
            Glide.with(mContext).load(new File(path)).into(iv2);
        }else if (pos==2){
            Glide.with(mContext).load(new File(path)).into(iv3);
        }
    }
    public void initView(){
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Back and outside taps do nothing; only hide() closes the form, from the close icon or
        // from the caller.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_return);
        // The size is set after setContentView so the form fills the screen.
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing this flag allows the keyboard for the two EditTexts.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_normal = window.findViewById(R.id.tv_normal);
        tv_abnormal = window.findViewById(R.id.tv_abnormal);
        ll_breakdown = window.findViewById(R.id.ll_breakdown);
        et_breakdown_unit = window.findViewById(R.id.et_breakdown_unit);
        et_breakdown_reason = window.findViewById(R.id.et_breakdown_reason);
        iv1 = window.findViewById(R.id.iv1);
        iv2 = window.findViewById(R.id.iv2);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        imgClose = window.findViewById(R.id.imgClose);
        iv3 = window.findViewById(R.id.iv3);

        iv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener!=null){
                    // This index is the one setImage expects, so the caller can route the picked
                    // file back to this slot.
                    onSelTimeClickListener.onselImage(iv1,0);
                }
            }
        });
        iv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener!=null){
                    onSelTimeClickListener.onselImage(iv2,1);
                }
            }
        });
        iv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelTimeClickListener!=null){
                    onSelTimeClickListener.onselImage(iv3,2);
                }
            }
        });

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });

        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSelTimeClickListener!=null){
                    // The unit and reason texts are sent even for a normal return, where their
                    // fields are hidden. The caller has to decide from status whether to use them.
                    // Nothing is validated here.
                    onSelTimeClickListener.onConfirmClick(status,et_breakdown_unit.getText().toString(),et_breakdown_reason.getText().toString());
                }
            }
        });

        tv_normal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIndexView(1);
            }
        });
        tv_abnormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setIndexView(2);
            }
        });
        //默认选中正常退货
        setIndexView(1);
    }

    /**
     * Any value other than 1 is treated as abnormal. Colours, backgrounds, status and breakdown
     * visibility change together, so they always match.
     */
    private void setIndexView(int selIndex) {
        if (selIndex==1){
            //正常退货
            tv_normal.setTextColor(Color.parseColor("#2CB167"));
            tv_abnormal.setTextColor(Color.parseColor("#595959"));
            tv_normal.setBackgroundResource(R.drawable.shape_green_5);
            tv_abnormal.setBackgroundResource(R.drawable.shape_gray_5);
            status = 1;
            // Hiding the breakdown section keeps any text already typed into it.
            ll_breakdown.setVisibility(View.GONE);
        }else {
            //异常退货
            tv_abnormal.setTextColor(Color.parseColor("#2CB167"));
            tv_normal.setTextColor(Color.parseColor("#595959"));
            tv_abnormal.setBackgroundResource(R.drawable.shape_green_5);
            tv_normal.setBackgroundResource(R.drawable.shape_gray_5);
            status = 2;
            ll_breakdown.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Calls hide, cancel and dismiss in turn; the dialog reference is kept.
     */
    public void hide(){
        if (dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener){
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    /**
     * onConfirmClick gets status 1 or 2 and the raw texts; onselImage gets the tapped view and its
     * slot index.
     */
    public interface OnSelTimeClickListener{
        void onConfirmClick(int status,String unit,String reason);
        void onselImage(ImageView imageView,int pos);
    }
}
