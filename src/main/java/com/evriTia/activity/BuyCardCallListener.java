/*
 * Opens the phone dialer with BuyCardInfoActivity's card-purchase phone number when the call
 * button is clicked.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evriTia.mz.util.UserSession;

final class BuyCardCallListener implements View.OnClickListener{
    
    final BuyCardInfoActivity parent;
    
    BuyCardCallListener(BuyCardInfoActivity p) {
        parent = p;
    }
    
    @Override
    public final void onClick(View v) {
        // A null or empty number does nothing; a number that fails UserSession.isValidPhone shows
        // a toast saying the purchase phone is invalid.
        if(parent.tele != null && !parent.tele.equals("")){
            if(UserSession.isValidPhone(parent.tele)){
                // ACTION_DIAL only fills in the dialer, so the user still places the call.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parent.tele));// $NON-NLS-1$  
                parent.startActivity(callIntent);
            } else {
                parent.showToast("购卡电话无效");
            }
        }
    }
}
