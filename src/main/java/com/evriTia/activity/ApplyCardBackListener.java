/*
 * Click listener that closes the apply-card screen by calling the held activity's exitActivity
 * whenever the attached view is tapped.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * 申请会员卡返回按钮点击事件监听器
 */
final class ApplyCardBackListener
	implements android.view.View.OnClickListener
{

	ApplyCardBackListener(ApplayCardActivity applycardactivity)
	{
		activity = applycardactivity;
	}

	public final void onClick(View view)
	{
		activity.exitActivity();
	}

	final ApplayCardActivity activity;
}
