/*
 * Home screen that shows an animated GIF and, when a network is available, requests up to five ads
 * as JSON. getJsonStr parses them into list and sets flag. onFinish then hides the progress view
 * and, with five entries, has makeInitData build the Advertisement array and realizeFunc hand it
 * to AdvertiseGalleryHelper, whose layout is added to the ad container. Gallery taps reach
 * setItemClick, which opens WebActivity with that ad's link and title. The public h_ methods each
 * start another screen, and onDestroy stops the helper's auto switch.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ant.liao.GifView;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.umeng.update.UmengUpdateAgent;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;
import com.peltetra.util.AdvertiseGallery;
import com.peltetra.util.AdvertiseGalleryHelper;
import com.peltetra.util.Advertisement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomePageActivity extends Activity implements AdvertiseGallery.OnAdItemClickListener {

	/**
	 * Entries with image, url and title keys, filled only by getJsonStr.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	private HashMap<String, Object> map;
	/**
	 * Stays 0 until a response parses fully with code 1.
	 */
	private int flag = 0;
	private LinearLayout homepage_ad_prograss;
	private GifView gif;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage);
		UmengUpdateAgent.update(this);
		homepage_ad_prograss = findViewById(R.id.homepage_ad_prograss);
		gif = findViewById(R.id.homepage_gifview);
		gif.setGifImage(R.drawable.homepage_gif);
		gif.setGifImageType(GifView.GifImageType.SYNC_DECODER);
		// Without a network no request runs, so the progress view stays and no gallery is built.
		if (NetWorkTest.isNetworkAvailable(this)) {
			fillData();
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Each h_ handler starts one screen; only h_tssc passes an extra.
	 */
	public void h_sbzx(View view) {
		Intent intent = new Intent(this, HomeSbzx.class);
		startActivity(intent);
	}

	public void h_sbbk(View view) {
		Intent intent = new Intent(this, HomeSbbk.class);
		startActivity(intent);
	}

	public void h_bkzl(View view) {
		Intent intent = new Intent(this, HomeBkzl.class);
		startActivity(intent);
	}

	public void h_zxhd(View view) {
		Intent intent = new Intent(this, HomeZxhd.class);
		startActivity(intent);
	}

	public void h_zxsp(View view) {
		Intent intent = new Intent(this, HomeZxsp.class);
		startActivity(intent);
	}

	public void h_kccx(View view) {
		Intent intent = new Intent(this, HomeKccx.class);
		startActivity(intent);
	}

	public void h_zxbm(View view) {
		Intent intent = new Intent(this, HomeZxbm.class);
		startActivity(intent);
	}

	public void h_tssc(View view) {
		Intent intent = new Intent(this, WebActivity.class);
		intent.putExtra("url", "http://campus-shop.example/");
		startActivity(intent);
	}

	private void fillData() {
		String url = "http://school-portal.example/api.php?op=position&posid=1&page=1&pagesize=5";
		AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String jsonStr = new String(responseBody);
				// Only parses here; the view changes happen in onFinish, which runs after success
				// and after failure.
				getJsonStr(jsonStr);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接失败", Toast.LENGTH_LONG).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// flag is 1 only when the response had code 1 and its data array parsed fully. Any
				// other outcome, including failure, leaves the progress view showing and builds no
				// gallery. The gallery takes five ads, so with fewer it is left out.
				if (flag == 1) {
					homepage_ad_prograss.setVisibility(View.GONE);
					if (list.size() >= 5) {
						makeInitData();
						realizeFunc();
					}
				}
			}
		});
	}

	/**
	 * Expects an object with an int code and a data array. A code other than 1 leaves flag at 0
	 * and list unchanged. If an element lacks a key, the exception skips flag = 1, so earlier
	 * entries stay in list but no gallery is built.
	 */
	private void getJsonStr(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int result = jsonObject.getInt("code");
			if (1 == result) {
				JSONArray array = jsonObject.getJSONArray("data");
				JSONObject item;
				for (int i = 0; i < array.length(); i++) {
					item = array.getJSONObject(i);
					map = new HashMap<String, Object>();
					map.put("image", item.getString("thumb"));
					// Each link gets &type=app appended before it is stored.
					map.put("url", item.getString("url") + "&type=app");
					map.put("title", item.getString("title"));
					list.add(map);
				}
				flag = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// 图片滚动
	private AdvertiseGallery adGallery;
	private RelativeLayout adContainer;
	private AdvertiseGalleryHelper adGalleryHelper;
	/**
	 * Built by makeInitData and read by the helper and setItemClick.
	 */
	private Advertisement[] data;

	public void realizeFunc() {
		adContainer = this.findViewById(R.id.ad_container);
		// makeInitData must run first, because data is passed in here.
		adGalleryHelper = new AdvertiseGalleryHelper(HomePageActivity.this, data, 2000, true);
		adContainer.addView(adGalleryHelper.getLayout());
		adGallery = adGalleryHelper.getAdGallery();
		// Registering this activity routes gallery taps to setItemClick.
		adGallery.setAdOnItemClickListener(this);
	}

	/**
	 * Reads exactly entries 0 to 4; onFinish calls it only with at least five items, and the
	 * request asks for pagesize=5.
	 */
	private void makeInitData() {
		Advertisement ad0 = new Advertisement(list.get(0).get("image").toString(), list.get(0).get("url").toString(),
				list.get(0).get("title").toString());
		Advertisement ad1 = new Advertisement(list.get(1).get("image").toString(), list.get(1).get("url").toString(),
				list.get(1).get("title").toString());
		Advertisement ad2 = new Advertisement(list.get(2).get("image").toString(), list.get(2).get("url").toString(),
				list.get(2).get("title").toString());
		Advertisement ad3 = new Advertisement(list.get(3).get("image").toString(), list.get(3).get("url").toString(),
				list.get(3).get("title").toString());
		Advertisement ad4 = new Advertisement(list.get(4).get("image").toString(), list.get(4).get("url").toString(),
				list.get(4).get("title").toString());
		data = new Advertisement[] { ad0, ad1, ad2, ad3, ad4 };
	}

	@Override
	public void setItemClick(int position) {
		// The link comes from data and the title from list at the same index. They match because
		// makeInitData built data from list entries 0 to 4 in order, so position 2 uses data[2],
		// built from list.get(2).
		Intent intent = new Intent(getApplicationContext(), WebActivity.class);
		intent.putExtra("url", data[position].getLinkUrl());
		intent.putExtra("title", list.get(position).get("title").toString());
		intent.putExtra("share_visible", true);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// The helper exists only if the gallery was built, so the null check covers failed or
		// short loads.
		if (adGalleryHelper != null) {
			adGalleryHelper.stopAutoSwitch();
		}
		super.onDestroy();
	}

}
