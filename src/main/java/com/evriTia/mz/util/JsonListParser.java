/*
 * Converts a JSON array of objects into a list of maps, storing each value found under a source
 * key under the target key at the same index.
 */
package com.evriTia.mz.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonListParser
{
    public static List parseList(String[] src_keys, String[] obj_keys, JSONArray data)
    {
        List results = new ArrayList();
        // Null data gives null; key arrays of unequal length give null only when the array has
        // entries, otherwise an empty list is returned.
        if (data == null) return null;
        for (int i = 0; i < data.length(); i++)
        {
            JSONObject obj = JsonUtil.getObjectAt(data, i);
            HashMap hashmap = new HashMap();
            if (src_keys.length != obj_keys.length) return null;
            if (obj != null)
            {
                for (int j = 0; j < src_keys.length; j++)
                {
                    String temp_str = JsonUtil.getString(obj, src_keys[j]);
                    // Missing or empty values are left out, but every array entry still adds a
                    // map, even an empty one, so list positions match array positions.
                    if (temp_str != null && !temp_str.equalsIgnoreCase("")) hashmap.put(obj_keys[j], temp_str);
                }
            }
            results.add(hashmap);
        }
        
        return results;
    }
}
