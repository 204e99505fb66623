/*
 * Keeps a list of Baidu map markers for an ItemizedOverlay and shows a long toast with an item's
 * title and snippet when that item is tapped. addItem appends to the list and calls populate,
 * which makes the base class fetch each marker through createItem; size reports the list length,
 * so list indexes are the ones passed to onTap.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import com.baidu.mapapi.ItemizedOverlay;
import com.baidu.mapapi.OverlayItem;

import java.util.ArrayList;

public final class MarkerOverlay extends ItemizedOverlay {
	private ArrayList items = new ArrayList();
	private Context context;

	private MarkerOverlay(Drawable drawable) {
		super(drawable);
	}

	public MarkerOverlay(Drawable drawable, Context c) {
		// boundCenterBottom anchors the marker image at its bottom centre, so the point sits at
		// the image's lower tip.
		this(boundCenterBottom(drawable));
		this.context = c;
	}

	public final void addItem(OverlayItem item) {
		this.items.add(item);
		populate();
	}

	protected final OverlayItem createItem(int i) {
		return (OverlayItem) this.items.get(i);
	}

	protected final boolean onTap(int i) {
		// A null title or snippet shows as "null".
		Toast.makeText(
				this.context,
				new StringBuilder(String
						.valueOf(((OverlayItem) this.items.get(i)).getTitle()))
						.append("\n")
						.append(((OverlayItem) this.items.get(i)).getSnippet())
						.toString(), Toast.LENGTH_LONG).show();
		return true;
	}

	public final int size() {
		return this.items.size();
	}
}
