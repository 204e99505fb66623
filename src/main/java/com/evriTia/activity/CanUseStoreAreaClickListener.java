/*
 * Opens the area filter of CanUseStoreActivity by requesting the areas of a city number, after
 * first turning an unusable number in the activity into "".
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.util.UserSession;

final class CanUseStoreAreaClickListener implements View.OnClickListener
{
	final CanUseStoreActivity activity;

	CanUseStoreAreaClickListener(CanUseStoreActivity canusestoreactivity)
	{
		activity = canusestoreactivity;
	}

	// 优先使用已保存的城市编号
	@Override
	public final void onClick(View v)
	{
		// A null, empty or literal "null" city number becomes "".
		if ("".equals(activity.cityNo) || "null".equals(activity.cityNo) || activity.cityNo == null)
			activity.cityNo = "";
		// A non-empty city number saved in UserSession takes precedence over the activity's own.
		if (UserSession.getCityNo() == null || "".equals(UserSession.getCityNo()))
		{
			// The activity's own number is used here, which may be "" after the check above.
			CanUseStoreActivity.requestAreas(activity, activity.cityNo);
			return;
		} else
		{
			CanUseStoreActivity.requestAreas(activity, UserSession.getCityNo());
			return;
		}
	}
}
