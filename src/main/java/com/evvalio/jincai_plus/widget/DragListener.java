package com.evvalio.jincai_plus.widget;

/**
 * 图片拖动状态: whether a drag runs, and whether the dragged item is over the delete area.
 */
public interface DragListener {
    void dragState(boolean isStart);

    void deleteState(boolean isDelete);
}
