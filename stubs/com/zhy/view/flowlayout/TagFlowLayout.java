/*
 * Stand-in for flowlayout (com.zhy.view.flowlayout), which Maven Central does not serve.
 * A small working replacement written from this app's callers.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A FlowLayout of tags from a TagAdapter, with one selected tag at a time: a tap selects the
 * tapped tag (the adapter's onSelected / unSelected style them) and is reported to the
 * OnTagClickListener.
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;
    private int mSelectedPos = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }

    public TagAdapter getAdapter() {
        return mTagAdapter;
    }

    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        mSelectedPos = -1;
        final TagAdapter adapter = mTagAdapter;
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            addView(tagView);
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(position);
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            if (adapter.getPreCheckedList().contains(i)) {
                select(i);
            }
        }
    }

    private void select(int position) {
        if (position == mSelectedPos) {
            return;
        }
        if (mSelectedPos >= 0 && mSelectedPos < getChildCount()) {
            View old = getChildAt(mSelectedPos);
            old.setSelected(false);
            mTagAdapter.unSelected(mSelectedPos, old);
        }
        mSelectedPos = position;
        View view = getChildAt(position);
        view.setSelected(true);
        mTagAdapter.onSelected(position, view);
    }
}
