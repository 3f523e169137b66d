/*
 * Loads a paged news list for one category and shows it in a ListView inside a pull-to-refresh
 * container. onCreateView reads the category from the "cid" argument and asks fillData1 for page
 * 1. fillData1 makes an asynchronous GET and passes the body to getJsonStr, which adds one map per
 * item to the shared list and sets flag. onFinish then hides the spinner and notifies the adapter.
 * A footer pull fetches the next page and appends it, while a header pull only ends the refresh
 * animation. Tapping an item opens WebActivity for that article.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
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

public class HomeSbzxFragment extends Fragment implements
		PullToRefreshView.OnHeaderRefreshListener, PullToRefreshView.OnFooterRefreshListener {
	private ListView listview;
	private MyListAdapter listadapter;
	private LinearLayout load_progress;
	// 列表项的数据
	private HashMap<String, Object> map;
	/**
	 * List shared by the parser and MyListAdapter. It is cleared only on a first-time load, and
	 * later pages are appended to it.
	 */
	private List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
	PullToRefreshView mPullToRefreshView;
	/**
	 * page is the last page requested. pageCount is overwritten with the "num" field of every
	 * parsed response.
	 */
	private int cid, page, pageCount;
	/**
	 * Set to 1 after the first response with code 1 and never reset here. From then on every
	 * onFinish refreshes the list.
	 */
	private int flag = 0;
	/**
	 * Set to 1 when an item is clicked. The next onCreateView then skips the page-1 reload and
	 * keeps the items already in the list fields.
	 */
	private int detailOpened = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.home_sbzx_fragment, container,
				false);
		load_progress = view.findViewById(R.id.load_progress);
		listview = view.findViewById(R.id.listview);
		mPullToRefreshView = view
				.findViewById(R.id.main_pull_refresh_view);

		// Requires the "cid" argument that MyAdapter.getItem always sets. Without it,
		// getArguments() could be null.
		cid = getArguments().getInt("cid");
		if (detailOpened == 0) {
			page = 1;
			fillData1(1, cid, true);
		}
		// Cleared straight after the check, so only the first view recreation after opening a
		// detail skips the reload.
		detailOpened = 0;
		// The request above answers later through its callbacks, so the adapter is in place by the
		// time onFinish calls notifyDataSetChanged.
		listadapter = new MyListAdapter();
		listview.setAdapter(listadapter);
		
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// 进入内容详情页面
				HashMap<String, Object> map = (HashMap<String, Object>) parent
						.getItemAtPosition(position);
				Intent intent = new Intent(getActivity(), WebActivity.class);
				// Appends "&type=app" to the item's stored URL. For example, "…?id=5" becomes
				// "…?id=5&type=app".
				intent.putExtra("url", map.get("content").toString()+"&type=app");
				intent.putExtra("title", map.get("title").toString());
				intent.putExtra("share_visible", true);
				startActivity(intent);
				detailOpened = 1;
			}
		});
		
		mPullToRefreshView.setOnHeaderRefreshListener(this);
		mPullToRefreshView.setOnFooterRefreshListener(this);
		return view;
	}

	/***** 上拉加载更多内容 *****/
	@Override
	public void onFooterRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// With pageCount 3, a pull at page 3 still moves to page 4 and fetches it. Only
				// the pull after that shows the "no more data" toast.
				if (page <= pageCount) {
					page++;
					fillData1(page, cid, false);
				} else {
					Toast.makeText(getActivity(), "当前没有更多数据",
							Toast.LENGTH_SHORT).show();
				}

				// Called right after the request is sent, not when it answers. The footer closes
				// about one second after the pull, and new rows show up later through onFinish.
				mPullToRefreshView.onFooterRefreshComplete();
			}
		}, 1000);
	}

	/***** 下拉刷新页面内容 *****/
	@Override
	public void onHeaderRefresh(PullToRefreshView view) {
		mPullToRefreshView.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Does not fetch anything. It only closes the header after one second, so the list
				// stays as it is.
				mPullToRefreshView.onHeaderRefreshComplete();
			}
		}, 1000);
	}

	/***** 获取数据 *****/
	private void fillData1(int page, int cid, Boolean firstTime) {
		// Only a first-time load empties the list and shows the spinner. Next-page loads keep the
		// earlier rows.
		if (firstTime) {
			list.clear();
			load_progress.setVisibility(View.VISIBLE);
		}
		// The query holds the page and the category. For example, page 2 of category 33 asks for
		// "page=2&catid=33".
		String url = "http://app-host.example/api.php?op=news&page=" + page
				+ "&catid=" + cid;
		AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// Decodes the body with the platform default charset.
				String jsonStr = new String(responseBody);
				getJsonStr(jsonStr);
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				// The fragment may be detached when the request fails, and a toast needs an
				// activity context.
				if (getActivity() == null) {
					return;
				}
				Toast.makeText(getActivity(), "网络连接异常，加载失败",
						Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onFinish() {
				super.onFinish();
				load_progress.setVisibility(View.GONE);
				// Skipped until some response has parsed with code 1. Before that, the list is not
				// refreshed here.
				if (flag == 1) {
					listadapter.notifyDataSetChanged();
				}

			}
		});
	}

	private void getJsonStr(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// "code", "catname" and "num" must all be present. A missing one throws before any
			// item is added and jumps to the catch.
			int result = jsonObject.getInt("code");
			String catname = jsonObject.getString("catname");
			pageCount = jsonObject.getInt("num");
			if (1 == result) {
				JSONArray array = jsonObject.getJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					JSONObject item = array.getJSONObject(i);
					map = new HashMap<String, Object>();
					map.put("title", item.getString("title"));
					map.put("summary", item.getString("description"));
					// Every row from one response gets that response's category name as its
					// source.
					map.put("source", catname);
					// Kept as the raw string and turned into a date only in getView.
					map.put("time", item.getString("inputtime"));
					map.put("content", item.getString("url"));
					list.add(map);
				}
				flag = 1;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			listadapter.notifyDataSetChanged();
		}
	}

	/***** 列表设置 *****/
	private class MyListAdapter extends BaseAdapter {
		/**
		 * One holder field is reused and simply reassigned on every getView call.
		 */
		private MyHolder holder;

		public MyListAdapter() {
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

		@SuppressLint({ "InflateParams", "ViewHolder" })
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A recycled row already has its holder in its tag, so its child views are not looked
			// up again.
			if (convertView == null) {
				holder = new MyHolder();
				LayoutInflater inflater = getActivity().getLayoutInflater();
				convertView = inflater.inflate(R.layout.list_item, null);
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
			holder.consult_item_title.setText((String) list.get(position).get(
					"title"));
			holder.consult_item_digest.setText((String) list.get(position).get(
					"summary"));
			holder.consult_item_source.setText("["
					+ (String) list.get(position).get("source") + "]");
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 接口返回的时间为秒级时间戳
			long cc_time =Long.valueOf(list.get(position).get("time").toString());
			String retStr = sdf.format(new Date(cc_time * 1000));  
			
			holder.consult_item_ptime.setText(retStr);
			return convertView;
		}

		private class MyHolder {
			TextView consult_item_title;
			TextView consult_item_digest;
			TextView consult_item_source;
			TextView consult_item_ptime;
		}
	}
}
