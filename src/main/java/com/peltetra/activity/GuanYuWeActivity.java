/*
 * Shows a web page in a bound WebView, taking its address and title from the launching intent's
 * "url" and "name" extras.
 */
package com.peltetra.activity;

import android.content.Intent;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;

public class GuanYuWeActivity extends BaseActivity {


    @BindView(R.id.titlebar)
    CustomToolBar mTitlebar;
    @BindView(R.id.webview)
    WebView mWebview;

    @Override
    public void initView() {
        setImmBar(true);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Both extras are read without defaults, so a caller that omits one passes null on to
        // loadUrl or setTitle.
        String name = intent.getStringExtra("name");
        String url = intent.getStringExtra("url");
        mWebview.loadUrl(url);
        // The client is installed after loadUrl has started. Its SSL override defers to
        // WebViewClient's default, which cancels the load on a certificate error.
        mWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        mTitlebar.setTitle(name);
    }

    @Override
    public void initListener() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_guan_yu_we;
    }

}
