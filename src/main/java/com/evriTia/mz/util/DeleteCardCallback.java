package com.evriTia.mz.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

import org.json.JSONObject;

final class DeleteCardCallback implements MapCallback
{
  private final String cardNo;
  private final Handler handler;
  private final BaseActivity activity;

  DeleteCardCallback(String paramString, Handler paramHandler, BaseActivity paramBaseActivity)
  {
    this.cardNo = paramString;
    this.handler = paramHandler;
    this.activity = paramBaseActivity;
  }

  @Override
  public final void onResult(HashMap paramHashMap)
  {
    if (paramHashMap == null)
      return;
    try
    {
      JSONObject localJSONObject = (JSONObject)paramHashMap.get("data");
      String str = JsonUtil.getString(localJSONObject, "flag");
      // Only flag "1" counts as success; then the handler gets what 0 with the cardNo, so the
      // card leaves the list. A null map returns before any message is sent.
      if ("1".equals(str))
      {
        Message localMessage = Message.obtain();
        Bundle localBundle = new Bundle();
        localBundle.putString("cardNo", this.cardNo);
        localMessage.setData(localBundle);
        localMessage.what = 0;
        this.handler.sendMessage(localMessage);
        this.activity.showToast("删除成功");
        return;
      }
      this.activity.showToast("删除失败");
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
