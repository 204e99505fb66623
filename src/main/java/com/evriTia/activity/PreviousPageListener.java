/*
 * Steps the map view back one page of ten shops. It shows the next control and, while currentPage
 * is above 0, decrements it and sends that page's slice of shopList to the map overlays. It then
 * sets the previous control and the range label from the new page.
 */
package com.evriTia.activity;

import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class PreviousPageListener
	implements android.view.View.OnClickListener
{

	PreviousPageListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		activity.mapShowNext.setVisibility(View.VISIBLE);
		if(activity.currentPage > 0)
		{
			NearCardActivity nearcardactivity = activity;
			nearcardactivity.currentPage = nearcardactivity.currentPage - 1;
			List list = new ArrayList();
			// Going back to page 2 takes shopList indices 10 to 19.
			for(int j = 10 * (activity.currentPage - 1); j < 10 * activity.currentPage; j++)
				list.add((HashMap)activity.shopList.get(j));

			if(activity.mapView.getVisibility() == View.VISIBLE)
				((ShowMapViewActivity)activity.activityManager.getActivity("myActivity")).showOverlays(list);
		}
		// The previous control stays visible only above page 1.
		if(activity.currentPage > 1)
			activity.mapShowUp.setVisibility(View.VISIBLE);
		else
			activity.mapShowUp.setVisibility(View.INVISIBLE);
		// The label always shows a full ten-shop range, so page 2 reads 11-20.
		if(activity.shopList != null && activity.shopList.size() > 0)
			activity.mapShowNum.setText((new StringBuilder("\u7B2C"))
					.append((1 + (activity.currentPage - 1) * 10))
					.append("-")
					.append((10 + (activity.currentPage - 1) * 10))
					.append("\u5BB6").toString());
	}

	final NearCardActivity activity;
}
