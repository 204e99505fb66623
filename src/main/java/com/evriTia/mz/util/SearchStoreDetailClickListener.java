package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.StoreDetailActivity;

import java.util.HashMap;

/**
 * Opens StoreDetailActivity from a search-result map with the same extra keys as
 * MerchantDetailClickListener and skip_flag "search_detail".
 */
final class SearchStoreDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  SearchStoreDetailClickListener(BaseActivity paramHashMap, HashMap paramMapCallback)
  {
    this.activity = paramHashMap;
    this.item = paramMapCallback;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, StoreDetailActivity.class);
    localIntent.putExtra("skip_flag", "search_detail");
    // No try block: a non-string value throws out of onClick, and a missing key puts a null extra.
    localIntent.putExtra("name", ((String)this.item.get("name")));
    localIntent.putExtra("id", ((String)this.item.get("id")));
    localIntent.putExtra("address", ((String)this.item.get("address")));
    localIntent.putExtra("phoneno", ((String)this.item.get("phoneno")));
    localIntent.putExtra("introduction", ((String)this.item.get("introduction")));
    localIntent.putExtra("level", ((String)this.item.get("level")));
    localIntent.putExtra("longitude1", ((String)this.item.get("longitude1")));
    localIntent.putExtra("latitude1", ((String)this.item.get("latitude1")));
    localIntent.putExtra("cardtype", ((String)this.item.get("cardtype")));
    localIntent.putExtra("type", ((String)this.item.get("type")));
    ActivityJumper.openActivity(this.activity, localIntent, false);
  }
}
