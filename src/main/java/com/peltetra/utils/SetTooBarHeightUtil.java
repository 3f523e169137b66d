package com.peltetra.utils;

//沉侵状态栏后设置toolbar离顶部距离
public class SetTooBarHeightUtil {
    /**
     * Status bar offset in pixels or dp as set by callers; starts at 25 and is global mutable
     * state.
     */
    public static int toobarHeight = 25;// 工具栏离顶部距离  默认为25
}
