/*
 * Groups static helpers: dp to px, timestamp formatting and parsing in seconds with
 * SimpleDateFormat, a click throttle, a mobile number check, and device and package info lookups.
 * The only shared state is lastClickTime, which isFastClick reads and overwrites on every call.
 */
package com.peltetra.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 尺寸换算、时间戳（秒）格式化、防重复点击、手机号校验、系统和应用信息
 */
public class DensityUtil {

    private static final int MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest; 3dp at density 1.5 is 4.5 + 0.5 = 5px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 秒级时间戳按格式转为日期字符串
     */
    public static String getTime(long seconds, String pattern) {
        // Uses the default locale and time zone; seconds are multiplied by 1000 because Date takes
        // milliseconds.
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    public static String getTime(String seconds, String pattern) {
        // A non-numeric string makes Long.parseLong throw NumberFormatException.
        return getTime(Long.parseLong(seconds), pattern);
    }

    /**
     * 日期字符串按格式转为秒级时间戳，解析失败返回 0
     */
    public static long getStringToDate(String dateString, String pattern) {
        try {
            // Dividing by 1000 drops the milliseconds, truncating to whole seconds.
            return new SimpleDateFormat(pattern).parse(dateString).getTime() / 1000;
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 当前时间的秒级时间戳
     */
    public static long getCurrTime() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 距上次点击超过 1 秒返回 true（可以响应），否则 false
     */
    public static boolean isFastClick() {
        boolean flag = false;
        long curClickTime = System.currentTimeMillis();
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // Updated even when the click is rejected, so taps every 500ms keep returning false until
        // a 1000ms gap occurs.
        lastClickTime = curClickTime;
        return flag;
    }

    /**
     * 是否为 11 位手机号
     */
    public static boolean isMobile(String mobile) {
        // Accepts 1, then a digit from 3 to 9, then nine more digits; null returns false.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 版本号 versionCode
     */
    public static int packageVersion(Context context) {
        try {
            // Flags 0 requests no optional package details; both lookups use this app's own
            // package name.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 版本名 versionName
     */
    public static String packageName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static String getApplicationName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        return packageManager.getApplicationLabel(applicationInfo).toString();
    }
}
