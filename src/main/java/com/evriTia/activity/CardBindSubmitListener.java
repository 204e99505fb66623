package com.evriTia.activity;

import android.view.View;

final class CardBindSubmitListener implements android.view.View.OnClickListener {
    final CardBindActivity activity;

    CardBindSubmitListener(CardBindActivity cardbindactivity) {
        activity = cardbindactivity;
    }

    @Override
    public final void onClick(View view) {
        // An empty or missing selection shows the prompt and sends nothing.
        if (activity.cardList == null || activity.cardList.size() <= 0) {
            activity.showToast("\u8BF7\u9009\u62E9\u6240\u7ED1\u5B9A\u7684\u5361");
        } else if (activity.newCards != null && activity.newCards.size() > 0) {
            // Join the selected card ids with commas
            StringBuffer stringbuffer = new StringBuffer();
            // With ids "a" and "b" this gives "a,b", with no trailing comma.
            for (int i = 0; i < activity.cardList.size(); i++) {
                if (i != activity.cardList.size() - 1) {
                    stringbuffer.append((String) activity.cardList.get(i)).append(",");
                    continue;
                }
                stringbuffer.append((String) activity.cardList.get(i));
            }

            // prepareSubmit runs before bindCards, which receives the joined ids.
            activity.prepareSubmit();
            activity.bindCards(stringbuffer.toString());
        } else {
            // Reached when newCards is empty, even if cardList holds server-checked ids.
            activity.showToast("\u8BF7\u9009\u62E9\u6240\u7ED1\u5B9A\u7684\u5361");
        }
    }
}
