/*
 * Handles the online card type reply: parses each card's id, name, logo, company, bus count,
 * introduction, link and phone number from data.cardTypeList, keeps the logo base URL from
 * headUrl, and hands the list to ApplayCardActivity.setCardTypes.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

//在线列表获取成功的响应处理
final class CardTypeResponseHandler implements MapCallback {

	final ApplayCardActivity activity;
	
	
	CardTypeResponseHandler(ApplayCardActivity activity){
		this.activity=activity;
	}
	
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onResult(HashMap result) {
		if (result != null) {
			List cardList = null;
			try {
				JSONObject data = (JSONObject) result.get("data");
				if (data != null) {
					cardList = JsonListParser.parseList(new String[]{ "id","name", "logo", "company", "busCount", "introduction","link","phoneNo"},
							new String[]{ "id","name", "logo", "company", "busCount", "introduction","link","phoneNo"},
							JsonUtil.getArray(data, "cardTypeList"));
					activity.logoBaseUrl=JsonUtil.getString(data, "headUrl");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Called even when data is missing or parsing failed, in which case cardList is null.
			ApplayCardActivity.setCardTypes(activity,cardList);
		}
	}

}
