package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;

/**
 * 推荐商户handler处理
 */
final class RecommendHandler extends Handler
{

	RecommendHandler(RecommendActivity recommendactivity)
	{
		activity = recommendactivity;
	}

	public final void handleMessage(Message message)
	{
		// The message code is read, but no message changes anything.
		int what = message.what;
	}

	final RecommendActivity activity;
}
