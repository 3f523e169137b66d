/*
 * A determinate horizontal progress bar that draws its integer percentage as text to the right of
 * the bar.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 水平进度条，右侧显示百分比
 */
public class HorizonalPrograssBarWithPrograss extends ProgressBar {

    private Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizonalPrograssBarWithPrograss(Context context) {
        this(context, null);
    }

    public HorizonalPrograssBarWithPrograss(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        mTextPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setColor(0xff333333);
        mTextPaint.setTextAlign(Paint.Align.RIGHT);
        // Extra right padding as wide as "100%" plus 6dp reserves room for the text, so the bar
        // stops short of it. The text is then right-aligned at the full width.
        int textWidth = (int) mTextPaint.measureText("100%") + (int) (6 * getResources().getDisplayMetrics().density);
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight() + textWidth, getPaddingBottom());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Integer math truncates: progress 37 of max 200 gives 3700 / 200 = 18%. A max of 0 shows
        // 0%.
        int percent = getMax() == 0 ? 0 : getProgress() * 100 / getMax();
        // This baseline centers the text vertically, because ascent is negative.
        float y = getHeight() / 2f - (mTextPaint.descent() + mTextPaint.ascent()) / 2;
        canvas.drawText(percent + "%", getWidth(), y, mTextPaint);
    }
}
