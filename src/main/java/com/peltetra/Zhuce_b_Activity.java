/*
 * Second registration step: it reads the phone number passed in the launching Intent, checks the
 * two password fields, hashes the password with MD5Test.getMD5Str and posts username and hash to
 * the register endpoint. The response handler fills map2 and sets flag. onFinish re-enables the
 * button and hides the progress bar, and only when flag is 1 does it call intent(). intent() first
 * saves map2 to the "userInfo" preferences and then opens HomeFramActivity, so map2 must be filled
 * before intent() runs.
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
import com.peltetra.url.Config;
import com.peltetra.util.MD5Test;

import java.util.HashMap;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Zhuce_b_Activity extends Activity {
	private static final String TAG = "Zhuce_b_Activity";
	private String userPhone;
	private String passWord;
	private String passWord0;
	private EditText shezhimima;
	private EditText querenmima;
	private TextView titlebar_title;
	private ProgressBar titlebar_progress;
	private Button register_bt;
	private HashMap<String, Object> map2;
	/**
	 * Set to 1 only by a successful parse in onSuccess and read in onFinish to decide whether to
	 * navigate.
	 */
	private int flag;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce2);

		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("注册");

		titlebar_progress = findViewById(R.id.titlebar_progress);
		shezhimima = findViewById(R.id.shezhimima);
		querenmima = findViewById(R.id.querenmima);
		register_bt = findViewById(R.id.register_bt);
		
		
		
	}

	/**
	 * 校验密码并提交注册
	 * 
	 * @param view
	 */
	public void register(View view) {

		// The phone number is read when the user submits, from the "phoneNumber" extra supplied by
		// the previous screen.
		userPhone = getIntent().getStringExtra("phoneNumber");
		passWord = shezhimima.getText().toString().trim();
		passWord0 = querenmima.getText().toString().trim();

		// Both fields are checked after trimming, so input made only of spaces counts as empty.
		if (TextUtils.isEmpty(passWord) || TextUtils.isEmpty(passWord0)) {
			Toast.makeText(this, "密码信息不完善，无法提交", Toast.LENGTH_LONG).show();
		} else {
			// The bounds are inclusive: 6 and 14 characters pass, while 5 or 15 are rejected and
			// both fields are cleared.
			if (passWord.length() < 6 || passWord.length() > 14) {
				Toast.makeText(this, "请输入6-14位密码", Toast.LENGTH_LONG).show();
				shezhimima.setText("");
				querenmima.setText("");
			} else {
				// On a mismatch only the confirmation field is cleared, so the first password is
				// kept for a retry.
				if (!passWord0.equals(passWord)) {
					Toast.makeText(this, "确认密码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
					querenmima.setText("");
				} else {
					// The plaintext is replaced by its hash here, so only the hash is sent.
					passWord = MD5Test.getMD5Str(passWord);
					// 异步线程提交
					zhuceByAsyncHttpClientPost(userPhone, passWord);
				}
			}
		}
	}

	/*
	 * 网络请求(post)
	 */
	private void zhuceByAsyncHttpClientPost(String userPhone, String passWord) {
		// Disabling the button blocks repeat submissions until onFinish turns it back on.
		register_bt.setClickable(false);
		titlebar_progress.setVisibility(View.VISIBLE);
		// The operation is appended as a query parameter to the configured base URL.
		final String url = Config.url + "op=register";
		// Http请求（异步线程的使用）
		AsyncHttpClient client = new AsyncHttpClient();
		// 请求参数
		Log.e(TAG, "url:" + url);
		RequestParams params = new RequestParams();
		params.put("username", userPhone);
		params.put("password", passWord);
		// 发送post请求
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				// 请求成功
				// 解析responseBody
				String jsonStr = new String(responseBody);
				Log.e(TAG, "" + jsonStr);
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(jsonStr);
					int result = 0; // 消息代码
					// A code of 1 means success; any other value shows an error toast and leaves
					// navigation off.
					result = jsonObject.getInt("code");
					if (1 == result) { // 解析到了数据
						map2 = new HashMap<String, Object>();
						// Values are stored boxed as Integer because SharedPreferencesWriteData
						// casts them back to Integer.
						map2.put("userId",
								Integer.valueOf(jsonObject.getInt("userid")));// 解析到数据
						map2.put("userName", jsonObject.getString("username"));
						map2.put("score",
								Integer.valueOf(jsonObject.getInt("score")));
						map2.put("answerNum", Integer.valueOf(jsonObject
								.getInt("answerNum")));
						flag = 1;
					} else {
						Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试",
								Toast.LENGTH_SHORT).show();
						flag = 0;
					}
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
				flag = 0;
			}

			@Override
			public void onFinish() {
				// onFinish runs after either onSuccess or onFailure, so the UI is always restored
				// here.
				super.onFinish();
				register_bt.setClickable(true);
				titlebar_progress.setVisibility(View.GONE);
				if (flag == 1)
					intent();
			}

		});
	}

	/**
	 * 
	 * <p>
	 * 方法名称: intent
	 * </p>
	 * <p>
	 * 功能描述: 注册成功的Intent
	 * </p>
	 */
	public void intent() {
		// Preferences are written before the home screen starts, so it can read the new user data.
		SharedPreferencesWriteData();
		Intent intent = new Intent(Zhuce_b_Activity.this,
				HomeFramActivity.class);
		intent.putExtra("tabName", "person_yelu");
		// CLEAR_TOP removes any activities above an existing HomeFramActivity in the task, which
		// drops this registration screen.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		Log.e(TAG, "111111111");
		startActivity(intent);
		Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
	}

	/*
	 * 存储数据
	 */
	private void SharedPreferencesWriteData() {
		SharedPreferences mySharedPreferences = getSharedPreferences(
				"userInfo", Activity.MODE_PRIVATE);
		// Activity.MODE_PRIVATE是指指定SharedPreferences数据只能被本应用程序读、写
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// 存入数据
		editor.putInt("userId", (Integer) map2.get("userId"));
		// The keys match those used in map2 and depend on onSuccess having filled it.
		editor.putString("userName", map2.get("userName").toString());
		editor.putInt("score", (Integer) map2.get("score"));
		editor.putInt("answerNum", (Integer) map2.get("answerNum"));
		// commit将刚才的修改提交
		editor.commit();
	}

	/**
	 * 捕获屏幕事件
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that reaches the activity hides the soft keyboard, but only while some view
		// holds focus.
		InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		View focus = getCurrentFocus();
		if (focus != null) {
			im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		}
		return super.onTouchEvent(event);
	}

	/**
	 * 返回按钮
	 * 
	 * @param view
	 */
	public void backTo(View view) {
		// Closes this screen without submitting and returns to the previous one.
		finish();
	}

}
