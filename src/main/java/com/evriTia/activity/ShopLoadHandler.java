/*
 * Finishes a shop page load on the UI thread.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class ShopLoadHandler extends Handler {
    final MultipleShopActivity shopActivity;

    public void handleMessage(Message message) {
        // Messages 31 and 32 both dismiss progress and refresh the adapter. They differ only in
        // passing VISIBLE or INVISIBLE to onLoadComplecte, and any other message is ignored.
        switch (message.what) {
            case 31:
                shopActivity.dismissProgress();
                shopActivity.shopAdapter.notifyDataSetChanged();
                shopActivity.shopListView.onLoadComplecte(View.VISIBLE);
                break;
            case 32:
                shopActivity.dismissProgress();
                shopActivity.shopAdapter.notifyDataSetChanged();
                shopActivity.shopListView.onLoadComplecte(View.INVISIBLE);
                break;
        }

        return;
    }

    ShopLoadHandler(MultipleShopActivity multipleshopactivity) {
        super();
        shopActivity = multipleshopactivity;
    }
}
