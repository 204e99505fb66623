/*
 * Click listener that finishes the held NearCardActivity, closing that screen whenever the
 * attached view is tapped.
 */
package com.evriTia.activity;

import android.view.View;

final class NearCardCloseListener
	implements android.view.View.OnClickListener
{

	NearCardCloseListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		activity.finish();
	}

	final NearCardActivity activity;
}
