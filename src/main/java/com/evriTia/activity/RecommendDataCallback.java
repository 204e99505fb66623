/*
 * Handles a shop-card page response for the recommend screen. It parses data.cardTypeList into
 * rows, using the same key names in both arrays. It then routes the list by mode: refresh, append
 * when shopCardPage is above 1, or first display.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class RecommendDataCallback
	implements MapCallback
{

	RecommendDataCallback(RecommendActivity activity, boolean flag)
	{
		this.activity = activity;
		refresh = flag;
	}

	public final void onResult(HashMap result)
	{
		if(result != null)
		{
			List list = null;
			JSONObject obj;
			try
			{
				obj = (JSONObject)result.get("data");
				if(obj != null)
				{
					list = JsonListParser.parseList(new String[] {
						"id", "name", "company", "logo", "busCount", "phoneNo", "link", "introduction"
					}, new String[] {
						"id", "name", "company", "logo", "busCount", "phoneNo", "link", "introduction"
					}, JsonUtil.getArray(obj, "cardTypeList"));
					// logoBaseUrl holds headUrl, and RecommendItemClickListener puts it in front of
					// each logo.
					activity.logoBaseUrl = JsonUtil.getString(obj, "headUrl");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// A null data object or a parse error leaves list null, and that null list is still
			// routed. A null result does nothing.
			if(refresh)
			{
				RecommendActivity.refreshShopCards(activity, list);
				return;
			}
			if(activity.shopCardPage > 1)
				RecommendActivity.appendShopCards(activity, list);
			else
				RecommendActivity.displayShopCards(activity, list);
		}
	}

	final RecommendActivity activity;
	private final boolean refresh;
}
