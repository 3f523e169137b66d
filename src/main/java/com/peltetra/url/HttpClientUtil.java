/*
 * Creates one shared AsyncHttpClient on first request with a 15-second timeout; synchronized so
 * that concurrent first calls still create only one client.
 */
package com.peltetra.url;

import com.loopj.android.http.AsyncHttpClient;

/**
 * 旧界面共用的一个 AsyncHttpClient
 */
public class HttpClientUtil {

	private static AsyncHttpClient client;

	public static synchronized AsyncHttpClient getClient() {
		if (client == null) {
			client = new AsyncHttpClient();
			client.setTimeout(15 * 1000);
		}
		return client;
	}
}
