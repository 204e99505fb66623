package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.ShowStoreMapActivity;

import java.util.HashMap;

/**
 * Same as ShowStoreMapClickListener, except a parse or lookup failure prints its stack trace
 * before the map is skipped.
 */
final class ShowStoreMapSafeClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;

  ShowStoreMapSafeClickListener(BaseActivity paramHashMap, HashMap paramMapCallback)
  {
    this.activity = paramHashMap;
    this.item = paramMapCallback;
  }

  public final void onClick(View paramView)
  {
    Intent localIntent = new Intent(this.activity, ShowStoreMapActivity.class);
    try
    {
      // Coordinates travel as doubles under lon and lat.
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
      localException.printStackTrace();
    }
  }
}
