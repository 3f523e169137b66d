/*
 * Converts millisecond timestamps to and from date strings in one of two fixed patterns, chosen by
 * the boolean. A new SimpleDateFormat is built on every call, so no formatter instance is shared
 * between threads.
 */
package com.peltetra.vocabulary.data;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期与时间戳互转："yyyy-MM-dd"，showTime 为 true 时 "yyyy-MM-dd HH:mm"
 */
public class DateFormatUtils {

    private static final String DATE_FORMAT_PATTERN_YMD = "yyyy-MM-dd";
    private static final String DATE_FORMAT_PATTERN_YMD_HM = "yyyy-MM-dd HH:mm";

    public static String long2Str(long timestamp, boolean isPreciseTime) {
        // Formats in the device's default time zone, so the same timestamp can give different
        // strings on different devices.
        return getFormat(isPreciseTime).format(timestamp);
    }

    /**
     * A string that does not match the pattern gives 0.
     */
    public static long str2Long(String dateStr, boolean isPreciseTime) {
        try {
            return getFormat(isPreciseTime).parse(dateStr).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    private static SimpleDateFormat getFormat(boolean isPreciseTime) {
        return new SimpleDateFormat(isPreciseTime ? DATE_FORMAT_PATTERN_YMD_HM : DATE_FORMAT_PATTERN_YMD,
                Locale.CHINA);
    }
}
