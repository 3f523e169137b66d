/*
 * Plays a GIF from a raw resource in a loop using Movie. setMovieResource decodes it and resets
 * the start time. onMeasure sizes the view to the frame. onDraw picks the frame from the elapsed
 * time and schedules the next redraw while the view is visible.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * 循环播放 raw 资源里的 GIF
 */
public class GifView extends View {

    private Movie mMovie;
    private long mMovieStart;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setMovieResource(int movieResId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(movieResId));
        mMovieStart = 0;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null) {
            setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        // A start time of 0 means playback has not started, so the first draw after loading sets
        // the clock.
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        // A zero duration is replaced by 1000 ms so the modulo below never divides by zero. For
        // example, 2500 ms elapsed with a 1000 ms GIF shows time 500.
        int duration = mMovie.duration() == 0 ? 1000 : mMovie.duration();
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        // A uniform scale that fits the frame inside the view. A 200x100 view with a 100x100 frame
        // gives min(2, 1) = 1. max(1, …) guards against zero-size frames.
        float scale = Math.min((float) getWidth() / Math.max(1, mMovie.width()), (float) getHeight() / Math.max(1, mMovie.height()));
        canvas.save();
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
