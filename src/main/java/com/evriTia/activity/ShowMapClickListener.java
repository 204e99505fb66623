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
		activity.mapIv.setVisibility(8);
		activity.mapGoBackIv.setVisibility(0);
		activity.mapContainer.setVisibility(0);
		// showMap is called only after the container has been made visible.
		activity.showMap();
	}

	final NearCardActivity activity;
}
