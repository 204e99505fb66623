/*
 * On any click, builds an Intent from the notice detail activity to MainActivity and passes it to
 * ActivityJumper.openActivity with the flag set to true.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class NoticeDetailHomeListener
	implements android.view.View.OnClickListener
{

	NoticeDetailHomeListener(NoticeDetailActivity noticedetailactivity)
	{
		activity = noticedetailactivity;
	}

	public final void onClick(View view)
	{
		ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
	}

	final NoticeDetailActivity activity;
}
