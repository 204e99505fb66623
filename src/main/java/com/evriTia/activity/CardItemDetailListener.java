package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class CardItemDetailListener implements android.view.View.OnClickListener {
    private final HashMap data;
    final CardBindAdapter adapter;

    CardItemDetailListener(CardBindAdapter cardbindadapter, HashMap hashmap) {
        adapter = cardbindadapter;
        data = hashmap;
    }

    @Override
    public final void onClick(View view) {
        // Values go by position in the key array. cardLogo is the full address, built from
        // logoBaseUrl plus the logo path the same way the adapter builds it.
        ActivityJumper.openActivityWithExtras(adapter.activity, new Intent(adapter.activity, CardDetailActivity.class), new String[] {
                "cardNo", "cardName", "cardLogo", "cardIntro", "cardCom", "link", "phone"
        }, new String[] {
                (String) data.get("id"), (String) data.get("name"), (new StringBuilder(String.valueOf(adapter.activity.logoBaseUrl)))
                .append((String) data.get("logo")).toString(),
                (String) data.get("introduction"), (String) data.get("company"),
                (String) data.get("link"), (String) data.get("phoneNo")
        }, false);
    }
}
