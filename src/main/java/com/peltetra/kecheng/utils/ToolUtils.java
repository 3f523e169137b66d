/*
 * Small helpers that round a decimal string to two places, convert dp to pixels and look for the
 * WeChat package among installed packages.
 */
package com.peltetra.kecheng.utils;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.math.BigDecimal;
import java.util.List;

public class ToolUtils {

    /**
     * 保留两位小数（四舍五入）
     */
    public static String FormatTwoPoint(String value) {
        // Half-up rounding on the exact decimal, so "2.345" gives "2.35". A non-numeric string
        // throws NumberFormatException.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 gives 4.5 +
        // 0.5, which becomes 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 是否安装了微信
     */
    public static boolean isWeChatAppInstalled(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
