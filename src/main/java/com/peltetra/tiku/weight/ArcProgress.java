/*
 * Draws a gauge: a gray 270-degree track, a colored arc over it proportional to mProgress over
 * mMax, and the integer percentage in the center. Stroke and text sizes scale from the view width,
 * while the arc fills the view's width and height, so a non-square view draws an oval arc.
 */
package com.peltetra.tiku.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆弧进度条：270 度的底弧上画出进度，中间显示百分数
 */
public class ArcProgress extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mProgress;
    /**
     * Fixed at 100 with no setter, so the label shows the raw progress value as a percentage.
     */
    private int mMax = 100;

    public ArcProgress(Context context) {
        super(context);
    }

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamps into 0..mMax, e.g. 120 becomes 100 and -5 becomes 0; invalidate schedules a
        // redraw.
        mProgress = Math.max(0, Math.min(progress, mMax));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Stroke is one fifteenth of the width; insetting the rectangle by a full stroke keeps the
        // stroke, which is centered on the rectangle's edge, inside the view.
        float stroke = getWidth() / 15f;
        mRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(stroke);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setColor(Color.LTGRAY);
        // Angles run clockwise from three o'clock, so starting at 135 and sweeping 270 runs from
        // lower left over the top to lower right, leaving the gap at the bottom.
        canvas.drawArc(mRect, 135, 270, false, mPaint);
        mPaint.setColor(Color.rgb(0x2e, 0x9b, 0xff));
        // Sweep is computed in float: progress 50 gives 135 degrees, ending at the top center.
        canvas.drawArc(mRect, 135, 270f * mProgress / mMax, false, mPaint);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextSize(getWidth() / 5f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(Color.DKGRAY);
        // Baseline is moved down by a third of the text size so the digits sit roughly centered
        // vertically.
        canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f + mPaint.getTextSize() / 3, mPaint);
    }
}
