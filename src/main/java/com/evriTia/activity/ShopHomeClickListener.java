/*
 * Home button on the shop list. It starts MainActivity through ActivityJumper with true as the
 * third argument, the value LoginResultListener also passes when leaving login.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class ShopHomeClickListener implements
        android.view.View.OnClickListener {
    final MultipleShopActivity shopActivity;

    ShopHomeClickListener(MultipleShopActivity multipleshopactivity) {
        shopActivity = multipleshopactivity;
    }

    public void onClick(View view) {
        Intent intent = new Intent(shopActivity, MainActivity.class);
        ActivityJumper.openActivity(shopActivity, intent, true);
    }
}
