/*
 * Receives the area list reply, parses areaNo and areaName pairs from data.areaList, prepends an
 * all-areas entry and shows the list in a full-screen dialog. The dialog's root view gets an
 * AreaDialogTouchListener for presses outside the list, and the list gets an AreaItemClickListener
 * bound to the same list and dialog. A null result is ignored; a reply without data shows a
 * no-areas toast.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

//城区列表数据获取成功的响应处理
final class AreaListCallback implements MapCallback {

	final SearchActivity activity;

	AreaListCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void onResult(HashMap result) {
		if (result != null) {
			try {
				JSONObject data = (JSONObject) result.get("data");
				if (data != null) {
					List<HashMap<String, String>> list = JsonListParser
							.parseList(
									new String[] { "areaNo", "areaName", },
									new String[] { "areaNo", "areaName", },
									JsonUtil.getArray(data, "areaList"));
					final Dialog dialog = new Dialog(activity,
							R.style.dialog_full);
					LayoutInflater inflater = LayoutInflater.from(activity);
					View view = inflater.inflate(R.layout.busniess_list, null);
					ListView listView = (ListView) view
							.findViewById(R.id.busniess_listview);
					TextView topText = (TextView) view
							.findViewById(R.id.busniess_list_top_tv);
					// The arrow switches to its up form while the dialog is open; both listeners
					// switch it back to drop.
					activity.businessDropImage
							.setImageResource(R.drawable.drop_up);
					HashMap<String, String> item = new HashMap<String, String>();
					item.put("areaNo", "0");
					item.put("areaName", "全部区域");
					// Inserted at index 0 so row positions in AreaItemClickListener index this
					// same list.
					list.add(0, item);
					activity.cardAdapter = new ShopListAdapter(activity, list,
							18, activity.handler, activity.contentNo,
							"");
					listView.setAdapter(activity.cardAdapter);
					dialog.setCancelable(true);
					dialog.setCanceledOnTouchOutside(true);
					dialog.setContentView(view);
					dialog.show();
					view.setOnTouchListener(new AreaDialogTouchListener(this,listView,topText,dialog));
					listView.setOnItemClickListener(new AreaItemClickListener(this,dialog,list));
				} else
					activity.showToast("该城市暂无城区");
			} catch (Exception e) {
				// Any parse or view failure is only logged, and no dialog appears.
				e.printStackTrace();
			}
		}
	}

}
