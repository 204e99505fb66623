/*
 * Toggles selection of one card when its logo is tapped in the bind list, using the select mark's
 * visibility as the current state.
 */
package com.evriTia.activity;

import android.view.View;

import com.evriTia.mz.R;

import java.util.HashMap;

final class CardSelectListener implements android.view.View.OnClickListener {
    private final CardBindViewHolder holder;
    private final HashMap data;
    final CardBindAdapter adapter;

    CardSelectListener(CardBindAdapter cardbindadapter, CardBindViewHolder cardbindviewholder,
                       HashMap hashmap) {
        adapter = cardbindadapter;
        holder = cardbindviewholder;
        data = hashmap;
    }

    @Override
    public final void onClick(View view) {
        // Deselecting removes the id from both cardList and newCards.
        if (holder.selectMark.getVisibility() == View.VISIBLE) {
            holder.selectMark.setVisibility(View.GONE);
            adapter.activity.cardList.remove(data.get("id"));
            adapter.activity.newCards.remove(data.get("id"));
        } else {
            holder.selectMark.setVisibility(View.VISIBLE);
            holder.selectMark.setImageResource(R.drawable.bind_select);
            // The contains check keeps ids unique in both lists. An id already in cardList is not
            // added to newCards either, so newCards holds only ids picked here.
            if (!adapter.activity.cardList.contains(data.get("id"))) {
                adapter.activity.cardList.add((String) data.get("id"));
                adapter.activity.newCards.add((String) data.get("id"));
            }
        }
    }
}
