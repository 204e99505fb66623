/*
 * Back button on the search screen: closes the activity and plays a slide-up exit animation, with
 * no enter animation.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.R;

//返回按钮事件监听器
final class BackClickListener implements View.OnClickListener {

	final SearchActivity activity;

	BackClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitActivity();
		activity.overridePendingTransition(0,
				R.anim.slide_top_out);
	}

}
