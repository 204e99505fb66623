/*
 * Opens CardDetailActivity for a tapped shop card. It passes the row's id, name, full logo URL,
 * introduction, company, phone and link as intent extras through
 * ActivityJumper.openActivityWithExtras, with the flag false.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import java.util.HashMap;

import com.evriTia.mz.util.ActivityJumper;

/**
 * 推荐商户点击事件监听器
 */
final class RecommendItemClickListener
	implements android.widget.AdapterView.OnItemClickListener
{

	RecommendItemClickListener(RecommendActivity activity)
	{
		this.activity = activity;
	}

	public final void onItemClick(AdapterView adapterview, View view, int i, long l)
	{
		// Clicks are ignored while no shop cards are loaded.
		if(activity.shopCards == null || activity.shopCards.size() <= 0)
		{
			return;
		} else
		{
			// The list position is one ahead of the shopCards index, so position 1 reads row 0.
			HashMap row = (HashMap)activity.shopCards.get(i - 1);
			// Keys and values pair by position. The logo value is logoBaseUrl followed by the item's
			// logo path.
			ActivityJumper.openActivityWithExtras(activity, new Intent(activity, CardDetailActivity.class), new String[] {
				"cardNo", "cardName", "cardLogo", "cardIntro", "cardCom", "phone", "link"
			}, new String[] {
				(String)row.get("id"), (String)row.get("name"), (new StringBuilder(String.valueOf(activity.logoBaseUrl))).append((String)row.get("logo")).toString(), (String)row.get("introduction"), (String)row.get("company"), (String)row.get("phoneNo"), 
				(String)row.get("link")
			}, false);
			return;
		}
	}

	final RecommendActivity activity;
}
