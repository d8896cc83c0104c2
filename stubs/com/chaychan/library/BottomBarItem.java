/*
 * Stand-in for BottomBarLayout (com.chaychan.library), which Maven Central does not serve.
 * A small working replacement written from this app's callers.
 */
package com.chaychan.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * One tab of a BottomBarLayout. Its icon and text are its own child views from the layout (for
 * example an ImageView with a selector drawable and a TextView with a colour state list): the
 * tab marks itself selected and they follow that state. An unread count above 0 is drawn as a
 * red badge at the top right of the first child.
 */
public class BottomBarItem extends LinearLayout {

    private int mUnreadNum;
    private final Paint mBadgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBadgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "orientation") == null) {
            setOrientation(VERTICAL);
        }
        if (attrs == null || attrs.getAttributeValue("http://schemas.android.com/apk/res/android", "gravity") == null) {
            setGravity(Gravity.CENTER);
        }
        setWillNotDraw(false);
        float density = context.getResources().getDisplayMetrics().density;
        mBadgePaint.setColor(Color.RED);
        mBadgeTextPaint.setColor(Color.WHITE);
        mBadgeTextPaint.setTextAlign(Paint.Align.CENTER);
        mBadgeTextPaint.setTextSize(10 * density);
    }

    public void setUnreadNum(int unreadNum) {
        mUnreadNum = unreadNum;
        invalidate();
    }

    public int getUnreadNum() {
        return mUnreadNum;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mUnreadNum <= 0) {
            return;
        }
        View anchor = getChildCount() > 0 ? getChildAt(0) : this;
        float radius = mBadgeTextPaint.getTextSize() * 0.8f;
        float cx = anchor == this ? getWidth() - radius : anchor.getRight();
        float cy = anchor == this ? radius : anchor.getTop() + radius / 2f;
        canvas.drawCircle(cx, cy, radius, mBadgePaint);
        Paint.FontMetrics m = mBadgeTextPaint.getFontMetrics();
        canvas.drawText(String.valueOf(mUnreadNum), cx, cy - (m.ascent + m.descent) / 2f, mBadgeTextPaint);
    }
}
