/*
 * Click handler that forwards every click, whatever the view, to exitActivity on the AboutActivity
 * it was built with.
 */
package com.evriTia.activity;

import android.view.View;

final class AboutClickListener implements View.OnClickListener
{
	final AboutActivity activity;

	AboutClickListener(AboutActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onClick(View view)
	{
		activity.exitActivity();
	}
}
