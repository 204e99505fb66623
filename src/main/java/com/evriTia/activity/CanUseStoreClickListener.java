package com.evriTia.activity;

import android.view.View;

/**
 * Forwards every click to the activity's handleClick, whichever view was clicked.
 */
final class CanUseStoreClickListener implements View.OnClickListener
{
  final CanUseStoreActivity activity;

  CanUseStoreClickListener(CanUseStoreActivity paramCanUseStoreActivity)
  {
    this.activity = paramCanUseStoreActivity;
  }

  public final void onClick(View paramView)
  {
    this.activity.handleClick();
  }
}
