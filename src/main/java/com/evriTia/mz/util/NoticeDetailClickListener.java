/*
 * Opens NoticeDetailActivity for a notice row with six extras built from index-paired key and
 * value arrays, marking the launch with skip_flag "action_detail".
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.NoticeDetailActivity;

import java.util.HashMap;

final class NoticeDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;
  /**
   * Passed through unchanged as the "headUrl" extra.
   */
  private final String headUrl;

  NoticeDetailClickListener(BaseActivity activity, HashMap row, String headUrl)
  {
    this.activity = activity;
    this.item = row;
    this.headUrl = headUrl;
  }

  public final void onClick(View view)
  {
    // Any exception, including the one from a short createTime, is swallowed, so nothing opens.
    try
    {
      Intent intent = new Intent(this.activity, NoticeDetailActivity.class);
      String[] arrayOfString = new String[6];
      arrayOfString[0] = "skip_flag";
      arrayOfString[1] = "title";
      arrayOfString[2] = "createTime";
      arrayOfString[3] = "headUrl";
      arrayOfString[4] = "content";
      arrayOfString[5] = "logo";
      String[] arrayOfString1 = new String[6];
      arrayOfString1[0] = "action_detail";
      arrayOfString1[1] = ((String)this.item.get("title"));
      // Keeps only the first ten characters of createTime; a value shorter than ten characters, or
      // a missing one, throws before the launch.
      arrayOfString1[2] = ((String)this.item.get("createTime")).substring(0, 10);
      arrayOfString1[3] = this.headUrl;
      arrayOfString1[4] = ((String)this.item.get("content"));
      arrayOfString1[5] = ((String)this.item.get("logo"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString, arrayOfString1, false);
      return;
    }
    catch (Exception e)
    {
    }
  }
}
