/*
 * Click handler for a favourite row's heart: it passes mode 0, the row's "id", the activity, the
 * list handler and the collect_message text to ListItemFactory.showConfirmDialog.
 */
package com.evriTia.mz.util;

import android.os.Handler;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

/**
 * The heart on a favourite shop row: asks to confirm, then cancels the favourite (mode 0).
 */
final class CollectClickListener implements View.OnClickListener
{
  private final HashMap item;
  private final BaseActivity activity;
  private final Handler handler;

  CollectClickListener(HashMap row, BaseActivity activity, Handler handler)
  {
    this.item = row;
    this.activity = activity;
    this.handler = handler;
  }

  public final void onClick(View view)
  {
    // The row's "id" must be a String, or the cast throws ClassCastException on click.
    ListItemFactory.showConfirmDialog(0, (String)this.item.get("id"), this.activity, this.handler, this.activity.getResources().getString(R.string.collect_message));
  }
}
