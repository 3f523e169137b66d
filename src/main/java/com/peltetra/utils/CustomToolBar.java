/*
 * A title bar inflated into itself from view_custom_tool_bar. The back image finishes the hosting
 * Activity. The right text and right image share one click handler that forwards to an
 * OnRightClickListener. Layout attributes are read once in the constructor and applied only when
 * present.
 */
package com.peltetra.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltetra.R;

/**
 * 标题栏：左侧返回（关闭当前界面），中间标题，右侧文字或图标。
 * 布局中可用 android:title 设标题、android:text 设右侧文字、android:src 设右侧图标。
 */
public class CustomToolBar extends RelativeLayout {

    /**
     * Indices into the obtained array follow this order: 0 is src, 1 is text, 2 is title.
     */
    private static final int[] ATTRS = {android.R.attr.src, android.R.attr.text, android.R.attr.title};

    private TextView mTitle;
    private TextView mRightText;
    private ImageView mRightImage;
    private OnRightClickListener mOnRightClickListener;

    public CustomToolBar(Context context) {
        this(context, null);
    }

    public CustomToolBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_custom_tool_bar, this, true);
        ImageView back = findViewById(R.id.ctb_back);
        mTitle = findViewById(R.id.ctb_title);
        mRightText = findViewById(R.id.ctb_right_text);
        mRightImage = findViewById(R.id.ctb_right_image);

        TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
        CharSequence title = a.getText(2);
        CharSequence rightText = a.getText(1);
        Drawable rightImage = a.getDrawable(0);
        // Values are copied out before recycle, since the TypedArray must not be read after it.
        a.recycle();
        if (title != null) {
            mTitle.setText(title);
        }
        if (rightText != null) {
            setRightText(rightText.toString());
        }
        if (rightImage != null) {
            mRightImage.setImageDrawable(rightImage);
            mRightImage.setVisibility(VISIBLE);
        }

        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does nothing when the context is not itself an Activity, such as a wrapping
                // context.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
        // One listener serves both right views and does nothing until setOnRightClickListener is
        // called, so a listener set later still takes effect.
        OnClickListener rightClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnRightClickListener != null) {
                    mOnRightClickListener.onRight();
                }
            }
        };
        mRightText.setOnClickListener(rightClick);
        mRightImage.setOnClickListener(rightClick);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightText(String text) {
        // Also makes the text visible, so setting text from code or layout is what shows it.
        mRightText.setText(text);
        mRightText.setVisibility(VISIBLE);
    }

    /**
     * 右侧文字颜色
     */
    public void setRightResource(int color) {
        // The argument is passed to setTextColor, so it is a color value, not a resource id.
        mRightText.setTextColor(color);
    }

    public void setOnRightClickListener(OnRightClickListener listener) {
        this.mOnRightClickListener = listener;
    }

    public interface OnRightClickListener {
        void onRight();
    }
}
