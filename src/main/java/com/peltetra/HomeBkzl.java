/*
 * Shows study materials as six swipeable tabs. Each tab is a HomeSbzxFragment, told its category
 * through an int "cid" argument. onCreate checks the network first, and only when it is available
 * does init attach the pager adapter and bind the tab strip to the pager. Offline, the screen
 * shows the title and a toast and nothing more. The titles array sets both the tab labels and the
 * page count.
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

/**
 * 备考资料
 */
public class HomeBkzl extends FragmentActivity {
	DisplayMetrics dm ;
	Bundle bundle ;
	HomeSbzxFragment bfrag ;
	private TextView titlebar_title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_sbzx);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("备考资料");
		if (NetWorkTest.isNetworkAvailable(this)) {
			init();
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	private void init() {
		dm = getResources().getDisplayMetrics();

		pager = findViewById(R.id.pager);
		tabs = findViewById(R.id.tabs);

		// titles is set where it is declared, so it is filled before init runs even though it is
		// declared further down.
		pager.setAdapter(new MyAdapter(getSupportFragmentManager(), titles));
		tabs.setViewPager(pager);

	}

	ViewPager pager;
	PagerSlidingTabStrip tabs;
	String[] titles = { "英语专区", "大学语文", "高等数学", "专业课区","模拟试题","历年真题"};

	public class MyAdapter extends FragmentPagerAdapter {
		String[] _titles;
		/**
		 * The array passed in is what getCount and getPageTitle read, so its length decides how
		 * many pages exist.
		 */
		public MyAdapter(FragmentManager fm, String[] titles) {
			super(fm);
			this._titles = titles;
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
			// Maps each page position to a cid: 0→47, 1→50, 2→48, 3→49, 4→11, 5→9; a position
			// outside 0–5 would return null, but getCount allows only 0–5.
			Fragment fragment = null;
			switch (position) {
			case 0:
				// bundle and bfrag are activity fields overwritten on each call, and every call
				// builds a new fragment; FragmentPagerAdapter calls getItem only for a position
				// that has no fragment yet.
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 47);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			case 1:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 50);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			case 2:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 48);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			case 3:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 49);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			case 4:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 11);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			case 5:
				bundle = new Bundle();
				bfrag = new HomeSbzxFragment();
				bundle.putInt("cid", 9);
				bfrag.setArguments(bundle);
				fragment = bfrag;
				break;
			}
			return fragment;
		}
	}
	
	public void backTo(View v){
		finish();
	}
}
