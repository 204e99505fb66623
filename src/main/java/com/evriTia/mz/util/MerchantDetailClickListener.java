package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.StoreDetailActivity;

import org.json.JSONArray;

/**
 * Opens StoreDetailActivity for the merchant at position in the JSON array, copying its fields as
 * string extras.
 */
final class MerchantDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final JSONArray merchants;
  private final int position;

  MerchantDetailClickListener(BaseActivity paramBaseActivity, JSONArray paramJSONArray, int paramInt)
  {
    this.activity = paramBaseActivity;
    this.merchants = paramJSONArray;
    this.position = paramInt;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, StoreDetailActivity.class);
    // If a lookup throws, the trace is printed and the activity still opens with only the extras
    // set before the failure.
    try
    {
      // skip_flag "merchant_detail" marks this route. The search route sends "search_detail".
      localIntent.putExtra("skip_flag", "merchant_detail");
      localIntent.putExtra("name", JsonUtil.getStringAt(this.merchants, "name", this.position));
      localIntent.putExtra("id", JsonUtil.getStringAt(this.merchants, "id", this.position));
      localIntent.putExtra("address", JsonUtil.getStringAt(this.merchants, "address", this.position));
      localIntent.putExtra("phoneno", JsonUtil.getStringAt(this.merchants, "phoneno", this.position));
      localIntent.putExtra("introduction", JsonUtil.getStringAt(this.merchants, "introduction", this.position));
      localIntent.putExtra("level", JsonUtil.getStringAt(this.merchants, "level", this.position));
      localIntent.putExtra("longitude1", JsonUtil.getStringAt(this.merchants, "longitude1", this.position));
      localIntent.putExtra("latitude1", JsonUtil.getStringAt(this.merchants, "latitude1", this.position));
      localIntent.putExtra("cardtype", JsonUtil.getStringAt(this.merchants, "cardtype", this.position));
      localIntent.putExtra("type", JsonUtil.getStringAt(this.merchants, "type", this.position));
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    ActivityJumper.openActivity(this.activity, localIntent, false);
  }
}
