/*
 * Opens CanUseStoreActivity from a search result row, passing its "id" as extra "cardId" and its
 * "name" as "cardName", the same extras CardToStoreClickListener builds from "cardNo" and
 * "cardName".
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.CanUseStoreActivity;

import java.util.HashMap;

final class SearchCardToStoreClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  SearchCardToStoreClickListener(BaseActivity activity, HashMap row)
  {
    this.activity = activity;
    this.item = row;
  }

  public final void onClick(View view)
  {
    // Any exception during the launch is caught and ignored, so the user stays on the current
    // screen.
    try
    {
      Intent intent = new Intent(this.activity, CanUseStoreActivity.class);
      String[] arrayOfString1 = new String[2];
      arrayOfString1[0] = "cardId";
      arrayOfString1[1] = "cardName";
      String[] arrayOfString2 = new String[2];
      arrayOfString2[0] = ((String)this.item.get("id"));
      arrayOfString2[1] = ((String)this.item.get("name"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString1, arrayOfString2, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
