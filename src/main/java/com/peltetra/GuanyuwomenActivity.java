/*
 * Shows an about screen whose body is the asset guanyuwomen.txt, read through File_R_W and
 * rendered with Html.fromHtml; backTo closes it.
 */
package com.peltetra;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.peltetra.util.File_R_W;

/**
 * 关于我们
 */
public class GuanyuwomenActivity extends Activity {
	private TextView titlebar_title;
	private TextView guanyuwomen_text;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyuwomen);
		titlebar_title = findViewById(R.id.titlebar_title);
		titlebar_title.setText("关于我们");
		guanyuwomen_text = findViewById(R.id.guanyuwomen_text);
		String readFromAssets = File_R_W.readFromAssets(this, "guanyuwomen.txt");
		// Html.fromHtml turns markup into styled spans, so the asset's tags take effect instead of
		// showing as text.
		guanyuwomen_text.setText(Html.fromHtml(readFromAssets));
	}
	
	public void backTo(View v){
		finish();
	}
}
