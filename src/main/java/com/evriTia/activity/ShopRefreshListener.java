/*
 * ChangeListener bound to one MultipleShopActivity; each onChanged call resets its paging state
 * and issues a new shop request.
 */
package com.evriTia.activity;

import com.evriTia.mz.ui.ChangeListener;

final class ShopRefreshListener implements ChangeListener {
    final MultipleShopActivity shopActivity;

    ShopRefreshListener(MultipleShopActivity multipleshopactivity) {
        shopActivity = multipleshopactivity;
    }

    public void onChanged() {
        // Resets to the first page before reloading with true.
        shopActivity.pageNum = 1;
        MultipleShopActivity.requestShops(shopActivity, true);
    }
}
