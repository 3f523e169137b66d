/*
 * Formats a byte count with 1024-based units and two decimals, for example 1536 gives 1.50KB.
 * Below 1024 the raw integer is printed with B and no decimals.
 */
package com.peltetra.kecheng.utils;

import java.text.DecimalFormat;

public class FormatUtil {

    /**
     * 字节数转为 B/KB/MB/GB 字符串
     */
    public static String sizeFormatNum2String(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        } else {
            return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
        }
    }
}
