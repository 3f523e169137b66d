/*
 * Deletes everything inside the app's internal and external cache directories and any extra
 * directories passed in, leaving those top-level directories themselves in place.
 */
package com.peltetra.util;

import android.content.Context;

import java.io.File;

/**
 * 清除本应用的缓存文件
 */
public class DataCleanManager {

	/**
	 * 清除内部缓存、外部缓存，以及传入的各个目录下的文件
	 */
	public static void cleanApplicationData(Context context, String... filepaths) {
		deleteFilesByDirectory(context.getCacheDir());
		deleteFilesByDirectory(context.getExternalCacheDir());
		for (String filePath : filepaths) {
			deleteFilesByDirectory(new File(filePath));
		}
	}

	private static void deleteFilesByDirectory(File directory) {
		if (directory != null && directory.exists() && directory.isDirectory()) {
			for (File item : directory.listFiles()) {
				// Subdirectories are emptied first because File.delete fails on a non-empty
				// directory.
				if (item.isDirectory()) {
					deleteFilesByDirectory(item);
				}
				item.delete();
			}
		}
	}
}
