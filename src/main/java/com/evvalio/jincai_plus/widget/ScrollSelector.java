package com.evvalio.jincai_plus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;

/**
 * 滚轮选择器: a vertical list of texts that scrolls under the finger and settles with one item in
 * the middle, the selected one.
 */
public class ScrollSelector extends View {

    private static final int VISIBLE_COUNT = 5;

    private final ArrayList<String> items = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    private int textNormalColor = Color.GRAY;
    private int textSelectorColor = Color.BLACK;
    private float itemHeight;
    /**
     * Scroll position in pixels: item i is in the middle when offset is i * itemHeight.
     */
    private float offset;
    private float lastY;

    public ScrollSelector(Context context) {
        this(context, null);
    }

    public ScrollSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new OverScroller(context);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics()));
    }

    public void setItemContents(ArrayList<String> contents) {
        items.clear();
        if (contents != null) {
            items.addAll(contents);
        }
        scroller.forceFinished(true);
        offset = 0;
        invalidate();
    }

    /**
     * Index of the item in the middle; 0 with no items.
     */
    public int getSelectedIndex() {
        if (items.isEmpty()) {
            return 0;
        }
        int index = Math.round(offset / itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    public void setSelectedIndex(int index) {
        scroller.forceFinished(true);
        offset = Math.max(0, Math.min(index, items.size() - 1)) * itemHeight;
        invalidate();
    }

    public void setTextNormalColor(int color) {
        textNormalColor = color;
        invalidate();
    }

    public void setTextSelectorColor(int color) {
        textSelectorColor = color;
        invalidate();
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * VISIBLE_COUNT), heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        linePaint.setColor(textSelectorColor);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        int selected = getSelectedIndex();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        for (int i = 0; i < items.size(); i++) {
            float y = centerY + i * itemHeight - offset;
            if (y < -itemHeight || y > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == selected ? textSelectorColor : textNormalColor);
            canvas.drawText(items.get(i), centerX, y + baseline, textPaint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(offset - (event.getY() - lastY), maxOffset()));
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) maxOffset());
                if (scroller.isFinished()) {
                    settle();
                }
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * Moves the nearest item into the middle.
     */
    private void settle() {
        int target = (int) (getSelectedIndex() * itemHeight);
        if (target != (int) offset) {
            scroller.startScroll(0, (int) offset, 0, target - (int) offset, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            if (scroller.isFinished()) {
                settle();
            }
            invalidate();
        }
    }
}
