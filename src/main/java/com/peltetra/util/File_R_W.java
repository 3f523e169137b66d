/*
 * Reads a whole asset file into a string.
 */
package com.peltetra.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class File_R_W {

	/**
	 * 读取 assets 下的文本文件（UTF-8），读取失败返回空字符串
	 */
	public static String readFromAssets(Context context, String fileName) {
		try {
			InputStream in = context.getAssets().open(fileName);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int len;
			// All bytes are collected before decoding, so a multi-byte UTF-8 character split
			// across two 4 KB reads still decodes correctly.
			while ((len = in.read(buffer)) != -1) {
				out.write(buffer, 0, len);
			}
			in.close();
			return out.toString("UTF-8");
		} catch (IOException e) {
			e.printStackTrace();
			return "";
		}
	}
}
