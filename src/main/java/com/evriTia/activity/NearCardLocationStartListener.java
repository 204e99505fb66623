/*
 * Implements LocationStartListener for NearCardActivity; the constructor stores that activity in a
 * final field, and the class keeps no other state.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationStartListener;

final class NearCardLocationStartListener
	implements LocationStartListener
{

	NearCardLocationStartListener(NearCardActivity nearcardactivity)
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
