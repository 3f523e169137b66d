/*
 * Maps each character whose GB2312 area-position code falls in one of the SEC_POS_VALUE ranges to
 * a lowercase initial letter and leaves other characters unchanged. getSortKey then reduces a
 * result to an uppercase index letter or #.
 */
package com.peltetra.utils;

import java.nio.charset.Charset;

/**
 * 汉字转拼音首字母（按 GB2312 一级汉字的区位码分段；二级汉字与其他字符原样返回）
 */
public class CharacterParser {

    private static final int[] SEC_POS_VALUE = {1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212,
            3472, 3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590};
    /**
     * Holds 23 letters for the 24 boundaries, so letter i covers codes from SEC_POS_VALUE[i] up to
     * but not including SEC_POS_VALUE[i + 1].
     */
    private static final String[] FIRST_LETTER = {"a", "b", "c", "d", "e", "f", "g", "h", "j", "k", "l", "m", "n", "o",
            "p", "q", "r", "s", "t", "w", "x", "y", "z"};
    private static final Charset GB2312 = Charset.forName("GB2312");

    private static CharacterParser characterParser = new CharacterParser();

    public static CharacterParser getInstance() {
        return characterParser;
    }

    /**
     * 逐字转换：一级汉字换成拼音首字母（小写），其他字符不变
     */
    public String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        for (int i = 0; i < chs.length(); i++) {
            buffer.append(convert(chs.substring(i, i + 1)));
        }
        return buffer.toString();
    }

    private String convert(String str) {
        byte[] bytes = str.getBytes(GB2312);
        // Single-byte results, such as ASCII, are returned as they are.
        if (bytes.length < 2) {
            return str;
        }
        // Each byte minus 160 gives area and position; bytes 0xB0 0xA1 give 16 * 100 + 1 = 1601,
        // which lands in the first range.
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        for (int i = 0; i < FIRST_LETTER.length; i++) {
            if (code >= SEC_POS_VALUE[i] && code < SEC_POS_VALUE[i + 1]) {
                return FIRST_LETTER[i];
            }
        }
        return str;
    }

    /**
     * 取首字母作为索引：A-Z，否则为 "#"
     */
    public static String getSortKey(String selling) {
        if (selling == null || selling.length() == 0) {
            return "#";
        }
        String sortString = selling.substring(0, 1).toUpperCase();
        if (sortString.matches("[A-Z]")) {
            return sortString;
        }
        return "#";
    }
}
