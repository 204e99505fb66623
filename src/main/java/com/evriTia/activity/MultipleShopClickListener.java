/*
 * Opens MultipleShopActivity for the store shown in StoreDetailActivity and passes the store id,
 * longitude and latitude. Unlike the map listeners, it passes the coordinates as stored, without
 * parsing them to doubles.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class MultipleShopClickListener implements View.OnClickListener {

    /** 所属对象 */
    final StoreDetailActivity parent;

    MultipleShopClickListener(StoreDetailActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // 多门店
        Intent intent = new Intent(parent, MultipleShopActivity.class);
        intent.putExtra("id", parent.storeId);
        intent.putExtra("lon",parent.longitude);// $NON-NLS-1$
        intent.putExtra("lat", parent.latitude);// $NON-NLS-1$
        ActivityJumper.openActivity(parent, intent, false);
    }
}
