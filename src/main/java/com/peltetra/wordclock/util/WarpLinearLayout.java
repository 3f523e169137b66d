/*
 * Lays children out left to right in rows, starting a new row when the next child would pass the
 * available width, then aligns each row left, right or centred. onMeasure measures every visible
 * child, groups the children into lines and records each line's width and height in three parallel
 * lists. onLayout reads those same lists to place the children, so it depends on a measure pass
 * having run first. The setters change gravity or spacing and request a new layout. Children must
 * carry MarginLayoutParams, because both passes cast each child's params to that type.
 */
package com.peltetra.wordclock.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的布局：子 View 从左到右排列，一行放不下时换到下一行。
 * grivate：0 靠左，1 靠右，2 居中（每一行）。
 */
public class WarpLinearLayout extends ViewGroup {

    public static final int GRAVITY_LEFT = 0;
    public static final int GRAVITY_RIGHT = 1;
    public static final int GRAVITY_CENTER = 2;

    /**
     * Any value other than GRAVITY_RIGHT or GRAVITY_CENTER lays rows out from the left.
     */
    private int mGrivate = GRAVITY_LEFT;
    private int mHorizontalSpace = 0;
    private int mVerticalSpace = 0;
    /**
     * Parallel lists: index i of each one describes the same line. onMeasure clears and refills
     * them, and onLayout only reads them.
     */
    private List<List<View>> mLines = new ArrayList<>();
    private List<Integer> mLineWidths = new ArrayList<>();
    private List<Integer> mLineHeights = new ArrayList<>();

    public WarpLinearLayout(Context context) {
        super(context);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WarpLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGrivate(int grivate) {
        mGrivate = grivate;
        requestLayout();
    }

    public void setHorizontal_Space(int horizontalSpace) {
        mHorizontalSpace = horizontalSpace;
        requestLayout();
    }

    public void setVertical_Space(int verticalSpace) {
        mVerticalSpace = verticalSpace;
        requestLayout();
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params still get MarginLayoutParams, with zero margins, so the
        // casts in measure and layout hold.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Existing margins are copied; plain params are wrapped so that every child ends up with
        // MarginLayoutParams.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit, no child ever overflows, so all visible children share a single
        // line.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        mLines.clear();
        mLineWidths.clear();
        mLineHeights.clear();
        List<View> line = new ArrayList<>();
        int lineWidth = 0;
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole width with nothing counted as used, so a
            // child is never shrunk to fit what is left of its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The gap is counted only between children. With a horizontal space of 10, a line
            // already 100 wide plus a 50-wide child needs 160.
            int needed = line.isEmpty() ? childWidth : lineWidth + mHorizontalSpace + childWidth;
            // An empty line always takes its child, so a child wider than the limit sits alone on
            // its own line instead of looping.
            if (!line.isEmpty() && needed > maxLineWidth) {
                addLine(line, lineWidth, lineHeight);
                line = new ArrayList<>();
                needed = childWidth;
                lineHeight = 0;
            }
            line.add(child);
            lineWidth = needed;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // The loop flushes a line only when a later child overflows, so the last line is added
        // here.
        if (!line.isEmpty()) {
            addLine(line, lineWidth, lineHeight);
        }

        int contentWidth = 0;
        int contentHeight = 0;
        for (int i = 0; i < mLines.size(); i++) {
            contentWidth = Math.max(contentWidth, mLineWidths.get(i));
            contentHeight += mLineHeights.get(i) + (i > 0 ? mVerticalSpace : 0);
        }
        // Under EXACTLY the given width is kept even when the content is narrower, which leaves
        // room for right or centre alignment; otherwise resolveSize caps the content width at an
        // AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : resolveSize(contentWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private void addLine(List<View> line, int width, int height) {
        mLines.add(line);
        mLineWidths.add(width);
        mLineHeights.add(height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int top = getPaddingTop();
        for (int i = 0; i < mLines.size(); i++) {
            int left = getPaddingLeft();
            int free = available - mLineWidths.get(i);
            if (mGrivate == GRAVITY_RIGHT) {
                left += free;
            } else if (mGrivate == GRAVITY_CENTER) {
                left += free / 2;
            }
            for (View child : mLines.get(i)) {
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int childLeft = left + lp.leftMargin;
                int childTop = top + lp.topMargin;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                        childTop + child.getMeasuredHeight());
                // The step past each child repeats onMeasure's arithmetic: margins plus the gap.
                // This keeps the rows the same width that measure recorded.
                left += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin + mHorizontalSpace;
            }
            // Each line's height already includes its children's vertical margins, so only the
            // vertical space is added between lines.
            top += mLineHeights.get(i) + mVerticalSpace;
        }
    }
}
