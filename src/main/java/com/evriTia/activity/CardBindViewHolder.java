/*
 * Caches the views of one card-bind row; CardBindAdapter stores it as the row's tag so a recycled
 * row can be rebound without new findViewById lookups.
 */
package com.evriTia.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class CardBindViewHolder {
    TextView merchantName;
    TextView cardName;
    ImageView logo;
    ImageView selectMark;
    Button detailButton;
    Button userButton;
    final CardBindAdapter adapter;

    private CardBindViewHolder(CardBindAdapter cardbindadapter) {
        adapter = cardbindadapter;
    }

    CardBindViewHolder(CardBindAdapter cardbindadapter, byte byte0) {
        this(cardbindadapter);
    }
}
