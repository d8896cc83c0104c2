package com.evvalio.jincai_plus.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具. Dates are "yyyy-MM-dd" unless a method says otherwise.
 */
public class DateUtils {

    private static final long DAY_MS = 24L * 60 * 60 * 1000;

    /**
     * Patterns tried in order when a date string is read. A pattern reads the start of the
     * string, so the longest comes first and a string with a time keeps it.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy-MM", "yyyy"};

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        sdf.setLenient(false);
        return sdf;
    }

    /**
     * Reads a date in one of PATTERNS; null when none matches.
     */
    private static Date parse(String date) {
        if (TextUtils.isEmpty(date)) {
            return null;
        }
        String s = date.trim();
        for (String pattern : PATTERNS) {
            try {
                return format(pattern).parse(s);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static Calendar calendar(String date) {
        Calendar c = Calendar.getInstance();
        Date d = parse(date);
        if (d != null) {
            c.setTime(d);
        }
        return c;
    }

    private static String ymd(Calendar c) {
        return format("yyyy-MM-dd").format(c.getTime());
    }

    /**
     * 今天, e.g. "2024-05-08".
     */
    public static String getCurrentYearMonthDay() {
        return ymd(Calendar.getInstance());
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm".
     */
    public static String getCurrentTime() {
        return format("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * 明天
     */
    public static String getTomorrow() {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, 1);
        return ymd(c);
    }

    /**
     * The date days after date (before it when days is negative): ("2024-05-10", -6) gives
     * "2024-05-04".
     */
    public static String getOldDate(String date, int days) {
        Calendar c = calendar(date);
        c.add(Calendar.DAY_OF_MONTH, days);
        return ymd(c);
    }

    /**
     * 月-日, e.g. "2024-05-08" gives "05-08"; a value that is not a date is returned as it is.
     */
    public static String getMontyAndDay(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        return format("MM-dd").format(d);
    }

    /**
     * 显示用日期, e.g. "2024-05-08" gives "2024年05月08日"; a value that is not a date is returned
     * as it is.
     */
    public static String date2String(String date) {
        Date d = parse(date);
        if (d == null) {
            return date;
        }
        return format("yyyy年MM月dd日").format(d);
    }

    public static int getYearByDate(String date) {
        return calendar(date).get(Calendar.YEAR);
    }

    /**
     * Month of date, 1 to 12.
     */
    public static int getMonthByDate(String date) {
        return calendar(date).get(Calendar.MONTH) + 1;
    }

    public static int getDayByDate(String date) {
        return calendar(date).get(Calendar.DAY_OF_MONTH);
    }

    /**
     * One field of date by its Calendar constant: 1 year, 2 month (1 to 12), 5 day of month.
     */
    public static int getFormatDateByType2(String date, int type) {
        int value = calendar(date).get(type);
        return type == Calendar.MONTH ? value + 1 : value;
    }

    /**
     * First day of a month (month 1 to 12), e.g. (2024, 2) gives "2024-02-01".
     */
    public static String getFirstDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        return ymd(c);
    }

    /**
     * Last day of a month (month 1 to 12), e.g. (2024, 2) gives "2024-02-29".
     */
    public static String getLastDay(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        return ymd(c);
    }

    /**
     * 本周一
     */
    public static String getWeekStart() {
        Calendar c = Calendar.getInstance();
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7; // days since Monday
        c.add(Calendar.DAY_OF_MONTH, -offset);
        return ymd(c);
    }

    /**
     * 本周日
     */
    public static String getWeekEnd() {
        Calendar c = Calendar.getInstance();
        int offset = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        c.add(Calendar.DAY_OF_MONTH, 6 - offset);
        return ymd(c);
    }

    /**
     * Two digits: 5 gives "05", 12 gives "12".
     */
    public static String getFull(int value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }

    /**
     * 千分位: "1234567.5" gives "1,234,567.5". Decimals are kept as they are; an empty value is
     * returned as it is.
     */
    public static String addComma(String amount) {
        if (TextUtils.isEmpty(amount)) {
            return amount;
        }
        String s = amount.trim();
        String sign = "";
        if (s.startsWith("-") || s.startsWith("+")) {
            sign = s.substring(0, 1);
            s = s.substring(1);
        }
        int dot = s.indexOf('.');
        String integer = dot >= 0 ? s.substring(0, dot) : s;
        String decimal = dot >= 0 ? s.substring(dot) : "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < integer.length(); i++) {
            if (i > 0 && (integer.length() - i) % 3 == 0) {
                sb.append(',');
            }
            sb.append(integer.charAt(i));
        }
        return sign + sb + decimal;
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * Current month, 1 to 12.
     */
    public static int getMonth() {
        return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }

    /**
     * Milliseconds of a date or date-time; 0 when it cannot be read.
     */
    public static long date2TimeStamp(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }

    /**
     * Days from start to end, negative when end is before start. Accepts "yyyy", "yyyy-MM-dd"
     * and date-times, e.g. ("2023", "2024-01-01") gives 365.
     */
    public static long dateDiff2(String start, String end) {
        Date s = parse(start);
        Date e = parse(end);
        if (s == null || e == null) {
            return 0;
        }
        return (e.getTime() - s.getTime()) / DAY_MS;
    }

    /**
     * Describes a day relative to today: "今天", "明天", "后天", "昨天", "前天", or the date itself.
     */
    public static String descriptiveData(long time) {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(time);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        long diff = Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / (double) DAY_MS);
        if (diff == 0) {
            return "今天";
        } else if (diff == 1) {
            return "明天";
        } else if (diff == 2) {
            return "后天";
        } else if (diff == -1) {
            return "昨天";
        } else if (diff == -2) {
            return "前天";
        }
        return ymd(day);
    }

    /**
     * Days from date to now: 0 or more once date has come, negative before it (-10 means ten
     * days to go).
     */
    public static double getDayCount(String date) {
        Date d = parse(date);
        if (d == null) {
            return 0;
        }
        return (System.currentTimeMillis() - d.getTime()) / (double) DAY_MS;
    }
}
