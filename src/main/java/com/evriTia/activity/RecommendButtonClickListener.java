/*
 * The activity is reached through the owning RecommendTabClickListener's parent field, so this
 * listener holds no direct reference to StoreDetailActivity.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * Forwards the recommend button click to StoreDetailActivity.showReportErrorDialog.
 */
final class RecommendButtonClickListener implements View.OnClickListener{
    
    final RecommendTabClickListener parent;
    
    RecommendButtonClickListener(RecommendTabClickListener p) {
        parent = p;
    }
    
    @Override
    public final void onClick(View v) {
        StoreDetailActivity.showReportErrorDialog(parent.parent);
    }
}
