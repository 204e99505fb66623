/*
 * Toggles a store card in and out of a selection on each touch release; the selection is cached in
 * ListItemFactory.cachedItems and stored through HttpClientHolder's city list. Each selected entry
 * is a map holding the row's storeNames and storeIds. Tapping an unselected card adds it and sets
 * the pressed background; tapping a selected card removes it and restores the normal background.
 * Every change is reported to the handler as a message whose data carries storeNames, and the
 * updated list is then written back with setCityList.
 */
package com.evriTia.mz.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

final class StoreCardTouchListener implements View.OnTouchListener
{
    private final HashMap item;
    private final BaseActivity activity;
    private final TextView cardView;
    private final Handler handler;

    StoreCardTouchListener(HashMap item, BaseActivity activity, TextView view, Handler handler)
    {
        this.item = item;
        this.activity = activity;
        this.cardView = view;
        this.handler = handler;
    }

    /**
     * Returns true for ACTION_DOWN and after a handled release; other actions, and releases on
     * cards whose flags is "1", return false.
     */
    public boolean onTouch(View v, final MotionEvent event)
    {
        boolean deleteFlag = false;
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            deleteFlag = true;
        }
        else if (event.getAction() == MotionEvent.ACTION_UP)
        {
            // Flags "1" blocks the toggle with a toast and leaves both the cache and the
            // background unchanged.
            if ("1".equals(item.get("flags")))
            {
                activity.showToast("该卡不支持您当前选择的城市");
            }
            else
            {
                if (HttpClientHolder.getCityList() != null && HttpClientHolder.getCityList().size() != 0)
                {
                    ListItemFactory.cachedItems = HttpClientHolder.getCityList();
                    HashMap indexMap = null;
                    int tempIndex;
                    // Looks for an entry that holds both values, and a hit breaks with tempIndex
                    // at that entry. A miss on both values at the last index prepares the new
                    // entry: with cache [{A,1}] and card B,2, index 0 is the last index, so
                    // indexMap becomes {B,2} and the loop ends with tempIndex 1.
                    for (tempIndex = 0; tempIndex < ListItemFactory.cachedItems.size(); tempIndex++) {
                        HashMap temp = (HashMap) ListItemFactory.cachedItems.get(tempIndex);
                        if (temp.containsValue(item.get("storeNames")) && temp.containsValue(item.get("storeIds"))) {
                            //将此view背景改为原样
                            cardView.setBackgroundResource(R.drawable.store_card_bg);
                            break;
                        } else if (!temp.containsValue(item.get("storeNames")) && !temp.containsValue(item.get("storeIds")) && tempIndex == ListItemFactory.cachedItems.size() - 1) {
                            //在遍历完了缓存后都未找到相应的信息，需要将此view背景改为选中效果,并准备添加到集合
                            cardView.setBackgroundResource(R.drawable.store_card_bg_pressed);
                            indexMap = new HashMap();
                            indexMap.put("storeNames", item.get("storeNames"));
                            indexMap.put("storeIds", item.get("storeIds"));
                        }
                    }
                    //遍历完未命中时置为-1
                    if (tempIndex >= ListItemFactory.cachedItems.size()) {
                        tempIndex = -1;
                    }

                    if (tempIndex != -1) {
                        //要删除该缓存信息
                        Bundle deleteData = new Bundle();
                        deleteData.putString("storeNames", (String) item.get("storeNames"));
                        Message deleteMessage = new Message();
                        deleteMessage.what = 2;
                        deleteMessage.setData(deleteData);
                        handler.sendMessage(deleteMessage);
                        // Removal follows the message; in the example, tapping B again finds index
                        // 1, sends what 2 and drops {B,2}.
                        ListItemFactory.cachedItems.remove(tempIndex);//删除该缓存信息
                    }

                    if (indexMap != null) {
                        Bundle addBundle = new Bundle();
                        addBundle.putString("storeNames", (String) item.get("storeNames"));
                        Message addMessage = new Message();
                        // What 0 marks an addition to an existing selection, while what 1 below
                        // marks the first entry of a new cache.
                        addMessage.what = 0;
                        addMessage.setData(addBundle);
                        handler.sendMessage(addMessage);
                        ListItemFactory.cachedItems.add(indexMap);//添加到缓存集合
                    }
                }
                else
                {//此为无缓存的情况
                    cardView.setBackgroundResource(R.drawable.store_card_bg_pressed);
                    // A null or empty city list starts a new single-entry cache, so in this branch
                    // the card is always added.
                    ListItemFactory.cachedItems = new ArrayList();
                    HashMap indexMap = new HashMap();
                    indexMap.put("storeNames", item.get("storeNames"));
                    indexMap.put("storeIds", item.get("storeIds"));
                    ListItemFactory.cachedItems.add(indexMap);
                    Bundle bundle = new Bundle();
                    bundle.putString("storeNames", (String) item.get("storeNames"));
                    Message indexMsg = new Message();
                    indexMsg.what = 1;
                    indexMsg.setData(bundle);
                    handler.sendMessage(indexMsg);

                }
                // Written back on every release that flags does not block, including when nothing
                // changed.
                HttpClientHolder.setCityList(ListItemFactory.cachedItems);
                deleteFlag = true;
            }
        }
        return deleteFlag;
    }
}
