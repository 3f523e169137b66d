package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.activity.WelcomeActivity;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends Activity {
	// 定义获取的max_lastId
	private int lastId = -1;
	// 定义上一次的max_lastId
	private int old_lastId;
	// 0-没有推送消息;1-有推送消息
	private int result;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置全屏
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.splash);
		fillData();
	}

	// 获取要闻推送的数据
	private void fillData() {
		String url ="http://exam-app.example/api.php?op=position&posid=1&page=1&pagesize=5";
		AsyncHttpClient client = HttpClientUtil.getClient();
		client.get(url, new AsyncHttpResponseHandler() {

			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				String jsonStr = new String(responseBody);
				try {
					JSONObject jsonObject = new JSONObject(jsonStr);
					int result = jsonObject.getInt("code");
					if (1 == result) {
						lastId = jsonObject.getInt("lastId");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
			}

			@Override
			public void onFinish() {
				super.onFinish();
				//读取上次的max_lastId的值
				SharedPreferencesReadData();
				//判断这次获取的新闻是否为new
				if(result!=1){
					if(old_lastId==-1&&lastId!=-1){
					result=1;}
					else if(old_lastId!=-1&&old_lastId!=lastId){
						result=1;
					}else{
						result=0;
					}
				}
				// 写本次的lastId和result到SharedPreferences
				SharedPreferencesWriteData(lastId,result);
				//启动一个线程去延时进入主页面
				new Thread() {
					@Override
					public void run() {
						try {
							Thread.sleep(3000);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						Boolean fristload = getSharedPreferences("welcomePage",
								MODE_PRIVATE).getBoolean("fristload", true);
						// 发送消息
						Message msg = new Message();
						if (fristload) {
							msg.what = 100;
						} else {
							msg.what = 200;
						}
						handler.sendMessage(msg);

					};
				}.start();
			}
		});
	}

	// 从SharedPreferences中读取上次的数据
	private void SharedPreferencesReadData() {
		// 实例化SharedPreferences对象
		SharedPreferences download = getSharedPreferences("yaowentuisong_badge",
				MODE_PRIVATE);
		old_lastId = download.getInt("yaowentuisong_lastId", -1);
		result = download.getInt("result", 0);

	}

	// 写本次最新的数据到SharedPreferences中
	private void SharedPreferencesWriteData(int lastId,int result) {
		// 实例化SharedPreferences对象
		SharedPreferences mySharedPreferences = getSharedPreferences(
				"yaowentuisong_badge", Activity.MODE_PRIVATE);
		// 实例化SharedPreferences.Editor对象
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// 用putInt的方法保存数据
		editor.putInt("yaowentuisong_lastId", lastId);
		editor.putInt("result", result);
		// 提交当前数据
		editor.commit();
	}

	private void gotoWelcomeActivity() {
		Intent intent = new Intent(this, WelcomeActivity.class);
		startActivity(intent);
		finish();
	}

	private void gotoMainPage() {
		Intent i = new Intent(this, HomeFramActivity.class);
		startActivity(i);
		// 设置切换动画，从右边进入，左边退出
		overridePendingTransition(R.anim.trans_right_in, R.anim.trans_left_out);
		finish();
	}

	// 定义Handler对象
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 跳转到引导界面
			case 100:
				gotoWelcomeActivity();
				break;
			// 跳转到主页面
			case 200:
				gotoMainPage();
				break;

			default:
				break;
			}
		}
	};

	/**
	 * splash界面屏蔽回退键.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
