package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class NoticeDataCallback
	implements MapCallback
{

	NoticeDataCallback(NoticeActivity noticeactivity, int i)
	{
		activity = noticeactivity;
		tabIndex = i;
	}

	public final void onResult(HashMap hashmap)
	{
		if(hashmap != null)
			try
			{
				JSONObject jsonobject = (JSONObject)hashmap.get("data");
				// Nothing is shown unless data, a non-empty headUrl and noticeList are all
				// present.
				if(jsonobject != null && jsonobject.get("headUrl") != null && !jsonobject.get("headUrl").toString().equalsIgnoreCase("") && jsonobject.get("noticeList") != null)
				{
					List list = JsonListParser.parseList(new String[] {
						"id", "title", "content", "logo", "createTime", "link"
					}, new String[] {
						"id", "title", "content", "logo", "createTime", "link"
					}, JsonUtil.getArray(jsonobject, "noticeList"));
					// headUrl goes along with the rows, and tabIndex says which tab they belong
					// to.
					NoticeActivity.showNoticeList(activity, list, tabIndex, jsonobject.get("headUrl").toString());
				}
			}
			catch(JSONException jsonexception)
			{
				jsonexception.printStackTrace();
			}
	}

	final NoticeActivity activity;
	private final int tabIndex;
}
