/*
 * Opens StoreDetailActivity for the merchant at a fixed position in a JSON array, copying ten
 * fields of that element into extras of the same names and tagging the launch with skip_flag
 * "merchant_detail".
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.StoreDetailActivity;

import org.json.JSONArray;

final class MerchantDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  /**
   * The array is read only at click time, so its contents at the moment of the click decide what
   * is sent.
   */
  private final JSONArray merchants;
  private final int position;

  MerchantDetailClickListener(BaseActivity activity, JSONArray merchants, int position)
  {
    this.activity = activity;
    this.merchants = merchants;
    this.position = position;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, StoreDetailActivity.class);
    // If reading a field throws, the stack trace is printed and the activity still opens with the
    // extras that were set before the failure.
    try
    {
      // This separates the launch from SearchStoreDetailClickListener's, which sends
      // "search_detail" to the same activity.
      intent.putExtra("skip_flag", "merchant_detail");
      intent.putExtra("name", JsonUtil.getStringAt(this.merchants, "name", this.position));
      intent.putExtra("id", JsonUtil.getStringAt(this.merchants, "id", this.position));
      intent.putExtra("address", JsonUtil.getStringAt(this.merchants, "address", this.position));
      intent.putExtra("phoneno", JsonUtil.getStringAt(this.merchants, "phoneno", this.position));
      intent.putExtra("introduction", JsonUtil.getStringAt(this.merchants, "introduction", this.position));
      intent.putExtra("level", JsonUtil.getStringAt(this.merchants, "level", this.position));
      intent.putExtra("longitude1", JsonUtil.getStringAt(this.merchants, "longitude1", this.position));
      intent.putExtra("latitude1", JsonUtil.getStringAt(this.merchants, "latitude1", this.position));
      intent.putExtra("cardtype", JsonUtil.getStringAt(this.merchants, "cardtype", this.position));
      intent.putExtra("type", JsonUtil.getStringAt(this.merchants, "type", this.position));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    ActivityJumper.openActivity(this.activity, intent, false);
  }
}
