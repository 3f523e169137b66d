/*
 * Overlay label for seek gestures: it formats the target position and the total duration as
 * minutes and seconds, and hides with the same cancel-then-delay scheme as the brightness and
 * volume labels.
 */
package com.peltetra.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 手势快进/快退时居中显示目标位置与总时长，手势结束后隐藏
 */
public class PolyvPlayerProgressView extends TextView {

    private Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerProgressView(Context context) {
        this(context, null);
    }

    public PolyvPlayerProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setBackgroundColor(0x99000000);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setVisibility(GONE);
    }

    /**
     * @param position     目标位置（毫秒）
     * @param duration     总时长（毫秒）
     * @param slideEnd     手势是否结束
     * @param isRightSwipe 是否向右（快进）
     */
    public void setViewProgressValue(int position, int duration, boolean slideEnd, boolean isRightSwipe) {
        removeCallbacks(mHideTask);
        // The prefix depends on swipe direction; for example, (65000, 180000, right) shows 快进
        // 01:05/03:00.
        setText((isRightSwipe ? "快进 " : "快退 ") + formatTime(position) + "/" + formatTime(duration));
        setVisibility(VISIBLE);
        if (slideEnd) {
            postDelayed(mHideTask, 300);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }

    /**
     * Negative input counts as zero and milliseconds are cut to whole seconds; minutes are not
     * folded into hours, so 125999 gives "02:05" and 3723000 gives "62:03".
     */
    static String formatTime(int ms) {
        int seconds = Math.max(0, ms) / 1000;
        return String.format("%02d:%02d", seconds / 60, seconds % 60);
    }
}
