/*
 * Back-button listener of CanUseStoreActivity. goBack calls exitActivity, which finishes the
 * activity.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * Forwards every click to the activity's goBack, whichever view was clicked.
 */
final class CanUseStoreBackListener implements View.OnClickListener
{
  final CanUseStoreActivity activity;

  CanUseStoreBackListener(CanUseStoreActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View view)
  {
    this.activity.goBack();
  }
}
