/*
 * Back button of MultipleShopActivity; closes it through the activity's own exitActivity.
 */
package com.evriTia.activity;

import android.view.View;

final class ShopBackClickListener implements android.view.View.OnClickListener {
    final MultipleShopActivity shopActivity;

    ShopBackClickListener(MultipleShopActivity multipleshopactivity) {
        shopActivity = multipleshopactivity;
    }

    public void onClick(View view) {
        shopActivity.exitActivity();
    }
}
