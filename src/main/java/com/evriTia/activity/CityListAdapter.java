/*
 * Backs the city ListView with a list of HashMap rows ordered by "sort_key", and shows a section
 * letter header only on the first row of each letter group. The constructor also builds the
 * activity's cityIndexMap and sectionLetters tables, which CityLetterSelectListener uses to jump
 * to a letter. Binding attaches a CityItemClickListener to each row. It also keeps overlayView
 * pointing at the visible selectedIcon whose name matches currentName.
 */
package com.evriTia.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriTia.mz.R;

import java.util.HashMap;
import java.util.List;

final class CityListAdapter extends BaseAdapter {
    final CityActivity cityActivity;
    private LayoutInflater inflater;
    private List list;

    public CityListAdapter(CityActivity activity, Context context,
            List list) {
        this.cityActivity = activity;
        this.inflater = LayoutInflater.from(context);
        this.list = list;
        // Both tables are replaced on every construction, so they always describe the list most
        // recently passed to an adapter.
        this.cityActivity.cityIndexMap = new HashMap<String, Integer>();
        this.cityActivity.sectionLetters = new String[list.size()];
        // Example: sort keys whose letters are A, A, B give cityIndexMap {A=0, B=2} and
        // sectionLetters [A, null, B]. A row with the same letter as the previous row is skipped,
        // which leaves its slot null.
        for (int n = 0; n < list.size(); n++) {
            String current = CityActivity
                    .toSectionLetter((String) ((HashMap) list.get(n))
                            .get("sort_key"));
            String previous;
            // The first row is compared with a single space, so it starts a section unless its own
            // letter is a space.
            if (n - 1 >= 0)
                previous = CityActivity
                        .toSectionLetter((String) ((HashMap) list
                                .get(n - 1)).get("sort_key"));
            else
                previous = " ";
            if (previous.equals(current))
                continue;
            String letter = CityActivity
                    .toSectionLetter((String) ((HashMap) list.get(n))
                            .get("sort_key"));
            this.cityActivity.cityIndexMap.put(letter, Integer.valueOf(n));
            this.cityActivity.sectionLetters[n] = letter;
        }
    }

    @Override
    public final int getCount() {
        return this.list.size();
    }

    @Override
    public final Object getItem(int position) {
        return this.list.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView,
            ViewGroup parent) {

        // Views are inflated and their children looked up only once; a recycled view reuses the
        // CityViewHolder stored in its tag.
        if (convertView == null) {
            convertView = this.inflater.inflate(
                    R.layout.test_list_item2,
                    null);
            CityViewHolder viewHolder = new CityViewHolder(this);
            viewHolder.alphaView = ((TextView) convertView
                    .findViewById(R.id.alpha));
            viewHolder.nameView = ((TextView) convertView
                    .findViewById(R.id.city_name));
            viewHolder.locateIcon = ((ImageView) convertView
                    .findViewById(R.id.city_locate));
            viewHolder.selectedIcon = ((ImageView) convertView
                    .findViewById(R.id.city_selectore));
            convertView.setTag(viewHolder);
        }

        final CityViewHolder cityViewHolder = (CityViewHolder) convertView
                .getTag();
        final HashMap item = (HashMap) this.list.get(position);
        cityViewHolder.nameView.setText((CharSequence) item
                .get("name"));
        // Both icons are reset first because a recycled view may still show the icons of the row
        // it displayed before.
        cityViewHolder.locateIcon.setVisibility(View.GONE);
        cityViewHolder.selectedIcon.setVisibility(View.GONE);
        // The recycled icon now shows another row, so if it was the tracked selection the tracking
        // is cleared; it is claimed again below if this row matches.
        if (this.cityActivity.overlayView == cityViewHolder.selectedIcon)
            this.cityActivity.overlayView = null;
        // Matching uses containment, so every row whose name appears inside currentName gets
        // marked; an empty currentName marks nothing.
        if ((!"".equals(this.cityActivity.currentName))
                && (this.cityActivity.currentName
                        .contains((CharSequence) item.get("name")))) {
            this.cityActivity.overlayView = cityViewHolder.selectedIcon;
            cityViewHolder.selectedIcon.setVisibility(View.VISIBLE);
        }
        if ((!"".equals(this.cityActivity.locateName))
                && (this.cityActivity.locateName
                        .contains((CharSequence) item.get("name"))))
            cityViewHolder.locateIcon.setVisibility(View.VISIBLE);
        String current = CityActivity
                .toSectionLetter((String) ((HashMap) this.list.get(position))
                        .get("sort_key"));
        String previous;
        if (position - 1 >= 0)
            previous = CityActivity
                    .toSectionLetter((String) ((HashMap) this.list
                            .get(position - 1)).get("sort_key"));
        else
            previous = " ";
        // This uses the same first-of-group test as the constructor, so headers appear exactly at
        // the indexes stored in cityIndexMap.
        if (!previous.equals(current)) {
            cityViewHolder.alphaView.setVisibility(View.VISIBLE);
            cityViewHolder.alphaView.setText(current);
        } else {
            cityViewHolder.alphaView.setVisibility(View.GONE);
        }

        // A new listener is attached on every bind so that a click acts on the item now shown, not
        // on the one the recycled view first held.
        convertView.setOnClickListener(new CityItemClickListener(this,
                cityViewHolder, item));
        return convertView;

    }
}
