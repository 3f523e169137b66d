// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary): hands each call on to the served com.gyf.immersionbar 3.2.2.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {
    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        mBar.transparentNavigationBar();
        return this;
    }

    public ImmersionBar transparentBar() {
        mBar.transparentBar();
        return this;
    }

    public ImmersionBar navigationBarColor(int navigationBarColor) {
        mBar.navigationBarColor(navigationBarColor);
        return this;
    }

    public ImmersionBar statusBarAlpha(float statusAlpha) {
        mBar.statusBarAlpha(statusAlpha);
        return this;
    }

    public ImmersionBar navigationBarAlpha(float navigationAlpha) {
        mBar.navigationBarAlpha(navigationAlpha);
        return this;
    }

    public ImmersionBar barAlpha(float barAlpha) {
        mBar.barAlpha(barAlpha);
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mBar.fullScreen(isFullScreen);
        return this;
    }

    public ImmersionBar statusBarColorTransform(int statusBarColorTransform) {
        mBar.statusBarColorTransform(statusBarColorTransform);
        return this;
    }

    public ImmersionBar keyboardMode(int keyboardMode) {
        mBar.keyboardMode(keyboardMode);
        return this;
    }

    public ImmersionBar keyboardEnable(boolean enable) {
        mBar.keyboardEnable(enable);
        return this;
    }

    public void init() {
        mBar.init();
    }
}
