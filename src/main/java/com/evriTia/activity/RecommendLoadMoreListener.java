/*
 * On click, raises merchantPage by one, puts the merchant list into its loading state, then calls
 * loadMerchants(activity, false) for that page.
 */
package com.evriTia.activity;

import android.view.View;

final class RecommendLoadMoreListener
	implements android.view.View.OnClickListener
{

	RecommendLoadMoreListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		RecommendActivity recommendactivity = activity;
		recommendactivity.merchantPage = 1 + recommendactivity.merchantPage;
		activity.merchantList.onLoading();
		RecommendActivity.loadMerchants(activity, false);
	}

	final RecommendActivity activity;
}
