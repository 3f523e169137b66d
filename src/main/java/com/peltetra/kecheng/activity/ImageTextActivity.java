/*
 * Shows a lesson whose title and HTML body arrive as the title and content extras, rendering the
 * body in a WebView with no base URL.
 */
package com.peltetra.kecheng.activity;

import android.webkit.WebView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;

// 图文课时：显示目录传来的图文内容
public class ImageTextActivity extends BaseActivity {

    private CustomToolBar mTitlebar;
    private WebView mWebView;

    @Override
    public int getLayoutID() {
        return R.layout.activity_image_text;
    }

    @Override
    public void initView() {
        setImmBar(false);
        mTitlebar = findViewById(R.id.titlebar);
        mWebView = findViewById(R.id.web_view);
    }

    @Override
    public void initData() {
        mTitlebar.setTitle(getIntent().getStringExtra("title"));
        String content = getIntent().getStringExtra("content");
        // A missing content extra loads an empty page instead of passing null.
        mWebView.loadDataWithBaseURL(null, content == null ? "" : content, "text/html", "utf-8", null);
    }

    @Override
    public void initListener() {

    }
}
