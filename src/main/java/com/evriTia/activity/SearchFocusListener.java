/*
 * Shows the search button when the search field gains focus. Losing focus leaves it visible;
 * SearchSubmitListener hides it.
 */
package com.evriTia.activity;

import android.view.View;

final class SearchFocusListener implements
        android.view.View.OnFocusChangeListener {
    final MainActivity mainActivity;

    SearchFocusListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onFocusChange(View view, boolean flag) {
        if (flag) {
            mainActivity.searchButton.setVisibility(View.VISIBLE);
        }
    }
}
