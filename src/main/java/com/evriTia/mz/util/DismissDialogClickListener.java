/*
 * Closes the dialog it was built with whenever the attached view is clicked; it holds no other
 * state.
 */
package com.evriTia.mz.util;

import android.app.Dialog;
import android.view.View;

final class DismissDialogClickListener implements View.OnClickListener
{
  private final Dialog dialog;

  DismissDialogClickListener(Dialog dialog)
  {
    this.dialog = dialog;
  }

  public final void onClick(View view)
  {
    this.dialog.dismiss();
  }
}
