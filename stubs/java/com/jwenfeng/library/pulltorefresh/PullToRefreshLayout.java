// Stand-in for PullToRefreshLayout (com.jwenfeng.library.pulltorefresh): a layout around one content view;
// pulling down at the top calls refresh(), pulling up at the bottom calls loadMore(); showView() switches
// between the content and an empty or error view (ViewStatus); the error view is open to subclasses.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

public class PullToRefreshLayout extends FrameLayout {
    private BaseRefreshListener mRefreshListener;
    private View mContentView;
    private View mEmptyView;
    private View mErrorView;
    private boolean mRefreshing;
    private boolean mLoading;
    private final int mTouchSlop;
    private final float mTriggerDistance;
    private float mDownY;
    private float mPull;

    public PullToRefreshLayout(Context context) {
        this(context, null);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            mContentView = getChildAt(0);
        }
    }

    public void setRefreshListener(BaseRefreshListener listener) {
        mRefreshListener = listener;
    }

    /**
     * This stub only clears the flag, and no header ever shows; the library also hides its refresh
     * header here.
     */
    public void finishRefresh() {
        mRefreshing = false;
    }

    public void finishLoadMore() {
        mLoading = false;
    }

    private View getEmptyView() {
        if (mEmptyView == null) {
            mEmptyView = addStatusView("暂无数据");
        }
        return mEmptyView;
    }

    public View getErrorView() {
        if (mErrorView == null) {
            mErrorView = addStatusView("加载失败，点击重试");
        }
        return mErrorView;
    }

    /**
     * LOADING_STATUS hides the content and shows nothing in this stub, since no loading view
     * exists, whereas the library shows its loading view.
     */
    public void showView(int status) {
        if (mContentView != null) {
            mContentView.setVisibility(status == ViewStatus.CONTENT_STATUS ? VISIBLE : GONE);
        }
        if (status == ViewStatus.EMPTY_STATUS || mEmptyView != null) {
            getEmptyView().setVisibility(status == ViewStatus.EMPTY_STATUS ? VISIBLE : GONE);
        }
        if (status == ViewStatus.ERROR_STATUS || mErrorView != null) {
            getErrorView().setVisibility(status == ViewStatus.ERROR_STATUS ? VISIBLE : GONE);
        }
    }

    private TextView addStatusView(String text) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        addView(tv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return tv;
    }

    private boolean canContentScroll(int direction) {
        return mContentView != null && mContentView.getVisibility() == VISIBLE
                && mContentView.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshListener == null) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && !canContentScroll(-1)) {
                    return true;
                }
                if (dy < -mTouchSlop && !canContentScroll(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled() || mRefreshListener == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                mPull = (ev.getY() - mDownY) / 2;
                moveContent(mPull);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                if (mPull >= mTriggerDistance && !mRefreshing) {
                    mRefreshing = true;
                    mRefreshListener.refresh();
                } else if (mPull <= -mTriggerDistance && !mLoading) {
                    mLoading = true;
                    mRefreshListener.loadMore();
                }
                mPull = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (offset == 0) {
                child.animate().translationY(0).setDuration(200).start();
            } else {
                child.setTranslationY(offset);
            }
        }
    }
}
