/*
 * Opens CardDetailActivity from a search result row, mapping the row's keys (id, name, logo,
 * introduction, company, link, phoneNo) onto the extra names that CardDetailClickListener uses
 * (cardNo, cardName and so on).
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.CardDetailActivity;

import java.util.HashMap;

final class SearchCardDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;
  /**
   * Prefix put in front of the row's logo path.
   */
  private final String logoBaseUrl;

  SearchCardDetailClickListener(BaseActivity activity, HashMap row, String logoBaseUrl)
  {
    this.activity = activity;
    this.item = row;
    this.logoBaseUrl = logoBaseUrl;
  }

  public final void onClick(View view)
  {
    // Exceptions while reading the row or launching are swallowed, and the click then does
    // nothing.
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
      arrayOfString1[0] = ((String)this.item.get("id"));
      arrayOfString1[1] = ((String)this.item.get("name"));
      // The logo extra joins the base URL and the row's "logo" path, the same form that
      // CardDetailClickListener builds from "cardLogo".
      arrayOfString1[2] = (this.logoBaseUrl + (String)this.item.get("logo"));
      arrayOfString1[3] = ((String)this.item.get("introduction"));
      arrayOfString1[4] = ((String)this.item.get("company"));
      arrayOfString1[5] = ((String)this.item.get("link"));
      arrayOfString1[6] = ((String)this.item.get("phoneNo"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString, arrayOfString1, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
