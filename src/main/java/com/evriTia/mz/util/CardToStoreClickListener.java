/*
 * Opens CanUseStoreActivity for a card row, sending the row's "cardNo" as extra "cardId" and its
 * "cardName" under the same name.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.CanUseStoreActivity;

import java.util.HashMap;

final class CardToStoreClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  CardToStoreClickListener(BaseActivity activity, HashMap row)
  {
    this.activity = activity;
    this.item = row;
  }

  public final void onClick(View view)
  {
    // Exceptions from reading the row or starting the activity are caught and ignored, leaving the
    // current screen as it is.
    try
    {
      Intent intent = new Intent(this.activity, CanUseStoreActivity.class);
      String[] arrayOfString1 = new String[2];
      arrayOfString1[0] = "cardId";
      arrayOfString1[1] = "cardName";
      String[] arrayOfString2 = new String[2];
      arrayOfString2[0] = ((String)this.item.get("cardNo"));
      arrayOfString2[1] = ((String)this.item.get("cardName"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString1, arrayOfString2, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
