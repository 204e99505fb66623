/*
 * Checks the store-correction dialog's three inputs on click and forwards them, together with the
 * dialog, to StoreDetailActivity.reportError.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

final class CorrectionClickListener implements View.OnClickListener {

        CorrectionClickListener(final StoreDetailActivity activity, final EditText nameInput,
                final EditText phoneInput, final EditText addressInput, final Dialog dialog) {
            this.activity = activity;
            this.nameInput = nameInput;
            this.phoneInput = phoneInput;
            this.addressInput = addressInput;
            this.dialog = dialog;
        }

        public void onClick(final View v) {

            final String name = nameInput.getText().toString();
            final String phone = phoneInput.getText().toString();
            final String address = addressInput.getText().toString();

            // Only one non-empty field is needed: an empty name with phone "123" passes, while all
            // three empty shows a prompt instead. Text is not trimmed, so a field holding a single
            // space counts as filled.
            if ("".equals(name) && "".equals(phone) && "".equals(address)) {
                activity.showToast("请输入纠错内容");
            } else {
                StoreDetailActivity.reportError(activity, name, phone, address, dialog);
            }
        }

        final StoreDetailActivity activity;
        private final EditText nameInput;
        private final EditText phoneInput;
        private final EditText addressInput;
        private final Dialog dialog;

    }
