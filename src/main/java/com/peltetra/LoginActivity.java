/*
 * Collects a phone number and password, checks them locally, posts the hashed password to the
 * login endpoint, and on a response code of 1 saves the returned user fields to the "userInfo"
 * preferences before moving to another screen. The "extra" value read in onCreate picks that
 * screen. The response handler fills map2 and sets flag. onFinish restores the button and progress
 * bar and calls intent() only when flag is 1, so SharedPreferencesWriteData always finds all four
 * map2 entries present.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peltetra.util.MD5Test;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends Activity {
	private static final String TAG = "LoginActivity";
	private EditText m_zhanghu;
	private EditText m_password;
	private Button m_login_button;
	private TextView titlebar_title;
	private ProgressBar titlebar_progress;
	private HashMap<String, Object> map2;
	private String userPhone;
	private String passWord;
	private Intent intent;
	/**
	 * Caller-supplied destination code; it defaults to 1 when the starting intent carries no
	 * "extra".
	 */
	private int loginType;
	/**
	 * Reset to 0 before every request and set to 1 only after every user field has been parsed;
	 * onFinish reads it to decide whether to navigate.
	 */
	private int flag;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("登录");
		titlebar_progress = findViewById(R.id.titlebar_progress);
		m_zhanghu = findViewById(R.id.zhanghu);
		m_password = findViewById(R.id.password);
		m_login_button = findViewById(R.id.login_button);
		intent=getIntent();
		//extra 1-个人中心-->用户登录
		//extra 2-每日一测-->用户登录
		//extra 3-完善信息-->用户登录
		loginType=intent.getIntExtra("extra",1);
	}
	
	public void login(View view) {
		userPhone = m_zhanghu.getText().toString().trim(); // 账号
		passWord = m_password.getText().toString().trim(); // 密码
		// The empty check runs first, so checkPhone and the length check never see blank input;
		// whitespace-only input counts as empty because of the trim above.
		if (TextUtils.isEmpty(userPhone) || TextUtils.isEmpty(passWord)) {
			Toast.makeText(this, "账号或者密码不能为空", Toast.LENGTH_LONG).show();
			return;
		}
		if (!checkPhone(userPhone)) {
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_LONG).show();
			return;
		}
		// The length is measured after trimming. For example, " abc12 " becomes "abc12", whose
		// length is 5, so it is rejected.
		if (passWord.length() < 6 || passWord.length() > 14) {
			Toast.makeText(this, "请输入6-14位密码", Toast.LENGTH_LONG).show();
			return;
		}
		// The field is overwritten with the MD5Test.getMD5Str result, and only that value is
		// posted.
		passWord = MD5Test.getMD5Str(passWord);
		loginByAsyncHttpClientPost(userPhone, passWord);
	}
	public boolean checkPhone(String phone) {
		// matches() needs the whole string to fit the pattern: 1, then one of 3/5/7/8/9, then nine
		// digits. "13812345678" passes, "12812345678" fails on the second digit, and "1381234567"
		// fails on length.
		String str = "^1[35789][0-9]{9}$";
		Pattern p = Pattern.compile(str);
		Matcher m = p.matcher(phone);
		return m.matches();
	}
	//提交数据到服务器，验证登录信息
	public void loginByAsyncHttpClientPost(String userPhone, String passWord) {
		// The button stays disabled until onFinish so a second tap cannot start a parallel
		// request.
		m_login_button.setClickable(false);
		// Clearing the flag stops a previous success from triggering navigation after a later
		// failed attempt.
		flag=0;
		titlebar_progress.setVisibility(View.VISIBLE);
		String url = "http://exam-app.example/api.php?op=login";
		AsyncHttpClient client = new AsyncHttpClient();
		RequestParams params = new RequestParams();
		params.put("username", userPhone);
		params.put("password", passWord);
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String jsonStr = new String(responseBody);
					JSONObject jsonObject = new JSONObject(jsonStr);
					Log.e(TAG,jsonObject + "");
					// A missing "code" throws JSONException. The catch below only prints it, so
					// the user sees no message and flag stays 0.
					int result = jsonObject.getInt("code");
					// 登陆成功
					if (1 == result) {
						// A new map is built on each success, and its keys match those written to
						// preferences.
						map2 = new HashMap<String, Object>();
						map2.put("userId", jsonObject.getInt("userid"));
						map2.put("userName", jsonObject.getString("username"));
						map2.put("score", jsonObject.getInt("score"));
						map2.put("answerNum", jsonObject.getInt("answerNum"));
						// Set last, so a missing field aborts before navigation is allowed.
						flag=1;
					} else if (-2 == result) {
						// 用户名不存在
						Toast.makeText(getApplicationContext(), "账号不存在，请重新输入",Toast.LENGTH_SHORT).show();
						// Code -2 clears both inputs; every other non-1 code clears only the
						// password.
						m_zhanghu.setText("");
						m_password.setText("");
					} else {
						// 用户名密码错误
						Toast.makeText(getApplicationContext(), "密码错误，请重新输入密码",Toast.LENGTH_LONG).show();
						m_password.setText("");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接异常",Toast.LENGTH_LONG).show();
				flag=0;
			}
			@Override
			public void onFinish() {
				// onFinish runs after both onSuccess and onFailure, so the UI is always restored,
				// and navigation waits until the request is fully done.
				super.onFinish();
				m_login_button.setClickable(true);
				titlebar_progress.setVisibility(View.GONE);
				if(flag==1){
					intent();
				}
			}
		});
	}
	//跳转到指定的Activity
	public void intent(){
		switch (loginType) {
		//extra 1-个人中心-->用户登录
		case 1:
			Intent intent=new Intent(this,HomeFramActivity.class);
			intent.putExtra("tabName", "person_yelu");
			// CLEAR_TOP removes the activities stacked above an existing HomeFramActivity, this
			// screen included, instead of adding a new copy on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
			break;
			//extra 2-每日一测-->用户登录
		case 2:
			Intent intent1=new Intent(this,EverydayTestActivity.class);
			startActivity(intent1);
            break;
          //extra 3-完善信息-->用户登录
		case 3:
			Intent intent2=new Intent(this,WanshanxinxiActivity.class);
			startActivity(intent2);
			break;
		default:
			break;
		}
		// commit() writes synchronously, so the saved user data is on disk before this method
		// returns.
		SharedPreferencesWriteData();//写用户数据到SharedPreferences
		Toast.makeText(getApplicationContext(), "登陆成功",Toast.LENGTH_LONG).show();
	}
	//写用户数据到SharedPreferences，并提交保存
		private void SharedPreferencesWriteData() {
			// This is the same file and key set that PersonActivity reads to decide whether a user
			// is logged in.
			SharedPreferences mySharedPreferences = getSharedPreferences(
					"userInfo", Activity.MODE_PRIVATE);
			// 实例化SharedPreferences.Editor对象
			SharedPreferences.Editor editor = mySharedPreferences.edit();
			// The casts depend on onSuccess having stored boxed Integers from getInt under these
			// exact keys.
			editor.putInt("userId", (Integer) map2.get("userId"));
			editor.putString("userName", map2.get("userName").toString());
			editor.putInt("score", (Integer) map2.get("score"));
			editor.putInt("answerNum", (Integer) map2.get("answerNum"));
			// 提交当前数据
			editor.commit();
		}
	public void wangjimima(View view){
		Intent intent=new Intent(getApplicationContext(),WebActivity.class);
		intent.putExtra("url", "http://www.exam-app.example/index.php?m=member&c=index&a=public_forget_password_mobile_phone&type=app");
		startActivity(intent);
	}
	public void register(View view){
		Intent intent=new Intent(getApplicationContext(),Zhuce_a_Activity.class);
		startActivity(intent);
	}
	
	/**
	 * 点击空白区域隐藏键盘.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Activity.onTouchEvent receives only touches no child view consumed, so tapping empty
		// space hides the keyboard of whichever view has focus.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}
	public void backTo(View view){
		// Closing returns to whichever screen started the login.
		finish();
	}
}
