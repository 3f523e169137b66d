/*
 * Loads the url extra in a JavaScript-enabled WebView under the given title, and can optionally
 * show a share button and play a VideoView above the page. share sends the title and url as plain
 * text through a chooser. The Back button walks the page history before leaving.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * 网页详情：extras url、title、share_visible（分享）、movieFlag 与 videoUrl（视频）
 */
public class WebActivity extends Activity {
	private WebView webview;
	private String url;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_activity);
		Intent intent = getIntent();
		url = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		TextView titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText(title);
		// A missing extra counts as false, so the share button keeps its layout visibility.
		if (intent.getBooleanExtra("share_visible", false)) {
			findViewById(R.id.titlebar_share).setVisibility(View.VISIBLE);
		}
		if (intent.getBooleanExtra("movieFlag", false)) {
			VideoView videoView = findViewById(R.id.web_video);
			videoView.setVisibility(View.VISIBLE);
			// videoUrl is read only when movieFlag is true.
			videoView.setVideoURI(Uri.parse(intent.getStringExtra("videoUrl")));
			videoView.start();
		}
		webview = findViewById(R.id.webview);
		webview.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps clicked links loading in this WebView instead of an outside
		// browser.
		webview.setWebViewClient(new WebViewClient());
		webview.loadUrl(url);
	}

	public void share(View v) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, title + " " + url);
		startActivity(Intent.createChooser(intent, "分享"));
	}

	public void backTo(View v) {
		finish();
	}

	@Override
	public void onBackPressed() {
		// Back goes one page back while history exists and closes the screen only at the first
		// page.
		if (webview.canGoBack()) {
			webview.goBack();
		} else {
			super.onBackPressed();
		}
	}
}
