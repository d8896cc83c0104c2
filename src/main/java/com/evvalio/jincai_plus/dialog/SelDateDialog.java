package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date picker dialog, shown on construction. It picks one day, or a start and an end day in range
 * mode, and reports them as "yyyy-MM-dd". Confirm and reset close it; reset reports "" for both,
 * which callers take as "no date filter".
 */
public class SelDateDialog {

    private AlertDialog dlg;
    private Window window;
    private Context mContext;
    private TextView tv_title;
    private TextView tvReset;
    private TextView tvSubmit;
    private ImageView imgClose;
    private DatePicker datePicker;
    private DatePicker datePicker2;
    private LinearLayout ll_end;
    /**
     * True picks a start and an end day; false picks one day.
     */
    private boolean isRange;
    /**
     * True allows no day after today (e.g. a production date).
     */
    private boolean isPast;
    /**
     * The first day that can be picked and the day shown first, "yyyy-MM-dd"; null for none.
     */
    private String minDate;
    private OnSelTimeClickListener onSelTimeClickListener;

    public SelDateDialog(Context context, boolean isRange, boolean isPast, String minDate) {
        this.mContext = context;
        this.isRange = isRange;
        this.isPast = isPast;
        this.minDate = minDate;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_date);
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        tv_title = window.findViewById(R.id.tv_title);
        tvReset = window.findViewById(R.id.tvReset);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        imgClose = window.findViewById(R.id.imgClose);
        datePicker = window.findViewById(R.id.datePicker);
        datePicker2 = window.findViewById(R.id.datePicker2);
        ll_end = window.findViewById(R.id.ll_end);

        ll_end.setVisibility(isRange ? View.VISIBLE : View.GONE);
        // Reset is offered only after setResetable(true).
        tvReset.setVisibility(View.GONE);
        if (isPast) {
            long now = System.currentTimeMillis();
            datePicker.setMaxDate(now);
            datePicker2.setMaxDate(now);
        }
        if (!TextUtils.isEmpty(minDate)) {
            Date date = parse(minDate);
            if (date != null) {
                datePicker.setMinDate(date.getTime());
                datePicker2.setMinDate(date.getTime());
                setDate(datePicker, minDate);
                setDate(datePicker2, minDate);
            }
        }

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick("", "");
                }
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String start = getDate(datePicker);
                // A single day is reported as both start and end.
                String end = isRange ? getDate(datePicker2) : start;
                // The strings compare in date order because every field is zero-padded.
                if (end.compareTo(start) < 0) {
                    ToastUtil.getInstance(mContext, "结束日期不能早于开始日期").show();
                    return;
                }
                hide();
                if (onSelTimeClickListener != null) {
                    onSelTimeClickListener.onConfirmClick(start, end);
                }
            }
        });
    }

    /**
     * Formats the picker's day as "yyyy-MM-dd"; the picker's month is 0-based.
     */
    static String getDate(DatePicker picker) {
        return picker.getYear() + "-" + DateUtils.getFull(picker.getMonth() + 1) + "-" + DateUtils.getFull(picker.getDayOfMonth());
    }

    /**
     * Shows the "yyyy-MM-dd" date on the picker; an unreadable date leaves it as it is.
     */
    static void setDate(DatePicker picker, String date) {
        if (parse(date) == null) {
            return;
        }
        String[] parts = date.split("-");
        picker.updateDate(Integer.parseInt(parts[0]), Integer.parseInt(parts[1]) - 1, Integer.parseInt(parts[2]));
    }

    static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    /**
     * true shows the reset button, which reports "" as the date.
     */
    public void setResetable(boolean resetable) {
        tvReset.setVisibility(resetable ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnSelTimeClickListener(OnSelTimeClickListener onSelTimeClickListener) {
        this.onSelTimeClickListener = onSelTimeClickListener;
    }

    public interface OnSelTimeClickListener {
        void onConfirmClick(String startTime, String endTime);
    }
}
