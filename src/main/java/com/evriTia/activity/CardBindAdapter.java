/*
 * Feeds the card-bind list view: each row shows one card map from the list, or a single
 * placeholder row with the tip text when the list is null or empty. It shares selection with
 * CardBindActivity through the activity's cardList and newCards, and wires each row's logo, detail
 * and store buttons to listeners that read or change them. getCount sets the isEmpty flag that
 * getItem, isEmpty and getView branch on, so it must run first.
 */
package com.evriTia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyTextView;
import com.evriTia.mz.util.SharedImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class CardBindAdapter extends BaseAdapter {
	final CardBindActivity activity;
	private String emptyTipes;
	private List list;
	private LayoutInflater inflater;
	private boolean isEmpty;

	public CardBindAdapter(CardBindActivity cardbindactivity, Context context, List list1,
			String s) {
		activity = cardbindactivity;
		inflater = LayoutInflater.from(context);
		list = list1;
		emptyTipes = s;
		// Both lists start empty with each new adapter, so building a new one drops any earlier
		// selection.
		activity.cardList = new ArrayList();
		activity.newCards = new ArrayList();
	}

	@Override
	public final int getCount() {
		int i;
		// Reports one row for a null or empty list so the placeholder can be drawn; zero cards
		// gives a count of 1.
		if (list == null || list.size() == 0) {
			isEmpty = true;
			i = 1;
		} else {
			isEmpty = false;
			i = list.size();
		}
		return i;
	}

	@Override
	public final long getItemId(int i) {
		return i;
	}

	@Override
	public final Object getItem(int i) {
		Object obj;
		if (isEmpty) {
			obj = null;
		} else {
			obj = list.get(i);
		}
		return obj;
	}

	@Override
	public final boolean isEmpty() {
		return isEmpty;
	}

	@Override
	public final View getView(int i, View view, ViewGroup viewgroup) {
		Object obj;
		if (isEmpty) {
			// The placeholder is inflated anew on each call and never gets a holder.
			obj = LayoutInflater.from(activity).inflate(
					R.layout.nocontent_list_item, null);
			((MyTextView) ((View) (obj))
					.findViewById(R.id.noconnect_list_item_tipsTextView))
					.setText(emptyTipes);
		} else {
			obj = view;
			CardBindViewHolder holder;
			// Fresh rows cache their child views in a holder stored as the tag; recycled rows
			// reuse it, so every field set below must be reset each time.
			if (view == null) {
				obj = inflater.inflate(R.layout.bind_card_item, null);
				holder = new CardBindViewHolder(this, (byte) 0);
				holder.logo = (ImageView) ((View) (obj))
						.findViewById(R.id.bind_shopcard_logo);
				holder.merchantName = (TextView) ((View) (obj))
						.findViewById(R.id.bind_card_merchant);
				holder.cardName = (TextView) ((View) (obj))
						.findViewById(R.id.bind_card_cardname);
				holder.selectMark = (ImageView) ((View) (obj))
						.findViewById(R.id.bind_shopcard_select_mark);
				holder.detailButton = (Button) ((View) (obj))
						.findViewById(R.id.bind_card_detail);
				holder.userButton = (Button) ((View) (obj))
						.findViewById(R.id.bind_card_user);
				((View) (obj)).setTag(holder);
			} else {
				holder = (CardBindViewHolder) ((View) (obj)).getTag();
			}

			HashMap hashmap = (HashMap) list.get(i);
			try {
				// Logo address is logoBaseUrl plus the logo path, e.g. "base/" and "a.png" give
				// "base/a.png". Load errors are ignored.
				SharedImageLoader.load(holder.logo, (new StringBuilder(String
						.valueOf(activity.logoBaseUrl)))
						.append((String) hashmap.get("logo")).toString());
			} catch (Exception exception) {
			}
			// The logo, whose click toggles selection, is enabled only while cityPicked is true.
			holder.logo.setEnabled(false);
			if (activity.cityPicked) {
				holder.logo.setEnabled(true);
			}
			// Cleared first because a recycled row may still show another card's mark.
			holder.selectMark.setVisibility(View.GONE);
			// Cards the server reports as already bound count as selected
			if ("1".equals(hashmap.get("checked"))
					&& !activity.cardList.contains(hashmap.get("id"))) {
				activity.cardList.add((String) hashmap.get("id"));
			}
			// Any id in cardList, checked by the server or picked by the user, shows the bound
			// flag and disables the logo.
			if (activity.cardList != null && activity.cardList.size() > 0) {
				for (i = 0; i < activity.cardList.size(); i++) {
					if (((String) activity.cardList.get(i)).equals(hashmap.get("id"))) {
						holder.selectMark.setVisibility(View.VISIBLE);
						holder.selectMark.setImageResource(R.drawable.card_binded_flag);
						holder.logo.setEnabled(false);
					}
				}

			}
			holder.cardName.setText((CharSequence) hashmap.get("name"));
			holder.merchantName.setText((CharSequence) hashmap.get("company"));
			// Listeners are made on every bind so a recycled row acts on its current card map.
			holder.detailButton.setOnClickListener(new CardItemDetailListener(this,
					hashmap));
			holder.userButton.setOnClickListener(new CardItemStoreListener(this, hashmap));
			holder.logo.setOnClickListener(new CardSelectListener(this, holder, hashmap));
		}
		return ((View) (obj));
	}
}
