/*
 * Submit button of CanUseStoreActivity's search bar. It hides the search field and restores the
 * title bar views, then runs a search on the typed text.
 */
package com.evriTia.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Leaves search mode, hides the keyboard and searches by the typed text.
 */
final class CanUseStoreSearchSubmitListener implements View.OnClickListener{
    
    final CanUseStoreActivity activity;
    
    CanUseStoreSearchSubmitListener(CanUseStoreActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void onClick(View v) {
        // The submit button and edit field are hidden, and the search button, title, back line and
        // back button are shown again.
        activity.storeSearchBtn.setVisibility(View.GONE);
        activity.searchEdit.clearFocus();
        activity.searchBtn.setVisibility(View.VISIBLE);
        activity.titleText.setVisibility(View.VISIBLE);
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the window has a focused view, whose token the call
        // needs.
        if (activity.getWindow().getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        activity.searchEdit.setVisibility(View.GONE);
        activity.backLine.setVisibility(View.VISIBLE);
        activity.backButton.setVisibility(View.VISIBLE);
        // 获取搜索内容
        activity.searchText = activity.searchEdit.getText().toString();
        // A search clears the area, type and order filters and starts again from page 1.
        if (!"".equals(activity.searchText)) {
            activity.searching = true;
            activity.orderFlag = "0";// $NON-NLS-1$
            activity.contentNo = "";// $NON-NLS-1$
            activity.types = "";
            activity.pageNum = 1;
            // The typed text is sent as data.name, while refresh and area picks send an empty
            // name.
            activity.requestStores(false,activity.searchText);
        } else {
            // An empty field only shows a toast. The bar is already closed and no request is sent,
            // so the old list and filters stay.
            activity.showToast("请输入搜索条件");
        }
    }
}
