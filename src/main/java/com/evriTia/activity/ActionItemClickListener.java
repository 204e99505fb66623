/*
 * Opens the notice detail screen for a tapped row of the store's activity list and passes that
 * row's fields as intent extras. The listener reaches StoreDetailActivity through the
 * ActionTabClickListener that created it, and reads activityItems and logoBaseUrl from it at click
 * time.
 */
package com.evriTia.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.util.ActivityJumper;

import java.util.HashMap;

final class ActionItemClickListener implements AdapterView.OnItemClickListener{
    
    final ActionTabClickListener listener;
    
    ActionItemClickListener(ActionTabClickListener l) {
        listener = l;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Clicks are ignored until at least one activity item has been loaded.
        if (listener.parent.activityItems != null
                && listener.parent.activityItems.size() > 0) {
            // The row position is shifted down by one, so position 1 reads item 0 and position 3
            // reads item 2; each item is cast to a string map that supplies title, createTime,
            // content and logo.
            @SuppressWarnings("unchecked")
            HashMap<String, String> props = (HashMap<String, String>) listener.parent.activityItems.get(position - 1);
            // The two arrays pair extra names with values by index and must stay the same length.
            // "headUrl" carries logoBaseUrl, not a value from the item.
            ActivityJumper.openActivityWithExtras(listener.parent, new Intent(listener.parent,
                    NoticeDetailActivity.class),
                    new String[] { "skip_flag", "title", "createTime", "headUrl",
                            "content", "logo" },
                    new String[] {
                            "action_detail",
                            props.get("title"),
                            props.get("createTime"),
                            listener.parent.logoBaseUrl,
                            props.get("content"),
                            props.get("logo") }, false);
        }
    }
}
