/*
 * Orders card maps by their sort_key string, folding String.compareTo into -1, 0 or 1; for
 * example, "a" against "b" gives -1. Each map must hold a String sort_key.
 */
package com.evriTia.activity;

import java.util.Comparator;
import java.util.HashMap;

final class SortKeyComparator implements Comparator {
    final CardBindActivity activity;

    SortKeyComparator(CardBindActivity cardbindactivity) {
        activity = cardbindactivity;
    }

    @Override
    public final int compare(Object obj, Object obj1) {
        HashMap hashmap = (HashMap) obj;
        HashMap hashmap1 = (HashMap) obj1;
        String s = ((String) hashmap.get("sort_key")).toString();
        String s1 = ((String) hashmap1.get("sort_key")).toString();
        return s.compareTo(s1) <= 0 ? s.compareTo(s1) >= 0 ? 0 : -1 : 1;
    }
}
