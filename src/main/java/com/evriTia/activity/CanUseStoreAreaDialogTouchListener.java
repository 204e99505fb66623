/*
 * Closes the area dialog when a touch-down falls outside the list, comparing the touch with the
 * list's edges and the bottom of the title text. The touch position is relative to the touched
 * view, while getLeft, getRight and getBottom are relative to each view's parent. The comparison
 * therefore means the same thing only when v is that parent.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evriTia.mz.R;

/**
 * Closes the area dialog when a touch lands outside the list.
 */
final class CanUseStoreAreaDialogTouchListener implements View.OnTouchListener{
    
    /**
     * The activity is reached through callback.activity.
     */
    final AreaListResultCallback callback;
    
    private final ListView listView;
    
    private final TextView businessTextV;
    
    private final Dialog businessDialog;
    
    CanUseStoreAreaDialogTouchListener(AreaListResultCallback callback, ListView listView, TextView businessTextV, Dialog businessDialog) {
        super();
        this.callback = callback;
        this.listView = listView;
        this.businessTextV = businessTextV;
        this.businessDialog = businessDialog;
    }
    
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        // Only the first touch-down is tested.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {                
            // Example: for a list spanning x 20 to 300, a touch at x 310 closes the dialog, and
            // one at x 150 below the title and above the list bottom does not.
            float x = event.getX();                
            float y =  event.getY();                
            // Outside means left or right of the list, above the bottom of the title text, or
            // below the list.
            if (x > listView.getRight() || x < listView.getLeft()|| y < businessTextV.getBottom()||y > listView.getBottom()) {  
                // The arrow is set back to "drop" before dismissing.
                callback.activity.businessArrow.setImageResource(R.drawable.drop);
                businessDialog.dismiss();                    
                // Returning true consumes the touch.
                return true;                    
            }                        
        }   
        // Touches inside the list and all non-down actions are left for other handlers.
        return false;
    }
}
