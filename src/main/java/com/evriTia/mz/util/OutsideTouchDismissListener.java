package com.evriTia.mz.util;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

final class OutsideTouchDismissListener implements View.OnTouchListener
{
  private final LinearLayout layout;
  private final TextView view;
  private final Dialog dialog;

  OutsideTouchDismissListener(LinearLayout layout, TextView view, Dialog dialog)
  {
    this.layout = layout;
    this.view = view;
    this.dialog = dialog;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    // Acts on ACTION_DOWN only, dismissing when the touch is left, right or below the box, or above its title.
    if (event.getAction() == MotionEvent.ACTION_DOWN)
    {
      float x = event.getX();
      float y = event.getY();
      if ((x < this.layout.getLeft()) || (x > this.layout.getRight()) || (y > this.layout.getBottom()) || (y < this.view.getTop()))
      {
        this.dialog.dismiss();
      }
    }
    // Returns false so the touch still reaches the view.
    return false;
  }
}
