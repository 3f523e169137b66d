/*
 * Personal-center screen that reads login state from the "userInfo" preferences written by
 * LoginActivity and shows either the user name with a logout button or the login prompt. Entries
 * that need a user route through LoginActivity with an "extra" code (1 login, 2 daily test, 3
 * complete info) when flag is 0. An update listener stores the Umeng status in updateStatus, which
 * jianchagengxin reads later. A red badge on the push button follows a "result" int kept in the
 * separate "yaowentuisong_badge" preferences.
 */
package com.peltetra;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.peltetra.util.BadgeView;
import com.peltetra.util.DataCleanManager;

import java.io.File;

public class PersonActivity extends Activity {
	private ImageView loginImg;//登陆头像
	private TextView userName;//用户名
	private Button logout_bt;//退出登陆按钮
	/**
	 * Set in onCreate from whether "userName" is stored, and reset by tuichudenglu; everyday_test
	 * and wanshanxinxi branch on it.
	 */
	private int flag=0;// 用户登录标志位 0表示未登录   1表示用户已经登录
	private TextView version; //版本号
	private String versionName;
	/**
	 * Starts at 3, which jianchagengxin treats as a network error until the listener reports a
	 * status. In the code, 0 and 2 both force an update and 1 means already latest.
	 */
	private int updateStatus=3;//0表示发现新版本；1表示此版本已是最新版；2表示有新版本
    private int result;
    
