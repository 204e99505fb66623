/*
 * Makes searchEdit and storeSearchBtn visible and hides searchBtn, titleText, backLine and
 * backButton on CanUseStoreActivity. The hidden views use GONE, so they give up their layout space
 * to the search field.
 */
package com.evriTia.activity;

import android.view.View;

/**
 * Switches the title bar into search mode; CanUseStoreSearchSubmitListener switches it back.
 */
final class SearchBarOpenListener implements View.OnClickListener{
    
    final CanUseStoreActivity activity;
    
    SearchBarOpenListener(CanUseStoreActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        activity.searchEdit.setVisibility(View.VISIBLE);
        activity.searchBtn.setVisibility(View.GONE);
        activity.storeSearchBtn.setVisibility(View.VISIBLE);
        activity.titleText.setVisibility(View.GONE);
        activity.backLine.setVisibility(View.GONE);
        activity.backButton.setVisibility(View.GONE);
        
    }
}
