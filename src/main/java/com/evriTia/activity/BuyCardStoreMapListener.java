/*
 * Opens ShowStoreMapActivity for the store shown in BuyCardInfoActivity and passes its
 * coordinates, name and address as extras.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class BuyCardStoreMapListener implements View.OnClickListener{

    final BuyCardInfoActivity parent;
    
    BuyCardStoreMapListener(BuyCardInfoActivity p) {
        parent = p;
    }
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(parent, ShowStoreMapActivity.class);
        // lon and lat are stored as strings and parsed to doubles here; if either is null or not a
        // number, the exception is printed and no screen opens.
        try{
            intent.putExtra("lon",
                    Double.parseDouble(parent.lon));// $NON-NLS-1$
            intent.putExtra("lat",Double.parseDouble(parent.lat));// $NON-NLS-1$
            intent.putExtra("name", parent.storeName);// $NON-NLS-1$
            intent.putExtra("address", parent.address);// $NON-NLS-1$
            ActivityJumper.openActivity(parent, intent, false);
        }catch(Exception ex){
            ex.printStackTrace();
        }
      
    }
}
