package com.evriTia.mz.util;

import android.content.res.Resources;
import android.os.Handler;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

/**
 * Built per list item. It reads cardNo only when the view is clicked.
 */
final class DeleteCardClickListener implements View.OnClickListener
{
  private final HashMap item;
  private final BaseActivity activity;
  private final Handler handler;

  DeleteCardClickListener(HashMap paramHashMap, BaseActivity paramBaseActivity, Handler paramHandler)
  {
    this.item = paramHashMap;
    this.activity = paramBaseActivity;
    this.handler = paramHandler;
  }

  public final void onClick(View paramView)
  {
    // Mode 1, the card number and the localized delete prompt are handed to
    // ListItemFactory.showConfirmDialog.
    int i = 1;
    String str = (String)this.item.get("cardNo");
    BaseActivity localBaseActivity = this.activity;
    Resources localResources = localBaseActivity.getResources();
    com.evriTia.mz.util.ListItemFactory.showConfirmDialog(i, str, this.activity, this.handler, localResources.getString(R.string.delete_message));
  }
}
