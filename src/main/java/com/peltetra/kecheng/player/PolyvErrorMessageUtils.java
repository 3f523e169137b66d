/*
 * Returns the same network-failure message for every play error code; the code argument is never
 * read.
 */
package com.peltetra.kecheng.player;

/**
 * 播放错误码对应的提示文字
 */
public class PolyvErrorMessageUtils {

    public static String getPlayErrorMessage(int playErrorCode) {
        return "视频播放失败，请检查网络后重试";
    }
}
