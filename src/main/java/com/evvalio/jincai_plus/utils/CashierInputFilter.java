/*
 * Filters edits to a text field so it holds a non-negative decimal amount: digits and one point
 * only, no leading point, no digit after a lone "0", a value no greater than MAX_VALUE and at most
 * POINTER_LENGTH decimals. The field calls filter for each edit: returning "" drops the typed
 * text, returning the replaced slice of dest leaves the field as it was, and returning the typed
 * text accepts it. The checks take one of two paths, depending on whether the current text already
 * holds a point. Both limits come from the setters and apply from the next edit on.
 */
package com.evvalio.jincai_plus.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    // 输入的最大金额
    private int MAX_VALUE = 9999999;
    // 小数点后的位数
    private int POINTER_LENGTH = 5;
    /**
     * Matches only strings made of digits and points, the empty string included.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public void setMAX_VALUE(int MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    public void setPOINTER_LENGTH(int POINTER_LENGTH) {
        this.POINTER_LENGTH = POINTER_LENGTH;
    }

    /**
     * 已输入的字符串是source, 即将输入的字符串是sourceText, 第一个光标位置是sourceStart, 最后一个光标的位置是sourceEnd
     * 输入的起始位置是dstart, 输入的终点位置是dend
     */
    @Override
    public CharSequence filter(CharSequence sourceText, int sourceStart, int sourceEnd, Spanned dest, int dstart, int dend) {
        String source = dest.toString();
        String operatorText = sourceText.toString();
        // A deletion arrives as empty text, so returning "" lets it through.
        if (TextUtils.isEmpty(operatorText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(sourceText);
        //已经输入小数点的情况下，只能输入数字
        if (source.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            }
            // 已经输入小数点的情况下，只能输入数字
            if (POINTER.equals(sourceText.toString())) {
                return "";
            }
            // Builds the text as it would read after the edit, with the new text at the cursor;
            // "1.2" with "5" inserted at 1 gives "15.2".
            String result = source.substring(0, dstart) + operatorText + source.substring(dend);
            if (result.indexOf(POINTER) != result.lastIndexOf(POINTER)) {
                return "";
            }
            // With the default limit, typing "5" after "9999999." gives 9999999.5, which is over
            // 9999999, so the field stays unchanged.
            if (Double.parseDouble(result) > MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }

            //验证小数点精度，保证小数点后面为POINTER_LENGTH位
            int index = result.indexOf(POINTER);
            // This tests the text as it would be: at most POINTER_LENGTH decimals are kept, and
            // input before the point is checked against MAX_VALUE above.
            if (index >= 0 && result.length() > index + 1 + POINTER_LENGTH) {
                return "";
            }
            return sourceText.toString();
        }
        //验证输入金额的大小
        if (!matcher.matches()) {
            return "";
        } else {
            // 第一个字符不能是小数点
            if (POINTER.equals(sourceText.toString()) && TextUtils.isEmpty(source)) {
                return "";
            } else {
                // 第一个字母不能是0
                if (!POINTER.equals(sourceText.toString()) && (ZERO.equals(source))) {
                    return "";
                }
                // 限制输入的最大金额
                double sumText;
                try {
                    // This path appends the new text at the end, wherever the cursor is; a paste
                    // such as "1.2.3" or ".." fails to parse and is dropped.
                    sumText = Double.parseDouble(source + sourceText.toString());
                } catch (NumberFormatException e) {
                    return "";
                }
                if (sumText > MAX_VALUE) {

                    return dest.subSequence(dstart, dend);

                }
            }
        }
        // Any selected text is replaced by the new text.
        return sourceText.toString();

    }
}
