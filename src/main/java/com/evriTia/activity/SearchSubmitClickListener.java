/*
 * Submits the store search: hides the input and keyboard and restores the search and back buttons.
 * When the text is non-empty it resets ordering, area, types and paging before requesting stores
 * for that text; empty text only shows a prompt toast.
 */
package com.evriTia.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

//检索事件监听器
final class SearchSubmitClickListener implements
		android.view.View.OnClickListener {

	final SearchActivity activity;

	SearchSubmitClickListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.storeSearchButton.setVisibility(View.GONE);
		activity.searchEdit.clearFocus();
		activity.searchButton.setVisibility(View.VISIBLE);
		InputMethodManager imm = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden only when the window has a focused view, because the call needs
		// that view's window token.
		if (activity.getWindow().getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(activity.getWindow()
					.getCurrentFocus().getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
		activity.searchEdit.setVisibility(View.GONE);
		activity.goBackLine.setVisibility(View.VISIBLE);
		activity.goBackButton.setVisibility(View.VISIBLE);
		activity.initialContent = activity.searchEdit.getText()
				.toString();
		if (!"".equals(activity.initialContent)) {
			// With hasContent true, later page loads reuse initialContent.
			activity.hasContent = true;
			activity.orderFlag = "0";
			activity.contentNo = "";
			activity.types = "";
			activity.pageNum = 1;
			activity.pageIndex = 1;
			activity.requestStores(false, activity.initialContent);
		} else {
			activity.showToast("请输入搜索条件");
		}
	}
}
