/*
 * Handles a shop page response for MultipleShopActivity. It parses data.businessList into rows,
 * stores headUrl and writes the total into the title. It then routes the list: refresh calls
 * onShopsRefreshed, a pageNum above 1 calls onMoreShopsLoaded, and otherwise displayShops runs.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class ShopListCallback
	implements MapCallback
{

	ShopListCallback(MultipleShopActivity activity, boolean refresh)
	{
		this.activity = activity;
		this.refresh = refresh;
	}

	public final void onResult(HashMap result)
	{
		List list = null;
		if(result != null)
			try
			{
				JSONObject data = (JSONObject)result.get("data");
				if(data != null)
				{
					// The key arrays pair by position and differ only where longitude and latitude
					// map to longitude1 and latitude1.
					list = JsonListParser.parseList(new String[] {
						"id", "name", "type", "address", "phoneno", "logo", "introduction", "discount", "typekeywords", "longitude", 
						"latitude", "distance", "provinceName", "cityName", "cityNo", "provinceNo", "keywords", "createTime", "cardtype", "typeName"
					}, new String[] {
						"id", "name", "type", "address", "phoneno", "logo", "introduction", "discount", "typekeywords", "longitude1", 
						"latitude1", "distance", "provinceName", "cityName", "cityNo", "provinceNo", "keywords", "createTime", "cardtype", "typeName"
					}, JsonUtil.getArray(data, "businessList"));
					// logoBaseUrl receives the response's headUrl value.
					activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
					// The title text places the response's total field between two fixed escaped
					// text pieces.
					activity.titleTv.setText((new StringBuilder("\u8FDE\u9501\u5546\u6237(")).append(JsonUtil.getString(data, "total")).append("\u5BB6)").toString());
				} else
				{
					list = null;
				}
			}
			catch(Exception e)
			{
				// If a later step throws after parseList, the parsed list is kept, because list
				// was already assigned.
				e.printStackTrace();
			}
		// The list is still handed on when the response is missing or could not be parsed
		if(refresh)
			MultipleShopActivity.onShopsRefreshed(activity, list);
		else
		if(activity.pageNum > 1)
			MultipleShopActivity.onMoreShopsLoaded(activity, list);
		else
			MultipleShopActivity.displayShops(activity, list);
	}

	final MultipleShopActivity activity;
	private final boolean refresh;
}
