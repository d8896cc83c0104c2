package com.evvalio.jincai_plus.widget.datepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * 日期滚轮: year, month, day and (optionally) hour and minute wheels between two bounds. Each
 * change is reported as "yyyy-MM-dd HH:mm".
 */
public class MyDatePickerView extends LinearLayout {

    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT = "yyyy-MM-dd HH:mm";

    private final NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;
    private final Calendar startCal = Calendar.getInstance();
    private final Calendar endCal = Calendar.getInstance();
    private final Calendar selected = Calendar.getInstance();
    private ResultHandler handler;
    private boolean loop = true;
    /**
     * True while the wheels are set from code, so that is not reported as a choice.
     */
    private boolean refreshing;

    public MyDatePickerView(Context context) {
        this(context, null);
    }

    public MyDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        yearPicker = addPicker(context);
        monthPicker = addPicker(context);
        dayPicker = addPicker(context);
        hourPicker = addPicker(context);
        minutePicker = addPicker(context);
        startCal.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        endCal.set(2100, Calendar.DECEMBER, 31, 23, 59, 0);
        showSpecificTime(false);
        refresh();
    }

    private NumberPicker addPicker(Context context) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        picker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return value < 10 ? "0" + value : String.valueOf(value);
            }
        });
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (refreshing) {
                    return;
                }
                readWheels();
                refresh();
                if (handler != null) {
                    handler.handle(getTime());
                }
            }
        });
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * @param title unused; the dialogs holding this view show their own title
     * @param start earliest choice, "yyyy-MM-dd HH:mm"
     * @param end   latest choice, "yyyy-MM-dd HH:mm"
     */
    public void setCustomDatePicker(Context context, String title, ResultHandler handler, String start, String end) {
        this.handler = handler;
        parseInto(start, startCal);
        parseInto(end, endCal);
        refresh();
    }

    /**
     * true adds the hour and minute wheels.
     */
    public void showSpecificTime(boolean show) {
        monthPicker.setVisibility(View.VISIBLE);
        dayPicker.setVisibility(View.VISIBLE);
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * false leaves only the year wheel, for picking a year.
     */
    public void showSpecificTime2(boolean show) {
        monthPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(show ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Whether the wheels wrap around from the last value to the first.
     */
    public void setIsLoop(boolean loop) {
        this.loop = loop;
        refresh();
    }

    /**
     * Turns the wheels to time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), kept within the bounds.
     */
    public void show(String time) {
        parseInto(time, selected);
        refresh();
    }

    /**
     * The current choice, "yyyy-MM-dd HH:mm".
     */
    public String getTime() {
        return new SimpleDateFormat(FORMAT, Locale.CHINA).format(selected.getTime());
    }

    private static void parseInto(String time, Calendar calendar) {
        if (time == null) {
            return;
        }
        String[] patterns = {FORMAT, "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(time.trim()));
                return;
            } catch (ParseException ignored) {
            }
        }
    }

    private void readWheels() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue() - 1;
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        int day = Math.min(dayPicker.getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
        selected.set(year, month, day, hourPicker.getValue(), minutePicker.getValue(), 0);
    }

    /**
     * Clamps the choice into the bounds and sets each wheel's range and value from it.
     */
    private void refresh() {
        refreshing = true;
        selected.set(Calendar.SECOND, 0);
        selected.set(Calendar.MILLISECOND, 0);
        if (selected.before(startCal)) {
            selected.setTimeInMillis(startCal.getTimeInMillis());
        } else if (selected.after(endCal)) {
            selected.setTimeInMillis(endCal.getTimeInMillis());
        }
        int y = selected.get(Calendar.YEAR);
        int m = selected.get(Calendar.MONTH) + 1;
        int d = selected.get(Calendar.DAY_OF_MONTH);
        int h = selected.get(Calendar.HOUR_OF_DAY);
        boolean atStartY = y == startCal.get(Calendar.YEAR);
        boolean atEndY = y == endCal.get(Calendar.YEAR);
        boolean atStartM = atStartY && m == startCal.get(Calendar.MONTH) + 1;
        boolean atEndM = atEndY && m == endCal.get(Calendar.MONTH) + 1;
        boolean atStartD = atStartM && d == startCal.get(Calendar.DAY_OF_MONTH);
        boolean atEndD = atEndM && d == endCal.get(Calendar.DAY_OF_MONTH);
        boolean atStartH = atStartD && h == startCal.get(Calendar.HOUR_OF_DAY);
        boolean atEndH = atEndD && h == endCal.get(Calendar.HOUR_OF_DAY);
        setRange(yearPicker, startCal.get(Calendar.YEAR), endCal.get(Calendar.YEAR), y);
        setRange(monthPicker, atStartY ? startCal.get(Calendar.MONTH) + 1 : 1,
                atEndY ? endCal.get(Calendar.MONTH) + 1 : 12, m);
        setRange(dayPicker, atStartM ? startCal.get(Calendar.DAY_OF_MONTH) : 1,
                atEndM ? endCal.get(Calendar.DAY_OF_MONTH) : selected.getActualMaximum(Calendar.DAY_OF_MONTH), d);
        setRange(hourPicker, atStartD ? startCal.get(Calendar.HOUR_OF_DAY) : 0,
                atEndD ? endCal.get(Calendar.HOUR_OF_DAY) : 23, h);
        setRange(minutePicker, atStartH ? startCal.get(Calendar.MINUTE) : 0,
                atEndH ? endCal.get(Calendar.MINUTE) : 59, selected.get(Calendar.MINUTE));
        refreshing = false;
    }

    private void setRange(NumberPicker picker, int min, int max, int value) {
        // Widening first keeps min <= max while the range moves.
        picker.setMinValue(Math.min(min, picker.getMinValue()));
        picker.setMaxValue(Math.max(max, picker.getMaxValue()));
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
    }
}
