/*
 * Configures Banner carousels with Glide image loaders that use either plain center-crop or
 * center-crop plus a GlideRoundTransform with argument 0 or 3. The setup methods differ in loader,
 * indicator position, whether a 3-second delay is set and whether they record a placeholder. The
 * placeholder lives in one static field that the loaders read each time an image is displayed.
 * That makes it shared by every banner in the process, and the last value set wins.
 */
package com.peltetra.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.loader.ImageLoader;

import java.util.List;

public class BannerSetUtil {
    /**
     * Placeholder drawable resource, where 0 means none. Only the overloads that take defaultImgs
     * write it and nothing clears it, so a later call without one still shows the previous
     * placeholder.
     */
    private static int defaultImg;

    /**
     * Uses GlideCornerImageLoader, a 3000 ms slide delay and a right-aligned indicator; start must
     * come after all the setters.
     */
    public static void setUrlCornerRightImage(Banner banner, List<String> urlList) {
        /**
         * 轮播图加载圆角图片
         */
        //设置图片加载器
        banner.setImageLoader(new GlideCornerImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Like the two-argument version, but it records defaultImgs first and centers the indicator.
     * The placeholder is written before setImages, so the loader already sees it on the first
     * load.
     */
    public static void setUrlCornerRightImage(Banner banner, List<String> urlList, int defaultImgs) {
        /**
         * 轮播图加载圆角图片
         */
        defaultImg  = defaultImgs;
        //设置图片加载器
        banner.setImageLoader(new GlideCornerImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Takes resource ids instead of URLs; each Integer is passed to Glide's load as the image
     * path.
     */
    public static void setUrlCornerRightImages(Banner banner, List<Integer> urlList, int defaultImgs) {
        /**
         * 轮播图加载圆角图片
         */
        defaultImg  = defaultImgs;
        //设置图片加载器
        banner.setImageLoader(new GlideCornerImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置轮播时间
        banner.setDelayTime(3000);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * There is no setDelayTime call, so the slide interval is the Banner's own default.
     */
    public static void setUrlCornerCenterImage(Banner banner, List<String> urlList) {
        /**
         * 轮播图加载圆角图片
         */
        //设置图片加载器
        banner.setImageLoader(new GlideCornerImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Plain center-crop loader with no transform and no placeholder.
     */
    public static void setUrlCornerCenterNormalImage(Banner banner, List<String> urlList) {
        /**
         * 轮播图加载图片
         */
        //设置图片加载器
        banner.setImageLoader(new GlideNormalImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static void setUrlCorner3CenterNormalImage(Banner banner, List<String> urlList) {
        /**
         * 轮播图加载图片
         */
        //设置图片加载器
        banner.setImageLoader(new GlideCorner3ImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Three-argument form of the method above that also records the placeholder.
     */
    public static void setUrlCorner3CenterNormalImage(Banner banner, List<String> urlList, int defaultImgs) {
        /**
         * 轮播图加载图片
         */
        defaultImg = defaultImgs;
        //设置图片加载器
        banner.setImageLoader(new GlideCorner3ImageLoader());
        //设置图片集合
        banner.setImages(urlList);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(BannerConfig.CENTER);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    public static class GlideNormalImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // path is whatever list element the Banner hands over, a URL string or a resource id,
            // and Glide's load accepts either.
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
    public static class GlideCornerImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            options.transform(new GlideRoundTransform(context, 0));
            // Resource ids are positive, so the > 0 test skips the placeholder when no id has been
            // recorded.
            if (defaultImg >0 ) {
                options.placeholder(defaultImg);
            }
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }

    public static class GlideCorner3ImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            RequestOptions options = new RequestOptions();
            options.centerCrop();
            // Passes 3 where GlideCornerImageLoader passes 0; otherwise the two loaders behave the
            // same.
            options.transform(new GlideRoundTransform(context,3));
            if (defaultImg >0 ) {
                options.placeholder(defaultImg);
            }
            Glide.with(context).load(path).apply(options).into(imageView);
        }
    }
}
