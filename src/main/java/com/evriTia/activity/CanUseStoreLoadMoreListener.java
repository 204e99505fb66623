package com.evriTia.activity;

import android.view.View;

final class CanUseStoreLoadMoreListener implements View.OnClickListener
{
  final CanUseStoreActivity activity;

  CanUseStoreLoadMoreListener(CanUseStoreActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    // The page number is raised before the request so requestStores fetches the next page. It is
    // not rolled back here.
    this.activity.pageNum++;
    this.activity.listView.onLoading();
    // When searching is set, the request carries activity.searchText instead of an empty string.
    if (!this.activity.searching)
    {
      this.activity.requestStores(false, "");
    }
    else
    {
      this.activity.requestStores(false, this.activity.searchText);
    }
  }
}
