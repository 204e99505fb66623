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

  DeleteCardCallback(String cardNo, Handler handler, BaseActivity activity)
  {
    this.cardNo = cardNo;
    this.handler = handler;
    this.activity = activity;
  }

  @Override
  public final void onResult(HashMap result)
  {
    if (result == null)
      return;
    try
    {
      JSONObject data = (JSONObject)result.get("data");
      String flag = JsonUtil.getString(data, "flag");
      // Only flag "1" counts as success; then the handler gets what 0 with the cardNo, so the
      // card leaves the list. A null map returns before any message is sent.
      if ("1".equals(flag))
      {
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("cardNo", this.cardNo);
        msg.setData(bundle);
        msg.what = 0;
        this.handler.sendMessage(msg);
        this.activity.showToast("删除成功");
        return;
      }
      this.activity.showToast("删除失败");
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
