/*
 * Hosts three tabs, each backed by its own activity started from an Intent. Both the backTo
 * handler and the back key send the user to HomeFramActivity with a "tabName" extra. The shared
 * intent() helper clears any activities above that home activity.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TabHost;
import android.widget.TextView;

@SuppressLint("SimpleDateFormat")
public class EverydayTestActivity extends TabActivity{
	private TabHost tabHost;
	private TextView titlebar_title;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.everydaytest);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("每日一题");
		tabHost=this.getTabHost();
	  //添加索引，名称为OneTab
		tabHost.addTab(tabHost.newTabSpec("OneTab").setIndicator("每日一题").setContent(new Intent(getApplicationContext(),EverydayAActivity.class)));
		//添加索引名称为TwoTab
		tabHost.addTab(tabHost.newTabSpec("TwoTab").setIndicator("温故知新").setContent(new Intent(getApplicationContext(),EverydayBActivity.class)));
		tabHost.addTab(tabHost.newTabSpec("ThreeTab").setIndicator("中奖查询").setContent(new Intent(getApplicationContext(),EverydayCActivity.class)));
	}
	
	/**
	 * Opens the home activity and then finishes this one in a single step, whereas the back key
	 * splits these steps across key down and key up.
	 */
	public void backTo(View view){ 	
		   intent();
		   finish();
	 	}
	 @Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Key down opens the home activity and returns true, so super does not receive the down
		// event.
		if(event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN){
			 intent();
			 return true;
		}else if(event.getKeyCode() == KeyEvent.KEYCODE_BACK){
			// The back key's key up finishes this activity before being passed on.
			finish();

		}	
		
		return super.dispatchKeyEvent(event);
	}
	 /**
	  * FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing HomeFramActivity in the
	  * task instead of stacking a new copy on top.
	  */
	 private void intent(){
		   Intent intent = new Intent(this,HomeFramActivity.class);
	   	   intent.putExtra("tabName", "person_yelu");//对应相应的布局覆盖页
	   	   intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	   	   startActivity(intent);
	}

}
