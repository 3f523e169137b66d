/*
 * Adds nothing to CustomToolBar; both constructors delegate directly, so layout, attributes and
 * click handling are identical.
 */
package com.peltetra.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 课程详情界面的标题栏，与 CustomToolBar 相同（返回、标题、右侧入口）
 */
public class CustomToolBar3 extends CustomToolBar {

    public CustomToolBar3(Context context) {
        super(context);
    }

    public CustomToolBar3(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
