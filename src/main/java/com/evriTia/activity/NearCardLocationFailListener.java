/*
 * Implements LocationFailListener for NearCardActivity; the constructor stores that activity in a
 * final field, and the class keeps no other state.
 */
package com.evriTia.activity;

import com.evriTia.mz.util.LocationFailListener;

final class NearCardLocationFailListener
	implements LocationFailListener
{

	NearCardLocationFailListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	/**
	 * Empty, so a failed location fix leaves the saved coordinates untouched.
	 */
	public final void onFail()
	{
	}

	final NearCardActivity activity;
}
