/*
 * Shows a full-screen, non-cancelable dialog with two pickers for a start year and an end year,
 * and returns them as strings. startDate and endDate are shared state. Each picker callback
 * overwrites one of them on every change, initDate fills an empty one with DateUtils.getYear(),
 * and the submit handler validates them. initView runs initDate before the pickers are shown,
 * because each picker opens at the stored year followed by "-01-01 00:00". A reset button either
 * clears the filter through the listener or reruns initDate, depending on setResetable.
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
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.widget.datepicker.MyDatePickerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SelYearDialog {
    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvSubmit;
    private TextView tvTitle;
    private TextView tvReset;
    private OnSelTimeClickListener onSelTimeClickListener;
    private RelativeLayout rl_parent;
    private ImageView imgClose;
    private MyDatePickerView myPickerView;
    private MyDatePickerView myPickerView2;
    /**
     * 开始时间
     */
    private String startDate;

    /**
     * 结束时间
     */
    private String endDate;
    /**
     * 重置按钮是否可用
     */
    private boolean resetable = false;

    /**
     * The constructor builds and shows the dialog at once. Null or empty years are replaced by
     * initDate before display.
     */
    public SelYearDialog(Context context, String startDate, String endDate) {
        this.mContext = context;
        this.startDate = startDate;
        this.endDate = endDate;
        initView();
    }

    /**
     * The views exist as soon as the constructor returns, because it runs initView; this method
     * and setResetable rely on that.
     */
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * true turns reset into a clear that sends nulls to the listener, and false makes it rerun
     * initDate. The button is visible only in the first case.
     */
    public void setResetable(boolean resetable) {
        this.resetable = resetable;
        if (this.resetable) {
            tvReset.setVisibility(View.VISIBLE);
        } else {
            tvReset.setVisibility(View.GONE);
        }
    }


    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        // Shown before setContentView so AlertDialog's own layout, installed on first show, does
        // not replace the custom one.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_year);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tvTitle = window.findViewById(R.id.tvTitle);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        tvReset = window.findViewById(R.id.tvReset);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);

        myPickerView = window.findViewById(R.id.myPickerView);
        myPickerView2 = window.findViewById(R.id.myPickerView2);
        // Must run before the pickers are set up; otherwise an empty year would open them at
        // "-01-01 00:00".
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
                if (TextUtils.isEmpty(startDate)) {
                    ToastUtil.getInstance(mContext, "请选择开始时间").show();
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    ToastUtil.getInstance(mContext, "请选择结束时间").show();
                    return;
                }

                // Both years must be set. A negative result from DateUtils.dateDiff2 is treated as
                // an end before the start and keeps the dialog open.
                if (DateUtils.dateDiff2(startDate, endDate) < 0) {
                    ToastUtil.getInstance(mContext, "结束时间不能小于开始时间").show();
                    return;
                }
                // Without a listener the dialog is not hidden.
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(startDate, endDate);
                    hide();
                }

            }
        });

        String beginTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        beginTime = sdf.format(new Date());
        myPickerView.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // Keeps only the year: the date part before the space is cut to its first four
                // characters, so "2021-06-01 00:00" gives "2021".
                startDate = time.split(" ")[0].substring(0, 4);
            }
        }, "1900-01-01 00:00", "2058-01-01 00:00");
        myPickerView.showSpecificTime2(false);
        myPickerView.setIsLoop(false);
        // Opens at January 1 of the stored year, e.g. "2021-01-01 00:00", within the picker range
        // of 1900 to 2058.
        myPickerView.show(startDate+"-01-01 00:00");
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In resetable mode, nulls tell the listener to drop the year filter, and the
                // dialog closes only if a listener is set.
                if (resetable) {
                    if (onSelTimeClickListener != null) {
                        onSelTimeClickListener.onConfirmClick(null, null);
                        hide();
                    }
                } else {
                    // initDate fills only an empty year, so years already chosen stay as they are.
                    initDate();
                }
            }
        });
        showEndPickView();
    }

    /**
     * 显示结束时间选择
     */
    public void showEndPickView() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String endTime = sdf.format(new Date());
        myPickerView2.setCustomDatePicker(mContext, "", new MyDatePickerView.ResultHandler() {
            @Override
            public void handle(String time) {
                // Same year extraction as for startDate: "2019-01-01 00:00" gives "2019".
                endDate = time.split(" ")[0].substring(0, 4);

            }
        }, "1900-01-01 00:00", "2058-01-01 00:00");
        myPickerView2.showSpecificTime2(false);
        myPickerView2.setIsLoop(false);
        // Opens at January 1 of endDate; because initDate ran first, this is never an empty year.
        myPickerView2.show(endDate+"-01-01 00:00");

    }


    /**
     * Fills a missing start or end year with DateUtils.getYear(); a year already set is left
     * untouched.
     */
    private void initDate() {
        if (TextUtils.isEmpty(startDate)) {
            startDate = String.valueOf(DateUtils.getYear());
        }
        if (TextUtils.isEmpty(endDate)) {
            endDate = String.valueOf(DateUtils.getYear());
        }
    }


    /**
     * Closes the dialog; no method here shows it again.
     */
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


    /**
     * Receives two nulls after a reset in resetable mode; otherwise both values are non-empty and
     * have passed the order check.
     */
    public interface OnSelTimeClickListener {
        void onConfirmClick(String startDate, String endDate);
    }


}
