/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), which Maven Central does not
 * serve. A small working replacement written from this app's callers.
 */
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** A refresh header: a spinner on the primary colour. */
public class BezierCircleHeader extends FrameLayout implements RefreshHeader {

    public BezierCircleHeader(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /** The first colour is the header's background. */
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            setBackground(new ColorDrawable(colors[0]));
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
