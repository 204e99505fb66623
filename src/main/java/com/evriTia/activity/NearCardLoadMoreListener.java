/*
 * On click, advances both pageNum and currentPage by one, puts the list into its loading state,
 * then calls loadShops(false) for the new page.
 */
package com.evriTia.activity;

import android.view.View;

final class NearCardLoadMoreListener
	implements android.view.View.OnClickListener
{

	NearCardLoadMoreListener(NearCardActivity nearcardactivity)
	{
		activity = nearcardactivity;
	}

	public final void onClick(View view)
	{
		NearCardActivity nearcardactivity = activity;
		nearcardactivity.pageNum = nearcardactivity.pageNum + 1;
		NearCardActivity current = activity;
		current.currentPage = current.currentPage + 1;
		activity.nearListView.onLoading();
		activity.loadShops(false);
	}

	final NearCardActivity activity;
}
