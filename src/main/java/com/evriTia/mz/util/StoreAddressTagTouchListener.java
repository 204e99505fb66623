/*
 * Touch listener for a store's address tag that leaves every touch to the view's own click and
 * scroll handling.
 */
package com.evriTia.mz.util;

import android.view.MotionEvent;
import android.view.View;

final class StoreAddressTagTouchListener implements View.OnTouchListener
{
  /**
   * Every path returns false, so touches pass through unconsumed.
   */
  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_DOWN);
    while (event.getAction() != MotionEvent.ACTION_UP)
      return false;
    return false;
  }
}
