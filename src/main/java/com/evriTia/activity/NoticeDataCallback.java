/*
 * Handles one tab's notice response. When data holds a non-empty headUrl and a noticeList, it
 * parses the list into rows and passes them, with the tab index and headUrl, to
 * NoticeActivity.showNoticeList.
 */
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

	NoticeDataCallback(NoticeActivity activity, int tabIndex)
	{
		this.activity = activity;
		this.tabIndex = tabIndex;
	}

	public final void onResult(HashMap result)
	{
		if(result != null)
			try
			{
				JSONObject data = (JSONObject)result.get("data");
				// data.get throws a JSONException for an absent key, which is caught below and
				// only printed, so a missing headUrl or noticeList shows nothing.
				if(data != null && data.get("headUrl") != null && !data.get("headUrl").toString().equalsIgnoreCase("") && data.get("noticeList") != null)
				{
					List list = JsonListParser.parseList(new String[] {
						"id", "title", "content", "logo", "createTime", "link"
					}, new String[] {
						"id", "title", "content", "logo", "createTime", "link"
					}, JsonUtil.getArray(data, "noticeList"));
					NoticeActivity.showNoticeList(activity, list, tabIndex, data.get("headUrl").toString());
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
	}

	final NoticeActivity activity;
	private final int tabIndex;
}
