/*
 * Online registration form that checks the entered details and posts them to a server. likebaoming
 * reads and trims the four text fields and the spinner, then runs checks in a fixed order and
 * shows a toast for the first one that fails. When every check passes, PostData sends the values
 * as form parameters and both buttons stay disabled while the request runs. A failure re-enables
 * them. A response with a body always closes the activity once its result toast is shown.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeZxbm extends Activity{
	private TextView xingming,shouji,yuanxiao,zhuanye,titlebar_title;
	private Button submit,reset;
	private String xingming1,shouji1,yuanxiao1,zhuanye1,nianji1;
	private Spinner nianji;
	private ProgressBar titlebar_progress;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home_zxbm);
		titlebar_title=findViewById(R.id.titlebar_title);
		titlebar_title.setText("在线报名");
		titlebar_progress=findViewById(R.id.titlebar_progress);
		xingming=findViewById(R.id.xigming);
		shouji=findViewById(R.id.shouji);
		yuanxiao=findViewById(R.id.yuanxiao);
		zhuanye=findViewById(R.id.zhuanye);
		nianji=findViewById(R.id.nianji);
		submit=findViewById(R.id.submit);
		reset=findViewById(R.id.reset);
	}
	public void likebaoming(View view){
		xingming1=xingming.getText().toString().trim();
		shouji1=shouji.getText().toString().trim();
		yuanxiao1=yuanxiao.getText().toString().trim();
		zhuanye1=zhuanye.getText().toString().trim();
		// Requires the spinner to have a selected item, because getSelectedItem() would otherwise
		// be null.
		nianji1=nianji.getSelectedItem().toString().trim();
		// Checks run in this order: any empty field, then name over 20 characters, phone pattern,
		// school over 50 and major over 50. A complete form with a 21-character name stops at the
		// second check.
		if(TextUtils.isEmpty(xingming1)||TextUtils.isEmpty(shouji1)||TextUtils.isEmpty(yuanxiao1)||TextUtils.isEmpty(zhuanye1)){
			Toast.makeText(getApplicationContext(), "报名信息不完整，请完善报名信息", Toast.LENGTH_LONG).show();
		}else if(xingming1.length()>20){
			Toast.makeText(getApplicationContext(), "姓名长度过长，请加以修正", Toast.LENGTH_LONG).show();
		}else if(!checkPhone(shouji1)){
			Toast.makeText(getApplicationContext(), "请输入正确手机号", Toast.LENGTH_LONG).show();
		}else if(yuanxiao1.length()>50){
			Toast.makeText(getApplicationContext(), "院校长度过长，请加以修正", Toast.LENGTH_LONG).show();
		}else if(zhuanye1.length()>50){
			Toast.makeText(getApplicationContext(), "专业长度过长，请加以修正", Toast.LENGTH_LONG).show();
		}else {
			PostData(xingming1,shouji1,yuanxiao1,zhuanye1,nianji1);
			// Disabled right after the request is sent so the form cannot be sent twice. Only
			// onFailure turns the buttons back on.
			submit.setClickable(false);
			reset.setClickable(false);
		}
	}
	public boolean checkPhone(String phone){ 
		// Matches exactly 11 digits that start with 1 and have 3, 5, 7, 8 or 9 second.
		// "13812345678" passes, while "12812345678" and the 10-digit "1381234567" fail.
		Pattern p = Pattern.compile("^1[35789][0-9]{9}$"); 
		Matcher m = p.matcher(phone); 
		return m.matches(); 
	} 
	@SuppressLint("NewApi")
	public void fanhuichongzhi(View view){
		xingming.setText("");
		shouji.setText("");
		yuanxiao.setText("");
		zhuanye.setText("");
	}
	public void PostData(String xingming,String shouji,String yuanxiao,String zhuanye,String nianji){
		titlebar_progress.setVisibility(View.VISIBLE);
		String url="http://app-host.example/api.php?op=form";
		// A new client is made for each submission instead of the shared HttpClientUtil client.
		AsyncHttpClient client=new AsyncHttpClient();
		RequestParams params=new RequestParams();
		// These keys are the form field names the server reads.
		params.put("name",xingming);
		params.put("mobile",shouji);
		params.put("school",yuanxiao);
		params.put("profession",zhuanye);
		params.put("grade",nianji);
		client.post(url, params, new AsyncHttpResponseHandler() {
			@Override
			public void onSuccess(int statusCode, Header[] headers,
					byte[] responseBody) {
				try {
					String jsonStr=new String(responseBody);
					JSONObject jsonObject = new JSONObject(jsonStr);
					int result=jsonObject.getInt("code");
					if(1==result){
						Toast.makeText(getApplicationContext(), "报名信息上传成功", Toast.LENGTH_LONG).show();
		            }else{
		            	Toast.makeText(getApplicationContext(), "信息上传失败", Toast.LENGTH_LONG).show();
		            }
				} catch (JSONException e) {
					e.printStackTrace();
				}
				// Runs after the try/catch, so the screen closes even on a non-1 code or
				// unparsable JSON.
				finish();
			}
			@Override
			public void onFailure(int statusCode, Header[] headers,
					byte[] responseBody, Throwable error) {
				submit.setClickable(true);
				reset.setClickable(true);
				Toast.makeText(getApplicationContext(), "网络链接异常，信息上传失败", Toast.LENGTH_LONG).show();
			}
			@Override
			public void onFinish() {
				super.onFinish();
				// Runs after both success and failure, so the title-bar spinner is always hidden.
				titlebar_progress.setVisibility(View.GONE);
			}
			
		});
		
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		 InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE); 
		 View focus = getCurrentFocus();
		 if (focus != null) {
			 im.hideSoftInputFromWindow(focus.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		 }
		return super.onTouchEvent(event); 
	};
	public void backTo(View view){
		finish();
	}
}
