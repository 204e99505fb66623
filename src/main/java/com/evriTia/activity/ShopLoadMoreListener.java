/*
 * Load-more footer click for the shop list.
 */
package com.evriTia.activity;

import android.view.View;

final class ShopLoadMoreListener implements android.view.View.OnClickListener {
    final MultipleShopActivity shopActivity;

    ShopLoadMoreListener(MultipleShopActivity multipleshopactivity) {
        shopActivity = multipleshopactivity;
    }

    public void onClick(View view) {
        // The page number rises before the request is sent, so a list showing page 1 asks for page
        // 2.
        shopActivity.pageNum = 1 + shopActivity.pageNum;
        MultipleShopActivity.requestShops(shopActivity, false);
        shopActivity.shopListView.onLoading();
    }
}
