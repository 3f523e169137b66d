/*
 * Shows a full-width popup with a title and a tips text at the top of the activity's window, and
 * dims the activity while the popup is visible. The window alpha drops to 0.7 when the popup is
 * built, and the dismiss listener sets it back to 1, so the dimming ends however the popup is
 * closed.
 */
package com.peltetra.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.peltetra.R;

public class PermissionDialog {
    public PopupWindow PopupWindow(Activity mContext, View view, String title,String tips) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.popup_permissions_layout, null);
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = 0.7f;
        mContext.getWindow().setAttributes(lp);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams alp = mContext.getWindow().getAttributes();
                alp.alpha = 1f;
                mContext.getWindow().setAttributes(alp);
            }
        });
        TextView tv_title=inflate.findViewById(R.id.tv_title);
        TextView tv_tips=inflate.findViewById(R.id.tv_tips);
        tv_title.setText(title);
        tv_tips.setText(tips);
        // view only supplies the window the popup attaches to; the popup is returned so the caller
        // can dismiss it.
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0);
        return popupWindow;
    }
}
