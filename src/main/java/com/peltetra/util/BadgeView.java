/*
 * A small rounded TextView badge that moves itself onto the top-right corner of a target view by
 * wrapping the target in a new FrameLayout. It starts hidden, and toggle flips it between VISIBLE
 * and GONE.
 */
package com.peltetra.util;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 角标：贴在目标控件的右上角，toggle 显示/隐藏
 */
public class BadgeView extends TextView {

	private GradientDrawable mBackground = new GradientDrawable();

	public BadgeView(Context context, View target) {
		super(context);
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		setPadding(padding, 0, padding, 0);
		setGravity(Gravity.CENTER);
		mBackground.setCornerRadius(8 * getResources().getDisplayMetrics().density);
		setBackground(mBackground);
		setVisibility(GONE);
		applyTo(target);
	}

	/**
	 * Does nothing when the target has no ViewGroup parent, so in that case the badge is never
	 * attached.
	 */
	private void applyTo(View target) {
		ViewParent parent = target.getParent();
		if (!(parent instanceof ViewGroup)) {
			return;
		}
		ViewGroup group = (ViewGroup) parent;
		// Index and layout params are read before removeView so the wrapper takes the target's
		// exact slot and size in the parent.
		int index = group.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		group.removeView(target);
		FrameLayout container = new FrameLayout(getContext());
		group.addView(container, index, lp);
		container.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT));
		container.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
	}

	/**
	 * Changes the shared background drawable in place.
	 */
	public void setBadgeBackgroundColor(int color) {
		mBackground.setColor(color);
		invalidate();
	}

	public void toggle() {
		setVisibility(getVisibility() == VISIBLE ? GONE : VISIBLE);
	}
}
