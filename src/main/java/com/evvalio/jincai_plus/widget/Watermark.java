/*
 * Draws a repeated, rotated text pattern over an activity's content. A single shared instance
 * holds the text, color, size, rotation and top margin, which are set through chainable setters.
 * show copies these into a new drawable and adds a full-size FrameLayout with that drawable as its
 * background to the activity's content view. Each call to show adds another layer.
 */
package com.evvalio.jincai_plus.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Watermark {

    private static Watermark sInstance = null;

    private float marginTop = 0;
    private String mText = "";
    /**
     * An ARGB value: a partly transparent light grey.
     */
    private int mTextColor = 0xAEEEEEEE;
    private float mTextSize = 50.f;
    private float mRotation = -30.f;

    private Watermark() {
    }

    /**
     * The instance is created on the first call and reused after that.
     */
    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    /**
     * Each setter returns the shared instance, so calls can chain, as in
     * getInstance().setText(t).setRotation(r).show(c, a).
     */
    public Watermark setText(String text) {
        mText = text;
        return sInstance;
    }

    public Watermark setTextColor(int textColor) {
        mTextColor = textColor;
        return sInstance;
    }

    public Watermark setTextSize(float textSize) {
        mTextSize = textSize;
        return sInstance;
    }

    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    private Context context;

    public void show(Context context, Activity activity) {
        show(context, activity, mText);

    }

    public Watermark setMarginTop(float marginTop) {
        this.marginTop = marginTop;
        return sInstance;
    }

    /**
     * The text argument replaces mText for this layer only. The other values are copied now, so
     * later setter calls do not change a watermark that is already shown.
     */
    public void show(Context context, Activity activity, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        this.context = context == null ? null : context.getApplicationContext();
        drawable.mText = text;
        drawable.mTextColor = mTextColor;
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;
        drawable.marginTop = marginTop;
        ViewGroup vp = (ViewGroup) activity.findViewById(android.R.id.content);
        FrameLayout fl = new FrameLayout(activity);
        fl.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        fl.setBackground(drawable);
        // The frame is added as the last child, so it draws above the views already in the content
        // root.
        vp.addView(fl);
    }

    private class WatermarkDrawable extends Drawable {

        private Paint mPaint = new Paint();
        private String mText;
        private int mTextColor;
        private float mTextSize;
        private float mRotation;
        private float marginTop;

        @Override
        public void draw(Canvas canvas) {
            // The right and bottom bounds serve as width and height, which holds while the bounds
            // start at 0,0, as a view background's do.
            int iCanvasWidth = getBounds().right;
            int iCanvasHeight = getBounds().bottom;
            // The diagonal sets the row range, so rows still cover the area after rotation. For
            // example, 1080×1920 gives 2202, and rows step 220 pixels.
            int iSize = (int) Math.sqrt(iCanvasWidth * iCanvasWidth + iCanvasHeight * iCanvasHeight);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(mTextSize);
            mPaint.setAntiAlias(true);
            float fTextWidth = mPaint.measureText(mText);
            // Nothing to tile: a zero step would never leave the loops below
            if (fTextWidth <= 0 || iSize / 10 <= 0) {
                return;
            }

            canvas.drawColor(Color.TRANSPARENT);
            canvas.save();
            canvas.rotate(mRotation);
            int iPosY = iSize / 10;
            int index = 0;
            // Rows are staggered by one text width on every other line
            while (iPosY <= iSize) {
                // Each row starts one canvas width to the left, and every other row is shifted one
                // text width. With a step of two text widths, text and gaps alternate like a
                // checkerboard.
                float iPosX = -iCanvasWidth + ((index++ % 2) * fTextWidth);
                while (iPosX < iCanvasWidth) {
                    canvas.drawText(mText, iPosX, iPosY, mPaint);
                    iPosX += fTextWidth * 2;
                }
                iPosY += iSize / 10;
            }
            canvas.restore();
        }

        /**
         * Alpha and color filters are ignored; the color comes only from mTextColor.
         */
        @Override
        public void setAlpha(int i) {

        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            // Only the text pixels are drawn, so the rest shows through.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
