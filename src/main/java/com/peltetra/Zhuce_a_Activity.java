/*
 * Runs the first registration step: it validates a phone number, asks the server to send a
 * verification code, and locks the phone field behind a 60-second countdown. get_yanzhengma starts
 * both the SMS request and the countdown. next sends the typed code with the phone number for a
 * server check. Only server code 8 opens Zhuce_b_Activity with the number. The countdown shares
 * the time, timer and task fields with a TimerTask. That task posts each tick to the UI thread,
 * because it updates views.
 */
package com.peltetra;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.peltetra.url.HttpClientUtil;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class Zhuce_a_Activity extends Activity {
	private EditText zhucedianhua;// 输入手机号码
	private EditText yanzhengma;// 验证码
	private Button yanzhengma_bt;// 获取验证码按钮
	private Button next_bt;// 下一步按钮
	private String userPhone;
	private TextView titlebar_title;// 标题栏文字控件
	private ProgressBar titlebar_progress;// 标题栏进度条

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zhuce1);
		// 设置标题栏
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("注册");
		titlebar_progress = findViewById(R.id.titlebar_progress);

		zhucedianhua = findViewById(R.id.zhucedianhua);
		yanzhengma = findViewById(R.id.yanzhengma);
		yanzhengma_bt = findViewById(R.id.yanzhengma_bt);
		next_bt = findViewById(R.id.next_bt);
	}

	/*
	 * 格式：URL：/api.php?op=ylsms_mobile method：POST
	 * 参数：mobile（手机号）、source（来源）
	 */
	/* 获取验证码 = 验证输入的手机号码 并请求服务器发送验证码 */
	public void get_yanzhengma(View v) {
		userPhone = zhucedianhua.getText().toString().trim();

		// An empty field gets its own message, separate from the format message, so the user knows
		// which problem to fix.
		if (TextUtils.isEmpty(userPhone)) {
			Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_LONG).show();
		} else if (this.checkPhone(userPhone)) {// 验证输入手机号码
			// The countdown starts as soon as the request is sent, whatever the server later
			// answers. A rejected number still has to wait the full 60 seconds.
			PostData(userPhone);
			daojishi();
		} else {
			Toast.makeText(this, "手机号码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * 获取APP名字
	 */
	public String getApplicationName() {
		// If the package lookup fails, the exception is swallowed and applicationInfo stays null.
		PackageManager packageManager = null;
		ApplicationInfo applicationInfo = null;
		try {
			packageManager = getApplicationContext().getPackageManager();
			applicationInfo = packageManager.getApplicationInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		String applicationName = (String) packageManager.getApplicationLabel(applicationInfo);
		return applicationName;
	}

	/*
	 * 服务器交互,请求验证码
	 */
	private void PostData(String userPhone) {
		// The server receives the app label followed by "APP" as the source value.
		String source = this.getApplicationName() + "APP";
		// 提交的url
		String url = "http://portal.example/api.php?op=ylsms_mobile";

		AsyncHttpClient client = HttpClientUtil.getClient();
		// 请求的参数
		RequestParams params = new RequestParams();
		params.put("mobile", userPhone);
		params.put("source", source);

		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
				try {
					// 第一步，json数据转String
					String jsonStr = new String(responseBody);
					// 第二步，String转JSONObject
					JSONObject jsonObject = new JSONObject(jsonStr);
					// 第三步，获取状态码
					int result = jsonObject.getInt("code");
					// 第四步，根据状态码进行操作
					switch (result) {
					case 1:// 获取验证码成功
							// 不需要进行任何操作，前台显示倒计时
						Toast.makeText(getApplicationContext(), "验证码已发送，请注意查收", Toast.LENGTH_SHORT).show();
						break;

					case 2:// 手机号码连续更换不能超过5次，请稍后再试
						Toast.makeText(getApplicationContext(), "连续更换手机号不能超过5个，请稍后再试", Toast.LENGTH_SHORT).show();
						break;

					case 3:// 手机号码错误
						Toast.makeText(getApplicationContext(), "手机号输入错误", Toast.LENGTH_SHORT).show();
						break;

					case 4:// 验证码超过10条，不允许获取
						Toast.makeText(getApplicationContext(), "亲，单日获取验证码不能超过10条哟", Toast.LENGTH_SHORT).show();
						break;

					case 7:// 每个手机号连续获取验证码不能超过3条，请稍后再试
						Toast.makeText(getApplicationContext(), "每个手机号连续获取验证码不能超过3条，请稍后再试", Toast.LENGTH_SHORT).show();
						break;

					// Code -1 offers to switch to login. Confirming opens LoginActivity and
					// finishes this screen, while cancel just closes the dialog and keeps the
					// countdown.
					case -1:// 手机号已注册，此提示通用
						new AlertDialog.Builder(Zhuce_a_Activity.this).setMessage("手机号已注册,是否返回进行登录？")
								.setPositiveButton("确定", new DialogInterface.OnClickListener() {// 设置确定按钮 
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Zhuce_a_Activity.this is needed because a plain this here would
								// be the anonymous click listener.
								Intent intent = new Intent(Zhuce_a_Activity.this, LoginActivity.class);
								startActivity(intent);
								finish();
										}
								}).setNegativeButton("取消", null).show();// 设置取消按钮
						break;

					case 100:// 服务器异常，请稍后再试
						Toast.makeText(getApplicationContext(), "服务器异常，请稍后再试", Toast.LENGTH_SHORT).show();
						break;

					}

				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
				Toast.makeText(getApplicationContext(), "网络链接异常，请稍后再试", Toast.LENGTH_LONG).show();
			}

		});
	}

	/*
	 * 下一步
	 */
	public void next(View v) {
		// The phone number is read again rather than reusing the stored value. The field is locked
		// during the countdown, so it should match the number the code was sent to.
		userPhone = zhucedianhua.getText().toString().trim();
		String verify = yanzhengma.getText().toString().trim();
		if (TextUtils.isEmpty(userPhone)) {
			Toast.makeText(this, "请输入您的手机号码", Toast.LENGTH_LONG).show();// 验证输入手机号码
		} else if (this.checkPhone(userPhone)) {
			// The code must be exactly 6 characters after trimming. "12345" or "1234567" is
			// rejected locally without a request.
			if (TextUtils.isEmpty(verify)) {
				Toast.makeText(this, "请输入验证码", Toast.LENGTH_LONG).show();
			} else if (verify.length() == 6) {
				// 下一步 = /api.php?op=ylsms_midcheck&mobile_verify=验证码&mobile其中验证码和电话为用户填写
				// method:
				// GET，
				// 参数：mobile_verify（验证码）、mobile（手机号）
				next_bt.setClickable(false);
				// The button stays unclickable and the bar visible until onFinish, which runs
				// after either the success or the failure callback.
				titlebar_progress.setVisibility(View.VISIBLE);
				// The code is escaped with Uri.encode because it is free text. The phone number is
				// appended raw, and checkPhone has already limited it to 11 digits.
				String url = "http://portal.example/api.php?op=ylsms_midcheck&mobile_verify=" + Uri.encode(verify) + "&mobile="
						+ userPhone;

				AsyncHttpClient client = HttpClientUtil.getClient();
				client.get(url, new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							// 第一步，json数据转String
							String jsonStr = new String(responseBody);

							// 第二步，String转JSONObject
							JSONObject jsonObject = new JSONObject(jsonStr);

							// 第三步，获取状态码
							int result = jsonObject.getInt("code");

							// 第四步，根据状态码进行操作
							if (8 == result) {
								// 验证码可以使用，直接跳向下个页面进行注册
								Intent intent = new Intent(Zhuce_a_Activity.this, Zhuce_b_Activity.class);
								// Only code 8 moves on, passing the verified number as
								// "phoneNumber". Code 9 shows an error, and any other code shows
								// nothing. This screen is not finished, so back returns here.
								intent.putExtra("phoneNumber", userPhone);
								startActivity(intent);

							} else if (9 == result) {
								// 验证码不可以使用
								Toast.makeText(getApplicationContext(), "验证码输入错误", Toast.LENGTH_SHORT).show();
							} 

						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						Toast.makeText(getApplicationContext(), "网络链接异常，请稍后再试", Toast.LENGTH_LONG).show();
					}

					@Override
					public void onFinish() {
						super.onFinish();
						// Runs on every outcome, including a reply that fails to parse, so the
						// button is always restored.
						next_bt.setClickable(true);
						titlebar_progress.setVisibility(View.GONE);
					}

				});

			} else {
				Toast.makeText(this, "验证码输入错误", Toast.LENGTH_LONG).show();
			}

		} else {
			Toast.makeText(this, "手机号码输入不正确，请重新输入", Toast.LENGTH_LONG).show();
		}

	}

	/*
	 * 验证手机号码的合法性
	 */
	public boolean checkPhone(String telPhone) {
		Pattern p;
		Matcher m;
		boolean b;
		String s = "^1[35789][0-9]{9}$";
		p = Pattern.compile(s);
		m = p.matcher(telPhone);
		b = m.matches();
		return b;
	}

	/*
	 * 请求验证码后，按钮倒计时60秒变成重新获取
	 */
	private int time = 60;
	/**
	 * One Timer serves every countdown. Each call to daojishi schedules a new task on it.
	 */
	private Timer timer = new Timer();
	/**
	 * task holds the current countdown so that its Runnable can cancel it once time runs out.
	 */
	private TimerTask task;

	/**
	 * The phone field and code button stay disabled for the whole countdown. Only one countdown
	 * can run at a time, because the button that starts it is unclickable until the task cancels
	 * itself.
	 */
	private void daojishi() {
		// setFocusable(false) also clears focusable-in-touch-mode, which is why both are set again
		// when the countdown ends.
		zhucedianhua.setFocusable(false);
		yanzhengma_bt.setClickable(false);
		yanzhengma_bt.setBackgroundResource(R.color.grey1);
		task = new TimerTask() {
			@Override
			public void run() {
				// TimerTask.run executes on the Timer's background thread, so the view updates are
				// handed to the UI thread.
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// With time reset to 60, the first tick shows "60秒后重试" and later ticks
						// count down to 1. The 61st tick, about 60 seconds later, finds time 0 and
						// restores the button. time then drops to -1, which the next reset
						// overwrites.
						if (time <= 0) {
							zhucedianhua.setFocusableInTouchMode(true);
							zhucedianhua.setFocusable(true);
							yanzhengma_bt.setClickable(true);
							yanzhengma_bt.setBackgroundResource(R.color.button_blue_selector);
							yanzhengma_bt.setTextColor(Color.parseColor("#ffffff"));
							yanzhengma_bt.setText("获取验证码");
							// Cancelling the task stops further ticks but leaves the shared Timer
							// usable for the next request.
							task.cancel();
						} else {
							yanzhengma_bt.setText(time + "秒后重试");
							yanzhengma_bt.setTextColor(Color.rgb(125, 125, 125));
						}
						time--;
					}
				});
			}

		};
		// time is reset before scheduling, so each request counts down from 60 again even after an
		// earlier run ended at -1.
		time = 60;
		// A delay of 0 draws the first label right away, then the task repeats every 1000 ms.
		timer.schedule(task, 0, 1000);

	}
	@Override
	 public boolean onTouchEvent(MotionEvent event) {
		 InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		 View focus = getCurrentFocus();
		 if (focus != null) {
		    im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		 }
		return super.onTouchEvent(event);
	 }
	
	
	/*
	 * 返回
	 */
	public void backTo(View v) {
		finish();
	}

}
