/*
 * Shows the prize panel with the saved user name and today's date when the saved score is a
 * multiple of 10 of at least 10; otherwise the layout stays as inflated. init must run before the
 * views are used.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EverydayCActivity extends Activity{
	private TextView win_time;
	private TextView win_name;
	private FrameLayout win_page;
	private LinearLayout no_win_page;
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.everyday_c);
		init();
		// The date shown is the current day formatted as yyyy-MM-dd, not a stored value.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		String answerTime = simpleDateFormat.format(new Date());
		SharedPreferences preferences = getSharedPreferences("userInfo",Context.MODE_PRIVATE);		
		String userName = preferences.getString("userName", null);
		// Score defaults to 0. For example, 20 passes, 15 fails the modulo test, and 0 fails the
		// >= 10 test.
		int score = preferences.getInt("score", 0);
		if(score>=10 && score % 10==0){
			win_name.setText(userName);
			win_time.setText(answerTime);
			win_page.setVisibility(View.VISIBLE);
			no_win_page.setVisibility(View.GONE);
		}
			
	}
	private void init(){
		no_win_page = findViewById(R.id.no_win);
		win_page = findViewById(R.id.win);
		win_time = findViewById(R.id.win_time);
		win_name = findViewById(R.id.win_name);
	}
	
}
