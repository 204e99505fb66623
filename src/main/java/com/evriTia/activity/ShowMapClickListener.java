/*
 * Switches to map mode, the reverse of ShowListClickListener: hides mapIv, shows mapGoBackIv and
 * mapContainer, then calls showMap.
 */
package com.evriTia.activity;

import android.view.View;

final class ShowMapClickListener
	implements android.view.View.OnClickListener
{

	ShowMapClickListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		activity.mapIv.setVisibility(View.GONE);
		activity.mapGoBackIv.setVisibility(View.VISIBLE);
		activity.mapContainer.setVisibility(View.VISIBLE);
		activity.showMap();
	}

	final NearCardActivity activity;
}
