package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class CanUseStoreRetryListener implements ChangeListener
{
  final CanUseStoreActivity activity;

  CanUseStoreRetryListener(CanUseStoreActivity paramCanUseStoreActivity)
  {
    this.activity = paramCanUseStoreActivity;
  }

  /**
   * Starts over from page 1, then re-requests with true and an empty string.
   */
  @Override
  public final void onChanged()
  {
    this.activity.pageNum = 1;
    this.activity.requestStores(true, "");
  }
}
