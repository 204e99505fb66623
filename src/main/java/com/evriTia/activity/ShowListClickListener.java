/*
 * Switches the nearby-card screen back to list mode by showing mapIv and hiding both mapGoBackIv
 * and mapContainer.
 */
package com.evriTia.activity;

import android.view.View;

final class ShowListClickListener
	implements android.view.View.OnClickListener
{

	ShowListClickListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		activity.mapIv.setVisibility(View.VISIBLE);
		activity.mapGoBackIv.setVisibility(View.GONE);
		activity.mapContainer.setVisibility(View.GONE);
	}

	final NearCardActivity activity;
}
