/*
 * Handles a tap on one city row. It marks the row's selected icon, stores the city name in
 * UserSession, returns the choice to the caller and closes CityActivity. The activity's
 * overlayView field records which selectedIcon is currently shown. CityListAdapter shares that
 * field and sets or clears it while binding rows.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.UserSession;

import java.util.HashMap;

final class CityItemClickListener implements View.OnClickListener {
    final CityListAdapter adapter;
    private final CityViewHolder holder;
    /**
     * Row data map from the adapter's list; only the "name" and "number" keys are read here.
     */
    private final HashMap cityInfo;

    CityItemClickListener(CityListAdapter adapter, CityViewHolder holder,
            HashMap cityInfo) {
        this.adapter = adapter;
        this.holder = holder;
        this.cityInfo = cityInfo;
    }

    @Override
    public final void onClick(View view) {
        // No row is marked yet, so this row's icon is shown, remembered as overlayView, and the
        // selection is returned.
        if (adapter.cityActivity.overlayView == null) {
            adapter.cityActivity.overlayView = this.holder.selectedIcon;
            this.holder.selectedIcon.setVisibility(View.VISIBLE);
            UserSession.saveCityName((String) this.cityInfo.get("name"));
            Intent intent = new Intent();
            intent.putExtra("selectName",
                    (String) this.cityInfo.get("name"));
            intent.putExtra("selectCityNo",
                    (String) this.cityInfo.get("number"));
            // Only "main_city" and "cardbind_city" save the city number and set a result code (24
            // or 25). Any other skipFlag still saves the name but closes with the default result
            // and no saved number.
            if (adapter.cityActivity.skipFlag.equals("main_city")) {
                UserSession
                        .saveCityNo((String) this.cityInfo.get("number"));
                adapter.cityActivity.setResult(24, intent);
            } else if (adapter.cityActivity.skipFlag
                    .equals("cardbind_city")) {
                UserSession
                        .saveCityNo((String) this.cityInfo.get("number"));
                adapter.cityActivity.setResult(25, intent);
            }
            adapter.cityActivity.exitActivity();
        } else if (adapter.cityActivity.overlayView == this.holder.selectedIcon) {
            adapter.cityActivity.overlayView = this.holder.selectedIcon;
        } else {
            // A different row was marked. Its icon is hidden before this one is shown, then the
            // selection is returned exactly as in the first branch.
            try {
                adapter.cityActivity.overlayView.setVisibility(View.GONE);
                this.holder.selectedIcon.setVisibility(View.VISIBLE);
                UserSession.saveCityName((String) this.cityInfo.get("name"));
                Intent resultIntent = new Intent();
                resultIntent.putExtra("selectName",
                        (String) this.cityInfo.get("name"));
                resultIntent.putExtra("selectCityNo",
                        (String) this.cityInfo.get("number"));
                if (adapter.cityActivity.skipFlag.equals("main_city")) {
                    UserSession
                            .saveCityNo((String) this.cityInfo.get("number"));
                    adapter.cityActivity.setResult(24,
                            resultIntent);
                } else if (adapter.cityActivity.skipFlag
                        .equals("cardbind_city")) {
                    UserSession
                            .saveCityNo((String) this.cityInfo.get("number"));
                    adapter.cityActivity.setResult(25,
                            resultIntent);
                }
                adapter.cityActivity.exitActivity();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
