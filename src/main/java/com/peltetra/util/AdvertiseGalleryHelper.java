/*
 * Builds a full-size FrameLayout that stacks an AdvertiseGallery under a row of round dots
 * centered at the bottom, one dot per ad. Selection changes in the gallery repaint the dots. An
 * optional main-thread task calls showNext on the gallery every mSwitchTime milliseconds until
 * stopAutoSwitch removes it.
 */
package com.peltetra.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * 组装广告轮播：轮播图 + 底部圆点指示，可按间隔自动切换
 */
public class AdvertiseGalleryHelper {

	private FrameLayout mLayout;
	private AdvertiseGallery mAdGallery;
	private LinearLayout mDots;
	private Handler mHandler = new Handler(Looper.getMainLooper());
	private int mSwitchTime;
	/**
	 * Reposts itself after each run, so once started it keeps switching until stopAutoSwitch
	 * removes it from mHandler.
	 */
	private Runnable mSwitchTask = new Runnable() {
		@Override
		public void run() {
			mAdGallery.showNext();
			mHandler.postDelayed(this, mSwitchTime);
		}
	};

	public AdvertiseGalleryHelper(Context context, Advertisement[] ads, int switchTime, boolean autoSwitch) {
		this.mSwitchTime = switchTime;
		mLayout = new FrameLayout(context);
		mLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mAdGallery = new AdvertiseGallery(context, ads);
		mLayout.addView(mAdGallery, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		mDots = new LinearLayout(context);
		mDots.setOrientation(LinearLayout.HORIZONTAL);
		// Dot size is 6dp in pixels, with half a dot of margin on each side and a full dot above
		// and below; at density 2 a dot is 12px with 6px left and right margins and 12px top and
		// bottom.
		int size = (int) (6 * context.getResources().getDisplayMetrics().density);
		for (int i = 0; i < ads.length; i++) {
			View dot = new View(context);
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
			lp.setMargins(size / 2, size, size / 2, size);
			mDots.addView(dot, lp);
		}
		mLayout.addView(mDots, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		mAdGallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The position is reduced by the ad count so any position maps onto a dot; with 3
				// ads, position 4 selects dot 1.
				selectDot(position % mAdGallery.getAdCount());
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
		if (ads.length > 0) {
			selectDot(0);
		}
		// Auto switching is skipped for zero or one ad.
		if (autoSwitch && ads.length > 1) {
			mHandler.postDelayed(mSwitchTask, mSwitchTime);
		}
	}

	private void selectDot(int index) {
		for (int i = 0; i < mDots.getChildCount(); i++) {
			GradientDrawable drawable = new GradientDrawable();
			drawable.setShape(GradientDrawable.OVAL);
			drawable.setColor(i == index ? 0xffffffff : 0x88ffffff);
			mDots.getChildAt(i).setBackground(drawable);
		}
	}

	public FrameLayout getLayout() {
		return mLayout;
	}

	public AdvertiseGallery getAdGallery() {
		return mAdGallery;
	}

	public void stopAutoSwitch() {
		mHandler.removeCallbacks(mSwitchTask);
	}
}
