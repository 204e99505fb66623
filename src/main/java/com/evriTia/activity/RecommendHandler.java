package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * 推荐商户handler处理
 */
final class RecommendHandler extends Handler
{

	RecommendHandler(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void handleMessage(Message message)
	{
		// 31: a full page was appended, 32: the last page. The load-more ran on the tab shown.
		int what = message.what;
		if(what != 31 && what != 32)
			return;
		activity.dismissProgress();
		if(activity.tabIndex == 0)
		{
			activity.shopCardAdapter.notifyDataSetChanged();
			activity.shopCardList.onLoadComplecte(what == 31 ? View.VISIBLE : View.INVISIBLE);
		} else
		{
			activity.merchantAdapter.notifyDataSetChanged();
			activity.merchantList.onLoadComplecte(what == 31 ? View.VISIBLE : View.INVISIBLE);
		}
	}

	final RecommendActivity activity;
}
