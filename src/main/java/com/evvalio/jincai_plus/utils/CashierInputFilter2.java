/*
 * Filters edits to a text field so it holds a non-negative decimal amount with at most five
 * decimals: digits and one point only, no leading point, no digit after a lone "0", and a value no
 * greater than MAX_VALUE, which the setter can change. Returning "" drops the typed text, and
 * returning the replaced slice of dest keeps the field as it was. The path taken depends on
 * whether the field already holds a point.
 */
package com.evvalio.jincai_plus.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter2 implements InputFilter {

    private static final String POINTER = ".";
    private static final String ZERO = "0";
    // 输入的最大金额
    private int MAX_VALUE = 9999999;
    // 小数点后的位数
    private static final int POINTER_LENGTH = 5;
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

    public void setMAX_VALUE(int MAX_VALUE) {
        this.MAX_VALUE = MAX_VALUE;
    }

    @Override
    public CharSequence filter(CharSequence sourceText, int sourceStart, int sourceEnd, Spanned dest, int dstart, int dend) {
        String source = dest.toString();
        String operatorText = sourceText.toString();
        // Deletions come in as empty text, and returning "" accepts them.
        if (TextUtils.isEmpty(operatorText)) {
            return "";
        }
        Matcher matcher = mPattern.matcher(sourceText);

        if (source.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                // 已经输入小数点的情况下，只能输入数字
                if (POINTER.equals(sourceText.toString())) {
                    return "";
                }
                // Splices the typed text in at the cursor to test the whole result, so pasting
                // "3.4" at the end of "1.2" gives "1.23.4" and is refused for its second point.
                String result = source.substring(0, dstart) + operatorText + source.substring(dend);
                if (result.indexOf(POINTER) != result.lastIndexOf(POINTER)) {
                    return "";
                }
                // Typing "5" after "9999999." gives 9999999.5, which is over the default limit, so
                // the field stays unchanged.
                if (Double.parseDouble(result) > MAX_VALUE) {
                    return dest.subSequence(dstart, dend);
                }

                int index = result.indexOf(POINTER);
                // At most five decimals are kept; digits before the point are checked against
                // MAX_VALUE above.
                if (index >= 0 && result.length() > index + 1 + POINTER_LENGTH) {
                    return "";
                }
                return sourceText.toString();

            }
        } else {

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
                        // Parses the current text with the new text appended at the end; a paste
                        // like ".." cannot parse and is refused.
                        sumText = Double.parseDouble(source + sourceText.toString());
                    } catch (NumberFormatException e) {
                        return "";
                    }
                    if (sumText > MAX_VALUE) {

                        return dest.subSequence(dstart, dend);

                    }
                }
            }
        }
        // When a selection is replaced, the new text takes its place.
        return sourceText.toString();

    }
}
