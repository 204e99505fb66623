package com.evriTia.activity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CardDetailWebListener implements android.view.View.OnClickListener {
    final CardDetailActivity activity;

    CardDetailWebListener(CardDetailActivity carddetailactivity) {
        activity = carddetailactivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity.link != null && !"".equals(activity.link) && (activity.link.startsWith("http://") || activity.link.startsWith("https://"))) {
            Uri uri = Uri.parse(activity.link);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } else {
            activity.showToast("\u6682\u65E0\u6B64\u5361\u7684\u7F51\u5740\u67E5\u8BE2\u65B9\u5F0F");
        }
    }
}
