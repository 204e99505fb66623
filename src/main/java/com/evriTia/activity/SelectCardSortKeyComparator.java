/*
 * Orders card rows, each a HashMap of strings, by the text under "sort_key" using
 * String.compareTo, and reduces the result to -1, 0 or 1.
 */
package com.evriTia.activity;

import java.util.Comparator;
import java.util.HashMap;

//排序
final class SelectCardSortKeyComparator implements Comparator{

	final SelectCardActivity activity;
	
	SelectCardSortKeyComparator(SelectCardActivity activity){
		this.activity=activity;
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		@SuppressWarnings("unchecked")
		HashMap<String, String> left = (HashMap<String, String>) lhs;
		@SuppressWarnings("unchecked")
		HashMap<String, String> right = (HashMap<String, String>) rhs;
		// A row without "sort_key" throws NullPointerException here, which stops the sort.
		String leftKey = left.get("sort_key").toString();
		String rightKey = right.get("sort_key").toString();
		// For example, "b" against "a" gives a positive value, which is returned as 1.
		int order = leftKey.compareTo(rightKey);
		if (order > 0)
			return 1;
		return order == 0 ? 0 : -1;
	}

}
