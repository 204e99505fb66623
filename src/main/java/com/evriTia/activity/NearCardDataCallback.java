/*
 * Handles a nearby-card response map by parsing data.cardList into rows and storing data.headUrl
 * on the activity as logoBaseUrl. It then routes the list by mode: refresh goes to
 * onShopsRefreshed, a pageNum above 1 appends through onMoreShopsLoaded, and otherwise showShops
 * displays the first page. A null result does nothing.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class NearCardDataCallback
	implements MapCallback
{

	NearCardDataCallback(NearCardActivity activity, boolean flag)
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
					// The two key arrays pair by position and differ only where longitude and
					// latitude map to longitude1 and latitude1.
					list = JsonListParser.parseList(new String[] {
						"id", "name", "logo", "cardName", "provinceName", "cityName", "contentName", "address", "phoneno", "discount", 
						"introduction", "createTime", "longitude", "latitude", "officehours", "moneyContent", "company", "distance"
					}, new String[] {
						"id", "name", "logo", "cardName", "provinceName", "cityName", "contentName", "address", "phoneno", "discount", 
						"introduction", "createTime", "longitude1", "latitude1", "officehours", "moneyContent", "company", "distance"
					}, JsonUtil.getArray(obj, "cardList"));
					activity.logoBaseUrl = JsonUtil.getString(obj, "headUrl");
				}
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			// If data is absent or parsing throws, list stays null and is still routed below.
			if(refresh)
			{
				NearCardActivity.onShopsRefreshed(activity, list);
				return;
			}
			if(activity.pageNum > 1)
				NearCardActivity.onMoreShopsLoaded(activity, list);
			else
				activity.showShops(list);
		}
	}

	final NearCardActivity activity;
	private final boolean refresh;
}
