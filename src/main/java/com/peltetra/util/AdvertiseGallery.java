/*
 * Shows an array of ads in a Gallery that appears endless: the adapter reports Integer.MAX_VALUE
 * items and maps each position back to an ad with position modulo the ad count, and the gallery
 * starts far into that range so it can scroll left as well as right. Images and clicks use the
 * same modulo, so a click reports the ad's index in the array. showNext advances one item by
 * feeding the gallery a right d-pad key press.
 */
package com.peltetra.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 广告轮播图：循环显示各条广告的图片，点击回调所点广告的序号
 */
@SuppressWarnings("deprecation")
public class AdvertiseGallery extends Gallery {

	private Advertisement[] mAds;
	private OnAdItemClickListener mListener;

	public AdvertiseGallery(Context context, Advertisement[] ads) {
		super(context);
		this.mAds = ads;
		setSpacing(0);
		setUnselectedAlpha(1f);
		setAdapter(new AdAdapter());
		// Starts at ads.length times 1000, e.g. three ads gives position 3000, which maps to ad 0
		// and leaves 3000 positions to the left.
		setSelection(ads.length * 1000);
		setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mListener != null) {
					// e.g. with three ads, adapter position 3004 reports index 1.
					mListener.setItemClick(position % mAds.length);
				}
			}
		});
	}

	public void setAdOnItemClickListener(OnAdItemClickListener listener) {
		this.mListener = listener;
	}

	/**
	 * 显示下一张
	 */
	public void showNext() {
		// Moves by sending the right d-pad key code through the gallery's own key handling rather
		// than setting the selection directly.
		onKeyDown(android.view.KeyEvent.KEYCODE_DPAD_RIGHT, null);
	}

	public int getAdCount() {
		return mAds.length;
	}

	private class AdAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			// Zero ads report zero items; otherwise the count is effectively unbounded and every
			// position wraps by modulo.
			return mAds.length == 0 ? 0 : Integer.MAX_VALUE;
		}

		@Override
		public Object getItem(int position) {
			return mAds[position % mAds.length];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Reuses convertView when given; a new ImageView is stretched to fill the gallery,
			// since FIT_XY ignores the image's aspect ratio.
			ImageView imageView = (ImageView) convertView;
			if (imageView == null) {
				imageView = new ImageView(getContext());
				imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				imageView.setLayoutParams(new Gallery.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
						ViewGroup.LayoutParams.MATCH_PARENT));
			}
			// Loading into a recycled view replaces any Glide request still pending for it, so a
			// reused view does not show the previous ad.
			Glide.with(getContext()).load(mAds[position % mAds.length].getPicUrl()).into(imageView);
			return imageView;
		}
	}

	/**
	 * Receives the ad's index in the array, 0 to length minus 1, not the adapter position.
	 */
	public interface OnAdItemClickListener {
		void setItemClick(int position);
	}
}
