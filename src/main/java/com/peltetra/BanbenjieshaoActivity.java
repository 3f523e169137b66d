/*
 * Shows the version screen: the title bar is set to a fixed heading, the installed package's
 * versionName is shown with a "V" prefix, and the asset banbenjieshao.txt is rendered as HTML
 * below it; backTo closes the screen.
 */
package com.peltetra;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.peltetra.util.File_R_W;

public class BanbenjieshaoActivity extends Activity {

	private TextView titlebar_title;
	private TextView versionName;
	private TextView jieshao;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.banbenjieshao);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("版本介绍");
		
		versionName = findViewById(R.id.versionName);
		jieshao = findViewById(R.id.jieshao);
		// If the package lookup throws, the error is only logged and the version label keeps
		// whatever text the layout gave it; the asset text is still loaded afterwards.
		try {  
			// 获取packagemanager的实例	 
			PackageManager packageManager = getPackageManager();	 
			// getPackageName()是当前应用的包名	 
			PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);	
			String version_name = packInfo.versionName;
			versionName.setText("V" + version_name);
		} catch (Exception e) {  
			e.printStackTrace();
		}
		String content = File_R_W.readFromAssets(this, "banbenjieshao.txt");
		// Html.fromHtml interprets tags in the asset, so the file can carry formatting rather than
		// plain text.
		jieshao.setText(Html.fromHtml(content));
	}
	public void backTo(View view){
		finish();
	}

}
