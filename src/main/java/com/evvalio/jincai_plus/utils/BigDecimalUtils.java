/*
 * Decimal arithmetic on numeric strings through BigDecimal, returning plain strings without
 * exponents. Each method parses its operands, applies one operation, then sets the scale with a
 * chosen rounding mode. The methods differ in how they treat empty input: most read it as zero,
 * mul2 returns "", some throw, and div returns "0". They also differ in whether they round half up
 * or cut toward zero, and whether they strip trailing zeros. Wherever a scale is taken, a negative
 * one is raised to 0, and no state is kept between calls.
 */
package com.evvalio.jincai_plus.utils;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 大数据计算，数值精确度高
 */

public class BigDecimalUtils {
    /**
     * 提供精确的加法运算
     * @param v1 被加数
     * @param v2 加数
     * @param br 精度 四舍五入
     * @return 两个参数的和
     */
    public static String add(String v1, String v2, int br) {
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // Rounds half up, then strips zeros so no padding shows: "1.25" + "2.3" at 1 gives "3.6",
        // and "1.50" + "0.50" at 2 gives "2".
        return b1.add(b2).setScale(br, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String add2(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // No rounding; the sum keeps the larger operand scale, so "1.5" + "2.25" gives "3.75" and
        // "1.50" + "1" gives "2.50".
        return b1.add(b2).toPlainString();
    }
    public static String add2(String v1, String v2, int br) {
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // Cuts toward zero and keeps zeros: "1.239" + "0" at 2 gives "1.23", and "1" + "1" at 2
        // gives "2.00".
        return b1.add(b2).setScale(br, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String add3(String v1, String v2, int br) {
        v1 = TextUtils.isEmpty(v1) ? "0" : v1;
        v2 = TextUtils.isEmpty(v2) ? "0" : v2;
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Rounds half up without stripping: "1.005" + "0" at 2 gives "1.01", and "1" + "1" at 2
        // gives "2.00".
        return b1.add(b2).setScale(br, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 提供精确的减法运算
     * @param v1 被减数
     * @param v2 减数
     * @param br 精度
     * @return 两个参数的差
     */
    public static String sub(String v1, String v2, int br) {
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // ROUND_DOWN cuts toward zero for either sign: "5" - "1.239" at 2 gives "3.76", while "1"
        // - "1.239" gives "-0.23".
        return b1.subtract(b2).setScale(br, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
    }

    /**
     * 提供精确的乘法计算
     * @param v1 乘数
     * @param v2 被乘数
     * @param br 精度
     * @return 两个参数的积
     */
    public static String mul(String v1, String v2, int br) {
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // "2.5" * "1.25" is 3.125, which at 2 rounds half up to "3.13".
        return b1.multiply(b2).setScale(br, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    public static String mul4(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(TextUtils.isEmpty(v1) ? "0" : v1);
        BigDecimal b2 = new BigDecimal(TextUtils.isEmpty(v2) ? "0" : v2);
        // The product is not rounded, and its scale is the sum of the operand scales, so "1.5" *
        // "1.5" gives "2.25" and "1.0" * "2.0" gives "4.00".
        return b1.multiply(b2).toPlainString();
    }

    public static String mul2(String v1, String v2, int br) {
        br = br < 0 ? 0 : br;
        // An empty operand yields an empty string, not "0".
        if (TextUtils.isEmpty(v1) || TextUtils.isEmpty(v2)) {
            return "";
        }
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // "2.5" * "1.25" at 2 is cut to "3.12", with zeros kept.
        return b1.multiply(b2).setScale(br, BigDecimal.ROUND_DOWN).toPlainString();
    }

    public static String mul3(String v1, String v2, int br, int rounding) {
        br = br < 0 ? 0 : br;
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Only a flag of 1 rounds half up and any other value cuts toward zero, so "2.5" * "1.25"
        // at 2 gives "3.13" with 1 and "3.12" otherwise; operands are not checked for empty.
        rounding = rounding == 1 ? BigDecimal.ROUND_HALF_UP : BigDecimal.ROUND_DOWN;
        return b1.multiply(b2).setScale(br, rounding).stripTrailingZeros().toPlainString();
    }

    public static String div(int v1, int v2, int scale, boolean removeZero) {
        // Appending to "" turns each int into its decimal text.
        return div(v1 + "", v2 + "", scale, removeZero);
    }

    /**
     * 提供精确的除法运算
     * @param v1 被除数
     * @param v2 除数
     * @param scale 精度，多余位数直接舍去
     * @return v1 除以 v2 的商
     */

    public static String div(String v1, String v2, int scale, boolean removeZero) {
        if (scale < 0) {
            scale = 0;
        }
        // Any failure, such as a zero divisor or unparsable text, is caught and the result becomes
        // "0".
        try {
            BigDecimal b1 = new BigDecimal(v1);
            BigDecimal b2 = new BigDecimal(v2);
            if (removeZero) {
                // Quotients are cut, not rounded: "2" / "3" at 2 gives "0.66", and "1" / "4" at 4
                // gives "0.25" here but "0.2500" below.
                return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).stripTrailingZeros().toPlainString();
            } else {
                return b1.divide(b2, scale, BigDecimal.ROUND_DOWN).toPlainString();
            }
        } catch (Exception e) {
            return "0";
        }
    }

    public static String div(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // Two decimals, rounded half up: "1" / "3" gives "0.33" and "90" / "100" gives "0.90". A
        // zero divisor throws.
        return b1.divide(b2, 2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 提供精确的小数位四舍五入处理
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的结果
     */
    public static double round(double v, int scale) {
        scale = scale < 0 ? 0 : scale;
        // Double.toString gives the shortest decimal text of the double, so 2.675 at 2 rounds to
        // 2.68, whereas new BigDecimal(2.675) holds the binary value just below and would give
        // 2.67; the double result drops trailing zeros.
        BigDecimal b = new BigDecimal(Double.toString(v));
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String round(String v, int scale) {
        scale = scale < 0 ? 0 : scale;
        BigDecimal b = new BigDecimal(v);
        // Trailing zeros are kept: "1.5" at 2 gives "1.50".
        return b.setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 提供精确的取余运算
     * @param v 被除数
     * @param v2 除数
     * @param scale 精度 四舍五入
     * @return v 除以 v2 的余数
     */
    public static String remainder(String v,String v2,int scale){
        scale = scale < 0 ? 0 : scale;
        BigDecimal b = new BigDecimal(v);
        BigDecimal b2 = new BigDecimal(v2);
        // The remainder takes the sign of the dividend: "7" and "3" give "1", "-7" and "3" give
        // "-1"; a zero divisor throws.
        return b.remainder(b2).setScale(scale, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    public static boolean compare(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // True only when v1 is strictly greater; compareTo ignores scale, so "1.0" against "1" is
        // false.
        return b1.compareTo(b2) > 0;
    }
}
