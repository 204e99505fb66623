package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

final class NearCardCancelCallback
	implements LocationStartListener
{

	NearCardCancelCallback(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	/**
	 * Empty, so starting a location lookup triggers nothing here.
	 */
	public final void onStart()
	{
	}

	final NearCardActivity activity;
}
