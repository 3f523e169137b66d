/*
 * A vertical LinearLayout that watches drags on its last child. It intercepts a drag once it
 * passes touch slop toward an edge the content cannot scroll past, then on release fires the
 * header or footer listener if the drag exceeded 60dp. mRefreshing blocks further triggers until a
 * complete method is called.
 */
package com.peltetra.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新 / 上拉加载：内容到顶时下拉回调 onHeaderRefresh，到底时上拉回调 onFooterRefresh
 */
public class PullToRefreshView extends LinearLayout {

	private OnHeaderRefreshListener mOnHeaderRefreshListener;
	private OnFooterRefreshListener mOnFooterRefreshListener;
	private boolean mRefreshing;
	private float mDownY;
	private final int mTouchSlop;
	private final float mTriggerDistance;

	public PullToRefreshView(Context context) {
		this(context, null);
	}

	public PullToRefreshView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mTriggerDistance = 60 * context.getResources().getDisplayMetrics().density;
	}

	private View getContent() {
		return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (mRefreshing || getContent() == null) {
			return false;
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Recorded on every down so both intercept and onTouchEvent measure from the same
			// start.
			mDownY = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - mDownY;
			// canScrollVertically(-1) being false means the content is at its top, so a downward
			// pull here is taken as a refresh.
			if (dy > mTouchSlop && !getContent().canScrollVertically(-1) && mOnHeaderRefreshListener != null) {
				return true;
			}
			if (dy < -mTouchSlop && !getContent().canScrollVertically(1) && mOnFooterRefreshListener != null) {
				return true;
			}
			break;
		}
		return false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Claiming the down keeps later events of the gesture coming here when no child takes
			// them.
			return true;
		case MotionEvent.ACTION_UP:
			float dy = event.getY() - mDownY;
			// At density 2 the trigger is 120px, so a 150px downward release fires the header
			// listener while 100px does nothing.
			if (!mRefreshing && dy > mTriggerDistance && mOnHeaderRefreshListener != null) {
				mRefreshing = true;
				mOnHeaderRefreshListener.onHeaderRefresh(this);
			} else if (!mRefreshing && dy < -mTriggerDistance && mOnFooterRefreshListener != null) {
				mRefreshing = true;
				mOnFooterRefreshListener.onFooterRefresh(this);
			}
			return true;
		}
		return true;
	}

	/**
	 * Either complete method clears the single shared flag, re-enabling both directions.
	 */
	public void onHeaderRefreshComplete() {
		mRefreshing = false;
	}

	public void onFooterRefreshComplete() {
		mRefreshing = false;
	}

	public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
		mOnHeaderRefreshListener = listener;
	}

	public void setOnFooterRefreshListener(OnFooterRefreshListener listener) {
		mOnFooterRefreshListener = listener;
	}

	public interface OnHeaderRefreshListener {
		void onHeaderRefresh(PullToRefreshView view);
	}

	public interface OnFooterRefreshListener {
		void onFooterRefresh(PullToRefreshView view);
	}
}
