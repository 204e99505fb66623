/*
 * A click listener with an empty handler, so a view given it stays clickable but a click has no
 * effect.
 */
package com.evriTia.activity;

import android.view.View;

final class EmptyClickListener implements android.view.View.OnClickListener {
    final MainActivity mainActivity;

    public void onClick(View view) {
    }

    EmptyClickListener(MainActivity activity) {
        mainActivity = activity;
    }
}
