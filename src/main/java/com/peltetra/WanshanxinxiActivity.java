/*
 * Loads the stored userName, realName, school and major into the screen, using empty text for any
 * missing key. save writes the three edited fields back, trimmed, and then closes the screen.
 */
package com.peltetra;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * 完善信息：填写姓名、学校、专业，保存在 userInfo 中
 */
public class WanshanxinxiActivity extends Activity {
	private EditText et_realname;
	private EditText et_school;
	private EditText et_major;
	private SharedPreferences preferences;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wanshanxinxi);
		preferences = getSharedPreferences("userInfo", MODE_PRIVATE);
		((TextView) findViewById(R.id.wanshan_username)).setText(preferences.getString("userName", ""));
		et_realname = findViewById(R.id.et_realname);
		et_school = findViewById(R.id.et_school);
		et_major = findViewById(R.id.et_major);
		et_realname.setText(preferences.getString("realName", ""));
		et_school.setText(preferences.getString("school", ""));
		et_major.setText(preferences.getString("major", ""));
	}

	/**
	 * Public with a single View parameter, which is the form an XML onClick handler needs; backTo
	 * has the same form.
	 */
	public void save(View v) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("realName", et_realname.getText().toString().trim());
		editor.putString("school", et_school.getText().toString().trim());
		editor.putString("major", et_major.getText().toString().trim());
		// commit writes synchronously, so the values are stored before the toast appears and the
		// screen finishes.
		editor.commit();
		Toast.makeText(this, "信息已保存", Toast.LENGTH_SHORT).show();
		finish();
	}

	public void backTo(View v) {
		finish();
	}
}
