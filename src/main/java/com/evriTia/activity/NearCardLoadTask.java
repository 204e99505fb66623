/*
 * Runs activity.initMap on a background thread with the Bundle passed as the first execute
 * argument, then calls loadShops(false) on the main thread.
 */
package com.evriTia.activity;

import android.os.AsyncTask;
import android.os.Bundle;

final class NearCardLoadTask
	extends AsyncTask
{

	NearCardLoadTask(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	protected final Object doInBackground(Object... params)
	{
		Bundle bundle = (Bundle)params[0];
		activity.initMap(bundle);
		return null;
	}

	protected final void onPostExecute(Object obj)
	{
		activity.loadShops(false);
	}

	final NearCardActivity activity;
}
