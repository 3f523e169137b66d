/*
 * Shows a paged list of online-video entries fetched as JSON from the portal API, and opens a
 * tapped entry in WebActivity with its page url, title and video url. onCreate checks connectivity
 * and loads page 1 through fillData. getJsonStr1 parses each reply into list and sets flag to 1 on
 * a code of 1, after which the request's onFinish refreshes MyAdapter. Pulling up on the footer
 * requests further pages, while pulling down only closes its indicator.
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
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;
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

public class HomeZxsp extends Activity implements
		PullToRefreshView.OnHeaderRefreshListener,
		PullToRefreshView.OnFooterRefreshListener {
	/**
	 * Last page requested; onFooterRefresh increments it before each further request.
	 */
	private int page = 1;
	/**
	 * Fixed at 2 and never updated from replies, so footer pulls request pages 2 and 3, after
	 * which page is 3, 3 <= 2 is false, and the no-more-data toast is shown.
	 */
	private int pageCount = 2;
	/**
	 * Rows for MyAdapter; each map holds img, title, summary, time, content and videoUrl strings.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	private TextView titlebar_title;
	private LinearLayout load_progress;
	private ListView listview;
	PullToRefreshView mPullToRefreshView;
	private MyAdapter listadapter;
	private HashMap<String, Object> map;
	/**
	 * Becomes 1 after the first reply with code 1 and stays 1; until then onFinish does not notify
	 * the adapter.
	 */
	private int flag = 0;
	/**
	 * Created lazily by the first getView call and reused for every later row.
	 */
	ImageDownloader mDownloader;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.consult);

		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("在线视频");

		load_progress = findViewById(R.id.load_progress);
		listview = findViewById(R.id.listview);

		mPullToRefreshView = findViewById(R.id.main_pull_refresh_view);
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);

		listadapter = new MyAdapter();
		listview.setAdapter(listadapter);
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// No header view is added to this list, so each position maps straight to an entry
				// in list.
				HashMap<String, Object> map = (HashMap<String, Object>) parent
						.getItemAtPosition(position);
				Intent intent = new Intent(getApplicationContext(),
						WebActivity.class);
				intent.putExtra("url", map.get("content").toString() + "&type=app");
				intent.putExtra("title", map.get("title").toString());
				intent.putExtra("videoUrl", map.get("videoUrl").toString());
				intent.putExtra("movieFlag", true);
				intent.putExtra("share_visible", true);
				startActivity(intent);
			}
		});

		if (NetWorkTest.isNetworkAvailable(this)) {
			fillData(1, true);
		} else {
			mPullToRefreshView.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "网络不可用",
					Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		// The 1000 ms delay keeps the footer indicator visible; since the request is asynchronous,
		// onFooterRefreshComplete runs before the new page arrives.
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (page <= pageCount) {
					page++;
					fillData(page, false);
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
	 * firstTime true clears list and shows the progress bar; footer loads pass false and append up
	 * to 10 entries per request.
	 */
	private void fillData(int page, final Boolean firstTime) {
		if (firstTime == true) {
			list.clear();
			load_progress.setVisibility(View.VISIBLE);
		}
		String url = "http://portal.example/api.php?op=position&posid=43&page="
				+ page + "&pagesize=10";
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

			// Runs after either onSuccess or onFailure, so the progress bar is always hidden; new
			// rows reach the screen only through this notify once flag is 1.
			public void onFinish() {
				super.onFinish();
				load_progress.setVisibility(View.GONE);
				if (flag == 1) {
					listadapter.notifyDataSetChanged();
				}
			};
		});

	}

	/**
	 * Every entry must supply videoUrl along with the other keys; a missing key throws
	 * JSONException, leaving rows added before it in list and notifying the adapter from the
	 * catch.
	 */
	private void getJsonStr1(String jsonStr) {
		JSONObject object;
		try {
			object = new JSONObject(jsonStr);
			int result = object.getInt("code");
			if (1 == result) {
				JSONArray array = object.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject object2 = array.getJSONObject(i);
					map = new HashMap<String, Object>();
					map.put("img", object2.getString("thumb"));
					map.put("title", object2.getString("title"));
					map.put("summary", object2.getString("description"));
					map.put("time", object2.getString("inputtime"));
					map.put("content", object2.getString("url"));
					map.put("videoUrl", object2.getString("videoUrl"));
					list.add(map);
				}
				flag = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listadapter.notifyDataSetChanged();
		}
	}

	public void backTo(View v) {
		finish();
	}

	/**
	 * Renders list rows, reusing recycled views through MyHolder.
	 */
	private class MyAdapter extends BaseAdapter {
		private MyHolder holder;

		public MyAdapter() {

		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint({ "InflateParams", "ViewHolder", "SimpleDateFormat" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when no recycled view is offered, caching the child views in a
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
			String imgUrl = list.get(position).get("img").toString();
			// Tagging the image view with its url lets the download callback find a view still
			// showing this row; a recycled view carries the new row's url instead.
			holder.item_image.setTag(imgUrl);
			holder.consult_item_title.setText((CharSequence) list.get(position)
					.get("title"));
			holder.consult_item_digest.setText((CharSequence) list
					.get(position).get("summary"));
			// The source label is fixed here, since these replies are parsed without a category
			// name.
			holder.consult_item_source.setText("[在线视频]");
			// For an inputtime of 3600, 3600 * 1000 = 3600000 ms, which is formatted in the
			// device's default time zone; a non-numeric value makes Long.valueOf throw
			// NumberFormatException.
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// inputtime is given in seconds
			long cc_time = Long.valueOf(list.get(position).get("time")
					.toString());
			String retStr = sdf.format(new Date(cc_time * 1000L));
			holder.consult_item_ptime.setText(retStr);

			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}

			// Placeholder shown until the download callback replaces it.
			holder.item_image.setImageResource(R.drawable.default_img1);
			mDownloader.imageDownload(imgUrl, holder.item_image, "/zsbImgs",
					HomeZxsp.this, new OnImageDownload() {
						@Override
						public void onDownloadSucceed(Bitmap bitmap,
								String c_url, ImageView mimageView) {
							// Finds the view by url rather than using mimageView, decodes the file
							// at c_url, and clears the tag so that view is not matched again.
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
}
