/*
 * Loads an image for an ImageView through a file cache. A cached file is decoded and set on the
 * view at once. Otherwise a background thread downloads the URL into the cache file and hands the
 * decoded bitmap to the OnImageDownload callback on the UI thread. The view's tag is set to the
 * cache path first, so callers can tell whether a recycled view still wants this image.
 */
package com.peltetra.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 列表图片下载：先看本地缓存目录（外部存储下的 dirName），没有再下载保存，
 * 完成后以本地文件路径回调（ImageView 的 tag 也设为该路径）
 */
public class ImageDownloader {

	public void imageDownload(final String url, final ImageView imageView, String dirName, final Activity activity,
			final OnImageDownload download) {
		if (url == null || url.length() == 0) {
			return;
		}
		// dirName is concatenated to the storage path as is, so it needs its own leading
		// separator.
		File dir = new File(Environment.getExternalStorageDirectory() + dirName);
		final File file = new File(dir, Integer.toHexString(url.hashCode()) + ".img");
		final String path = file.getAbsolutePath();
		imageView.setTag(path);
		if (file.exists()) {
			Bitmap bitmap = BitmapFactory.decodeFile(path);
			if (bitmap != null) {
				imageView.setImageBitmap(bitmap);
				return;
			}
		}
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					file.getParentFile().mkdirs();
					HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					InputStream in = conn.getInputStream();
					OutputStream out = new FileOutputStream(file);
					byte[] buffer = new byte[4096];
					int len;
					while ((len = in.read(buffer)) != -1) {
						out.write(buffer, 0, len);
					}
					out.close();
					in.close();
					final Bitmap bitmap = BitmapFactory.decodeFile(path);
					// An undecodable file or any exception ends the task without a callback.
					if (bitmap == null) {
						return;
					}
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							download.onDownloadSucceed(bitmap, path, imageView);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
