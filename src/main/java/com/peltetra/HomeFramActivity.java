/*
 * Holds the four bottom-navigation screens as activities inside a TabHost and switches them from a
 * RadioGroup. onCreate reads a stored "result" flag. init must run before setNavigationBar,
 * because it calls tabHost.setup with the local activity manager, which intent-based tab content
 * needs. An incoming "tabName" extra equal to person_yelu opens that tab directly. A "New!" badge
 * on the group is shown when the flag is 1 and hidden the first time the person tab is picked.
 */
package com.peltetra;

import android.app.TabActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.Toast;

import com.peltetra.util.BadgeView;

/**
 * nav- home
 */
public class HomeFramActivity extends TabActivity implements RadioGroup.OnCheckedChangeListener{
	private RadioGroup group;
	private TabHost tabHost;
	BadgeView badge;
	private long m_exitTime = 0;
	RadioButton radio_person_yelu;
	/**
	 * These four strings are both the tab tags and their indicator labels; onCheckedChanged and
	 * the "tabName" extra match against them.
	 */
	private String home = "home";
	private String speak = "speak";
	private String school = "school";
	private String person_yelu = "person_yelu";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_fram);
		SharedPreferences sp = getSharedPreferences("yaowentuisong_badge", MODE_PRIVATE);
		// Defaults to 0, so without a stored value the badge stays hidden.
		result = sp.getInt("result", 0);		
		init();
		setNavigationBar();
		
		String stringExtra = getIntent().getStringExtra("tabName");
		if (stringExtra != null && stringExtra.equals(person_yelu)) {
			tabHost.setCurrentTabByTag(stringExtra);
			// check fires onCheckedChanged, which selects the same tab again and clears a pending
			// badge.
			group.check(R.id.radio_person_yelu);
		}
	}

	private void init() {
		group =findViewById(R.id.bottom_group);
		tabHost  = findViewById(android.R.id.tabhost);
		group.setOnCheckedChangeListener(this);
		tabHost.setup(getLocalActivityManager());
		
		badge = new BadgeView(this, group);
		badge.setText("New!");
		badge.setTextColor(-1);
		badge.setBadgeBackgroundColor(0xffff0000);
		badge.setTextSize(8);
		if (result==1) {
			// toggle flips the badge's visibility and is called only when result is 1, so it is
			// shown once at start.
			badge.toggle();
		}
	}
	
	private void setNavigationBar() {
		TabHost.TabSpec tab_home = tabHost.newTabSpec(home);
		TabHost.TabSpec tab_speak = tabHost.newTabSpec(speak);
		TabHost.TabSpec tab_school = tabHost.newTabSpec(school);
		TabHost.TabSpec tab_person_yelu = tabHost.newTabSpec(person_yelu);
		tab_home.setIndicator(home).setContent(new Intent(getApplicationContext(), HomePageActivity.class));
		tab_speak.setIndicator(speak).setContent(new Intent(getApplicationContext(), SpeakActivity.class));;
		tab_school.setIndicator(school).setContent(new Intent(getApplicationContext(), FenxiaoActivity.class));
		tab_person_yelu.setIndicator(person_yelu).setContent(new Intent(getApplicationContext(), PersonActivity.class));
		tabHost.addTab(tab_home);
		tabHost.addTab(tab_speak);
		tabHost.addTab(tab_school);
		tabHost.addTab(tab_person_yelu);
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		switch (checkedId) {
		case R.id.radio_home:
			tabHost.setCurrentTabByTag(home);
			break;
		case R.id.radio_speak:
			tabHost.setCurrentTabByTag(speak);
			break;
		case R.id.radio_school:
			tabHost.setCurrentTabByTag(school);
			break;
		case R.id.radio_person_yelu:
			tabHost.setCurrentTabByTag(person_yelu);
			if (result==1) {
				badge.toggle();
				// Only the in-memory flag is cleared, so a later pick of this tab does not toggle
				// the badge back; the stored preference is not written here.
				result = 0;
			}
			break;
		default:
			break;
		}
	}

	// 监听返回按钮
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		if ((event.getKeyCode() == KeyEvent.KEYCODE_BACK)
				&& (event.getAction() == KeyEvent.ACTION_DOWN)) {
			// m_exitTime starts at 0, so the first press always shows the toast. With presses at
			// 10,000 and 11,500 ms the gap is 1,500 ms, under 2,000, so the second press exits.
			if ((System.currentTimeMillis() - m_exitTime) > 2000) {
				Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
				m_exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			// Consumes every back press, so the default back handling never runs here.
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	private int result;

}
