/*
 * Handles a store-list response for CanUseStoreActivity. It parses businessList into string maps
 * and records the logo base URL. A non-empty search text is saved through CardIdStore and the
 * field is cleared. The constructor's refresh flag and the activity's pageNum then decide whether
 * the stores replace the list, are appended, or form the first page.
 */
package com.evriTia.activity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.evriTia.mz.util.CardIdStore;
import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

final class StoreListResultCallback implements MapCallback {
    
    final CanUseStoreActivity activity;
    
    private final boolean refresh;
    
    StoreListResultCallback(CanUseStoreActivity activity, boolean refresh) {
        super();
        this.activity = activity;
        this.refresh = refresh;
    }
    
    @SuppressWarnings("unchecked")
    @Override
    public final void onResult(HashMap map) {
        // result stays null when the map is null, has no data object or fails to parse, and that
        // null still reaches whichever activity method is chosen below.
        List<HashMap<String, String>> result = null;
        if (map != null) {
            try {
                JSONObject object = (JSONObject) map.get("data");// $NON-NLS-1$
                if (object != null) {
                    // keys and propNames list the same twenty names in the same order, so each
                    // parsed map uses the response's field names unchanged.
                    String[] keys = new String[] { "id", "name", "type",
                            "address", "phoneno", "logo", "introduction",
                            "discount", "typekeywords", "longitude1", "latitude1", "distance" ,"provinceName", "cityName","cityNo","provinceNo","keywords","createTime","cardtype","typeName" };
                    String[] propNames = new String[] { "id", "name", "type",
                            "address", "phoneno", "logo", "introduction",
                            "discount", "typekeywords", "longitude1", "latitude1", "distance","provinceName", "cityName","cityNo","provinceNo","keywords","createTime","cardtype","typeName"};
                    JSONArray array = JsonUtil.getArray(object, "businessList");// $NON-NLS-1$
                    result = JsonListParser.parseList(keys, propNames, array);
                    // logoBaseUrl is read from the "headUrl" field.
                    activity.logoBaseUrl = JsonUtil.getString(object, "headUrl");
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // The search text is saved and cleared even when the response carried no stores.
        if (activity.searchEdit != null
                && !activity.searchEdit.getText().toString().equals("")) {
            CardIdStore.addCards(activity,
                    activity.searchEdit.getText().toString());
            activity.searchEdit.setText("");
        }
        // refresh takes precedence; otherwise a pageNum of 2 or more appends, and 1 or less shows
        // the first page.
        if(refresh) {
            activity.resetStores(result);
        } else if (activity.pageNum > 1) {
            activity.appendStores(result);
        } else {
            activity.showFirstPage(result);
        }
    }
}
