/*
 * Overlay label for the volume gesture, styled in code like the brightness and seek labels and
 * hidden until the first value arrives.
 */
package com.peltetra.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 手势调节音量时居中显示当前音量，手势结束后隐藏
 */
public class PolyvPlayerVolumeView extends TextView {

    private Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerVolumeView(Context context) {
        this(context, null);
    }

    public PolyvPlayerVolumeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setBackgroundColor(0x99000000);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setVisibility(GONE);
    }

    public void setViewVolumeValue(int volume, boolean slideEnd) {
        // Cancelling the pending hide keeps the label visible while updates keep coming; it
        // disappears 300 ms after the update that has slideEnd true. Values are clamped to 0–100.
        removeCallbacks(mHideTask);
        setText("音量 " + Math.max(0, Math.min(100, volume)) + "%");
        setVisibility(VISIBLE);
        if (slideEnd) {
            postDelayed(mHideTask, 300);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
