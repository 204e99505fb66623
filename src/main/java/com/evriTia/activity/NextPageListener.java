/*
 * Moves the map view to the next page of ten shops. If that page is already in shopList, it slices
 * it out, shows it as map overlays and updates the range. Otherwise it advances both counters and
 * fetches more.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class NextPageListener
	implements android.view.View.OnClickListener
{

	NextPageListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		activity.mapShowUp.setVisibility(View.VISIBLE);
		if(activity.currentPage < activity.pageNum)
		{
			NearCardActivity nearcardactivity = activity;
			nearcardactivity.currentPage = nearcardactivity.currentPage + 1;
			List list = new ArrayList();
			// The slice runs from index 10*(page-1) up to 10*page, capped by shopList.size(). Page
			// 3 with 25 shops takes indices 20 to 24.
			for(int j = 10 * (activity.currentPage - 1); j < 10 * activity.currentPage && j < activity.shopList.size(); j++)
				list.add((HashMap)activity.shopList.get(j));

			if(activity.mapView.getVisibility() == View.VISIBLE)
				((ShowMapViewActivity)activity.activityManager.getActivity("myActivity")).showOverlays(list);
			activity.showPageRange();
		} else
		{
			NearCardActivity nearcardactivity = activity;
			// Both counters advance before loadShops(false) requests the next page.
			nearcardactivity.pageNum = nearcardactivity.pageNum + 1;
			NearCardActivity current = activity;
			current.currentPage = current.currentPage + 1;
			activity.loadShops(false);
		}
	}

	final NearCardActivity activity;
}
