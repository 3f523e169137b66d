/*
 * Shows a paged list of news items beneath a five-slot auto-switching ad gallery, both filled from
 * JSON replies of the portal API. onCreate checks connectivity and fires two independent requests:
 * fillData2 fetches gallery entries into list2, and fillData1 fetches page 1 of items into list1.
 * Each reply is parsed by its getJsonStr method, which sets flag1 or flag2 to 1 on a code of 1.
 * The matching onFinish then refreshes the adapter or, given at least five entries, builds the
 * data array and attaches the gallery. Pulling up loads further pages, and tapping a row or an ad
 * opens WebActivity with that item's link.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;
import com.peltetra.util.AdvertiseGallery;
import com.peltetra.util.AdvertiseGalleryHelper;
import com.peltetra.util.Advertisement;
import com.peltetra.util.ImageDownloader;
import com.peltetra.util.OnImageDownload;
import com.peltetra.util.PullToRefreshView;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for gallery clicks and for the pull-to-refresh header and footer
 * gestures, so AdvertiseGallery and PullToRefreshView call back into this activity.
 */
public class HomeZxhd extends Activity implements
		AdvertiseGallery.OnAdItemClickListener,
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Last page requested; starts at 1 because onCreate loads page 1, and onFooterRefresh
	 * increments it before each further request.
	 */
	private int page = 1;
	/**
	 * Overwritten from the num field of every news reply and zero until the first one arrives, so
	 * a footer pull before then finds 1 <= 0 false and shows the no-more-data toast.
	 */
	private int pageCount;
	/**
	 * Rows shown by MyAdapter; each map holds img, title, summary, source, time and content
	 * strings.
	 */
	private List<HashMap<String, Object>> list1 = new ArrayList<HashMap<String, Object>>();
	/**
	 * Gallery entries in reply order, each with image, url and title; setItemClick reads titles
	 * from here by gallery position, so this order must match data.
	 */
	private List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String, Object>>();
	private AdvertiseGallery adGallery;
	private AdvertiseGalleryHelper adGalleryHelper;
	private RelativeLayout adContainer;
	/**
	 * Five ads built from the first five entries of list2; null until makeInitData runs.
	 */
	private Advertisement[] data;
	private TextView titlebar_title;
	private LinearLayout load_progress;
	private ListView listview;
	private MyAdapter listadapter;
	private View headView;
	PullToRefreshView mPullToRefreshView;
	private HashMap<String, Object> map1, map2;
	/**
	 * Set to 1 once a news reply with code 1 is parsed and never reset; onFinish notifies the
	 * adapter only when it is 1, and onPause toasts while either flag is still 0.
	 */
	private int flag1 = 0;
	/**
	 * Set to 1 once a gallery reply with code 1 is parsed; together with list2 holding five
	 * entries, it gates building the gallery.
	 */
	private int flag2 = 0;
	/**
	 * Created lazily by the first getView call and reused for every later row.
	 */
	ImageDownloader mDownloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.consult);

		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("最新活动");

		load_progress = findViewById(R.id.load_progress);
		listview = findViewById(R.id.listview);

		// Once the header is added, ListView wraps the adapter, so position 0 is the header and
		// news rows start at position 1.
		headView = getLayoutInflater().inflate(R.layout.advertisement, null);
		listview.addHeaderView(headView);

		mPullToRefreshView = findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		listadapter = new MyAdapter();
		listview.setAdapter(listadapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// getItemAtPosition returns null for the header row because it was added without
				// data, so the null check ignores taps on the gallery header.
				HashMap<String, Object> map = (HashMap<String, Object>) parent
						.getItemAtPosition(position);
				if (map == null) {
					return;
				}
				Intent intent = new Intent(getApplicationContext(),
						WebActivity.class);
				// content holds the item's url from the reply; &type=app is appended here, whereas
				// gallery urls get it during parsing.
				intent.putExtra("url", map.get("content").toString() + "&type=app");
				intent.putExtra("title", map.get("title").toString());
				intent.putExtra("share_visible", true);
				startActivity(intent);
			}
		});

		// Both requests run concurrently and may finish in either order; each onFinish touches
		// only its own list and flag.
		if (NetWorkTest.isNetworkAvailable(this) == true) {
			fillData2();
			fillData1(1, true);
		} else {
			// No request is sent here, so both flags stay 0 and onPause will also toast.
			mPullToRefreshView.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "网络不可用",
					Toast.LENGTH_SHORT).show();
		}

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Fires on every pause, including when leaving for WebActivity, while either the news or
		// the gallery reply has not been parsed with code 1.
		if (flag1 == 0 || flag2 == 0) {
			Toast.makeText(getApplicationContext(), "网络连接异常",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The 1000 ms delay keeps the footer indicator visible; the request is asynchronous, so
		// onFooterRefreshComplete runs before the new page arrives.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				// With pageCount 3, pulls at page 1, 2 and 3 each pass and request pages 2, 3 and
				// 4; once page is 4, the toast appears instead.
				if (page <= pageCount) {
					page++;
					fillData1(page, false);
				} else {
					Toast.makeText(getApplicationContext(), "当前没有更多数据",
							Toast.LENGTH_SHORT).show();
				}
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		// Only closes the header indicator after one second; nothing is reloaded.
		mPullToRefreshView.postDelayed(new Runnable() {

			@Override
			public void run() {
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}

	/**
	 * firstTime is true only from onCreate; footer loads pass false, so earlier rows are kept and
	 * new ones appended.
	 */
	private void fillData1(int page, final Boolean firstTime) {

		// list1 is cleared before the request is sent, but the adapter is only notified once the
		// reply is handled.
		if (firstTime == true) {
			list1.clear();
			load_progress.setVisibility(View.VISIBLE);
		}
		String url = "http://portal.example/api.php?op=news&page=" + page
				+ "&catid=32";
		AsyncHttpClient httpClient = HttpClientUtil.getClient();
		httpClient.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String jsonStr = new String(responseBody);
				getJsonStr1(jsonStr);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接异常",
						Toast.LENGTH_SHORT).show();
			}

			// Runs after onSuccess or onFailure, so the progress bar is hidden in both cases; rows
			// appended to list1 reach the screen only through this notify.
			public void onFinish() {
				super.onFinish();
				load_progress.setVisibility(View.GONE);
				if (flag1 == 1) {
					listadapter.notifyDataSetChanged();
				}
			};
		});

	}

	/**
	 * code, catname and num are all read before code is checked, so a reply missing any of them
	 * adds no rows. If a later entry lacks a key, rows added before it stay in list1, and the
	 * catch notifies the adapter to show them.
	 */
	private void getJsonStr1(String jsonStr) {
		JSONObject object;
		try {
			object = new JSONObject(jsonStr);
			int result = object.getInt("code");
			String catname = object.getString("catname");
			pageCount = object.getInt("num");
			if (1 == result) {
				JSONArray array = object.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					map1 = new HashMap<String, Object>();
					map1.put("img", object2.getString("thumb"));
					map1.put("title", object2.getString("title"));
					map1.put("summary", object2.getString("description"));
					// Every row on a page gets the reply's single catname as its source label.
					map1.put("source", catname);
					map1.put("time", object2.getString("inputtime"));
					map1.put("content", object2.getString("url"));
					list1.add(map1);
				}
				flag1 = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listadapter.notifyDataSetChanged();
		}
	}

	/**
	 * Always requests page 1 with pagesize 5, matching the five ads that makeInitData builds.
	 */
	private void fillData2() {
		String url = "http://portal.example/api.php?op=position&posid=41&page=1&pagesize=5";
		AsyncHttpClient httpClient = HttpClientUtil.getClient();
		httpClient.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String jsonStr = new String(responseBody);
				getJsonStr2(jsonStr);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接异常",
						Toast.LENGTH_SHORT).show();
			}

			public void onFinish() {
				super.onFinish();
				// With fewer than five entries the gallery is never built, since makeInitData
				// indexes entries 0 to 4 directly.
				if (flag2 == 1 && list2.size() >= 5) {
					makeInitData();
					realizeFunc();
				}
			};
		});
	}

	private void getJsonStr2(String jsonStr) {
		JSONObject object;
		try {
			object = new JSONObject(jsonStr);
			int result = object.getInt("code");
			if (1 == result) {
				JSONArray array = object.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					map2 = new HashMap<String, Object>();
					map2.put("image", object2.getString("thumb"));
					// Gallery urls are stored with &type=app already appended, so the click
					// handler passes them on unchanged.
					map2.put("url", object2.getString("url") + "&type=app");
					map2.put("title", object2.getString("title"));
					list2.add(map2);
				}
				flag2 = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Must run after makeInitData because the helper is built from data; it adds the helper's
	 * layout to ad_container and routes gallery clicks to setItemClick.
	 */
	public void realizeFunc() {
		adContainer = findViewById(R.id.ad_container);
		adGalleryHelper = new AdvertiseGalleryHelper(this, data, 2000, true);
		adContainer.addView(adGalleryHelper.getLayout());
		adGallery = adGalleryHelper.getAdGallery();
		adGallery.setAdOnItemClickListener(this);
	}

	/**
	 * Copies list2 entries 0 to 4, in order, into the five-slot data array; entries beyond the
	 * fifth are ignored.
	 */
	private void makeInitData() {
		Advertisement ad0 = new Advertisement(list2.get(0).get("image")
				.toString(), list2.get(0).get("url").toString(), list2.get(0)
				.get("title").toString());
		Advertisement ad1 = new Advertisement(list2.get(1).get("image")
				.toString(), list2.get(1).get("url").toString(), list2.get(1)
				.get("title").toString());
		Advertisement ad2 = new Advertisement(list2.get(2).get("image")
				.toString(), list2.get(2).get("url").toString(), list2.get(2)
				.get("title").toString());
		Advertisement ad3 = new Advertisement(list2.get(3).get("image")
				.toString(), list2.get(3).get("url").toString(), list2.get(3)
				.get("title").toString());
		Advertisement ad4 = new Advertisement(list2.get(4).get("image")
				.toString(), list2.get(4).get("url").toString(), list2.get(4)
				.get("title").toString());
		data = new Advertisement[5];
		data[0] = ad0;
		data[1] = ad1;
		data[2] = ad2;
		data[3] = ad3;
		data[4] = ad4;
	}

	/**
	 * position indexes both data and list2, which line up because data was built from list2 in
	 * order; the url comes from the Advertisement and the title from list2.
	 */
	@Override
	public void setItemClick(int position) {

		Intent intent = new Intent(getApplicationContext(), WebActivity.class);
		intent.putExtra("url", data[position].getLinkUrl());
		intent.putExtra("title", list2.get(position).get("title").toString());
		intent.putExtra("share_visible", true);
		startActivity(intent);
	}

	public void backTo(View v) {
		finish();
	}

	/**
	 * Renders list1 rows; the positions it receives exclude the ListView header.
	 */
	public class MyAdapter extends BaseAdapter {

		private MyHolder holder;

		@Override
		public int getCount() {
			return list1.size();
		}

		@Override
		public Object getItem(int position) {
			return list1.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "InflateParams", "ViewHolder", "SimpleDateFormat" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// Inflates only when no recycled view is offered, caching the five child views in a
			// MyHolder stored as the view's tag.
			if (convertView == null) {
				holder = new MyHolder();
				convertView = getLayoutInflater().inflate(
						R.layout.home_zxhd_item, null);
				holder.item_image = convertView
						.findViewById(R.id.item_image);
				holder.consult_item_title = convertView
						.findViewById(R.id.consult_item_title);
				holder.consult_item_digest = convertView
						.findViewById(R.id.consult_item_digest);
				holder.consult_item_source = convertView
						.findViewById(R.id.consult_item_source);
				holder.consult_item_ptime = convertView
						.findViewById(R.id.consult_item_ptime);
				convertView.setTag(holder);

			} else {
				holder = (MyHolder) convertView.getTag();
			}

			String imgUrl = list1.get(position).get("img").toString();
			// Tagging the image view with its url lets the download callback find a view still
			// showing this row; a recycled view is retagged with the new row's url, so a late
			// result for the old url finds no view.
			holder.item_image.setTag(imgUrl);
			holder.consult_item_title.setText((CharSequence) list1
					.get(position).get("title"));
			holder.consult_item_digest.setText((CharSequence) list1
					.get(position).get("summary"));
			holder.consult_item_source.setText("["
					+ (CharSequence) list1.get(position).get("source") + "]");
			// For an inputtime of 60, 60 * 1000 = 60000 ms, which is formatted in the device's
			// default time zone; a non-numeric value makes Long.valueOf throw
			// NumberFormatException.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// inputtime is given in seconds
			long cc_time = Long.valueOf(list1.get(position).get("time")
					.toString());
			String retStr = sdf.format(new Date(cc_time * 1000L));
			holder.consult_item_ptime.setText(retStr);

			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}

			// Placeholder shown until the download callback replaces it.
			holder.item_image.setImageResource(R.drawable.default_img1);
			mDownloader.imageDownload(imgUrl, holder.item_image, "/zsbImgs",
					HomeZxhd.this, new OnImageDownload() {

						@Override
						public void onDownloadSucceed(Bitmap bitmap,
								String c_url, ImageView mimageView) {
							// Looks the view up by url instead of using mimageView, decodes the
							// file at c_url, and clears the tag afterwards so that view is not
							// matched again.
							ImageView imageView = (ImageView) listview
									.findViewWithTag(c_url);
							if (imageView != null) {
								imageView.setImageBitmap(BitmapFactory
										.decodeFile(c_url));
								imageView.setTag("");
							}
						}
					});

			return convertView;
		}

		private class MyHolder {
			ImageView item_image;
			TextView consult_item_title;
			TextView consult_item_source;
			TextView consult_item_digest;
			TextView consult_item_ptime;
		}
	}

	@Override
	protected void onDestroy() {
		// adGalleryHelper stays null when the gallery was never built, for example with fewer than
		// five entries; otherwise auto switching is stopped before the activity is destroyed.
		if (adGalleryHelper != null) {
			adGalleryHelper.stopAutoSwitch();
		}
		super.onDestroy();
	}
}
