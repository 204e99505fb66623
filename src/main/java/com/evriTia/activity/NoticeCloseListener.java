/*
 * Click listener that finishes the held NoticeActivity whenever the attached exit view is tapped.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * 通知公告界面退出按钮点击事件监听器
 */
final class NoticeCloseListener
	implements android.view.View.OnClickListener
{

	NoticeCloseListener(NoticeActivity noticeactivity)
	{
		activity = noticeactivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}

	final NoticeActivity activity;
}
