/*
 * When the list signals a change, resets pageNum and currentPage to 1 and reloads shops in refresh
 * mode with loadShops(true).
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class NearCardRefreshListener
	implements ChangeListener
{

	NearCardRefreshListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onChanged()
	{
		activity.pageNum = 1;
		activity.currentPage = 1;
		activity.loadShops(true);
	}

	final NearCardActivity activity;
}
