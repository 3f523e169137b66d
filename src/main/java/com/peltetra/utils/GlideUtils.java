/*
 * Loads images from URLs into ImageViews with Glide. Each public method builds a fresh
 * RequestOptions and passes it to Glide.with(context).load(url).apply(options).into(imageView).
 * The methods differ in shape and placeholder: some crop to a circle through GlideCircleTransform,
 * and others apply centerCrop plus GlideRoundTransform with a fixed or caller-given dp value.
 * defaultImg is the shared fallback image, used when a method sets a placeholder but the caller
 * passes 0 or no id. Only the two showUrl methods check for an empty URL or a null ImageView; the
 * others pass their arguments straight to Glide.
 */
package com.peltetra.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.peltetra.R;

/**
 * 图片加载工具类
 */
public class GlideUtils {
    private static Context context;
    /**
     * Fallback placeholder resource for every method here that sets a placeholder without a usable
     * caller id.
     */
    private static int defaultImg = R.mipmap.zhanweitu;

    static RequestOptions options = new RequestOptions().centerCrop()
            .placeholder(defaultImg)
            .error(defaultImg)
            .priority(Priority.HIGH)
            .transform(new GlideCircleTransform())
            .diskCacheStrategy(DiskCacheStrategy.NONE);//不做磁盘缓存

    /**
     * 加载圆形图片 用于加载头像等图片
     * placeholderId 占位图
     *
     * @param context
     * @param url
     * @param imageView
     */
    public static void showUrlCircle(Context context, String url, ImageView imageView, int placeholderId) {
        // The non-short-circuit & evaluates both checks; the load runs only when url is non-empty
        // and imageView is non-null, and otherwise the call does nothing.
        if (!TextUtils.isEmpty(url) & imageView != null) {
            RequestOptions options = new RequestOptions();
            options.transform(new GlideCircleTransform());
            // 0 is never a valid Android resource id, so it selects defaultImg instead; for
            // example, showUrlCircle(ctx, url, iv, 0) shows defaultImg while the URL loads.
            if (placeholderId != 0) {
                options.placeholder(placeholderId);
            } else {
                options.placeholder(defaultImg);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    /**
     * 加载正常图片 不做圆形处理
     *
     * @param context
     * @param url
     * @param imageView
     * @param placeholderId 占位图
     */
    public static void showUrlNormal(Context context, String url, ImageView imageView, int placeholderId) {
        // Same guard and placeholder rule as showUrlCircle, but no transform is set, so the image
        // is not cropped to a circle.
        if (!TextUtils.isEmpty(url) & imageView != null) {
            RequestOptions options = new RequestOptions();
            if (placeholderId != 0) {
                options.placeholder(placeholderId);
            } else {
                options.placeholder(defaultImg);
            }
            Glide.with(context).load(url).apply(options).into(imageView);
        }
    }

    //圆角Glide

    public static void showCornerdp5(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(defaultImg)
                .transform(new GlideRoundTransform(context, 5));//set corner radius in dp
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showCornerdp5(Context context, String url, ImageView imageView, int placeholderId) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        // Unlike the showUrl methods, 0 here leaves the request with no placeholder at all instead
        // of falling back to defaultImg.
        if (placeholderId != 0) {
            options.placeholder(placeholderId);
        }
        options.transform(new GlideRoundTransform(context, 5));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showCornerdp3(Context context, String url, ImageView imageView, int placeholderId) {
        RequestOptions options = new RequestOptions();
        options.centerCrop();
        if (placeholderId != 0) {
            options.placeholder(placeholderId);
        }
        options.transform(new GlideRoundTransform(context, 3));
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * The caller chooses the corner value; showCorner(ctx, url, iv, 5) builds the same options as
     * the three-argument showCornerdp5.
     */
    public static void showCorner(Context context, String url, ImageView imageView, int dp) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(defaultImg)
                .transform(new GlideRoundTransform(context, dp));//set corner radius in dp
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    //圆角Glide
    public static void showTopCornerdp3(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(defaultImg)
                .transform(new GlideRoundTransform(context, 3));//set corner radius in dp
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void showTopCornerdp3(Context context, String url, ImageView imageView, int placeholderId) {
        RequestOptions options = new RequestOptions().centerCrop()
                .placeholder(defaultImg)
                .transform(new GlideRoundTransform(context, 3));//set corner radius in dp
        Glide.with(context).load(url).apply(options).into(imageView);
    }
}
