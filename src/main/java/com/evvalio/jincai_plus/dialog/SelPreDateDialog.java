/*
 * Shows a full-screen dialog that cannot be cancelled, holding a MyDatePickerView. preDateLine is
 * the picker's starting date and its latest selectable day, and the earliest is 1900-01-01. The
 * picker's result handler keeps only the date part of each choice in startDate. initDate seeds
 * startDate first, so confirming without scrolling still returns a value.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 选择日期
 */
public class SelPreDateDialog {

    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private TextView tvTitle,tvSubmit;
    private RelativeLayout rl_parent;
    private OnSelTimeClickListener onSelTimeClickListener;
    private ImageView imgClose;
    private MyDatePickerView myPickerView;
    private String startDate;
    /**
     * Only set here and never changed, so the picker shows dates without time, and initDate uses
     * the year-month-day branch.
     */
    private boolean showSpecificTime=false;
    private String preDateLine;

    /**
     * preDateLine is the first value, the top of the range once " 00:00" is appended, and the date
     * the picker opens on.
     */
    public SelPreDateDialog(Context mContext,String preDateLine) {
        this.mContext = mContext;
        this.preDateLine=preDateLine;
        initView();
    }

    /**
     * tvTitle is found in initView, which the constructor runs, so the title can be set as soon as
     * construction returns.
     */
    public void setTitle(String title){
        tvTitle.setText(title);
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false); // 点击外部不可dismiss
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_pre_date);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = (TextView) window.findViewById(R.id.tvTitle);
        tvSubmit = (TextView) window.findViewById(R.id.tvSubmit);
        rl_parent = (RelativeLayout) window.findViewById(R.id.rl_parent);
        imgClose = (ImageView) window.findViewById(R.id.imgClose);
        myPickerView=(MyDatePickerView) window.findViewById(R.id.myPickerView);


        // startDate has to be set before the picker callback is registered, so it holds a value
        // even if the handler never fires.
        initDate();

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();

            }
        });

        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener receives startDate in yyyy-MM-dd form. Without a listener the tap
                // does nothing and the dialog stays open.
                if (onSelTimeClickListener!=null){
                    onSelTimeClickListener.onConfirmClick(startDate);
                    hide();
                }

            }
        });

        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());

        myPickerView.setCustomDatePicker(mContext, "",
                new MyDatePickerView.ResultHandler() {
                    @Override
                    public void handle(String time) {
                        // The handler's text has the form "yyyy-MM-dd HH:mm". Splitting at the
                        // space leaves "yyyy-MM-dd", so any time part is dropped.
                        String[] dates = time.split(" ");
                        startDate = dates[0];

                    }
                }, "1900-01-01 00:00", preDateLine+" 00:00"
        );
        myPickerView.showSpecificTime(showSpecificTime);
        myPickerView.setIsLoop(false);
        myPickerView.show(preDateLine);

    }


    private void initDate() {
        // A non-empty preDateLine is used as is. Otherwise DateUtils supplies today's date, or the
        // current time when specific time is on.
        if (!TextUtils.isEmpty(preDateLine)){
            startDate=preDateLine;
        }else {
            if (showSpecificTime){
                startDate= DateUtils.getCurrentTime();
            }else {
                startDate=DateUtils.getCurrentYearMonthDay();
            }
        }

        myPickerView.setVisibility(View.VISIBLE);
    }



    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }

    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(String seltime);

    }

}
