/*
 * A bottom popup inflated from popup_share that shows itself as soon as it is constructed. Its two
 * share buttons send the stored URL, title and description to WeChat as a webpage message, to a
 * chat or to Moments, and the cancel button dismisses it.
 */
package com.peltetra.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.peltetra.Constant;
import com.peltetra.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享弹窗：创建即从底部弹出，可分享网页到微信好友或朋友圈
 */
public class SharePopWindow extends PopupWindow {

    private Activity mActivity;
    private String mUrl;
    private String mTitle;
    private String mDescription;

    public SharePopWindow(Activity activity, String url, String title, String description, String image, int type) {
        super(activity);
        this.mActivity = activity;
        this.mUrl = url;
        this.mTitle = title;
        this.mDescription = description;
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_share, null);
        view.findViewById(R.id.share_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneSession);
            }
        });
        view.findViewById(R.id.share_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                share(SendMessageToWX.Req.WXSceneTimeline);
            }
        });
        view.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Being focusable and outside-touchable with a background drawable lets a back press or a
        // tap outside dismiss the popup.
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        // Showing from the constructor means creating an instance is what displays it; the decor
        // view supplies the window token.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void share(int scene) {
        // A new API object is created on each share, with signature checking turned off.
        IWXAPI api = WXAPIFactory.createWXAPI(mActivity, Constant.WXAPP_ID, false);
        // Without WeChat installed, the popup stays open after the toast so the user can cancel or
        // retry.
        if (!api.isWXAppInstalled()) {
            Toast.makeText(mActivity, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = mUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = mTitle;
        msg.description = mDescription;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The timestamp makes each transaction tag distinct, so a response can be matched to this
        // request.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends to a chat, WXSceneTimeline to Moments.
        req.scene = scene;
        api.sendReq(req);
        dismiss();
    }
}
