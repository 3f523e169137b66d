/*
 * Loads the page from the url extra into an in-app WebView and, when isShowShare is true, adds a
 * share action to the toolbar. Back presses step through the WebView's history before closing the
 * activity.
 */
package com.peltetra.activity;

import android.text.TextUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.SharePopWindow;

/**
 * 网页：extras url、urlname（标题栏）、title、isShowShare（分享）、share_url、description、thumb
 */
public class WebViewActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    public int getLayoutID() {
        return R.layout.activity_web_view;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        final String url = getIntent().getStringExtra("url");
        final String title = getIntent().getStringExtra("title");
        String urlname = getIntent().getStringExtra("urlname");
        // urlname is used for the toolbar unless it is null or empty, in which case title is used;
        // title is always the one shared.
        mCustomToolBar.setTitle(TextUtils.isEmpty(urlname) ? title : urlname);

        WebSettings settings = mWebview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        mWebview.setWebViewClient(new WebViewClient());
        // When the url extra is missing, the WebView stays blank, and sharing falls back to a null
        // url unless share_url is set.
        if (url != null) {
            mWebview.loadUrl(url);
        }

        if (getIntent().getBooleanExtra("isShowShare", false)) {
            mCustomToolBar.setRightText("分享");
            mCustomToolBar.setOnRightClickListener(new CustomToolBar.OnRightClickListener() {
                @Override
                public void onRight() {
                    // Extras are read at click time, and an empty or missing share_url falls back
                    // to the loaded url.
                    String shareUrl = getIntent().getStringExtra("share_url");
                    new SharePopWindow(WebViewActivity.this, TextUtils.isEmpty(shareUrl) ? url : shareUrl, title,
                            getIntent().getStringExtra("description"), getIntent().getStringExtra("thumb"), 0);
                }
            });
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onBackPressed() {
        if (mWebview.canGoBack()) {
            mWebview.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
