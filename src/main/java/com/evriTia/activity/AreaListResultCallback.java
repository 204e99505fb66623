/*
 * Turns the area-list response for CanUseStoreActivity into a list of area maps and shows it in a
 * pop-up dialog. A synthetic "all areas" entry with areaNo "0" goes at the top. The list is bound
 * through a ShopListAdapter stored on the activity. Separate touch and item-click listeners, given
 * this callback, the list and the dialog, handle dismissal and selection.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.ShopListAdapter;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class AreaListResultCallback implements MapCallback {
    
    final CanUseStoreActivity activity;
    
    AreaListResultCallback(CanUseStoreActivity activity) {
        super();
        this.activity = activity;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(HashMap map) {
        // A null map does nothing.
        if (map != null) {
            List<HashMap<String, String>> result = null;
            JSONObject object;
            try {
                // Any exception during parsing or dialog setup, including a "data" value that is
                // not a JSONObject, is caught and only printed.
                object = (JSONObject) map.get("data");// $NON-NLS-1$
                if (object != null) {
                    // keys and propNames hold the same two names, so whatever role parseList gives
                    // each array, the parsed maps carry areaNo and areaName.
                    String[] keys = new String[] { "areaNo", "areaName" };
                    String[] propNames = new String[] { "areaNo", "areaName" };
                    JSONArray array = JsonUtil.getArray(object, "areaList");// $NON-NLS-1$
                    result = JsonListParser.parseList(keys, propNames, array);
                    final Dialog businessDialog = new Dialog(activity,R.style.dialog_full);
                    LayoutInflater inflater = LayoutInflater.from(activity);
                    View view = inflater.inflate(R.layout.busniess_list, null);
                    final ListView listView = (ListView) view.findViewById(R.id.busniess_listview);
                    final TextView businessTextV=(TextView)view.findViewById(R.id.busniess_list_top_tv);
                    // The arrow icon is switched to its up state when the dialog opens.
                    activity.businessArrow.setImageResource(R.drawable.drop_up);
                    // 添加全部区域
                    HashMap<String, String> allArea = new HashMap<String, String>();
                    allArea.put("areaNo", "0");// $NON-NLS-1$
                    allArea.put("areaName", "全部区域");// $NON-NLS-1$
                    // Inserting at index 0 shifts every parsed area down by one; the item-click
                    // listener gets this same list, so its positions match the rows shown, with
                    // all areas first.
                    result.add(0, allArea);
                    activity.businessAdapter = new ShopListAdapter(activity, result, 18, activity.loadHandler,
                            activity.contentNo,"");// $NON-NLS-1$
                    
                    // The list takes 1/2.5 of the screen width and half its height, truncated to
                    // int; a 1080x1920 screen gives 432x960 pixels.
                    LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(
                            (int) (activity.screenWidth/2.5), activity.screenHeight / 2);
                    listView.setLayoutParams(llParams);
                    
                    listView.setAdapter(activity.businessAdapter);
                    // Both the back key and a touch outside the dialog close it.
                    businessDialog.setCancelable(true);
                    // 设置Dialog外可点击取消
                    businessDialog.setCanceledOnTouchOutside(true);
                    businessDialog.setContentView(view);
                    businessDialog.show();
                    
                    // listview以外点击取消dialog
                    view.setOnTouchListener(new CanUseStoreAreaDialogTouchListener(this, listView, businessTextV, businessDialog));
                    listView.setOnItemClickListener(new CanUseStoreAreaItemClickListener(this, businessDialog, result));
                } else {
                    // A response without a data object shows a toast saying the city has no
                    // districts.
                    activity.showToast("该城市暂无城区");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }
}
