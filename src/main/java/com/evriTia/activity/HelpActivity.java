/*
 * Shows help text read from the help.txt asset as HTML, with back and home buttons.
 */
package com.evriTia.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;
import com.evriTia.mz.util.AssetReader;

public class HelpActivity extends BaseActivity {

	private TextView aboutText;
	private MyImageView backButton;
	private MyImageView homeButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// super.onCreate is inside the try as well. Any failure, such as a missing asset or view,
		// finishes the activity instead of crashing it.
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.help);
			backButton = (MyImageView) findViewById(R.id.store_detail_goback);
			homeButton = (MyImageView) findViewById(R.id.store_detail_home);
			aboutText = (TextView) findViewById(R.id.about_us);
			String text = AssetReader.readAsset(getApplicationContext(),
					"help.txt");
			// Html.fromHtml turns markup in the asset into styled text for the TextView.
			aboutText.setText(Html.fromHtml(text));
			backButton.setOnClickListener(new HelpBackClickListener(this));
			homeButton.setOnClickListener(new HelpHomeClickListener(this));
		} catch (Exception e) {
			finish();
		}
	}

	
}
