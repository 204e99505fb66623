package com.evriTia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * 资讯链接点击事件监听器
 */
final class NoticeLinkListener
	implements android.view.View.OnClickListener
{

	NoticeLinkListener(NoticeDetailActivity noticedetailactivity)
	{
		activity = noticedetailactivity;
	}

	public final void onClick(View view)
	{
		if(activity.link.startsWith("http://") || activity.link.startsWith("https://"))
		{
			Uri uri = Uri.parse(activity.link);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			activity.startActivity(intent);
		} else
		{
			activity.showToast("\u7F51\u5740\u65E0\u6548");
		}
	}

	final NoticeDetailActivity activity;
}
