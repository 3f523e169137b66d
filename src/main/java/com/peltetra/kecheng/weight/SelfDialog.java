/*
 * A title plus yes/no dialog whose texts and listeners can be given before it is shown. The
 * setters store them in fields, and onCreate copies any stored strings into the views and wires
 * the buttons. Neither button dismisses the dialog, so each listener must do that itself. Tapping
 * outside does not cancel it.
 */
package com.peltetra.kecheng.weight;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.peltetra.R;

/**
 * 带标题和“是/否”两个按钮的对话框
 */
public class SelfDialog extends Dialog {

    private TextView mTitleTv;
    private TextView mYes;
    private TextView mNo;
    private String mTitleStr;
    private String mYesStr;
    private String mNoStr;
    private onYesOnclickListener mYesOnclickListener;
    private onNoOnclickListener mNoOnclickListener;

    public SelfDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be requested before
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_self);
        setCanceledOnTouchOutside(false);
        mTitleTv = findViewById(R.id.self_title);
        mYes = findViewById(R.id.self_yes);
        mNo = findViewById(R.id.self_no);
        // Null means the text was not set, so the layout's own text stays.
        if (mTitleStr != null) {
            mTitleTv.setText(mTitleStr);
        }
        if (mYesStr != null) {
            mYes.setText(mYesStr);
        }
        if (mNoStr != null) {
            mNo.setText(mNoStr);
        }
        mYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mYesOnclickListener != null) {
                    mYesOnclickListener.onYesClick();
                }
            }
        });
        mNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNoOnclickListener != null) {
                    mNoOnclickListener.onNoClick();
                }
            }
        });
    }

    public void setTitle(String title) {
        mTitleStr = title;
        // Before onCreate the view is null, and the stored string is applied later; after onCreate
        // the view updates at once.
        if (mTitleTv != null) {
            mTitleTv.setText(title);
        }
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        // Button text is read only in onCreate, so it must be set before the dialog is first
        // shown. The listener is looked up at click time.
        mYesStr = str;
        mYesOnclickListener = listener;
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        mNoStr = str;
        mNoOnclickListener = listener;
    }

    public interface onYesOnclickListener {
        void onYesClick();
    }

    public interface onNoOnclickListener {
        void onNoClick();
    }
}
