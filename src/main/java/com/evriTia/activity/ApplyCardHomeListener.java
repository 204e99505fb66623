/*
 * On any click, builds an Intent from the apply-card activity to MainActivity and hands both to
 * ActivityJumper.openActivity with the flag set to true.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

/**
 * 申请会员卡主页按钮点击事件监听器
 */
final class ApplyCardHomeListener
	implements android.view.View.OnClickListener
{

	ApplyCardHomeListener(ApplayCardActivity applycardactivity)
	{
		activity = applycardactivity;
	}

	public final void onClick(View view)
	{
		ActivityJumper.openActivity(activity, new Intent(activity, MainActivity.class), true);
	}

	final ApplayCardActivity activity;
}
