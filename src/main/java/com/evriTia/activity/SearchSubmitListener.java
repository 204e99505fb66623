/*
 * Submits the main search field.
 */
package com.evriTia.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.evriTia.mz.util.ActivityJumper;

final class SearchSubmitListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    SearchSubmitListener(MainActivity activity) {
        mainActivity = activity;
    }

    public void onClick(View view) {
        // The button, focus and soft keyboard are reset on every press, whether or not any text
        // was entered.
        mainActivity.searchButton.setVisibility(View.GONE);
        mainActivity.searchEdit.clearFocus();
        ((InputMethodManager) mainActivity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(mainActivity.searchEdit.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        String text = mainActivity.searchEdit.getText().toString();
        // Only an exactly empty string is rejected, so a query of spaces still opens
        // SearchActivity. On success the text goes in the content extra next to skip_flag main,
        // and the field is then cleared for the next query. Empty input shows a toast instead.
        if (!"".equals(text)) {
            Intent intent = new Intent(mainActivity, SearchActivity.class);
            ActivityJumper.openActivityWithExtras(mainActivity, intent, new String[]{"skip_flag", "content"}, new String[]{"main", text}, false);
            mainActivity.searchEdit.setText("");
            return;
        } else {
            mainActivity.showToast("\u8F93\u5165\u641C\u7D22\u5173\u952E\u5B57");
            return;
        }
    }
}
