/*
 * Shows a four-tab news screen in which each tab is a HomeSbzxFragment that loads one news
 * category. onCreate sets the title bar and then builds the pager only when the network check
 * passes. Without a network it shows a toast and never gives the pager an adapter. MyAdapter turns
 * each tab position into a fragment whose "cid" argument picks the category to fetch.
 */
package com.peltetra;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltetra.url.NetWorkTest;
import com.peltetra.util.PagerSlidingTabStrip;

public class HomeSbzx extends FragmentActivity{
	ViewPager pager;
	/**
	 * Array order fixes the page positions, so index 0 to 3 here must match the case order in
	 * MyAdapter.getItem.
	 */
	String[] titles = { "升本资讯", "升本政策", "招生计划", "录取分数" };
	HomeSbzxFragment bfrag;
	Bundle bundle;
	PagerSlidingTabStrip tabs;
	DisplayMetrics dm;
	private TextView titlebar_title;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_sbzx);
		titlebar_title=findViewById(R.id.titlebar_title);
		titlebar_title.setText("升本资讯");
		if(NetWorkTest.isNetworkAvailable(HomeSbzx.this)){
					init();
				}
				else {
					Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_LONG).show();
				
				}
	}
	private void init() {
		dm = getResources().getDisplayMetrics();
		pager = findViewById(R.id.pager);
		tabs = findViewById(R.id.tabs);
		// The adapter takes this same titles array, so it has four pages and getPageTitle gives
		// the strip its labels.
		pager.setAdapter(new MyAdapter(getSupportFragmentManager(),titles));
		tabs.setViewPager(pager);
	}
	/**
	 * Public with a single View parameter, so a layout can bind it as an onClick handler for the
	 * back control.
	 */
	public void backTo(View view){
		finish();
	}
	public class MyAdapter extends FragmentPagerAdapter {
		String[] _titles;

		public MyAdapter(FragmentManager fm,String[] titles) {
			super(fm);
			_titles=titles;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return _titles[position];
		}

		@Override
		public int getCount() {
			return _titles.length;
		}

		@Override
		public Fragment getItem(int position) {
			// 每个标签页对应一个新闻分类 id
			switch (position) {
			case 0:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 33);
				bfrag.setArguments(bundle);
				return bfrag;
			case 1:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 1);
				bfrag.setArguments(bundle);
				return bfrag;
			case 2:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 2);
				bfrag.setArguments(bundle);
				return bfrag;
			case 3:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 4);
				bfrag.setArguments(bundle);
				return bfrag;
			default:
				return null;
			}
		}
	}
}
