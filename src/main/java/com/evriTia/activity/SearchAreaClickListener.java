/*
 * Sends a city data request for SearchActivity on each click, after normalising cityNo.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.UserSession;

final class SearchAreaClickListener implements View.OnClickListener {
	final SearchActivity activity;
	
	SearchAreaClickListener(SearchActivity activity) {
		this.activity = activity;
	}
	
	public void onClick(View v) {
		// An empty, literal "null", or null cityNo becomes "". A non-empty current city from
		// UserSession takes precedence over cityNo.
		if (("").equals(activity.cityNo) || "null".equals(activity.cityNo) || activity.cityNo == null) {
			activity.cityNo = "";
		}
		
		String currentCity = UserSession.getCurrentCity();
		if (currentCity != null && !"".equals(currentCity)) {
			SearchActivity.requestCityData(activity, UserSession.getCurrentCity());
		} else {
			SearchActivity.requestCityData(activity, activity.cityNo);
		}
	}
}
