/*
 * Returns from BuyCardInfoActivity when its back button is clicked, by calling the activity's
 * goBack.
 */
package com.evriTia.activity;

import android.view.View;

final class BackButtonClickListener implements View.OnClickListener {

    /** 所属对象 */
    final BuyCardInfoActivity parent;

    BackButtonClickListener(BuyCardInfoActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        parent.goBack();
    }
}
