/*
 * Holds app-wide state in one lazily created instance. It keeps a single loading dialog that any
 * screen can open or close, builds Glide request options for avatar and thumbnail images, and
 * stores a few string flags that different screens read and write.
 */
package com.peltetra.tiku.base;

import android.content.Context;

import com.bumptech.glide.request.RequestOptions;
import com.peltetra.R;
import com.peltetra.tiku.weight.CustomProgressDialog1;

/**
 * 全局共享的值：加载对话框、图片加载选项、收藏状态、订单标记、搜索标签
 */
public class GloableConstant {
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static GloableConstant instance;
    private CustomProgressDialog1 progressDialog;
    private String collectType = "0";
    private String order = "";
    private String searchBookTag = "";
    private String searchCourseTag = "";

    public static GloableConstant getInstance() {
        if (instance == null) {
            instance = new GloableConstant();
        }
        return instance;
    }

    public void startProgressDialog(Context context) {
        showDialog(context, "加载中...");
    }

    public void showmeidialog(Context context) {
        showDialog(context, "请稍候...");
    }

    private void showDialog(Context context, String message) {
        // Closing the previous dialog first means only one dialog is ever tracked, so
        // stopProgressDialog can always reach the one on screen.
        stopProgressDialog();
        // A null context only closes any dialog that is open.
        if (context == null) {
            return;
        }
        progressDialog = CustomProgressDialog1.createDialog(context);
        progressDialog.setMessage(message);
        progressDialog.show();
    }

    public void stopProgressDialog() {
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Cleared even when the dialog is already hidden, so a second stop call does nothing.
            progressDialog = null;
        }
    }

    public void stopProgressDialog1() {
        stopProgressDialog();
    }

    public RequestOptions getOptions() {
        // Cropped to a circle, with the default avatar shown both while loading and on error.
        return new RequestOptions().placeholder(R.mipmap.default_avatar).error(R.mipmap.default_avatar).circleCrop();
    }

    public RequestOptions getDefaultOptionssmall() {
        return new RequestOptions().placeholder(R.mipmap.zhanweitu).error(R.mipmap.zhanweitu);
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getSearchBookTag() {
        return searchBookTag;
    }

    public void setSearchBookTag(String searchBookTag) {
        this.searchBookTag = searchBookTag;
    }

    public String getSearchCourseTag() {
        return searchCourseTag;
    }
}
