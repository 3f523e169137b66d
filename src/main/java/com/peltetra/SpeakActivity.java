/*
 * Contact screen: call opens the dialer with a fixed number, and QQ opens a chat link when a
 * specific package is installed or falls back to the dialer with another number when it is not.
 */
package com.peltetra;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

public class SpeakActivity extends Activity {

    private Uri uri;
    private Intent intent;
    /** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.speakpage);
	}
	
    public void call(View view){
    	// ACTION_DIAL only opens the dialer with the number filled in and places no call itself.
    	Uri uri=Uri.parse("tel:4000000001");
    	Intent intent=new Intent(Intent.ACTION_DIAL, uri);
		startActivity(intent);
    }
    
    public void QQ(View view){
    	PackageInfo QQPackageInfo = null;
        try
        {
        	// NameNotFoundException leaves QQPackageInfo null, which selects the dial branch
        	// below.
        	QQPackageInfo = getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
        }
        catch (PackageManager.NameNotFoundException e)
        {
        	e.printStackTrace();
        }
        // 如果手机没有安装qq,  拨打电话
        if(QQPackageInfo == null) 
        {
        	uri=Uri.parse("tel:4000000002");
        	intent=new Intent(Intent.ACTION_DIAL, uri);
    		startActivity(intent);
        }
        else //调取qq
        {
        	String url ="mqqwpa://im/chat?chat_type=wpa&uin=100000000&version=1";
			// The custom-scheme URL is handed to whichever installed app handles it via
			// ACTION_VIEW.
			intent =new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
        }
    }
}
