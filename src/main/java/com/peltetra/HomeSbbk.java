/*
 * Menu screen whose handlers each open WebActivity with a fixed page and title. Network
 * availability is checked once in onCreate and stored in flag. Each handler opens its page with
 * share_visible set only when flag is 1, and otherwise shows the same not-available toast.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.peltetra.url.NetWorkTest;

public class HomeSbbk extends Activity {

	private TextView titlebar_title;
	/**
	 * Set once in onCreate (1 when a network was available). A later change in connectivity is not
	 * seen until the screen is created again.
	 */
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_sbbk);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("升本百科");
		if (NetWorkTest.isNetworkAvailable(this)) {
			flag = 1;
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
			flag = 0;
		}
	}

	/**
	 * Each of the handlers below has the same shape; they differ only in the id in the page query
	 * and in the title extra.
	 */
	public void baomingzige(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			// share_visible is true here as it is for gallery taps on the home screen.
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1657&type=app");
			intent.putExtra("title", "河南专升本考试报名资格");
			startActivity(intent);
		} else {
			// With flag at 0 the toast is shown again on each tap instead of opening the page.
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	public void kaoshikemu(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1654&type=app");
			intent.putExtra("title", "河南专升本考试科目介绍");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	public void kaoshifuxi(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1655&type=app");
			intent.putExtra("title", "河南专升本考试复习介绍");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	public void kaoshishijian(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1466&type=app");
			intent.putExtra("title", "河南专升本考试时间");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	public void baomingliucheng(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1494&type=app");
			intent.putExtra("title", "河南专升本报考流程及考试介绍");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
		}
	}

	public void xuelidaiyu(View view) {
		if (flag == 1) {
			Intent intent = new Intent(this, WebActivity.class);
			intent.putExtra("share_visible", true);
			intent.putExtra("url", "http://school-portal.example/index.php?m=wap&siteid=1&a=show&catid=1&typeid=11&id=1551&type=app");
			intent.putExtra("title", "河南专升本同学的学历、学籍、待遇等问题的解答");
			startActivity(intent);
		} else {
			Toast.makeText(getApplicationContext(), "网络不可用", Toast.LENGTH_SHORT).show();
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
