/*
 * Forwards to MD5Util.getMD5Str and returns its hex digest unchanged.
 */
package com.peltetra.util;

import com.peltetra.utils.MD5Util;

public class MD5Test {

	/**
	 * 32 位小写 MD5
	 */
	public static String getMD5Str(String str) {
		return MD5Util.getMD5Str(str);
	}
}
