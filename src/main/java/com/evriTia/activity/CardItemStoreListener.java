/*
 * Opens CanUseStoreActivity for one card row of the bind list, passing the map's id as cardId and
 * name as cardName. Each row's store button gets its own listener bound to that row's map.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class CardItemStoreListener implements android.view.View.OnClickListener {
    private final HashMap data;
    final CardBindAdapter adapter;

    CardItemStoreListener(CardBindAdapter cardbindadapter, HashMap hashmap) {
        adapter = cardbindadapter;
        data = hashmap;
    }

    @Override
    public final void onClick(View view) {
        ActivityJumper.openActivityWithExtras(adapter.activity, new Intent(adapter.activity, CanUseStoreActivity.class), new String[] {
                "cardId", "cardName"
        }, new String[] {
                (String) data.get("id"), (String) data.get("name")
        }, false);
    }
}
