/*
 * Adds nothing to CustomToolBar; both constructors pass straight through, giving the same layout,
 * attributes and click handling.
 */
package com.peltetra.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 打卡日历等界面的标题栏，与 CustomToolBar 相同（返回、标题、右侧入口）
 */
public class CustomToolBar2 extends CustomToolBar {

    public CustomToolBar2(Context context) {
        super(context);
    }

    public CustomToolBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
