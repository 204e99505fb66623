/*
 * Opens ShowStoreMapActivity for a store row, sending its coordinates as double extras "lon" and
 * "lat" along with its name and address.
 */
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

  ShowStoreMapClickListener(BaseActivity activity, HashMap row)
  {
    this.activity = activity;
    this.item = row;
  }

  public final void onClick(View view)
  {
    Intent intent = new Intent(this.activity, ShowStoreMapActivity.class);
    try
    {
      // Double.parseDouble throws on a missing or non-numeric coordinate, and the empty catch then
      // skips the launch, so the map opens only for rows with both numbers.
      double lon = Double.parseDouble((String)this.item.get("longitude1"));
      intent.putExtra("lon", lon);
      double lat = Double.parseDouble((String)this.item.get("latitude1"));
      intent.putExtra("lat", lat);
      intent.putExtra("name", (String)this.item.get("name"));
      intent.putExtra("address", (String)this.item.get("address"));
      ActivityJumper.openActivity(this.activity, intent, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
