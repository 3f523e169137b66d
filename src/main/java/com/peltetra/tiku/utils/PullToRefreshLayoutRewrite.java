/*
 * Extends the library's pull-to-refresh layout with one hook: setOnErrorListener makes the
 * library's error view clickable and forwards each click to a callback, for example to retry a
 * failed load. The three constructors pass straight through, so the view can be created in code or
 * inflated from XML with or without a style.
 */
package com.peltetra.tiku.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

/**
 * 下拉刷新布局，加上点击"加载失败"页重新加载的回调
 */
public class PullToRefreshLayoutRewrite extends PullToRefreshLayout {

    public PullToRefreshLayoutRewrite(Context context) {
        super(context);
    }

    public PullToRefreshLayoutRewrite(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshLayoutRewrite(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnErrorListener(final onClickCallBackListener listener) {
        // Sets the error view's click listener, replacing any earlier one, so only the latest
        // callback fires; a null listener is dereferenced only when the view is clicked.
        getErrorView().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onCallBackListener(v);
            }
        });
    }

    /**
     * Receives the clicked error view.
     */
    public interface onClickCallBackListener {
        void onCallBackListener(View v);
    }
}
