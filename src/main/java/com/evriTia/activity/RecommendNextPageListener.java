/*
 * On click, raises shopCardPage by one, puts the shop-card list into its loading state, then calls
 * loadShopCards(false) to fetch that page.
 */
package com.evriTia.activity;

import android.view.View;

final class RecommendNextPageListener
	implements android.view.View.OnClickListener
{

	RecommendNextPageListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onClick(View view)
	{
		RecommendActivity recommendactivity = activity;
		recommendactivity.shopCardPage = 1 + recommendactivity.shopCardPage;
		activity.shopCardList.onLoading();
		activity.loadShopCards(false);
	}

	final RecommendActivity activity;
}
