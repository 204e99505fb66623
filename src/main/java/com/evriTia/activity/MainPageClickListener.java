/*
 * Opens MainActivity when the main-page button in BuyCardInfoActivity is clicked. It passes true
 * as ActivityJumper's third argument, where the other openActivity calls in this package pass
 * false.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;

import com.evriTia.mz.util.ActivityJumper;

final class MainPageClickListener implements View.OnClickListener {

    /** 所属对象 */
    final BuyCardInfoActivity parent;

    MainPageClickListener(BuyCardInfoActivity parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        // 主菜单
        ActivityJumper.openActivity(parent, new Intent(parent, MainActivity.class), true);
    }
}
