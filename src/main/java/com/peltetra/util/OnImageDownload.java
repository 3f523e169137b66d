/*
 * Callback that delivers a downloaded Bitmap along with the cut string and the target ImageView.
 */
package com.peltetra.util;

import android.graphics.Bitmap;
import android.widget.ImageView;

// 图片下载完成的回调接口
public interface OnImageDownload {

	void onDownloadSucceed(Bitmap bitmap, String cut, ImageView imageView);
}
