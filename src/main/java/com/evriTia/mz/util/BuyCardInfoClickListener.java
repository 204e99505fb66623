/*
 * Opens BuyCardInfoActivity for one list row when the view is clicked, copying seven row values
 * into intent extras under new names through ActivityJumper.openActivityWithExtras.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.BuyCardInfoActivity;

import java.util.HashMap;

final class BuyCardInfoClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  BuyCardInfoClickListener(BaseActivity activity, HashMap row)
  {
    this.activity = activity;
    this.item = row;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, BuyCardInfoActivity.class);
    // The two arrays are paired by index, so the row value read into slot i is sent under the
    // extra name at index i; for example "phoneno" becomes "tele" and "moneyContent" becomes
    // "free".
    String[] arrayOfString1 = { "tele", "address", "free", "lon", "lat", "time", "name" };
    String[] arrayOfString2 = new String[7];
    arrayOfString2[0] = ((String)this.item.get("phoneno"));
    arrayOfString2[1] = ((String)this.item.get("address"));
    arrayOfString2[2] = ((String)this.item.get("moneyContent"));
    arrayOfString2[3] = ((String)this.item.get("longitude1"));
    arrayOfString2[4] = ((String)this.item.get("latitude1"));
    arrayOfString2[5] = ((String)this.item.get("officehours"));
    arrayOfString2[6] = ((String)this.item.get("name"));
    ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString1, arrayOfString2, false);
  }
}
