package com.evriTia.mz.util;

import android.view.MotionEvent;
import android.view.View;

final class NoOpTouchListener implements View.OnTouchListener
{
  /**
   * Every path returns false, so touches are never consumed here.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if (paramMotionEvent.getAction() == 0);
    while (paramMotionEvent.getAction() != 1)
      return false;
    return false;
  }
}
