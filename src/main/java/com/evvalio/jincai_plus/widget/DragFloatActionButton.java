/*
 * Makes an image view that can be dragged within its parent's bounds and still works as a button.
 * ACTION_DOWN records the finger's screen position and the view's position. Each ACTION_MOVE
 * measures the finger's offset from that point. Once the offset exceeds the system touch slop, the
 * view moves by it, clamped to the parent. ACTION_UP calls performClick only when no drag began.
 * The pressed look shows while a click is still possible and clears once dragging starts or the
 * gesture ends.
 */
package com.evvalio.jincai_plus.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮按钮: follows the finger inside its parent; a touch that does not move past the
 * touch slop is a click.
 */
public class DragFloatActionButton extends AppCompatImageView {

    /**
     * The finger's position on screen at ACTION_DOWN. Raw coordinates stay fixed while the view
     * moves, unlike view-relative ones.
     */
    private float downRawX, downRawY;
    /**
     * The view's x and y within its parent at ACTION_DOWN; each move adds the finger offset to
     * these.
     */
    private float startX, startY;
    /**
     * Set once the finger moves past the slop, and cleared only by the next ACTION_DOWN.
     */
    private boolean isDrag;
    private int touchSlop;

    public DragFloatActionButton(Context context) {
        super(context);
        init(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = getX();
                startY = getY();
                setPressed(true);
                // Returning true claims the gesture, so the later MOVE and UP events come to this
                // view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!isDrag && Math.hypot(dx, dy) > touchSlop) {
                    isDrag = true;
                    setPressed(false);
                }
                if (isDrag && getParent() instanceof View) {
                    View parent = (View) getParent();
                    // With a parent 1080 wide, a view 150 wide, startX 900 and dx 100: min(1000,
                    // 930) gives 930, so the view stops at the right edge.
                    float x = Math.max(0, Math.min(startX + dx, parent.getWidth() - getWidth()));
                    float y = Math.max(0, Math.min(startY + dy, parent.getHeight() - getHeight()));
                    setX(x);
                    setY(y);
                }
                return true;
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (!isDrag) {
                    // Reached only for a touch that never left the slop radius, so a drag never
                    // fires the click listener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
