package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class CorrectionClickListener implements View.OnClickListener {

        CorrectionClickListener(final StoreDetailActivity activity, final EditText wrongInput,
                final EditText correctInput, final EditText reasonInput, final Dialog dialog) {
            this.activity = activity;
            this.wrongInput = wrongInput;
            this.correctInput = correctInput;
            this.reasonInput = reasonInput;
            this.dialog = dialog;
        }

        public void onClick(final View v) {

            final String wrongText = wrongInput.getText().toString();
            final String correctText = correctInput.getText().toString();
            final String reasonText = reasonInput.getText().toString();

            // Blocked only when all three fields are empty; one filled field is enough to submit.
            // Text is sent untrimmed.
            if ("".equals(wrongText) && "".equals(correctText) && "".equals(reasonText)) {
                activity.showToast("请输入纠错内容");
            } else {
                // The dialog goes along with the texts and stays open at this point.
                StoreDetailActivity.reportError(activity, wrongText, correctText, reasonText, dialog);
            }
        }

        final StoreDetailActivity activity;
        private final EditText wrongInput;
        private final EditText correctInput;
        private final EditText reasonInput;
        private final Dialog dialog;

    }
