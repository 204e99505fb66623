/*
 * Caches the four child views of one city row, so CityListAdapter looks them up only once per
 * inflated view.
 */
package com.evriTia.activity;

import android.widget.ImageView;
import android.widget.TextView;

final class CityViewHolder {
    TextView alphaView;
    TextView nameView;
    ImageView locateIcon;
    ImageView selectedIcon;
    final CityListAdapter adapter;

    CityViewHolder(CityListAdapter adapter) {
        this.adapter = adapter;
    }
}
