/*
 * Draws each day cell for the haibin CalendarView month grid. The constructor prepares paints and
 * dp-based sizes, and onPreviewHook sizes the selection circle from the cell size. onDrawSelected
 * paints that circle, and onDrawText draws the day label plus, for days with a scheme, a white
 * badge with a red dot. onDrawScheme only sets the dot paint colour; all scheme drawing happens in
 * onDrawText.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class CustomMonthView extends MonthView {

    /**
     * Its colour is set from the scheme colour in onDrawText, but no drawing call here uses it.
     */
    private Paint mTextPaint = new Paint();
    private Paint mPointPaint;
    /**
     * 圆形半径
     */
    private int mRadius;

    protected Paint mUnUseTextPaint = new Paint();


    private Paint mSolarTermTextPaint;

    private float mCircleRadius;
    private int mPadding;
    /**
     * 今日背景色
     */
    private Paint mCurrentDayPaint;
    /**
     * 事件-背景色
     */
    private Paint mSchemeBasicPaint;
    /**
     * Vertical offset of the red scheme dot from the cell top plus padding, computed once in the
     * constructor.
     */
    private float mSchemeBaseLine;
    private float mPointRadius;

    public CustomMonthView(Context context) {
        super(context);

        mTextPaint.setTextSize(dipToPx(context, 8));
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mUnUseTextPaint.setTextSize(dipToPx(context, 14));
        mUnUseTextPaint.setColor(0xffe1e1e1);
        mUnUseTextPaint.setAntiAlias(true);
        mUnUseTextPaint.setFakeBoldText(true);
        mUnUseTextPaint.setTextAlign(Paint.Align.CENTER);

        mSolarTermTextPaint = new Paint();
        mSolarTermTextPaint.setColor(0xff489dff);
        mSolarTermTextPaint.setAntiAlias(true);
        mSolarTermTextPaint.setTextAlign(Paint.Align.CENTER);

        mSchemeBasicPaint = new Paint();
        mSchemeBasicPaint.setAntiAlias(true);
        mSchemeBasicPaint.setStyle(Paint.Style.FILL);
        mSchemeBasicPaint.setTextAlign(Paint.Align.CENTER);
        mSchemeBasicPaint.setFakeBoldText(true);
        mSchemeBasicPaint.setColor(Color.WHITE);

        mCurrentDayPaint = new Paint();
        mCurrentDayPaint.setAntiAlias(true);
        mCurrentDayPaint.setStyle(Paint.Style.FILL);
        mCurrentDayPaint.setColor(0xffe5f1ff);

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setTextAlign(Paint.Align.CENTER);
        mPointPaint.setColor(Color.RED);
        mCircleRadius = dipToPx(getContext(), 7);//控制颜色填充大小
        mPadding = dipToPx(getContext(), 3);
        mPointRadius = dipToPx(context, 4);
        Paint.FontMetrics metrics = mSchemeBasicPaint.getFontMetrics();
        // Starts from the badge radius, subtracts the descent and adds half the full font height
        // plus 1 dp, all from mSchemeBasicPaint's default text size.
        mSchemeBaseLine = mCircleRadius - metrics.descent + (metrics.bottom - metrics.top) / 2 + dipToPx(getContext(), 1);
    }

    @Override
    protected void onPreviewHook() {
        mSolarTermTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize());
        // Integer division truncates first: a 110 by 100 cell gives 100 / 11 = 9, then 9 * 5 = 45
        // px.
        mRadius = Math.min(mItemWidth, mItemHeight) / 11 * 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        // Fills a circle of mRadius centred on the cell with the library's selected paint.
        canvas.drawCircle(x + mItemWidth / 2, y + mItemHeight / 2, mRadius, mSelectedPaint);
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
        if (isSelected(calendar)) {
            mPointPaint.setColor(Color.RED);
        } else {
            mPointPaint.setColor(Color.RED);
        }
    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
        int cx = x + mItemWidth / 2;
        int cy = y + mItemHeight / 2;
        // The text baseline sits five eighths down the cell, just below centre; for a 100 px cell
        // starting at y = 0 it is 62.
        int top = y + mItemHeight * 5 / 8;
        int top1 = mItemHeight / 6;

        boolean isInRange = isInRange(calendar);

        // Today gets a light filled circle only when not selected, since selection already draws
        // its own circle.
        if (calendar.isCurrentDay() && !isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mCurrentDayPaint);
        }

        // Colours are reset on every call, overriding whatever the base view configured for these
        // paints.
        mCurMonthTextPaint.setColor(0xff333333);
        mCurMonthLunarTextPaint.setColor(0xffcfcfcf);
        mSchemeTextPaint.setColor(0xff333333);
        mSchemeLunarTextPaint.setColor(0xffcfcfcf);
        mOtherMonthTextPaint.setColor(0xffe1e1e1);
        mOtherMonthLunarTextPaint.setColor(0xffe1e1e1);

        // Selected days and in-range unmarked days show "今天" (today) instead of today's number.
        // Scheme days use the scheme paint only in the current month. Out-of-range days use the
        // grey unusable paint.
        if (isSelected) {
            canvas.drawText(!calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : "今天", cx,
                    top, mSelectTextPaint);


        } else if (hasScheme) {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                    calendar.isCurrentMonth() ? mSchemeTextPaint : mOtherMonthTextPaint);
        } else {
            if (isInRange) {
                canvas.drawText(!calendar.isCurrentDay() ? String.valueOf(calendar.getDay()) : "今天", cx,
                        top, calendar.isCurrentDay() ? mCurDayTextPaint :
                                calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, top,
                        mUnUseTextPaint);
            }
        }

        // The white badge is centred half a radius in from the right padding edge and one radius
        // below the top padding. The red dot sits one radius in from the right padding edge at the
        // precomputed baseline offset.
        if (hasScheme) {
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius / 2, mPadding + y + mCircleRadius, mCircleRadius, mSchemeBasicPaint);
            mTextPaint.setColor(calendar.getSchemeColor());
            mPointPaint.setColor(Color.RED);
            canvas.drawCircle(x + mItemWidth - mPadding - mCircleRadius, y + mPadding + mSchemeBaseLine, mPointRadius, mPointPaint);
        }

    }

    /**
     * dp 2 px
     *
     * @param context context
     * @param dpValue dp
     * @return px value
     */
    @SuppressWarnings("all")
    private static int dipToPx(Context context, float dpValue) {
        // Adds 0.5 before truncating to round to the nearest pixel: 7 dp at density 1.5 gives 10.5
        // + 0.5 = 11 px.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
