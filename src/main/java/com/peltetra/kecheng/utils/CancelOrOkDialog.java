/*
 * A confirmation dialog with a single message line. Cancel dismisses it. OK calls ok(), which does
 * nothing here, so a caller overrides ok() to act and must call dismiss() there if the dialog
 * should close.
 */
package com.peltetra.kecheng.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peltetra.R;

/**
 * 确认对话框：显示一句提示，“取消”关闭，“确定”调用 ok()（由使用者覆写）
 */
public class CancelOrOkDialog extends Dialog {

    private String mMessage;

    public CancelOrOkDialog(Context context, String message) {
        super(context);
        this.mMessage = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because a window feature has to be requested
        // before any content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_cancel_or_ok);
        ((TextView) findViewById(R.id.coo_message)).setText(mMessage);
        findViewById(R.id.coo_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.coo_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ok();
            }
        });
    }

    public void ok() {
    }
}
