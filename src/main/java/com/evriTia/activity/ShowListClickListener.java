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
		// Hides the map container (8 is GONE) and shows the map button again.
		activity.mapIv.setVisibility(0);
		activity.mapGoBackIv.setVisibility(8);
		activity.mapContainer.setVisibility(8);
	}

	final NearCardActivity activity;
}
