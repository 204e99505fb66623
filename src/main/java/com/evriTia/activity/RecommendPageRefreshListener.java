/*
 * When the shop-card list signals a change, resets shopCardPage to 1 and reloads with
 * loadShopCards(true).
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class RecommendPageRefreshListener
	implements ChangeListener
{

	RecommendPageRefreshListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onChanged()
	{
		activity.shopCardPage = 1;
		activity.loadShopCards(true);
	}

	final RecommendActivity activity;
}
