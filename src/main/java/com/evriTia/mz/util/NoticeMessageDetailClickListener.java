/*
 * Opens NoticeDetailActivity for a message row with seven extras: skip_flag "message_detail" plus
 * title, time, head URL, content, logo and link.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.view.View;

import com.evriTia.activity.BaseActivity;
import com.evriTia.activity.NoticeDetailActivity;

import java.util.HashMap;

final class NoticeMessageDetailClickListener implements View.OnClickListener
{
  private final BaseActivity activity;
  private final HashMap item;
  private final String headUrl;

  NoticeMessageDetailClickListener(BaseActivity activity, HashMap row, String headUrl)
  {
    this.activity = activity;
    this.item = row;
    this.headUrl = headUrl;
  }

  public final void onClick(View view)
  {
    try
    {
      Intent intent = new Intent(this.activity, NoticeDetailActivity.class);
      String[] arrayOfString1 = new String[7];
      arrayOfString1[0] = "skip_flag";
      arrayOfString1[1] = "title";
      arrayOfString1[2] = "createTime";
      arrayOfString1[3] = "headUrl";
      arrayOfString1[4] = "content";
      arrayOfString1[5] = "logo";
      arrayOfString1[6] = "link";
      String[] arrayOfString2 = new String[7];
      // Unlike NoticeDetailClickListener, this passes createTime whole instead of cutting it to
      // ten characters and adds a "link" extra; the different skip_flag value separates the two
      // launches.
      arrayOfString2[0] = "message_detail";
      arrayOfString2[1] = ((String)this.item.get("title"));
      arrayOfString2[2] = ((String)this.item.get("createTime"));
      arrayOfString2[3] = this.headUrl;
      arrayOfString2[4] = ((String)this.item.get("content"));
      arrayOfString2[5] = ((String)this.item.get("logo"));
      arrayOfString2[6] = ((String)this.item.get("link"));
      ActivityJumper.openActivityWithExtras(this.activity, intent, arrayOfString1, arrayOfString2, false);
      return;
    }
    catch (Exception e)
    {
      // Any failure while building the extras or starting the activity leaves the click without
      // effect.
      return;
    }
  }
}
