/*
 * Opens the dialer with the card's phone number, trimmed and given a tel: prefix. A null or empty
 * phone shows a toast instead, and any exception from starting the dialer is caught and printed.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CardDetailDialListener implements android.view.View.OnClickListener {
    final CardDetailActivity activity;

    CardDetailDialListener(CardDetailActivity carddetailactivity) {
        activity = carddetailactivity;
    }

    @Override
    public final void onClick(View view) {
        try {
            if (activity.phone != null && !"".equals(activity.phone)) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + activity.phone.trim()));
                activity.startActivity(intent);
            } else {
                activity.showToast("\u6682\u65E0\u6B64\u5361\u7684\u7535\u8BDD\u67E5\u8BE2\u65B9\u5F0F");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
