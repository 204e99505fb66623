package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class RecommendPageRefreshListener
	implements ChangeListener
{

	RecommendPageRefreshListener(RecommendActivity recommendactivity)
	{
		activity = recommendactivity;
	}

	public final void onChanged()
	{
		// shopCardPage goes back to 1 before the cards reload.
		activity.shopCardPage = 1;
		activity.loadShopCards(true);
	}

	final RecommendActivity activity;
}
