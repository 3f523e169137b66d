// Stand-in for GifView (com.ant.liao): plays a GIF resource in a loop (decoded with android.graphics.Movie;
// every decode type behaves the same); an image that is no GIF is shown still, at its own size.
package com.ant.liao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Movie;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loops a GIF through android.graphics.Movie instead of the library's own frame decoder.
 */
public class GifView extends View {
    public enum GifImageType {
        WAIT_FINISH, SYNC_DECODER, COVER
    }

    private Movie mMovie;
    private long mMovieStart;
    private GifImageType mImageType = GifImageType.SYNC_DECODER;

    public GifView(Context context) {
        this(context, null);
    }

    public GifView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public void setGifImage(int resId) {
        mMovie = Movie.decodeStream(getResources().openRawResource(resId));
        mMovieStart = 0;
        setBackgroundResource(mMovie == null ? resId : 0);
        requestLayout();
        invalidate();
    }

    /**
     * Stored but never read, so every type draws alike; in the library the type decides what shows
     * while decoding runs.
     */
    public void setGifImageType(GifImageType type) {
        mImageType = type;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMovie != null) {
            setMeasuredDimension(resolveSize(mMovie.width(), widthMeasureSpec), resolveSize(mMovie.height(), heightMeasureSpec));
        } else {
            setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mMovie == null) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mMovieStart == 0) {
            mMovieStart = now;
        }
        int duration = mMovie.duration() == 0 ? 1000 : mMovie.duration();
        mMovie.setTime((int) ((now - mMovieStart) % duration));
        float scale = Math.min((float) getWidth() / Math.max(1, mMovie.width()),
                (float) getHeight() / Math.max(1, mMovie.height()));
        canvas.save();
        canvas.scale(scale, scale);
        mMovie.draw(canvas, 0, 0);
        canvas.restore();
        if (getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }
}
