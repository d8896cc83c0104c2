/*
 * Lays out tag chips left to right, wrapping into rows, with an expand/collapse image added after
 * the tags. setRecordList(list) builds every tag plus the image and arms a first measure pass.
 * During that pass onMeasure records how many tags fit beside the image on row one (collapsed) and
 * within five rows (expanded), and whether the tags spill past one row. Later calls to
 * setRecordList(list, true) or setExpandable rebuild only that many tags from the stored indices,
 * so the one-argument call and its measure must come first. onMeasure fills the per-row view lists
 * and heights that onLayout then reads.
 */
package com.evvalio.jincai_plus.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderCateBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义流式布局
 */

public class FlowRecordLayout extends ViewGroup {
    //数据
    private List<OrderCateBean.DataBean.ListBean> recordList;
    //base行数
    private static final int BASE_LINE = 1;
    //最多行数
    private final int mMaxLineCount = 5;
    //基础行数一行的点击item
    private int closeExpandIndex;
    //展开到最大行的点击item
    private int openExpandIndex;
    //每行的views
    private List<List<View>> mRowViews = new ArrayList<>();
    /**
     * Row being filled during onMeasure. It is appended to mRowViews when a wrap occurs or the
     * last child is reached, and is then replaced by a fresh list.
     */
    private List<View> currentViewList = new ArrayList<>();
    //记录行的高度
    private List<Integer> lineHeights = new ArrayList<>();
    //布局加载器
    private LayoutInflater mInflater;
    /**
     * Receives tag taps with the tag's index in recordList, and image taps with the current
     * expandable flag. The image handlers call it directly, so it must be set before the image can
     * be tapped.
     */
    private OnTagClickListener mOnTagClickListener;
    //初始测量
    private boolean mInitMeasure = true;
    //基准行是否有图片
    private boolean mHasImg;
    //基准行数
    private int mBaseLineCount;
    //是否超过1行
    private boolean isOverBaseLine;
    /**
     * Re-inflated on every rebuild and, when present, added after all tags so it is the last
     * child.
     */
    private ImageView imgExpand;
    /**
     * True while expanded. On rebuild it chooses between openExpandIndex and closeExpandIndex and
     * picks the icon. Only setExpandable sets it true; setRecordList(list) resets it to false.
     */
    private boolean expandable;

    public FlowRecordLayout(Context context) {
        this(context, null);
    }

