/*
 * Opens CardDetailActivity for a card row with seven extras built from index-paired key and value
 * arrays; the logo extra is a base URL followed by the row's logo path.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.CardDetailActivity;

import java.util.HashMap;

final class CardDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;
  /**
   * Prefix joined in front of the row's "cardLogo" value; if that value is missing, Java string
   * concatenation yields the prefix followed by "null".
   */
  private final String logoBaseUrl;

  CardDetailClickListener(BaseActivity activity, HashMap row, String logoBaseUrl)
  {
    this.activity = activity;
    this.item = row;
    this.logoBaseUrl = logoBaseUrl;
  }

  public final void onClick(View view)
  {
    // Any exception thrown while building or starting the intent is swallowed, so a failed click
    // does nothing visible.
    try
    {
      Intent intent = new Intent(this.activity, CardDetailActivity.class);
      String[] arrayOfString = new String[7];
      arrayOfString[0] = "cardNo";
      arrayOfString[1] = "cardName";
      arrayOfString[2] = "cardLogo";
      arrayOfString[3] = "cardIntro";
      arrayOfString[4] = "cardCom";
      arrayOfString[5] = "link";
      arrayOfString[6] = "phone";
      String[] arrayOfString1 = new String[7];
      arrayOfString1[0] = ((String)this.item.get("cardNo"));
      arrayOfString1[1] = ((String)this.item.get("cardName"));
      arrayOfString1[2] = (this.logoBaseUrl + (String)this.item.get("cardLogo"));
      arrayOfString1[3] = ((String)this.item.get("cardIntro"));
      arrayOfString1[4] = ((String)this.item.get("cardCom"));
      arrayOfString1[5] = ((String)this.item.get("link"));
      arrayOfString1[6] = ((String)this.item.get("phone"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString, arrayOfString1, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
