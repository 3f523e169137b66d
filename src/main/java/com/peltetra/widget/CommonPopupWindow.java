/*
 * Wraps PopupWindow as a full-width, full-height popup that shows a caller-supplied layout at the
 * bottom of a parent view. The constructors only store the layout, the anchor view and an optional
 * color string, and cast the context to Activity. The popup's settings are applied in showPop,
 * which must be called to display it; dismissPop closes it again if it is open.
 */
package com.peltetra.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.peltetra.R;

import java.lang.reflect.Field;

public class CommonPopupWindow extends PopupWindow {
    private Activity mActivity;
    private Context context;
    private View layout;
    private View parent;
    private String bgColor;

    public CommonPopupWindow(Context context, View layout, View parent) {
        super(context);
        this.context = context;
        this.layout = layout;
        this.parent = parent;
        // The cast throws ClassCastException if the context is not an Activity, such as an
        // application context.
        mActivity = (Activity)context;
    }

    /**
     * Same as the three-argument constructor, but also keeps a color string that showPop uses as
     * the background instead of the resource color.
     */
    public CommonPopupWindow(Context context,View layout,View parent,String color){
        super(context);
        this.context = context;
        this.layout = layout;
        this.parent = parent;
        mActivity = (Activity)context;
        this.bgColor = color;
    }

    public void showPop() {
        setContentView(layout);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // A null or empty bgColor falls back to the resource color; otherwise Color.parseColor
        // accepts forms like "#RRGGBB" or "#AARRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse.
        if (TextUtils.isEmpty(bgColor))
            setBackgroundDrawable(context.getResources().getDrawable(R.color.popbg));
        else
            setBackgroundDrawable(new ColorDrawable(Color.parseColor(bgColor)));
        setAnimationStyle(R.style.popwin_anim_style);// 设置动画
        setOutsideTouchable(false);
        setFocusable(true);

        // 通过反射让弹窗布局在整个屏幕范围内
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Field field;
            try {
                field = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                field.setAccessible(true);
                // If the field lookup or write fails, the exception is only printed and the popup
                // is still shown with PopupWindow's default layout behaviour.
                field.set(this, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // All setters above run before this call so they take effect for this showing; the parent
        // must already be attached to a window, since its window token is used.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void dismissPop() {
        // The check makes repeated calls, or calls before showPop, do nothing.
        if (isShowing()) {
            dismiss();
        }
    }

}
