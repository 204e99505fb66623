package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.ShowStoreMapActivity;

import java.util.HashMap;

final class ShowStoreMapClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  ShowStoreMapClickListener(BaseActivity paramHashMap, HashMap paramMapCallback)
  {
    this.activity = paramHashMap;
    this.item = paramMapCallback;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ShowStoreMapActivity.class);
    try
    {
      // Both coordinates are parsed before the map opens. A missing or non-numeric value throws,
      // and the silent catch leaves the map unopened.
      double d1 = Double.parseDouble((String)this.item.get("longitude1"));
      localIntent.putExtra("lon", d1);
      double d2 = Double.parseDouble((String)this.item.get("latitude1"));
      localIntent.putExtra("lat", d2);
      localIntent.putExtra("name", (String)this.item.get("name"));
      localIntent.putExtra("address", (String)this.item.get("address"));
      ActivityJumper.openActivity(this.activity, localIntent, false);
      return;
    }
    catch (Exception localException)
    {
    }
  }
}
