/*
 * Orders city maps by their "sort_key" strings, with compareTo's result clamped to -1, 0 or 1.
 */
package com.evriTia.activity;

import java.util.Comparator;
import java.util.HashMap;

final class CitySortKeyComparator implements Comparator {
    final CityActivity activity;

    CitySortKeyComparator(CityActivity activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(Object first, Object second) {
        HashMap firstMap = (HashMap) first;
        HashMap secondMap = (HashMap) second;
        // Example: "b" against "a" gives a positive value, so the method returns 1. A missing key
        // throws NullPointerException, and a non-String value throws ClassCastException.
        int order = ((String) firstMap.get("sort_key")).compareTo((String) secondMap.get("sort_key"));
        if (order > 0)
            return 1;
        return order == 0 ? 0 : -1;
    }
}
