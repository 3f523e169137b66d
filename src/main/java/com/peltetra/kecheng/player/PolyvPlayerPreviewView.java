/*
 * A black cover with a centred "点击播放" label that sits over the player until tapped. A tap hides it
 * and then tells the callback to start playback. It starts hidden and appears only through show,
 * whose vid argument is not used.
 */
package com.peltetra.kecheng.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 播放前的预览层：显示“点击播放”，点击后回调 onClickStart
 */
public class PolyvPlayerPreviewView extends FrameLayout {

    private Callback mCallback;

    public PolyvPlayerPreviewView(Context context) {
        this(context, null);
    }

    public PolyvPlayerPreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xff000000);
        TextView start = new TextView(context);
        start.setText("点击播放");
        start.setTextColor(0xffffffff);
        // 16 sp, the unit that setTextSize(float) uses.
        start.setTextSize(16);
        addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cover is hidden before the callback starts loading. With no callback set, a
                // tap only hides it.
                hide();
                if (mCallback != null) {
                    mCallback.onClickStart();
                }
            }
        });
        setVisibility(GONE);
    }

    public void show(String vid) {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClickStart();
    }
}