	BadgeView badge1,badge2,badge3; 
    ImageButton yaowentuisong;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.person);
		userName=findViewById(R.id.userName);
		logout_bt=findViewById(R.id.logout_bt);
		loginImg=findViewById(R.id.loginImg);
		version=findViewById(R.id.version);
		try {
			PackageManager packageManager =getPackageManager();
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(),0);
			versionName = packInfo.versionName;
			version.setText("V"+versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//读取SharedPreferences中的存储信息
		SharedPreferences download = getSharedPreferences("userInfo", MODE_PRIVATE);
		// The null default makes an absent key mean "not logged in"; any stored name, even an
		// empty one, counts as logged in.
		String username=download.getString("userName", null);
		
		//根据username的值来判断用户是否登陆过
		if(username!=null){
			//登陆过
			userName.setText(username);
			loginImg.setImageResource(R.drawable.ic_launcher);
			logout_bt.setVisibility(View.VISIBLE);
			// The head image is made unclickable while logged in; tuichudenglu makes it clickable
			// again.
			loginImg.setClickable(false);
			flag=1;
		}else{
			//未登陆过
			flag=0;
		}
		
		initBadge();//气泡视图
		
		/*版本更新*/
	     //初始化
        UmengUpdateAgent.update(this);
        // Until this callback fires, updateStatus keeps its initial 3.
        UmengUpdateAgent.setUpdateListener(new UmengUpdateListener() {
			@Override
			public void onUpdateReturned(int updateStatus,UpdateResponse updateInfo) {
				PersonActivity.this.updateStatus=updateStatus;
			}
		});
	}
	
	//初始化气泡视图
	private void initBadge(){
		//要闻推送
		SharedPreferences download=getSharedPreferences("yaowentuisong_badge",MODE_PRIVATE);
		// 1 means the badge should be shown; 0 is used when the key has never been written.
		result = download.getInt("result", 0);
		yaowentuisong=findViewById(R.id.yaowentuisong);
		badge3 = new BadgeView(this, yaowentuisong);
		badge3.setTextColor(Color.WHITE);
		badge3.setBadgeBackgroundColor(Color.RED);
		badge3.setTextSize(7);
		// toggle is called here only when result is 1 and again on click only when result is 1, so
		// the two calls pair up to show and then hide the badge.
		if(result==1){
			badge3.toggle();
		}
		yaowentuisong.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//如果原来是显示状态
				if(result==1){
					//修改result为0,表示未显示，并存储result
					badge3.toggle();
					// Zeroing and persisting result keeps the badge hidden on later visits; the
					// click always navigates, whatever the badge state.
					result=0;
					//存储result
					SharedPreferences mySharedPreferences= getSharedPreferences("yaowentuisong_badge", Activity.MODE_PRIVATE);
			        //实例化SharedPreferences.Editor对象
			        SharedPreferences.Editor editor = mySharedPreferences.edit();
			        editor.putInt("result", result);
			        //提交当前数据
			        editor.commit();
				}
				//跳转
				Intent intent=new Intent(PersonActivity.this,YaowentuisongActivity.class);
				startActivity(intent);
			}
		});
	}
	
	//登录
	public void login(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("extra", 1);
		startActivity(intent);
	}

	// 每日一测-----先验证用户有没有登陆过,然后再决定跳转到哪个页面
	public void everyday_test(View view) {
		if (flag==1) {
			Intent intent = new Intent(this, EverydayTestActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("extra", 2);
			startActivity(intent);
		}
	}

	// 检查更新
	public void jianchagengxin(View view) {
		Toast.makeText(this, "正在检查更新...", Toast.LENGTH_LONG).show();
		// Only 1 reports the current version as latest; 0 and 2 both call forceUpdate, and every
		// other value, including the initial 3, shows the network message.
		switch (updateStatus) {
		case 0:// 有更新
			UmengUpdateAgent.forceUpdate(this);
			break;
		case 1:// 已经是最新
			Toast.makeText(this, "当前已是最新版本", Toast.LENGTH_LONG).show();
			break;
		case 2:// 有更新
			UmengUpdateAgent.forceUpdate(this);
			break;
		default:// 网络异常
			Toast.makeText(this, "网络异常，请稍后再试", Toast.LENGTH_LONG).show();
		}
	}

	// 完善信息-----先验证用户有没有登陆过,然后再决定跳转到哪个页面
	public void wanshanxinxi(View view) {
		if (flag==1) {
			Intent intent = new Intent(this, WanshanxinxiActivity.class);
			startActivity(intent);
		} else {
			Intent intent = new Intent(this, LoginActivity.class);
			intent.putExtra("extra", 3);
			startActivity(intent);
		}
	}

	// 意见反馈
	public void yijianfankui(View view) {
		Intent intent = new Intent(this, YijianfankuiActivity.class);
		startActivity(intent);
	}

	// 关于我们
	public void guanyuwomen(View view) {
		Intent intent = new Intent(this, GuanyuwomenActivity.class);
		startActivity(intent);
	}

	// 版本介绍
	public void banbenjieshao(View view) {
		Intent intent = new Intent(this, BanbenjieshaoActivity.class);
		startActivity(intent);
	}
	
	//清除缓存
	@SuppressLint("SdCardPath")
	public void cleanCache(View view) {
		// The folder sits under the external storage root and is passed with this context to
		// DataCleanManager.cleanApplicationData; the success toast is shown regardless of the
		// outcome.
		String path = Environment.getExternalStorageDirectory() + "/zsbImgs/";
		new DataCleanManager();
		DataCleanManager.cleanApplicationData(this,path);
		Toast.makeText(getApplicationContext(), "缓存清除成功", Toast.LENGTH_SHORT).show();
	}
	
	// 退出登陆
	public void tuichudenglu(View view) {
		// 清空内存中缓存的用户信息，否则删除文件后仍会读到旧数据
		getSharedPreferences("userInfo", MODE_PRIVATE).edit().clear().commit();
		// The path is built from the package name; the boolean result of delete() is not checked.
		File file = new File("/data/data/" + getPackageName()
				+ "/shared_prefs/userInfo.xml");
		file.delete();
		// Resets the views to the not-logged-in look from onCreate, and flag 0 sends later
		// protected entries through LoginActivity again.
		userName.setText("登录/注册");
		logout_bt.setVisibility(View.GONE);
		loginImg.setClickable(true);
		loginImg.setImageResource(R.drawable.headimg);
		flag=0;
	}
}
