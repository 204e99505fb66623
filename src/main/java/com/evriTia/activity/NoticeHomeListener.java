/*
 * On click, opens MainActivity from NoticeActivity by handing a new Intent to
 * ActivityJumper.openActivity with the flag true.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class NoticeHomeListener
	implements android.view.View.OnClickListener
{

	NoticeHomeListener(NoticeActivity noticeactivity)
	{
		activity = noticeactivity;
	}

	public final void onClick(View view)
	{
		ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
	}

	final NoticeActivity activity;
}
