/*
 * Opens the phone dialer with a store row's "phoneno" number when the view is clicked, once
 * UserSession.isValidPhone accepts it.
 */
package com.evriTia.mz.util;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evriTia.activity.BaseActivity;

import java.util.HashMap;

final class DialPhoneClickListener implements View.OnClickListener
{
    private final HashMap item;
    private final BaseActivity activity;

    DialPhoneClickListener(HashMap item, BaseActivity activity)
    {
        this.item = item;
        this.activity = activity;
    }

    public void onClick(View v)
    {
        String phoneNo = (String) item.get("phoneno");
        // A null or empty number does nothing; a non-empty number that fails the check shows a
        // toast instead.
        if (phoneNo != null)
        {
            if (!phoneNo.equals(""))
            {
                if (UserSession.isValidPhone(phoneNo)) {
                    // ACTION_DIAL fills in the number in the dialer without placing the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNo));
                    activity.startActivity(intent);
                } else {
                    activity.showToast("购卡电话无效");
                }
            }

        }
    }
}