    public FlowRecordLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowRecordLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Full rebuild for a new data set. Every tag is inflated and the image is appended last.
     * Setting mInitMeasure and zeroing both indices makes the next onMeasure recompute
     * closeExpandIndex, openExpandIndex and isOverBaseLine. Tags built here carry no selection
     * styling.
     */
    public void setRecordList(final List<OrderCateBean.DataBean.ListBean> recordList) {
        mRowViews.clear();
        mInitMeasure = true;
        closeExpandIndex = 0;
        openExpandIndex = 0;
        expandable = false;
        this.recordList = recordList; //要展示的内容
        mInflater = LayoutInflater.from(getContext());//实例化布局加载器
        removeAllViews(); //清空viewgroup容器中的所有控件
        for (int i = 0; i < recordList.size(); i++) {   //遍历对应的数据集合 每个data创建一个text
            final OrderCateBean.DataBean.ListBean bean = recordList.get(i);

            // Inflating with this as parent and attachToRoot false lets generateLayoutParams turn
            // the XML margins into MarginLayoutParams.
            final TextView textChild = (TextView) mInflater.inflate(R.layout.item_job_detail_tag_flowlayout, this, false);
            textChild.setText(bean.getName());

            addView(textChild);
            final int finalI = i;
            textChild.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //外部接口回调
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(textChild, finalI);
                    }
                }
            });
        }

        // The image has to be the last child, because the first measure pass reads
        // getChildAt(childCount - 1) as an ImageView to size it.
        addView(imgExpand = (ImageView) mInflater.inflate(R.layout.img_layout, this, false));
        imgExpand.setImageResource(R.mipmap.icon_fold);
        imgExpand.setOnClickListener(view -> {
            mOnTagClickListener.onExpandClick(expandable);
        });
        requestLayout(); //重新布局
    }

    /**
     * Rebuilds without re-measuring indices: with mInitMeasure false, the closeExpandIndex and
     * openExpandIndex from the earlier first pass are kept. Each tag shows its bean's isSel state,
     * and a tap toggles that flag and the styling before notifying the listener.
     */
    public void setRecordList(final List<OrderCateBean.DataBean.ListBean> recordList, boolean hasImg) {
        mInitMeasure = false;
        removeAllViews();
        mHasImg = hasImg;
        mInflater = LayoutInflater.from(getContext());//实例化布局加载器
        this.recordList = recordList; //要展示的内容

        // Example: with hasImg, collapsed and closeExpandIndex 3, tags 0 to 2 are shown. Expanded
        // with openExpandIndex 0, because the tags never filled five rows, all tags are shown.
        // Without the image, every tag is shown.
        int index;
        if (hasImg) {
            if (!expandable) {
                index = closeExpandIndex;
            } else {
                index = openExpandIndex <= 0 ? recordList.size() : openExpandIndex;
            }
        } else {
            index = recordList.size();
        }
        for (int i = 0; i < index; i++) {   //遍历对应的数据集合 每个data创建一个text
            final OrderCateBean.DataBean.ListBean bean = recordList.get(i);
            final TextView textChild = (TextView) mInflater.inflate(R.layout.item_job_detail_tag_flowlayout, this, false);
            textChild.setText(bean.getName());
            if (bean.isSel()) {
                textChild.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_all52));
                textChild.setTextColor(getContext().getResources().getColor(R.color.main_color));
            }
            addView(textChild);
            final int finalI = i;
            textChild.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //外部接口回调
                    if (mOnTagClickListener != null) {
                        // isSel is flipped on the bean itself, so the selection lives in the
                        // caller's list and later rebuilds read it back. The toggle only runs when
                        // a listener is set.
                        if (!recordList.get(finalI).isSel()) {
                            recordList.get(finalI).setSel(true);
                            textChild.setBackground(getContext().getResources().getDrawable(R.drawable.shape_main_all52));
                            textChild.setTextColor(getContext().getResources().getColor(R.color.main_color));
                        } else {
                            recordList.get(finalI).setSel(false);
                            textChild.setBackground(getContext().getResources().getDrawable(R.drawable.shape_f1_all5));
                            textChild.setTextColor(getContext().getResources().getColor(R.color.color_898989));
                        }

                        mOnTagClickListener.onTagClick(textChild, finalI);
                    }
                }
            });
        }
        if (hasImg) {
            addView(imgExpand = (ImageView) mInflater.inflate(R.layout.img_layout, this, false));
            int res = expandable ? R.mipmap.icon_fold : R.mipmap.icon_unfold;
            imgExpand.setImageResource(res);
            imgExpand.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //外部接口回调
                    mOnTagClickListener.onExpandClick(expandable);
                }
            });
        }
        requestLayout(); //重新布局
    }


    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.mOnTagClickListener = onTagClickListener;
    }

    /**
     * Switches between collapsed and expanded display using the stored recordList and indices, so
     * setRecordList(list) must already have run and been measured. mHasImg is forced true and the
     * image is always appended; tags built here get no isSel styling.
     */
    public void setExpandable(boolean expandable) {
        removeAllViews();
        mInflater = LayoutInflater.from(getContext());//实例化布局加载器
        mInitMeasure = false;
        mHasImg = true;
        this.expandable = expandable;
        int index;
        if (!expandable) {
            index = closeExpandIndex;
        } else {
            index = openExpandIndex <= 0 ? recordList.size() : openExpandIndex;
        }
        for (int i = 0; i < index; i++) {   //遍历对应的数据集合 每个data创建一个text
            final OrderCateBean.DataBean.ListBean bean = recordList.get(i);
            final TextView textChild = (TextView) mInflater.inflate(R.layout.item_job_detail_tag_flowlayout, this, false);
            textChild.setText(bean.getName());
            addView(textChild);
            final int finalI = i;
            textChild.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //外部接口回调
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(textChild, finalI);
                    }
                }
            });
        }
        addView(imgExpand = (ImageView) mInflater.inflate(R.layout.img_layout, this, false));
        int res = expandable ? R.mipmap.icon_fold : R.mipmap.icon_unfold;
        imgExpand.setImageResource(res);
        imgExpand.setOnClickListener(view -> {
            mOnTagClickListener.onExpandClick(expandable);
        });
    }

    public boolean getExpandable() {
        return this.expandable;
    }

    public boolean isOverBaseLine() {
        return isOverBaseLine;
    }


    /**
     * onTagClick gets the index within recordList. onExpandClick gets the expanded state as it was
     * before the tap; the flag is not changed here.
     */
    public interface OnTagClickListener {  //内部接口 外部回调使用
        /**
         * 点击事件
         */
        void onTagClick(View view, int position);

        void onExpandClick(boolean isExpand);
    }

    /**
     * Needed so that inflated children carry the MarginLayoutParams that onMeasure and onLayout
     * cast to.
     */
    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        //根据自己的需求自定义 布局参数
        return new MarginLayoutParams(getContext(), attrs);
    }

    /**
     * Places views row by row from the mRowViews and lineHeights built by the last onMeasure. x
     * restarts at 0 on each row and advances by each view's margins plus its measured width; y
     * advances by the row height. Padding is not applied.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int tempTop = 0;
        for (int i = 0; i < mRowViews.size(); i++) {
            List<View> columnChildren = mRowViews.get(i);
            int tempLeft = 0;
            for (int j = 0; j < columnChildren.size(); j++) {
                View child = columnChildren.get(j);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                //自己布局左的坐标
                int childLeft = tempLeft + lp.leftMargin;
                int childTop = tempTop + lp.topMargin;
                int childRight = childLeft + child.getMeasuredWidth();
                int childBottom = childTop + child.getMeasuredHeight();
                child.layout(childLeft, childTop, childRight, childBottom);
                tempLeft = childRight + lp.rightMargin; //上一个孩子
            }
            tempTop += lineHeights.get(i);
        }

    }


    /**
     * Greedy row fill. Each child, counted with its margins, goes on the current row if it fits
     * the spec width; otherwise it starts a new row. Rows and their heights are recorded for
     * onLayout.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mRowViews.clear();
        lineHeights.clear();
        currentViewList.clear();
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec);//记住约束条件 （父元素提供的建议   ）
        int mode = MeasureSpec.getMode(widthMeasureSpec);

        int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
        int mode2 = MeasureSpec.getMode(heightMeasureSpec);
        int childCount = getChildCount();
        //如果是wrap_content 我们要设置的宽高就是 我们指定的宽高 warp_content 指定的宽高跟整个内容有关系（内容在哪一个地方）
        //整个流式布局的宽度和高度
        int height = 0;
        //当前行的宽度和高度
        int lineWidth = 0;//我们目前行的宽度 没有累加opendex
        int lineHeight = 0;
        //当前行号，从1开始
        int lineCount = BASE_LINE;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            //让孩子测量自己,文档解释这方法的  wrap content  +-padding
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            //得到 layoutParams
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            //解析layoutParams 孩子的实际宽度要加上margin
            int childWith = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            int childHeight = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            //加上margin
            if (childWith > maxWidth) {
                //如果某个child比较宽，自己处理成自己想要的
                ViewGroup.LayoutParams params = child.getLayoutParams();
                // A child wider than the whole row is capped to the row width minus its margins,
                // so childWith becomes exactly maxWidth and the child sits on a row by itself.
                layoutParams.width = maxWidth - layoutParams.leftMargin - layoutParams.rightMargin;
                child.setLayoutParams(params); //仅仅是通知ViewRoot,绝不可能让孩子执行layout onmeasure测量自己

                childWith = layoutParams.width + layoutParams.leftMargin + layoutParams.rightMargin;
            }
            //换行 如果上一行的宽度+下一个孩子的宽度》最大宽度，选择了当前行

            if (lineWidth + childWith > maxWidth) {
                //说明换行了，如果选择了当前行
                if (lineCount == 1 && mInitMeasure) {
                    // First pass only. When tag i would open row 2, the image is measured to see
                    // whether it still fits after row 1's lineWidth. Example: maxWidth 300, tags 0
                    // to 3 use 260 and tag 4 wraps. An image 50 wide needs 310, so
                    // closeExpandIndex is 3 and collapsed mode shows tags 0 to 2 beside the image.
                    // An image 40 wide fits, so the index is 4.
                    ImageView lastChild = (ImageView) getChildAt(childCount - 1);  //先测量
                    measureChild(lastChild, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams layoutParams1 = (MarginLayoutParams) lastChild.getLayoutParams();
                    //无法正确测量,需要-1
                    closeExpandIndex = lastChild.getMeasuredWidth() + layoutParams1.leftMargin + layoutParams1.rightMargin + lineWidth > maxWidth ? i - 1 : i;
                } else if (lineCount == mMaxLineCount && mInitMeasure) {
                    // The same test runs when row 5 fills and gives openExpandIndex. Expanded mode
                    // then stops where row 5 ended, dropping one more tag if the image would not
                    // fit after them.
                    ImageView lastChild = (ImageView) getChildAt(childCount - 1);  //先测量
                    measureChild(lastChild, widthMeasureSpec, heightMeasureSpec);
                    MarginLayoutParams layoutParams1 = (MarginLayoutParams) lastChild.getLayoutParams();
                    //无法正确测量,需要-1
                    openExpandIndex = lastChild.getMeasuredWidth() + layoutParams1.leftMargin + layoutParams1.rightMargin + lineWidth > maxWidth ? i - 1 : i;
                }
                //添加当前行 计算下一行
                height += lineHeight;
                //将当前行的数据记录
                mRowViews.add(currentViewList); //记录当前行的views
                // lineHeights stays parallel to mRowViews, and onLayout indexes both with the same
                // row number.
                lineHeights.add(lineHeight);//记录当前行
                // The wrapping child opens the next row, so its own size seeds lineWidth and
                // lineHeight.
                lineHeight = childHeight;
                lineWidth = childWith;
                currentViewList = new ArrayList<>(); //新建下一行的view列表
                currentViewList.add(child);
                lineCount++;
            } else {
                // Row height is the tallest child on the row, margins included.
                lineHeight = Math.max(lineHeight, childHeight);
                lineWidth += childWith;
                //不换行
                currentViewList.add(child);
            }
            // The last child closes the open row, which would otherwise never be added because
            // rows are only flushed on a wrap. With no children the loop never runs, leaving no
            // rows and height 0.
            if (i == childCount - 1) {
                height += lineHeight; //如果是最后一个了将 lineHeight 加到总高度上
                lineHeights.add(lineHeight);
                mRowViews.add(currentViewList);

            }
        }


        //是否有展开更多
        if (mInitMeasure) {
            // Tags exceed one row only if a second row exists and does not begin with the image. A
            // row 2 holding just the image comes from the image wrapping, not the tags, and gives
            // false.
            mHasImg = mRowViews.size() > BASE_LINE && !(mRowViews.get(BASE_LINE).get(0) instanceof ImageView);
            isOverBaseLine = mHasImg;
        }

        // Width always takes the spec size, even under wrap_content.
        if (mode2 == MeasureSpec.EXACTLY) {
            setMeasuredDimension(maxWidth, maxHeight);
        } else {
            setMeasuredDimension(maxWidth, height);
        }
    }

}
