/*
 * Parses the card-type list response for CardBindLoginActivity, field for field like
 * CardBindLoadCallback. cardTypeList becomes a list of maps with the same keys, headUrl is kept on
 * the activity, and the list goes to showCardTypes.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.JsonListParser;
import com.evriTia.mz.util.JsonUtil;
import com.evriTia.mz.util.MapCallback;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

final class CardBindLoginLoadCallback implements MapCallback {
    final CardBindLoginActivity activity;

    CardBindLoginLoadCallback(CardBindLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(HashMap result) {
        // A null result leaves the screen as it was.
        if (result != null) {
            List list = null;
            try {
                JSONObject data = (JSONObject) result.get("data");
                if (data != null) {
                    list = JsonListParser.parseList(new String[] {
                        "id", "name", "logo", "company", "busCount", "introduction", "checked", "link", "phoneNo"
                    }, new String[] {
                        "id", "name", "logo", "company", "busCount", "introduction", "checked", "link", "phoneNo"
                    }, JsonUtil.getArray(data, "cardTypeList"));
                    // headUrl goes into logoBaseUrl and serves as the base for card logo addresses.
                    activity.logoBaseUrl = JsonUtil.getString(data, "headUrl");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Called even if data is absent or parsing fails, with a null list in that case.
            activity.showCardTypes(list);
        }
    }
}
