/*
 * Opens CardDetailActivity from a row that uses the search-style keys id, name, logo,
 * introduction, company, link and phoneNo, renaming them by position to the extras cardNo through
 * phone.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.CardDetailActivity;

import java.util.HashMap;

final class SimpleCardDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;
  /**
   * Base URL put in front of the row's "logo" path to form the "cardLogo" extra.
   */
  private final String logoBaseUrl;

  SimpleCardDetailClickListener(BaseActivity activity, HashMap row, String logoBaseUrl)
  {
    this.activity = activity;
    this.item = row;
    this.logoBaseUrl = logoBaseUrl;
  }

  public final void onClick(View view)
  {
    // Nothing here is wrapped in a try, so an exception from the row reads or the launch
    // propagates out of onClick instead of being dropped as in SearchCardDetailClickListener.
    Intent intent = new Intent(this.activity, CardDetailActivity.class);
    String[] arrayOfString1 = new String[7];
    arrayOfString1[0] = "cardNo";
    arrayOfString1[1] = "cardName";
    arrayOfString1[2] = "cardLogo";
    arrayOfString1[3] = "cardIntro";
    arrayOfString1[4] = "cardCom";
    arrayOfString1[5] = "link";
    arrayOfString1[6] = "phone";
    String[] arrayOfString2 = new String[7];
    arrayOfString2[0] = ((String)this.item.get("id"));
    arrayOfString2[1] = ((String)this.item.get("name"));
    arrayOfString2[2] = (this.logoBaseUrl + (String)this.item.get("logo"));
    arrayOfString2[3] = ((String)this.item.get("introduction"));
    arrayOfString2[4] = ((String)this.item.get("company"));
    arrayOfString2[5] = ((String)this.item.get("link"));
arrayOfString2[6] = ((String)this.item.get("phoneNo"));
    ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString1, arrayOfString2, false);
  }
}
