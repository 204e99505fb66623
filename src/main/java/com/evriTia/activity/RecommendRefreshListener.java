/*
 * When the merchant list signals a change, resets merchantPage to 1 and calls loadMerchants in
 * refresh mode.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class RecommendRefreshListener
	implements ChangeListener
{

	RecommendRefreshListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onChanged()
	{
		activity.merchantPage = 1;
		RecommendActivity.loadMerchants(activity, true);
	}

	final RecommendActivity activity;
}
