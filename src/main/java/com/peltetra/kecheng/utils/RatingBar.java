/*
 * A five-star rating view that draws each star as a path. Stars are filled by the current value
 * through a left-to-right clip, so a fraction shows as a partly filled star. While the view is
 * clickable, touches become whole star counts. Touch and setStar both clamp the value and redraw,
 * and the listener hears only changes made by touch.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 五星评分：点击或滑动选择星数，setStar 设置显示的星数
 */
public class RatingBar extends View {

    private static final int STAR_COUNT = 5;

    private float mStar;
    private boolean mClickable = true;
    private Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mEmptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path mStarPath = new Path();
    private OnRatingChangeListener mOnRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(0xffffb400);
        mEmptyPaint.setColor(0xffdddddd);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int starSize = (int) (24 * getResources().getDisplayMetrics().density);
        int width = resolveSize(starSize * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
        // Star size is the smaller of the cell width and the inner height, so stars fit either
        // way. The radius is 45% of that size, which leaves a gap between cells.
        float size = Math.min(cell, getHeight() - getPaddingTop() - getPaddingBottom());
        float r = size * 0.45f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float cx = getPaddingLeft() + cell * i + cell / 2;
            buildStar(cx, cy, r);
            canvas.drawPath(mStarPath, mEmptyPaint);
            // The fraction of star i to fill. For mStar 3.5 this gives 1 for i 0 to 2, 0.5 for i 3
            // and 0 for i 4.
            float fill = Math.max(0, Math.min(1, mStar - i));
            if (fill > 0) {
                canvas.save();
                // The clip keeps the left share of the star's bounding box, so the filled path
                // covers the empty one only up to that width.
                canvas.clipRect(cx - r, cy - r, cx - r + 2 * r * fill, cy + r);
                canvas.drawPath(mStarPath, mFillPaint);
                canvas.restore();
            }
        }
    }

    private void buildStar(float cx, float cy, float r) {
        mStarPath.reset();
        // Ten vertices alternate between the outer radius and an inner radius of 40%. They step
        // 36° at a time, starting from the top at −90°.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy + radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mClickable) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            float cell = (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / STAR_COUNT;
            // The star under the finger, found by cell and clamped to 1–5. With a cell of 48 and x
            // of 100 this gives ceil(2.08) = 3. Touches left of the first star give 1.
            int star = (int) Math.ceil((event.getX() - getPaddingLeft()) / cell);
            star = Math.max(1, Math.min(STAR_COUNT, star));
            // The listener fires only when the value changes, so dragging within one star notifies
            // once.
            if (star != mStar) {
                setStar(star);
                if (mOnRatingChangeListener != null) {
                    mOnRatingChangeListener.onRatingChange(star);
                }
            }
            // Consuming the down event keeps the MOVE and UP events coming to this view.
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setStar(float star) {
        mStar = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        mClickable = clickable;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        mOnRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
