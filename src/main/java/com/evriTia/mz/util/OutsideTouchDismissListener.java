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

  OutsideTouchDismissListener(LinearLayout paramLinearLayout, TextView paramTextView, Dialog paramDialog)
  {
    this.layout = paramLinearLayout;
    this.view = paramTextView;
    this.dialog = paramDialog;
  }

  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    // Acts on ACTION_DOWN only, dismissing when the touch is left, right or below the box, or above its title.
    if (paramMotionEvent.getAction() == 0)
    {
      float f1 = paramMotionEvent.getX();
      float f2 = paramMotionEvent.getY();
      if ((f1 < this.layout.getLeft()) || (f1 > this.layout.getRight()) || (f2 > this.layout.getBottom()) || (f2 < this.view.getTop()))
      {
        this.dialog.dismiss();
      }
    }
    // Returns false so the touch still reaches the view.
    return false;
  }
}
