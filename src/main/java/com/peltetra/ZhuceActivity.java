/*
 * Runs the final registration step: it takes a phone number and a password entered twice, and
 * checks them locally. It then posts the number and the MD5Test.getMD5Str value of the password to
 * the register endpoint. The response handler records the outcome in flag and, on success, copies
 * the returned user fields into map2. onFinish reads flag after the request ends: when it is 1,
 * intent() writes map2 into the "userInfo" SharedPreferences and opens HomeFramActivity. So the
 * flag and map written in onSuccess must be set before onFinish runs.
 */
package com.peltetra;

import android.app.Activity;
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

public class ZhuceActivity extends Activity {
	protected static final String TAG = "ZhuceActivity";
	private EditText zhucezhanghu;// 手机号码 账号
	private EditText zhucemima;// 密码
	private EditText querenmima;// 确认密码
	private String userPhone;
	private String passWord;
	private String passWord0;// 确认密码
	private Button regest_bt;//注册按钮
	/**
	 * flag is 1 only after a reply with code 1, and 0 after a rejection or network failure.
	 * onFinish navigates only when it is 1.
	 */
	private int flag;//判断标记
	private ProgressBar titlebar_progress;//进度条
	private TextView titlebar_title;//标题
	/**
	 * map2 is filled only in the code-1 branch, the same branch that sets flag to 1, so
	 * SharedPreferencesWriteData never reads it before it exists.
	 */
	private HashMap<String, Object> map2;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce);
		
		//设置标题
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("注册");
		
		//加载控件
		titlebar_progress = findViewById(R.id.titlebar_progress);
		zhucezhanghu = findViewById(R.id.zhucedianhua);
		zhucemima = findViewById(R.id.zhucemima);
		querenmima = findViewById(R.id.querenmima);
		regest_bt = findViewById(R.id.regest_bt);
	}

	/**
	 * The checks run in order: all three fields non-empty, phone format, password length, then
	 * confirmation match. Each failure shows one toast and stops there, so a bad phone number
	 * hides any password problem.
	 */
	public void zhuce(View v) {
		userPhone = zhucezhanghu.getText().toString().trim();
		passWord = zhucemima.getText().toString().trim();
		passWord0 = querenmima.getText().toString().trim();
		if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(passWord)
				&& !TextUtils.isEmpty(passWord0)) {
			if(this.checkPhone(userPhone)){
				// The length is counted after trimming: "abc12" (5 chars) is rejected, while
				// "abc123" (6) and a 14-char password pass.
				if(passWord.length()>=6&&passWord.length()<=14){
					if(passWord0.equals(passWord)){
						// The confirmation is compared against the typed text first. Only
						// afterwards is passWord replaced by the MD5Test.getMD5Str result, which
						// is what gets sent.
						passWord = MD5Test.getMD5Str(passWord);
						zhuceByAsyncHttpClientPost(userPhone, passWord);	//服务器交互进行注册
					}else{
						Toast.makeText(this, "确认密码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
						// Only the confirmation field is cleared, so the user keeps the first
						// password and retypes just the second.
						querenmima.setText("");
					}
				}else{
					Toast.makeText(this, "请输入6-14位密码", Toast.LENGTH_LONG).show();
				}
			}else{
				Toast.makeText(this, "手机号码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
				zhucezhanghu.setText("");
			}
			
		} else {
			Toast.makeText(this, "注册信息不完整，请继续完善注册信息", Toast.LENGTH_LONG).show();
		}

	}

	
	/*
	 * 验证手机号码的合法性
	 */
	public boolean checkPhone(String telPhone) {
		Pattern p;
		Matcher m;
		boolean b;
		// The pattern requires exactly 11 digits: a leading 1, then one of 3, 5, 7, 8 or 9. For
		// example, "13812345678" matches, "12812345678" fails on the second digit, and
		// "1381234567" fails with only 10 digits.
		String s = "^1[35789][0-9]{9}$";
		p = Pattern.compile(s);
		m = p.matcher(telPhone);
		b = m.matches();
		return b;
	}

	/**
	 * 服务器交互
	 * @param userPhone --手机号码
	 * @param passWord 	--密码
	 */
	private void zhuceByAsyncHttpClientPost(String userPhone,
			String passWord) {
		// The button is disabled while the request is in flight and re-enabled in onFinish, so a
		// double tap cannot send two registrations.
		regest_bt.setClickable(false);//不能操作按钮
		titlebar_progress.setVisibility(View.VISIBLE);//进度条显示
		/**
		 * 第一步，上传的参数
		 * 第二步，上传的方式
		 * 第三步，上传的api
		 * 第四步，上传后的操作
		 * 第五步，返回后进行的操作
		 */
		//提交的url
		String url = "http://portal.example/api.php?op=register";
		
		AsyncHttpClient client = new AsyncHttpClient();
		//请求的参数
		RequestParams params = new RequestParams();
		params.put("username", userPhone);
		params.put("password", passWord);
		
		client.post(url, params, new AsyncHttpResponseHandler() {

			 @Override
			 public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				 try {
					 // 第一步，json数据转String
					 String jsonStr = new String(responseBody);
					 
					 // 第二步，String转JSONObject
					 JSONObject jsonObject = new JSONObject(jsonStr);
					 Log.e(TAG, "用户个人信息的json字符串：" + jsonObject);
					 
					 // 第三步，获取状态码
					 int result = jsonObject.getInt("code");
					 
					 Log.e(TAG, "result" +result + "");
					 
					 // 第四步，根据状态码进行操作，并进行封装
					 if (1 == result) {//注册成功，在onFinish中存入sp并跳转主界面
						 
						 //保存从服务器获取的个人信息
						 map2 = new HashMap<String, Object>();
						 // getInt and getString throw JSONException if a key is missing. In that
						 // case flag is not set to 1 by this reply.
						 map2.put("userId", jsonObject.getInt("userid"));
						 map2.put("userName", jsonObject.getString("username"));
						 map2.put("score", jsonObject.getInt("score"));
						 map2.put("answerNum", jsonObject.getInt("answerNum"));
						 flag=1;//1=跳转
					
					 } else if(-1 == result){//手机号码已存在，重新注册。
							Toast.makeText(getApplicationContext(), "手机号码已存在，请重新注册", Toast.LENGTH_SHORT).show();
							zhucezhanghu.setText("");
							zhucemima.setText("");
							querenmima.setText("");
							// Code -1 clears all three fields, since the number is already taken
							// and the passwords were entered for it.
							flag=0;//0=不跳转
					 }else{//服务器异常
							Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
							// Any other code, such as 0 or 100, is treated as a server error and
							// does not navigate.
							flag=0;//0=不跳转
						}
					 
					 
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
				 
			 }
			 
			 @Override 
			 public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					 Throwable error) {
				 Toast.makeText(getApplicationContext(), "网络连接异常", Toast.LENGTH_SHORT).show();
				 // A network failure also leaves the user on this screen.
				 flag=0;//0=不跳转
			 } 
			 
			 @Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after either onSuccess or onFailure, so the button and progress
				// bar are always restored before the flag is checked.
				regest_bt.setClickable(true);//可操作按钮
				titlebar_progress.setVisibility(View.GONE);//进度条隐藏
				Log.e(TAG, "flag:" + flag);
				//判断标记
				if(flag==1){
					 intent();
				 }
			}  

		});
	}

	/**
	 * 跳转主界面，并传递参数
	 */
	public void intent(){
		//写数据
		SharedPreferencesWriteData();
		
		// The preferences are written before the activity starts, so HomeFramActivity can read the
		// new user data as soon as it starts.
		Intent intent = new Intent(this,HomeFramActivity.class);
		intent.putExtra("tabName", "person_yelu");
		//避免界面重复加载
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		Toast.makeText(getApplicationContext(), "注册成功", Toast.LENGTH_LONG).show();
	}
	
	/*
	 * 服务器返回的数据放到SharedPreferences的方法
	 */
	private void SharedPreferencesWriteData() {
		// "userInfo" is private to the app. commit() writes synchronously, so the values are
		// stored before the next activity launches.
		SharedPreferences mySharedPreferences = getSharedPreferences("userInfo", MODE_PRIVATE); 
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		// The map holds autoboxed Integer values from getInt, so the casts back to Integer match
		// what was put in.
		editor.putInt("userId", (Integer) map2.get("userId"));
		editor.putString("userName", map2.get("userName").toString());
		editor.putInt("score", (Integer) map2.get("score"));
		editor.putInt("answerNum", (Integer) map2.get("answerNum"));
		//存入数据
		editor.commit();
	}
	
	/*
	 * 隐私条款
	 */
	public void yinsitiaokuan(View v){
		Intent intent = new Intent(this,WebActivity.class);
		intent.putExtra("url", "http://portal.example/index.php?m=wap&c=index&a=privacy&type=app");
		startActivity(intent);
	}
	@Override
	 public boolean onTouchEvent(MotionEvent event) {
		 // Touches that reach the activity unconsumed, that is taps on blank space, hide the
		 // keyboard.
		 InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		 View focus = getCurrentFocus();
		 if (focus != null) {
		    im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		 }
		return super.onTouchEvent(event);
	 }
	
	
	public void backTo(View v){
		finish();
	}

}
