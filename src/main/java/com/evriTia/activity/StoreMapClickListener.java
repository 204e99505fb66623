/*
 * Opens ShowStoreMapActivity for the store shown in StoreDetailActivity and passes its parsed
 * longitude and latitude, name and address as extras.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class StoreMapClickListener implements View.OnClickListener {

    /** 所属对象 */
    final StoreDetailActivity parent;

    StoreMapClickListener(StoreDetailActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(parent, ShowStoreMapActivity.class);
        // If either coordinate is null or not a number, the exception is swallowed without any
        // message and no screen opens.
        try {
            intent.putExtra("lon", Double.parseDouble(parent.longitude));// $NON-NLS-1$
            intent.putExtra("lat", Double.parseDouble(parent.latitude));// $NON-NLS-1$
            intent.putExtra("name", parent.storeName);// $NON-NLS-1$
            intent.putExtra("address", parent.storeAddress);// $NON-NLS-1$
            ActivityJumper.openActivity(parent, intent, false);
        } catch (Exception ex) {
        }
    }
}
