/*
 * Requests one page of items from the position API, appends each item's title and url to two
 * parallel lists, and shows the titles in a ListView. Tapping row i opens WebActivity with urls[i]
 * plus "&type=app", titles[i], and the share button shown. A failed request shows a toast and
 * leaves the list empty.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 要闻推送：SplashActivity 统计其新消息的同一列表，点击打开详情
 */
public class YaowentuisongActivity extends Activity {
	/**
	 * titles and urls are filled together, so the same index gives one item's title and its link.
	 */
	private List<String> titles = new ArrayList<String>();
	private List<String> urls = new ArrayList<String>();
	private ArrayAdapter<String> adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yaowentuisong);
		ListView listview = findViewById(R.id.listview);
		// The adapter wraps the titles list itself, so adding to that list and then calling
		// notifyDataSetChanged refreshes the rows.
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles);
		listview.setAdapter(adapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(YaowentuisongActivity.this, WebActivity.class);
				intent.putExtra("url", urls.get(position) + "&type=app");
				intent.putExtra("title", titles.get(position));
				intent.putExtra("share_visible", true);
				startActivity(intent);
			}
		});
		fillData();
	}

	private void fillData() {
		// Asks for page 1 with pagesize 5 for posid 1.
		String url = "http://exam-app.example/api.php?op=position&posid=1&page=1&pagesize=5";
		AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					JSONObject jsonObject = new JSONObject(new String(responseBody));
					// Any code other than 1 leaves the lists empty without telling the user.
					if (1 == jsonObject.getInt("code")) {
						JSONArray array = jsonObject.getJSONArray("data");
						// A missing title or url jumps to the catch, which skips the adapter
						// refresh for items already added.
						for (int i = 0; i < array.length(); i++) {
							JSONObject object = array.getJSONObject(i);
							titles.add(object.getString("title"));
							urls.add(object.getString("url"));
						}
						adapter.notifyDataSetChanged();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_SHORT).show();
			}
		});
	}

	public void backTo(View v) {
		finish();
	}
}
