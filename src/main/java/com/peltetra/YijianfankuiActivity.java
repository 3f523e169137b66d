/*
 * Collects feedback text and contact details, and posts them to the feedback endpoint with
 * AsyncHttpClient. fasong is the send button handler: it checks the input, starts PostData, and
 * swaps the submit button for the title-bar progress bar. The response handler then either closes
 * the screen on server code 1 or puts the button back. A touch on empty space hides the soft
 * keyboard.
 */
package com.peltetra;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * 意见反馈界面
 */
public class YijianfankuiActivity extends Activity {

	private TextView yijianfankui_yijian;
	private TextView yijianfankui_lianxi;
	private String yijian;
	private String lianxi;
	private Button submit;
	private ProgressBar titlebar_progress;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.yijianfankui);
		
		titlebar_progress = this.findViewById(R.id.titlebar_progress);
		yijianfankui_yijian = this.findViewById(R.id.yijianfankui_yijian);
		yijianfankui_lianxi = this.findViewById(R.id.yijianfankui_lianxi);
		submit = this.findViewById(R.id.submit);
	}

	public void fasong(View v){
		// Both fields are trimmed, so input made only of spaces counts as empty.
		yijian = yijianfankui_yijian.getText().toString().trim();
		lianxi = yijianfankui_lianxi.getText().toString().trim();
		// The post is refused only when both fields are empty. A blank opinion with a filled
		// contact field is still sent.
		if(yijian.equals("")&&lianxi.equals("")){
			Toast.makeText(getApplicationContext(), "当前没有反馈信息", Toast.LENGTH_LONG).show();
		}else {
			// The request is asynchronous, so the view changes below still happen before any reply
			// arrives. The submit button stays hidden until a failure callback restores it, which
			// stops a second send while one is pending.
			PostData(yijian, lianxi);
			submit.setVisibility(View.GONE);
			titlebar_progress.setVisibility(View.VISIBLE);
		}
		
		
	}
	

	/**
	 * 服务器交互,异步提交数据
	 * @param yijian --反馈意见
	 * @param lianxi --联系方式
	 */
	public void PostData(String yijian,String lianxi) {
		// 提交的url
		String url = "http://portal.example/api.php?op=feedback";

		AsyncHttpClient client = new AsyncHttpClient();
		// 请求的参数
		RequestParams params = new RequestParams();
		// The server receives the opinion under "feedback" and the contact under "mobile", either
		// of which may be an empty string.
		params.put("feedback", yijian);
		params.put("mobile", lianxi);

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
					if (1 == result) {
						//提交成功，并返回，
						finish();
						// The toast uses the application context because finish() has already been
						// requested for this activity.
						Toast.makeText(getApplicationContext(), "感谢你提供的反馈信息", Toast.LENGTH_LONG).show();
						
					
					} else {//提交失败，显示submit，隐藏titlebar_progress
						// Any code other than 1 counts as a rejection. The button comes back so
						// the user can retry with the same text.
						submit.setVisibility(View.VISIBLE);
						titlebar_progress.setVisibility(View.GONE); 
						Toast.makeText(getApplicationContext(), "反馈信息上传失败", Toast.LENGTH_LONG).show();
					}

				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

			@Override
			public void onFailure(int statusCode, Header[] headers, byte[] responseBody,
					Throwable error) {
				//网络访问异常，提交失败，ui显示设置，提示信息
				submit.setVisibility(View.VISIBLE);
				titlebar_progress.setVisibility(View.GONE); 
				Toast.makeText(getApplicationContext(), "网络链接异常，信息上传失败", Toast.LENGTH_LONG).show();
				
			}
			
			@Override
			public void onFinish() {
				super.onFinish();
				// onFinish runs after onSuccess or onFailure, so the progress bar is hidden on
				// every path, including when the reply is not valid JSON.
				titlebar_progress.setVisibility(View.GONE); 
				
			}

		});
	}
	
	@Override
	 public boolean onTouchEvent(MotionEvent event) {
		 // The activity's onTouchEvent only receives touches that no view consumed, so tapping
		 // blank space closes the keyboard for the focused field.
		 InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		 View focus = getCurrentFocus();
		 if (focus != null) {
		    im.hideSoftInputFromWindow(focus.getApplicationWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
		 }
		return super.onTouchEvent(event);
	 }
	
	
	
	/*
	 * 返回键
	 */
	public void backTo(View v){
		this.finish();
	}

}
