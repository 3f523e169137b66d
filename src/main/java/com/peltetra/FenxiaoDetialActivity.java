/*
 * Shows a detail screen for one branch, chosen by the title, catid and id extras of the launching
 * intent. If the network is up, onCreate sends one GET request. The success callback parses the
 * JSON into three shared fields: a map with the intro and contact texts, rows of title and url,
 * and rows of image URLs. It then shows the intro. A radio group switches between a scrolling text
 * view, for the intro and contact texts, and a list view, which gets either the link adapter or
 * the image adapter.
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
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;
import com.peltetra.util.ImageDownloader;
import com.peltetra.util.OnImageDownload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FenxiaoDetialActivity extends Activity {
	private TextView titlebar_title;

	private  RadioGroup radioGroup;
	private  ScrollView scrollView;
	private  ListView listview ;
	private  TextView textView;
	
	/**
	 * Rows for the link tab, each holding "title" and "url"; adapter1 wraps this same list object,
	 * so rows added by the parser show up when it is bound.
	 */
	private  List<HashMap<String, Object>> list1 = new ArrayList<HashMap<String,Object>>();
	/**
	 * Rows for the image tab, each holding only "img"; read by MyAdapter.
	 */
	private  List<HashMap<String, Object>> list2 = new ArrayList<HashMap<String,Object>>();
	/**
	 * map holds the "fenxiaojianjie" and "lianxiwomen" texts, while map1 and map2 are scratch rows
	 * rebuilt for each array element during parsing.
	 */
	private HashMap<String, Object> map = new HashMap<String, Object>(),map1,map2;
	
	private SimpleAdapter adapter1;
	private MyAdapter adapter2;

	private int catid;
	private int id;
	private LinearLayout load_progress;
	
	ImageDownloader mDownloader; 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenxiaodital);
		load_progress = findViewById(R.id.load_progress);
		
		Intent intent =  getIntent();
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText(intent.getStringExtra("fenxiao")+"分校");
		
		// Used when the intent carries no such extra: catid falls back to 35 and id to 1.
		catid = intent.getIntExtra("catid", 35);
		id = intent.getIntExtra("id", 1);
		
		scrollView = findViewById(R.id.scrollview);
		textView = findViewById(R.id.textview);
		listview = findViewById(R.id.listview);
		radioGroup = findViewById(R.id.radioGroup);
		radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.btn1:
					scrollView.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					// map stays empty until the request succeeds, so tapping btn1 or btn4 before
					// that shows no text.
					textView.setText((String) map.get("fenxiaojianjie"));
					break;
				case R.id.btn2:
					listview.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.GONE);
					// The link adapter is set again on every switch to this tab, which also
					// rebinds the list to list1 as it stands now.
					listview.setAdapter(adapter1);
					listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view,
								int position, long id) {
							HashMap<String, Object> map = (HashMap<String, Object>) parent.getItemAtPosition(position);
							Intent intent = new Intent(FenxiaoDetialActivity.this,WebActivity.class);
							// Appends a fixed query parameter to the row's url, so a url ending in
							// "?a=1" is opened as "?a=1&type=app".
							intent.putExtra("url", map.get("url").toString()+"&type=app");
							startActivity(intent);
						}
					});
					break;
				case R.id.btn3:
					listview.setVisibility(View.VISIBLE);
					scrollView.setVisibility(View.GONE);
					listview.setAdapter(adapter2);
					// Refreshes adapter2 so rows added after it was created are counted.
					adapter2.notifyDataSetChanged();
					break;
				case R.id.btn4:
					scrollView.setVisibility(View.VISIBLE);
					listview.setVisibility(View.GONE);
					textView.setText((String) map.get("lianxiwomen"));
					break;
				default:
					break;
				}
			}
		});
		
		// When offline the tabs are hidden.
		if (NetWorkTest.isNetworkAvailable(this)) {
			fillData(catid,id);
		} else {
			radioGroup.setVisibility(View.GONE);
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_LONG).show();
		}
		
		// Both adapters are built after the request starts; the response handler runs later on the
		// main thread, so they exist by the time the lists are filled.
		adapter1 = new SimpleAdapter(FenxiaoDetialActivity.this, list1, R.layout.fenxiaodetial_item1, new String[]{"title"}, new int[]{R.id.item1_text});
		adapter2 = new MyAdapter();
	}
	
	private void fillData(int catid,int id) {
		load_progress.setVisibility(View.VISIBLE);
		// Page is fixed at 1; with the defaults the query ends "catid=35&page=1&id=1".
		String url = "http://school-api.example/api.php?op=school&catid="+catid+"&page=1&id="+id;
		final AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				// Decodes the body with the platform default charset.
				String jsonStr = new String(responseBody);
				getJsonStr(jsonStr);
				scrollView.setVisibility(View.VISIBLE);
				listview.setVisibility(View.GONE);
				// Shows the intro tab by default once data is in; map stays empty if parsing
				// failed before it was replaced.
				textView.setText((String) map.get("fenxiaojianjie"));
			}
			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接异常，加载失败", Toast.LENGTH_LONG).show();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish follows both success and failure, so the progress bar is hidden either
				// way.
				load_progress.setVisibility(View.GONE);
			}
		});
	}
	
	
	/**
	 * Parses the response into map, list1 and list2. map is replaced before any field is read. A
	 * JSONException at any step stops parsing, keeping only what was stored so far: a missing
	 * "summary" leaves a new empty map, and a bad array element leaves its list partly filled.
	 */
	private void getJsonStr(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			map = new HashMap<String, Object>();
			map.put("fenxiaojianjie", jsonObject.getString("summary"));
			map.put("lianxiwomen", jsonObject.getString("lianxi"));
			JSONArray jsonArray1 = jsonObject.getJSONArray("url");
			JSONArray jsonArray2 = jsonObject.getJSONArray("images");
			for (int i = 0; i < jsonArray1.length(); i++) {
				JSONObject jsonObject2 = jsonArray1.getJSONObject(i);
				map1 = new HashMap<String, Object>();
				map1.put("title", jsonObject2.getString("title"));
				map1.put("url", jsonObject2.getString("url"));
				list1.add(map1);
			}
			for (int i = 0; i < jsonArray2.length(); i++) {
				JSONObject jsonObject2 = jsonArray2.getJSONObject(i);
				map2 = new HashMap<String, Object>();
				map2.put("img", jsonObject2.getString("url"));
				list2.add(map2);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Image-only list adapter over list2; isEnabled returns false for every row, so rows take no
	 * clicks or selection, and the link tab's item-click listener never fires for them.
	 */
	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return list2.size();
		}
		@Override
		public Object getItem(int position) {
			return list2.get(position);
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		@Override
		public boolean isEnabled(int position) {
			return false;
		}

		/**
		 * A scratch reference, reassigned on every getView call, not state kept per row.
		 */
		private MyHolder holder;
		@SuppressLint({ "InflateParams", "ViewHolder", "SimpleDateFormat" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				holder = new MyHolder();
				convertView = getLayoutInflater().inflate(R.layout.fenxiaodetial_item2, null);
				holder.image = convertView.findViewById(R.id.image);
				convertView.setTag(holder);
			} else {
				holder = (MyHolder) convertView.getTag();
			}
			String imgUrl = list2.get(position).get("img").toString();
			
			// The URL becomes the view's tag so the download callback can find the view that still
			// shows this URL; a recycled view gets the new URL as its tag, so a late result for
			// the old one finds no match.
			holder.image.setTag(imgUrl);
			if (mDownloader == null) {
				mDownloader = new ImageDownloader();
			}
			// The placeholder is shown first, so a recycled view never briefly keeps the previous
			// row's image.
			holder.image.setImageResource(R.drawable.default_img2);
			mDownloader.imageDownload(imgUrl, holder.image, "/zsbImgs",FenxiaoDetialActivity.this,new OnImageDownload() {
				
				@Override
				public void onDownloadSucceed(Bitmap bitmap, String c_url,
						ImageView mimageView) {
					// Looks the view up by tag rather than using the passed view; it then decodes
					// c_url with BitmapFactory.decodeFile, which treats it as a file path.
					ImageView imageView = (ImageView) listview.findViewWithTag(c_url);
					if (imageView!=null) {
						imageView.setImageBitmap(BitmapFactory.decodeFile(c_url));
						// Clearing the tag stops a later callback for the same URL from matching
						// this view again.
						imageView.setTag("");
					}
				}
			});
			return convertView;

		}

		private class MyHolder {
			ImageView image;
		}
	}
	/**
	 * Has the public void (View) form that android:onClick handlers require; it closes the screen.
	 */
	public void backTo(View v){
		finish();
	}
	
}
