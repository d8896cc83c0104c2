package com.evvalio.jincai_plus.widget.datepicker;

import android.app.Activity;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 底部日期选择: opens at once as a bottom sheet with a date wheel (up to today); 确定 reports
 * the chosen day as "yyyy-MM-dd" and closes it.
 */
public class DateSelecterUtils {

    public interface DatePickerReturn {
        void getDatePickerReturn(String time);
    }

    private DatePickerReturn datePickerReturn;

    /**
     * @param textView the field the date is picked for; the caller writes the result into it
     */
    public DateSelecterUtils(Activity activity, TextView textView) {
        final BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(activity);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(activity, "取消", Gravity.START | Gravity.CENTER_VERTICAL);
        TextView ok = button(activity, "确定", Gravity.END | Gravity.CENTER_VERTICAL);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);

        final MyDatePickerView picker = new MyDatePickerView(activity);
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date());
        picker.setCustomDatePicker(activity, "", null, "1900-01-01 00:00", now);
        picker.showSpecificTime(false);
        picker.setIsLoop(false);
        picker.show(now);
        root.addView(picker);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (datePickerReturn != null) {
                    datePickerReturn.getDatePickerReturn(picker.getTime().split(" ")[0]);
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
    }

    private static TextView button(Activity activity, String text, int gravity) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, activity.getResources().getDisplayMetrics());
        view.setPadding(padding, padding, padding, padding);
        return view;
    }

    public void setDatePickerReturn(DatePickerReturn datePickerReturn) {
        this.datePickerReturn = datePickerReturn;
    }
}
