/*
 * Overlay label styled in code: it shows a clamped brightness percentage while a gesture runs and
 * hides itself 300 ms after the gesture ends, unless another update arrives first.
 */
package com.peltetra.polyv.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 手势调节亮度时居中显示当前亮度，手势结束后隐藏
 */
public class PolyvPlayerLightView extends TextView {

    private Runnable mHideTask = new Runnable() {
        @Override
        public void run() {
            hide();
        }
    };

    public PolyvPlayerLightView(Context context) {
        this(context, null);
    }

    public PolyvPlayerLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(0xffffffff);
        setBackgroundColor(0x99000000);
        int p = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(p, p, p, p);
        setVisibility(GONE);
    }

    public void setViewLightValue(int brightness, boolean slideEnd) {
        // Cancelling any pending hide first keeps the label up when a new value arrives during the
        // delay; for example, 130 displays as 100% and -5 as 0%.
        removeCallbacks(mHideTask);
        setText("亮度 " + Math.max(0, Math.min(100, brightness)) + "%");
        setVisibility(VISIBLE);
        if (slideEnd) {
            postDelayed(mHideTask, 300);
        }
    }

    public void hide() {
        setVisibility(GONE);
    }
}
