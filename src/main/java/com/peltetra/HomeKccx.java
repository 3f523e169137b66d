/*
 * Shows a list of entries fetched as a JSON array from a server endpoint, with a top radio group
 * choosing which id the request sends. Each load runs fillData, which clears the list, requests
 * the data, has getJsonStr append one map per element, and then has init rebuild map2 so every row
 * starts on its first sub-choice. Each row has its own three-button radio group that picks which
 * of three fields (feature, address, price) fills its content text. map2 keeps that pick per
 * position so a redrawn row shows the same field, and each row's button opens HomeZxbm.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeKccx extends Activity {

	/**
	 * Backing data for the adapter; each entry holds the five string keys set in getJsonStr.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	/**
	 * Reassigned for each parsed element, so after a load it holds only the last one.
	 */
	private HashMap<String, Object> map;
	private TextView titlebar_title;
	private RadioGroup select_sub_radioGroup;
	private ListView listview;
	private MyAdapter listadapter;
	private LinearLayout load_progress;
	/**
	 * Position to sub-choice (1, 2 or 3). It is rebuilt by init after each successful load, and
	 * getView reads it for every position, so it must cover each index of list.
	 */
	private HashMap<Integer, Integer> map2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_kccx);

		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("课程查询");
		load_progress = findViewById(R.id.load_progress);
		select_sub_radioGroup = findViewById(R.id.select_sub_radioGroup);
		listview = findViewById(R.id.home_kccx_listview);
		listadapter = new MyAdapter();
		listview.setAdapter(listadapter);

		// Each of the four buttons maps to an id passed as is to fillData. RadioGroup fires this
		// only when the checked button changes, so tapping the current one does not reload.
		select_sub_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if (checkedId == R.id.btn1) {
					fillData(7);
				}
				if (checkedId == R.id.btn2) {
					fillData(5);
				}
				if (checkedId == R.id.btn3) {
					fillData(6);
				}
				if (checkedId == R.id.btn4) {
					fillData(8);
				}
			}
		});

		// The radio group is made visible only here. Without a network no request runs and the
		// list stays empty.
		if (NetWorkTest.isNetworkAvailable(HomeKccx.this)) {
			select_sub_radioGroup.setVisibility(View.VISIBLE);
			fillData(7);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * Called once on start and again on each tab change. The list is cleared before the request,
	 * and the adapter is notified after the clear and again on success.
	 */
	private void fillData(int id) {
		load_progress.setVisibility(View.VISIBLE);
		// Emptying the list and notifying before the request removes the previous tab's rows while
		// the new data loads.
		list.clear();
		listadapter.notifyDataSetChanged();
		String url = "http://www.school-portal.example/index.php?m=dbsource&c=call&a=get&id=" + id;
		AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				String jsonStr = new String(responseBody);
				// init must run after getJsonStr so that map2 covers every new row. For example,
				// four parsed elements give map2 {0:1, 1:1, 2:1, 3:1}.
				getJsonStr(jsonStr);
				init();
				listadapter.notifyDataSetChanged();
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				// The list was cleared before the request, so after a failure the screen stays
				// empty.
				Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after either success or failure, so the progress view is hidden in
				// both cases.
				load_progress.setVisibility(View.GONE);
			}
		});
	}

	@SuppressLint("UseSparseArrays")
	private void init() {
		// A new map on each load drops the sub-choices made on the previous tab.
		map2 = new HashMap<Integer, Integer>();
		for (int i = 0; i < list.size(); i++) {
			map2.put(i, 1);
		}
	}

	/**
	 * Expects a top-level array whose elements each have all five keys, because getString throws
	 * if one is missing. On a JSONException the loop stops; rows added before the bad element
	 * stay, and the bad element's map is never added. For example, if the third element lacks
	 * price, two rows show.
	 */
	private void getJsonStr(String jsonStr) {
		try {
			JSONArray array = new JSONArray(jsonStr);
			JSONObject item;
			for (int i = 0; i < array.length(); i++) {
				item = array.getJSONObject(i);
				map = new HashMap<String, Object>();
				map.put("kccx_item_title", item.getString("title"));
				map.put("kccx_item_prix", item.getString("prix"));
				map.put("kccx_item_feature", item.getString("feature"));
				map.put("kccx_item_address", item.getString("address"));
				map.put("kccx_item_price", item.getString("price"));
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the outer list and map2 directly rather than holding its own copies.
	 */
	private class MyAdapter extends BaseAdapter {

		/**
		 * Overwritten on every getView call, so it refers only to the row built most recently.
		 */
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

		@SuppressLint({ "ViewHolder", "InflateParams" })
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is not reused, so the checked
			// button and content come only from map2 and list.
			holder = new MyHolder();
			View view = getLayoutInflater().inflate(R.layout.home_kccx_item, null);
			holder.kccx_item_title = view.findViewById(R.id.kccx_item_title);
			holder.kccx_item_prix = view.findViewById(R.id.kccx_item_prix);
			holder.kccx_item_radioGroup = view.findViewById(R.id.kccx_item_radioGroup);
			holder.item_btn1 = view.findViewById(R.id.item_btn1);
			holder.item_btn2 = view.findViewById(R.id.item_btn2);
			holder.item_btn3 = view.findViewById(R.id.item_btn3);
			holder.kccx_item_content = view.findViewById(R.id.kccx_item_content);
			holder.xuankebaoban_bt = view.findViewById(R.id.xuankebaoban_bt);
			holder.kccx_item_title.setText((String) list.get(position).get("kccx_item_title"));
			holder.kccx_item_prix.setText((String) list.get(position).get("kccx_item_prix"));
			// Value 1 checks the first button and shows feature, 2 shows address, and 3 shows
			// price.
			if (1 == map2.get(position)) {
				holder.item_btn1.setChecked(true);
				holder.kccx_item_content.setText((String) list.get(position).get("kccx_item_feature"));
			} else if (2 == map2.get(position)) {
				holder.item_btn2.setChecked(true);
				holder.kccx_item_content.setText((String) list.get(position).get("kccx_item_address"));
			} else if (3 == map2.get(position)) {
				holder.item_btn3.setChecked(true);
				holder.kccx_item_content.setText((String) list.get(position).get("kccx_item_price"));
			}
			// Tagging by position lets the row's listener find its content view through
			// listview.findViewWithTag.
			holder.kccx_item_content.setTag(position);
			holder.xuankebaoban_bt.setTag(position);
			holder.kccx_item_radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(RadioGroup group, int checkedId) {
					// The view is looked up by tag instead of through the shared holder, because a
					// later getView call may have replaced the holder; position is captured as
					// final.
					TextView kccx_item_content = (TextView) listview.findViewWithTag(position);
					if (checkedId == R.id.item_btn1) {
						kccx_item_content.setText((String) list.get(position).get("kccx_item_feature"));
						// Recording the choice in map2 lets the row show the same field when it is
						// redrawn.
						map2.put(position, 1);
					}
					if (checkedId == R.id.item_btn2) {
						kccx_item_content.setText((String) list.get(position).get("kccx_item_address"));
						map2.put(position, 2);
					}
					if (checkedId == R.id.item_btn3) {
						kccx_item_content.setText((String) list.get(position).get("kccx_item_price"));
						map2.put(position, 3);
					}
				}
			});
			holder.xuankebaoban_bt.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens HomeZxbm without passing any data from the row.
					Intent intent = new Intent(HomeKccx.this, HomeZxbm.class);
					startActivity(intent);
				}
			});
			return view;
		}

		private class MyHolder {
			TextView kccx_item_title;
			TextView kccx_item_prix;
			TextView kccx_item_content;
			RadioGroup kccx_item_radioGroup;
			RadioButton item_btn1;
			RadioButton item_btn2;
			RadioButton item_btn3;
			Button xuankebaoban_bt;
		}
	}

	/**
	 * Takes a View so it fits the public void method(View) form that layout onClick attributes
	 * call.
	 */
	public void backTo(View view) {
		finish();
	}
}
