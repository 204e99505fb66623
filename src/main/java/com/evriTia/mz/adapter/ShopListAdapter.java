/*
 * List adapter whose rows come from ListItemFactory using the row type, handler and icon URL; each
 * position's view is built once and then served from a cache. With no rows it shows one
 * placeholder row holding emptyText. After changing the rows, callers must use
 * notifyDataSetChangedAndClearCachedViews, since plain notifyDataSetChanged would keep serving the
 * old views.
 */
package com.evriTia.mz.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evriTia.activity.BaseActivity;
import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyTextView;
import com.evriTia.mz.util.ListItemFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 列表适配器: 每行由ListItemFactory按type生成并缓存; 列表为空时显示一行提示文字
 */
public class ShopListAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final List list;
	private final int type;
	private final Handler handler;
	private final String iconUrl;
	private final String emptyText;
	/**
	 * Keyed by position, not by row data, so views stay tied to positions until the cache is
	 * cleared.
	 */
	private final HashMap<Integer, View> cachedViews = new HashMap<Integer, View>();

	public ShopListAdapter(BaseActivity activity, List list, int type, Handler handler) {
		this(activity, list, type, handler, null, null);
	}

	public ShopListAdapter(BaseActivity activity, List list, int type, Handler handler, String iconUrl,
			String emptyText) {
		this.activity = activity;
		this.list = list;
		this.type = type;
		this.handler = handler;
		this.iconUrl = iconUrl;
		this.emptyText = emptyText;
	}

	private boolean hasRows() {
		return list != null && list.size() > 0;
	}

	@Override
	public int getCount() {
		// A null or empty list still counts one row for the placeholder, whose getItem is null.
		return hasRows() ? list.size() : 1;
	}

	@Override
	public Object getItem(int position) {
		return hasRows() ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// The placeholder is not clickable; real rows are.
		return hasRows();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (!hasRows()) {
			View empty = LayoutInflater.from(activity).inflate(R.layout.nocontent_list_item, null);
			((MyTextView) empty.findViewById(R.id.noconnect_list_item_tipsTextView)).setText(emptyText);
			return empty;
		}
		View view = cachedViews.get(position);
		if (view == null) {
			view = ListItemFactory.createItemView(activity, handler, type, (HashMap) list.get(position), iconUrl);
			if (view == null) {
				// A blank View stands in when the factory returns null, so getView never returns
				// null and the blank is cached too.
				view = new View(activity);
			}
			cachedViews.put(position, view);
		}
		return view;
	}

	/** 行数据变化后重新生成所有行 */
	public void notifyDataSetChangedAndClearCachedViews() {
		cachedViews.clear();
		notifyDataSetChanged();
	}
}
