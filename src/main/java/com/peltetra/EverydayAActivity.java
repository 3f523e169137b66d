/*
 * Runs the daily single-question quiz screen. onCreate reads the user id, streak and answer count
 * from the "userInfo" preferences and formats today's date, then fillData chooses a path. If the
 * first stored record for the user is dated today, or there is no network, the stored question is
 * shown read-only and marked through MyThread and MyHandler. Otherwise AsyncHttp fetches a
 * question, getJsonStr parses it into map2, and onFinish displays it. Tapping an option records a
 * letter in xz; submit grades it against map2, updates the counters, and uplode stores, posts and
 * persists the result before the screen is locked.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.peltetra.entity.OldSubject;
import com.peltetra.url.HttpClientUtil;
import com.peltetra.url.NetWorkTest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class EverydayAActivity extends Activity{

	private TextView timu;
	private LinearLayout answerA;
	private LinearLayout answerB;
	private LinearLayout answerC;
	private LinearLayout answerD;
	private ImageView answerAImg;
	private ImageView answerBImg;
	private ImageView answerCImg;
	private ImageView answerDImg;
	private TextView answerAText;
	private TextView answerBText;
	private TextView answerCText;
	private TextView answerDText;
	private Button submit;
	/**
	 * Letter of the chosen option, "A" to "D"; the empty string means nothing is chosen yet, and
	 * submit refuses to grade in that state.
	 */
	private String xz = "";
	private LinearLayout explain_real_panel;
	private TextView explain_content;
	/**
	 * Question fetched from the server, keyed subjectId, subject, answerA to answerD, answer and
	 * explain; only getJsonStr fills it, and submit, uplode and onFinish all read from it.
	 */
	private HashMap<String, Object> map2;
	/**
	 * Reset to 0 on a wrong answer and saved back to preferences after every graded submission.
	 */
	private int score;//连续答对题数
	private int answerNum;//答题数
	private int userId;//用户ID
	private String userName;
	/**
	 * Day-precision string, so any two answers given on the same day compare equal in fillData
	 * whatever the time.
	 */
	private String answerTime;//用户答题时间
	private OldSubjectDAO dao;
	private LinearLayout load_progress;
	private LinearLayout everyday_a_content;
	private OldSubject oldSubject;
	private List<OldSubject> list = new ArrayList<OldSubject>();
	/**
	 * Set to 1 only after a successful parse in getJsonStr; onFinish fills and shows the question
	 * only when it is 1.
	 */
	private int flag = 0;
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.everyday_a);
		init();
		dao = new OldSubjectDAO(this);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		answerTime = dateFormat.format(new Date());
		
		SharedPreferences sharedPreferences = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE); 
		// -1 is the fallback when no id is stored, and it is then used as-is for the database
		// lookup and the upload.
		userId = sharedPreferences.getInt("userId", -1);
		userName = sharedPreferences.getString("userName", null);
		score = sharedPreferences.getInt("score", 0);
		answerNum = sharedPreferences.getInt("answerNum", 0);
		
		fillData(userId);
	}
	
	/**
	 * 初始化变量
	 * */
	private void init() {
		timu = findViewById(R.id.timu);
		answerA = findViewById(R.id.answerA);
		answerB = findViewById(R.id.answerB);
		answerC = findViewById(R.id.answerC);
		answerD = findViewById(R.id.answerD);
		answerAImg = findViewById(R.id.answerAImg);
		answerBImg = findViewById(R.id.answerBImg);
		answerCImg = findViewById(R.id.answerCImg);
		answerDImg = findViewById(R.id.answerDImg);
		answerAText = findViewById(R.id.answerAText);
		answerBText = findViewById(R.id.answerBText);
		answerCText = findViewById(R.id.answerCText);
		answerDText = findViewById(R.id.answerDText);
		submit = findViewById(R.id.submit);
		explain_real_panel = findViewById(R.id.explain_real_panel);
		explain_content = findViewById(R.id.explain_content);
		
		load_progress = findViewById(R.id.load_progress);
		everyday_a_content = findViewById(R.id.everyday_a_content);
		
		answerA.setOnClickListener(myListener);
		answerB.setOnClickListener(myListener);
		answerC.setOnClickListener(myListener);
		answerD.setOnClickListener(myListener);
	}
	/**
	 * Each case shows the selected image on the tapped option, resets the other three, and records
	 * its letter; tapping a different option simply overwrites xz, so only the last tap counts.
	 */
	private View.OnClickListener myListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.answerA:
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_s));
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				xz = "A";
				break;
			case R.id.answerB:
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_s));
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				xz = "B";
				break;
			case R.id.answerC:
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_s));
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				xz = "C";
				break;
			case R.id.answerD:
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_s));
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_n));
				xz = "D";
				break;
			}
		}
		
	};
	
	/**
	 * 填充数据
	 * */
	private void fillData(int userId) {
		// Only element 0 of the returned list is examined; whatever order findAll yields decides
		// which record is compared with today.
		list = dao.findAll(userId, 0);
		int j = list.size();
		if(j > 0){
			oldSubject = list.get(0);
			//如果answerTime和oldSubject.getAnswerTime()相同，说明用户今天答过题
			if(answerTime.equals(oldSubject.getAnswerTime()) || !NetWorkTest.isNetworkAvailable(this)){
				timu.setText(oldSubject.getSubject());
				answerAText.setText(oldSubject.getAnswerA());
				answerBText.setText(oldSubject.getAnswerB());
				answerCText.setText(oldSubject.getAnswerC());
				answerDText.setText(oldSubject.getAnswerD());
				explain_content.setText(oldSubject.getExplain());
				
				// The Handler is created on the main thread, so the marks it applies run on that
				// thread's message queue after this call returns; no_click locks the options
				// immediately.
				MyHandler handler = new MyHandler();
				MyThread thread = new MyThread(handler);
				thread.start();
				no_click();
			}
			else{
				AsyncHttp();
			}
		}
		else{
			// With no stored record for this user there is nothing to replay, so the question is
			// always fetched.
			AsyncHttp();
		}
	}
	/**
	 * 异步Http请求
	 * */
	public void AsyncHttp() {
		// Progress is shown and the question panel hidden until onFinish; the panel reappears only
		// when a question was parsed.
		load_progress.setVisibility(View.VISIBLE);
		everyday_a_content.setVisibility(View.GONE);
		String url = "http://quiz-app.example/api.php?op=dayanswer";
		AsyncHttpClient client = HttpClientUtil.getClient();
    	client.get(url, new AsyncHttpResponseHandler() {
    		@Override
    		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    			if(responseBody != null){
    				String jsonStr = new String(responseBody);
    				// Parsing happens here, before onFinish runs, which is why onFinish can rely
    				// on flag and map2.
    				getJsonStr(jsonStr);
    			}
    			else{
					Toast.makeText(EverydayAActivity.this, "当前没有更多数据", Toast.LENGTH_SHORT).show();
				}
    		}
    		@Override
    		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    			Toast.makeText(EverydayAActivity.this, "网络连接异常", Toast.LENGTH_SHORT).show();
    		}
    		@Override
    		public void onFinish() {
    			super.onFinish();
    			load_progress.setVisibility(View.GONE);
    			if(flag == 1){
	    			timu.setText(map2.get("subject").toString());
	    			answerAText.setText(map2.get("answerA").toString());
	    			answerBText.setText(map2.get("answerB").toString());
	    			answerCText.setText(map2.get("answerC").toString());
	    			answerDText.setText(map2.get("answerD").toString());
	    			explain_content.setText(map2.get("explain").toString());
	    			
	    			everyday_a_content.setVisibility(View.VISIBLE);
    			}
    		}
    	});
    }
	/**
	 * 获取json的内容并显示到页面上
	 * */
	private void getJsonStr(String jsonStr){
		// Expects an object whose "code" is 1 and whose "data" holds id, title, answerA to
		// answerD, answer and explain; title is stored under the key "subject". Any other code
		// shows a toast, and malformed JSON is only logged, leaving flag at 0.
		int result;
		try {
			JSONObject jsonobj = new JSONObject(jsonStr); 
			result = jsonobj.getInt("code");
			if(1 == result){
				JSONObject data = new JSONObject(jsonStr).getJSONObject("data");
				map2 = new HashMap<String, Object>();
				map2.put("subjectId", data.getInt("id"));
				map2.put("subject", data.getString("title"));
				map2.put("answerA", data.getString("answerA"));
				map2.put("answerB", data.getString("answerB"));
				map2.put("answerC", data.getString("answerC"));
				map2.put("answerD", data.getString("answerD"));
				map2.put("answer", data.getString("answer"));
				map2.put("explain", data.getString("explain"));
				flag = 1;
			}
			else{
				Toast.makeText(this, "数据获取异常，请重新登陆再试", Toast.LENGTH_SHORT).show();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 提交答案
	 * */
	public void submit(View view) {
		if(xz.equals(map2.get("answer").toString())){
			score += 1;//连续答对题数
			answerNum += 1;//答题数
			// The score >= 10 check keeps a streak of 0 from matching, since 0 % 10 is 0; for
			// example, reaching 10 or 20 shows the toast, but 15 does not.
			if(score >= 10 && score%10 == 0){
				Toast.makeText(getApplicationContext(), "恭喜你闯关成功!", Toast.LENGTH_LONG).show();
			}
			uplode();
		}
		else if(xz.equals("")){
			Toast.makeText(this, "请完成答题", Toast.LENGTH_LONG).show();
		}
		else{
			// A wrong answer ends the streak but still counts as answered: score 7 with answerNum
			// 12 becomes score 0 with answerNum 13.
			score = 0;
			answerNum += 1;//答题数
			uplode();
		}
		// After any graded submission the correct option is always marked green; the chosen option
		// is additionally marked red only when it differs, so a correct choice shows green alone.
		if (!xz.equals("")) {
			no_click();
			if(map2.get("answer").equals("A")){
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
				answerAText.setTextColor(getResources().getColor(R.color.green));
			}
			else if(map2.get("answer").equals("B")){
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
				answerBText.setTextColor(getResources().getColor(R.color.green));
			}
			else if(map2.get("answer").equals("C")){
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
				answerCText.setTextColor(getResources().getColor(R.color.green));
			}
			else if (map2.get("answer").equals("D")){
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
				answerDText.setTextColor(getResources().getColor(R.color.green));
			}
			
			if(xz.equals("A") && !map2.get("answer").equals("A")){
				answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
				answerAText.setTextColor(getResources().getColor(R.color.red1));
			}
			else if(xz.equals("B") && !map2.get("answer").equals("B")){
				answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
				answerBText.setTextColor(getResources().getColor(R.color.red1));
			}
			else if(xz.equals("C") && !map2.get("answer").equals("C")){
				answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
				answerCText.setTextColor(getResources().getColor(R.color.red1));
			}
			else if(xz.equals("D") && !map2.get("answer").equals("D")){
				answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
				answerDText.setTextColor(getResources().getColor(R.color.red1));
			}
		}
	}
	/**
	 * 将答题信息上传
	 * */
	public void uplode(){
		// Saving today's date with the record is what makes fillData show this question read-only
		// when the screen is reopened the same day.
		OldSubject oldSubject = new OldSubject(userId, xz, answerTime, 
				map2.get("subject").toString(), map2.get("answerA").toString(), map2.get("answerB").toString(), 
				map2.get("answerC").toString(), map2.get("answerD").toString(), map2.get("answer").toString(),
				map2.get("explain").toString());
		dao.insert(oldSubject);
		
		// subjectId was stored as a boxed Integer by getJsonStr, so the cast unboxes it; it is
		// sent to the server as is_answer.
		fillData3(userId, score, answerNum, (Integer)map2.get("subjectId"));
		// Preferences are written after the upload is started, not after it succeeds, so the local
		// streak and count are kept even if the post fails.
		SharedPreferencesWriteData();
	}
	/**
	 * fillData3
	 * 		上传考试分数和考试题数
	 * */
	private void fillData3(int userId, int score, int answerNum, int is_answer) {
    	// Posts the user id, streak, answer count and question id. A code of 1 shows a
    	// confirmation, any other code shows a message that today's data cannot be submitted
    	// again, and a transport failure shows a network toast.
    	String url = "http://quiz-app.example/api.php?op=answerInfo";
    	AsyncHttpClient client = HttpClientUtil.getClient();
    	RequestParams params = new RequestParams();
    	params.put("userid", userId);
    	params.put("score", score);
    	params.put("answerNum", answerNum);
    	params.put("is_answer", is_answer);
    	client.post(url, params, new AsyncHttpResponseHandler() {
    		@Override
    		public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
    			if(responseBody != null){
    				String jsonStr = new String(responseBody);
    				try {
    					JSONObject json = new JSONObject(jsonStr);
    					int result = json.getInt("code");
    					if(1 == result){
    						Toast.makeText(getApplicationContext(), "答题信息已提交", Toast.LENGTH_SHORT).show();
    					}
    					else{
    						Toast.makeText(getApplicationContext(), "今日已答题，不能再次提交数据", Toast.LENGTH_SHORT).show();
    					}
    				} catch (JSONException e) {
    					e.printStackTrace();
    				}
    			}
    		}
    		@Override
    		public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
    			Toast.makeText(getApplicationContext(), "网络异常", Toast.LENGTH_SHORT).show();
    		}
    	});
    	
    }
	/**
	 * Rewrites all four userInfo keys in one commit, which writes synchronously, so the values
	 * onCreate reads next time match this session's counters.
	 */
	private void SharedPreferencesWriteData(){
		SharedPreferences mySharedPreferences= getSharedPreferences("userInfo", Activity.MODE_PRIVATE); 
		//实例化SharedPreferences.Editor对象 
		SharedPreferences.Editor editor = mySharedPreferences.edit();
		editor.putInt("userId", userId);
		editor.putString("userName", userName);
		editor.putInt("score", score);
		editor.putInt("answerNum", answerNum);
		//提交当前数据 
		editor.commit();
	}
	
	/**
	 * 已答，不能再答题
	 * */
	public void no_click(){
		// Shows the explanation, removes the submit button and makes all four options unclickable,
		// so a graded or replayed question cannot be answered again.
		explain_real_panel.setVisibility(View.VISIBLE);
		submit.setClickable(false);
		submit.setVisibility(View.GONE);
		answerA.setClickable(false);
		answerB.setClickable(false);
		answerC.setClickable(false);
		answerD.setClickable(false);
	}
	/**
	 * 销毁
	 * */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The DAO is opened in onCreate and closed here, so it must not be used after the activity
		// is destroyed.
		dao.closeDB();
	}
	
	@SuppressLint("HandlerLeak")
	private class MyHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			if(msg.what == 1){
				if(oldSubject.getAnswer().equals("A")){
					answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
					answerAText.setTextColor(getResources().getColor(R.color.green));
				}
				else if(oldSubject.getAnswer().equals("B")){
					answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
					answerBText.setTextColor(getResources().getColor(R.color.green));
				}
				else if(oldSubject.getAnswer().equals("C")){
					answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
					answerCText.setTextColor(getResources().getColor(R.color.green));
				}
				else if(oldSubject.getAnswer().equals("D")){
					answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_t));
					answerDText.setTextColor(getResources().getColor(R.color.green));
				}
				
				if(oldSubject.getUserAnswer().equals("A") && !oldSubject.getAnswer().equals("A")){
					answerAImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
					answerAText.setTextColor(getResources().getColor(R.color.red1));
				}
				else if(oldSubject.getUserAnswer().equals("B") && !oldSubject.getAnswer().equals("B")){
					answerBImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
					answerBText.setTextColor(getResources().getColor(R.color.red1));
				}
				else if(oldSubject.getUserAnswer().equals("C") && !oldSubject.getAnswer().equals("C")){
					answerCImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
					answerCText.setTextColor(getResources().getColor(R.color.red1));
				}
				else if(oldSubject.getUserAnswer().equals("D") && !oldSubject.getAnswer().equals("D")){
					answerDImg.setImageDrawable(getResources().getDrawable(R.drawable.exercise_option_f));
					answerDText.setTextColor(getResources().getColor(R.color.red1));
				}
			}
		}
	}
	
	/**
	 * Its only job is to send one message with what set to 1; the marking itself runs in MyHandler
	 * on the thread that created the handler.
	 */
	private class MyThread extends Thread{
		private MyHandler handler;
		public MyThread(MyHandler handler){
			this.handler = handler;
		}
		@Override
		public void run() {
			super.run();
			Message msg = new Message();
			msg.what = 1;
			handler.sendMessage(msg);
		}
	}

}
