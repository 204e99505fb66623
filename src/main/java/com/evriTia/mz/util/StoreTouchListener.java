/*
 * Touch listener on a favourite shop row: on finger lift it copies eleven row fields into extras
 * and opens StoreDetailActivity for a result with request code 27.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.StoreDetailActivity;

import java.util.HashMap;

/**
 * Opens a favourite shop's details for a result: StoreDetailActivity answers 27 on back when
 * skip_flag is "collect_detail", and the favourites list then reloads.
 */
final class StoreTouchListener implements View.OnTouchListener
{
  private final View row;
  private final BaseActivity activity;
  private final HashMap item;

  StoreTouchListener(View row, BaseActivity activity, HashMap item)
  {
    this.row = row;
    this.activity = activity;
    this.item = item;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      // Matched to values by index, so a field added here must go at the same place in values.
      String[] keys = { "skip_flag", "name", "id", "address", "phoneno", "introduction", "level", "longitude1", "latitude1", "cardtype", "type" };
      // Each value is cast to String: a non-String entry throws ClassCastException, and a missing
      // one becomes a null extra.
      String[] values = { "collect_detail", (String)this.item.get("name"), (String)this.item.get("id"), (String)this.item.get("address"), (String)this.item.get("phoneno"), (String)this.item.get("introduction"), (String)this.item.get("level"), (String)this.item.get("longitude1"), (String)this.item.get("latitude1"), (String)this.item.get("cardtype"), (String)this.item.get("type") };
      ActivityJumper.openActivityForResultWithExtras(this.activity, new Intent(this.activity, StoreDetailActivity.class), keys, values, 27);
    }
    // Every event is consumed, so the row gets no system click, and any press, even after a drag,
    // opens the details on lift.
    return true;
  }
}
