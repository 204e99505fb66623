/*
 * Set on the store list with setonRefreshListener, so pulling down reloads page 1 with the current
 * area, type and order filters, but typed search text is not resent.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class CanUseStoreRefreshListener implements ChangeListener
{
  final CanUseStoreActivity activity;

  CanUseStoreRefreshListener(CanUseStoreActivity activity)
  {
    this.activity = activity;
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
