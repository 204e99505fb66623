package com.evriTia.mz.util;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListenerB implements View.OnTouchListener
{
  /**
   * Every path returns false, so touches pass through unconsumed.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0);
    while (paramMotionEvent.getAction() != 1)
      return false;
    return false;
  }
}
