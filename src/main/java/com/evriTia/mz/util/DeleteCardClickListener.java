/*
 * Handles the delete button of a card row: it asks for confirmation through
 * ListItemFactory.showConfirmDialog before any delete request is made, and passes the handler
 * along for the later result.
 */
package com.evriTia.mz.util;

import android.os.Handler;
import android.view.View;

import com.evriTia.mz.R;
import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

final class DeleteCardClickListener implements View.OnClickListener
{
  /**
   * Row map whose "cardNo" value names the card to delete.
   */
  private final HashMap item;
  private final BaseActivity activity;
  private final Handler handler;

  DeleteCardClickListener(HashMap row, BaseActivity activity, Handler handler)
  {
    this.item = row;
    this.activity = activity;
    this.handler = handler;
  }

  public final void onClick(View view)
  {
    // Mode 1, the card number and the localized delete prompt are handed to
    // ListItemFactory.showConfirmDialog.
    ListItemFactory.showConfirmDialog(1, (String)this.item.get("cardNo"), this.activity, this.handler, this.activity.getResources().getString(R.string.delete_message));
  }
}
