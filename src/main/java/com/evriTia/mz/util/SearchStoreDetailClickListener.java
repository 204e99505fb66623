/*
 * Opens StoreDetailActivity for a store found by search, copying ten row values into extras of the
 * same names and tagging the launch with skip_flag "search_detail".
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.StoreDetailActivity;

import java.util.HashMap;

final class SearchStoreDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  SearchStoreDetailClickListener(BaseActivity activity, HashMap row)
  {
    this.activity = activity;
    this.item = row;
  }

  public final void onClick(View view)
  {
    // There is no try block here, unlike MerchantDetailClickListener; a missing key just adds a
    // null extra, because HashMap.get returns null for absent keys.
    Intent intent = new Intent(this.activity, StoreDetailActivity.class);
    intent.putExtra("skip_flag", "search_detail");
    intent.putExtra("name", ((String)this.item.get("name")));
    intent.putExtra("id", ((String)this.item.get("id")));
    intent.putExtra("address", ((String)this.item.get("address")));
    intent.putExtra("phoneno", ((String)this.item.get("phoneno")));
    intent.putExtra("introduction", ((String)this.item.get("introduction")));
    intent.putExtra("level", ((String)this.item.get("level")));
    intent.putExtra("longitude1", ((String)this.item.get("longitude1")));
    intent.putExtra("latitude1", ((String)this.item.get("latitude1")));
    intent.putExtra("cardtype", ((String)this.item.get("cardtype")));
    intent.putExtra("type", ((String)this.item.get("type")));
    // These extras match the ones MerchantDetailClickListener reads from its JSON array, so
    // StoreDetailActivity gets the same fields from either path.
    ActivityJumper.openActivity(this.activity, intent, false);
  }
}
