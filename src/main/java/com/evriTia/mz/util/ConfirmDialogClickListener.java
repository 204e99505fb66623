package com.evriTia.mz.util;

import android.app.Dialog;
import android.os.Handler;
import android.view.View;

import com.evriTia.activity.BaseActivity;

final class ConfirmDialogClickListener implements View.OnClickListener
{
  private final int mode;
  private final String value;
  private final BaseActivity activity;
  private final Handler handler;
  private final Dialog dialog;

  ConfirmDialogClickListener(int paramInt, String paramString, BaseActivity paramBaseActivity, Handler paramHandler, Dialog paramDialog)
  {
    this.mode = paramInt;
    this.value = paramString;
    this.activity = paramBaseActivity;
    this.handler = paramHandler;
    this.dialog = paramDialog;
  }

  public final void onClick(View paramView)
  {
    // Mode 0 cancels a favourite (requestStoreCheck). Any other mode deletes a card
    // (requestCardOperation).
    if (this.mode == 0)
      com.evriTia.mz.util.ListItemFactory.requestStoreCheck(this.value, this.activity, this.handler);
    else
      com.evriTia.mz.util.ListItemFactory.requestCardOperation(this.activity, this.value, this.handler);
    // Dismissed after the call, so an exception there leaves the dialog open.
    this.dialog.dismiss();
  }
}
