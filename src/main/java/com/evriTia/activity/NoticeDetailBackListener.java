/*
 * Click listener for the notice detail screen that calls its exitActivity whenever the attached
 * back view is tapped.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * 资讯详细顶部后退按钮点击事件监听器
 */
final class NoticeDetailBackListener
	implements android.view.View.OnClickListener
{

	NoticeDetailBackListener(NoticeDetailActivity noticedetailactivity)
	{
		activity = noticedetailactivity;
	}

	public final void onClick(View view)
	{
		activity.exitActivity();
	}

	final NoticeDetailActivity activity;
}
