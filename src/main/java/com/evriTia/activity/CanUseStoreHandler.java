/*
 * Handles two load-finished messages for CanUseStoreActivity's store list. Both dismiss the
 * progress dialog and refresh the adapter.
 */
package com.evriTia.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class CanUseStoreHandler extends Handler{
    
    final CanUseStoreActivity activity;
    
    CanUseStoreHandler(CanUseStoreActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void handleMessage(Message msg) {
        // Codes 31 and 32 differ only in the value handed to onLoadComplecte, VISIBLE versus
        // INVISIBLE; any other code is ignored.
        switch (msg.what) {
        case 31:
            activity.dismissProgress();
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadComplecte(View.VISIBLE); 
            break;
        case 32:
            activity.dismissProgress();
            activity.adapter.notifyDataSetChanged();
            activity.listView.onLoadComplecte(View.INVISIBLE); 
            break;
        default:
            break;
        }
    }
}
