/*
 * Click handler that closes the owning CityActivity through its exitActivity method; it serves the
 * city screen's back control.
 */
package com.evriTia.activity;

import android.view.View;

final class CityBackClickListener implements View.OnClickListener {
    final CityActivity activity;

    CityBackClickListener(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.exitActivity();
    }
}
