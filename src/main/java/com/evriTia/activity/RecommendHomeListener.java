/*
 * On click, builds an Intent from the recommend activity to MainActivity and passes it to
 * ActivityJumper.openActivity with the flag true.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class RecommendHomeListener
	implements android.view.View.OnClickListener
{

	RecommendHomeListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
	}

	final RecommendActivity activity;
}
