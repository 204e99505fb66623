/*
 * Adapter for the sort or order picker: each row is built by ListItemFactory from its HashMap, and
 * the row at selectedIndex is shown selected.
 */
package com.evriTia.mz.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.evriTia.activity.BaseActivity;
import com.evriTia.mz.util.ListItemFactory;

import java.util.HashMap;
import java.util.List;

/**
 * 分类("sort")或排序("order")选择列表; selectedIndex是当前选中的列表位置(含表头, 从1开始)
 */
public class FilterAdapter extends BaseAdapter {
	private final BaseActivity activity;
	private final List list;
	private final int type;
	private final int selectedIndex;

	public FilterAdapter(BaseActivity activity, List list, String kind, int selectedIndex) {
		this.activity = activity;
		this.list = list;
		// Only "sort" gets row type 14; any other kind, null included, gets 13.
		this.type = "sort".equals(kind) ? 14 : 13;
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return list == null ? 0 : list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds a new row.
		View view = ListItemFactory.createItemView(activity, null, type, (HashMap) list.get(position), null);
		// Positions start at 0 but selectedIndex starts at 1: selectedIndex 3 marks position 2,
		// and 0 marks nothing.
		view.setSelected(position + 1 == selectedIndex);
		return view;
	}
}
