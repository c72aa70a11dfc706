/*
 * Arranges child views from left to right and starts a new row when the next child, including its
 * margins, would exceed the width inside the padding, showing at most limitLines rows. Children
 * come from a FlowAdapter: setAdapter registers the layout as its listener and rebuilds every
 * child, and each notifyDataChanged repeats that rebuild. onMeasure walks the children to size the
 * layout from the rows it keeps. onLayout walks them again, groups them into the parallel lists
 * lineViews, lineHeights and lineWidths, then positions each row according to the gravity
 * attribute.
 */
package com.melnevik.yststore.ui.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.res.StyleableIds;

/**
 * Function:流式布局
 * 数据通过adapter获取
 */
public class FlowLayout extends ViewGroup implements FlowAdapter.OnDataChangedListener {

    /**
     * These are parallel per-row lists that are cleared and rebuilt on every onLayout, and index i
     * in each describes the same row.
     */
    protected List lineViews = new ArrayList<List>();//存每一行的View
    protected List lineHeights = new ArrayList<Integer>();//每一行最大高度的高度
    protected List lineWidths = new ArrayList<Integer>();//每一行已经消耗的宽度

    /**
     * A new list replaces this one every time a row closes, so rows already stored in lineViews
     * keep their own views.
     */
    private List currentLine = new ArrayList();//当前行
    private FlowAdapter adapter;
    private int gravity;    //每行对齐方式
    private int limitLines;//最多显示的行数

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs){
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取自定义的属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.FlowLayout);
        // In onLayout, gravity -1 (the default) aligns rows left, 0 centers them and 1 aligns them
        // right; limitLines defaults to 2.
        gravity = typedArray.getInt(StyleableIds.FlowLayout_tag_gravity, -1);
        //设置默认的最大行数...达到哪里截断的作用
        limitLines = typedArray.getInt(StyleableIds.FlowLayout_limit_line_count, 2);
        typedArray.recycle();
    }

    /**
     * Discards all current children and asks the adapter for a fresh view at each position, so
     * views are never reused and a count of 0 leaves the layout empty; it only runs after
     * setAdapter has stored the adapter.
     */
    private void reloadChildren() {
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            addView(adapter.getView(this, i));
        }
    }

    @Override
    public void onDataChanged() {
        reloadChildren();
    }

    /**
     * 为子控件提供默认的LayoutParams
     * 子控件可以有指定LayoutParams的方式，因此 执行XML到布局参数LayoutParam对象转换
     */
    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Measuring and layout cast every child's params to MarginLayoutParams, so these three
        // overrides make default, XML-inflated and converted params that type.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    /**
     * 遍历子View, 传入宽 高, 然后每一行宽度超过最大宽度的时候就换行
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int lineWidth = 0;//当前行已用宽度
        int maxLineWidth = 0;//取每行中宽度最大值
        int lineHeight = 0;//每行的高度
        int maxLineHeight = 0;//总高度值累加
        int childCount = getChildCount();
        int childMeasureWidth = 0;
        int childMeasureHeight = 0;
        int line = 0;
        //遍历子标签
        for (int i = 0; i < childCount; i++) {
            View childView = getChildAt(i);
            // A GONE child adds no size, but if it is the last child the still-open row must be
            // closed and counted here, because continue skips the closing step below.
            if (childView.getVisibility() == GONE) {
                if (i == childCount - 1) {//最后一个子View
                    if (line == limitLines) {
                        break;
                    } else {
                        //每一行最大宽度,然后累加
                        maxLineWidth = Math.max(lineWidth, maxLineWidth);
                        maxLineHeight += lineHeight;
                        line += 1;
                    }
                }
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);//获取一个控件宽 高
            MarginLayoutParams lp = (MarginLayoutParams) childView.getLayoutParams();
            childMeasureWidth = childView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;//子View的宽加上左右间距
            childMeasureHeight = childView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;//子View高加上去上下距离
            //超出可用宽度，换行
            if (lineWidth + childMeasureWidth > widthSize - getPaddingLeft() - getPaddingRight()) {
                if (line == limitLines) {
                    break;
                } else {
                    maxLineWidth = Math.max(maxLineWidth, lineWidth);
                    maxLineHeight += lineHeight;
                    line += 1;
                    lineWidth = childMeasureWidth;//新一行从当前子View开始累加
                    lineHeight = childMeasureHeight;
                }
            } else {
                lineWidth += childMeasureWidth;
                lineHeight = Math.max(lineHeight, childMeasureHeight);
            }
            if (i == childCount - 1) {//最后一个子View
                if (line == limitLines) {
                    break;
                } else {
                    maxLineWidth = Math.max(lineWidth, maxLineWidth);
                    maxLineHeight += lineHeight;
                    line += 1;
                }
            }

        }
        int wSize, hSize;
        /* widthMode为父传的模式，MATCH_PARENT就是EXACTLY就是父给了个实际数值
                            WRAP_CONTENT(就是AT_MOST)就是父给个最大限制，子要自己填，不能超过最大值*/
        wSize = widthMode == MeasureSpec.EXACTLY ? widthSize : maxLineWidth + getPaddingLeft() + getPaddingRight();
        hSize = heightMode == MeasureSpec.EXACTLY ? heightSize : maxLineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(wSize, hSize);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        lineViews.clear();
        lineHeights.clear();
        lineWidths.clear();
        currentLine.clear();
        int viewWidth = getWidth();
        int childCount = getChildCount();
        int lineWidth = 0;
        int lineHeight = 0;
        int line = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            //超出一行, 换行
            if (lineWidth + childWidth + lp.leftMargin + lp.rightMargin > viewWidth -
                    getPaddingLeft() - getPaddingRight()) {
                //设置的限制达到 如果达到就不在添加了
                if (line == limitLines - 1) {
                    // Here `line` counts the rows closed before the current one, so stopping at
                    // limitLines - 1 keeps the open row as the last one, added after the loop.
                    // With limitLines 2, exactly two rows are laid out, matching onMeasure;
                    // children after the break are not positioned in this pass.
                    break;
                }
                //存下这一行的高度
                lineHeights.add(lineHeight);
                //存下行中所有View组件
                lineViews.add(currentLine);
                lineWidths.add(lineWidth);
                line += 1;
                //新一行的高度从当前子View开始
                lineHeight = lp.topMargin + childHeight + lp.bottomMargin;
                //超出一行，重新记录该行已用宽度
                lineWidth = 0;
                //初始化一个新的currentLine记录新的一行的View组件
                currentLine = new ArrayList();
            }
            //累加当前行已用宽度
            lineWidth = lineWidth + childWidth + lp.leftMargin + lp.rightMargin;
            //当前行最大高度
            lineHeight = Math.max(lineHeight, childHeight + lp.topMargin
                    + lp.bottomMargin);
            currentLine.add(child);
        }
        // Closes the final open row, and this runs even with no visible children, giving one empty
        // row of height 0.
        lineHeights.add(lineHeight);
        lineWidths.add(lineWidth);
        lineViews.add(currentLine);//把最后一行补齐 加入
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineNum = lineViews.size();
        //处理每个Item 的显示位置问题，这里可以按照需求灵活设置显示位置
        for (int i = 0; i < lineNum; i++) {
            // per line
            currentLine = (List) lineViews.get(i);
            lineHeight = (int) lineHeights.get(i);
            lineWidth = (int) lineWidths.get(i);
            // Picks each row's starting x. Centered example: width 300, row 250, paddingLeft 10
            // gives left = 25 + 10 = 35. For 1, the row list is reversed in place, so its children
            // are placed in reverse order starting from the computed x.
            switch (gravity) {
                case -1:
                    left = getPaddingLeft();
                    break;
                case 0:
                    left = (viewWidth - lineWidth) / 2 + getPaddingLeft();
                    break;
                case 1:
                    left = viewWidth - lineWidth - getPaddingLeft() - getPaddingRight();
                    Collections.reverse(currentLine);//反转每行View组件
                    break;
            }
            for (int j = 0; j < currentLine.size(); j++) {
                View child = (View) currentLine.get(j);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                // Each child sits inside its slot offset by its left and top margins, and left
                // advances by the full margin box. top advances by the row's tallest margin-box
                // height.
                int lc = left + lp.leftMargin;
                int tc = top + lp.topMargin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += lp.leftMargin + child.getMeasuredWidth() + lp.rightMargin;
            }
            top += lineHeight;
        }
    }

    public FlowAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(FlowAdapter adapter) {
        this.adapter = adapter;
        // The adapter holds only one listener, so this replaces any earlier one; the adapter must
        // not be null.
        adapter.setOnDataChangedListener(this);
        reloadChildren();
    }
}
