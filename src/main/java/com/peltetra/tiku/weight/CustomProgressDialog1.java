/*
 * Loading dialog built by a static factory that applies a custom style and layout, centers the
 * window and blocks cancelling by outside touch. The most recently created dialog is kept in a
 * static field. The focus and message methods act on that stored instance rather than on this, so
 * createDialog must have run first.
 */
package com.peltetra.tiku.weight;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltetra.R;

public class CustomProgressDialog1 extends Dialog {
    /**
     * Shared by all instances and overwritten by every createDialog call, so only the last created
     * dialog is reachable here.
     */
    private static CustomProgressDialog1 customProgressDialog;
    private Context context = null;

    public CustomProgressDialog1(Context context) {
        super(context);
        this.context = context;
    }

    public CustomProgressDialog1(Context context, int theme) {
        super(context, theme);
    }

    public static CustomProgressDialog1 createDialog(Context context) {
        customProgressDialog = new CustomProgressDialog1(context, R.style.CustomProgressDialog);
        customProgressDialog.setContentView(R.layout.progressdialog);
        customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        customProgressDialog.setCanceledOnTouchOutside(false);
        return customProgressDialog;
    }

    /**
     * Starts the frame animation each time focus changes. The loading image's background must be
     * an AnimationDrawable, or the cast fails.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        // Nothing is animated until createDialog has stored a dialog.
        if (customProgressDialog == null) {
            return;
        }

        ImageView imageView = customProgressDialog.findViewById(R.id.loadingImageView);
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }

    public CustomProgressDialog1 setTitile(String strTitle) {
        return customProgressDialog;
    }

    public CustomProgressDialog1 setMessage(String strMessage) {
        // Null when the layout lacks that text view; the message is then dropped and the dialog is
        // returned unchanged.
        TextView tvMsg = customProgressDialog.findViewById(R.id.id_tv_loadingmsg);
        if (tvMsg != null) {
            tvMsg.setText(strMessage);
        }
        return customProgressDialog;
    }
}
