/*
 * Click listener that calls the recommend screen's exitActivity whenever the attached back view is
 * tapped.
 */
package com.evriTia.activity;

import android.view.View;

final class RecommendBackListener
	implements android.view.View.OnClickListener
{

	RecommendBackListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		activity.exitActivity();
	}

	final RecommendActivity activity;
}
