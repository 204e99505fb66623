/*
 * Handles the confirm button of a confirmation dialog: it passes the stored value to one of two
 * ListItemFactory requests, chosen by mode, and then closes the dialog.
 */
package com.evriTia.mz.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.evriTia.activity.BaseActivity;

final class ConfirmDialogClickListener implements View.OnClickListener
{
  private final int mode;
  /**
   * This is the argument for whichever request mode selects; DeleteCardClickListener passes a card
   * number with mode 1.
   */
  private final String value;
  private final BaseActivity activity;
  private final Handler handler;
  private final Dialog dialog;

  ConfirmDialogClickListener(int mode, String value, BaseActivity activity, Handler handler, Dialog dialog)
  {
    this.mode = mode;
    this.value = value;
    this.activity = activity;
    this.handler = handler;
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    // Mode 0 cancels a favourite (requestStoreCheck). Any other mode deletes a card
    // (requestCardOperation).
    if (this.mode == 0)
      com.evriTia.mz.util.ListItemFactory.requestStoreCheck(this.value, this.activity, this.handler);
    else
      com.evriTia.mz.util.ListItemFactory.requestCardOperation(this.activity, this.value, this.handler);
    // The dialog closes in both modes, after the request call has returned.
    this.dialog.dismiss();
  }
}
