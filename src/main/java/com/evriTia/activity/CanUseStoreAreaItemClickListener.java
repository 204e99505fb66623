/*
 * Built with the area dialog and the same area list its adapter shows, so a clicked position maps
 * straight to an area map with areaNo and areaName keys. It writes the pick into
 * CanUseStoreActivity's fields before calling requestStores, which reads them.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;

import java.util.HashMap;
import java.util.List;

/**
 * Applies the picked area and reloads the store list from page 1.
 */
final class CanUseStoreAreaItemClickListener implements AdapterView.OnItemClickListener{
    
    final AreaListResultCallback callback;
    
    private final Dialog businessDialog;
    
    /**
     * One map per row, with areaNo and areaName keys, in the order shown in the dialog.
     */
    private final List<HashMap<String, String>> result;
    
    CanUseStoreAreaItemClickListener(AreaListResultCallback callback, Dialog businessDialog, List<HashMap<String, String>> result) {
        super();
        this.callback = callback;
        this.businessDialog = businessDialog;
        this.result = result;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        businessDialog.dismiss();
        MyImageView logo = (MyImageView) view.findViewById(R.id.business_logo);
        // Only the clicked row's icon changes; other rows keep theirs.
        logo.setImageResource(R.drawable.business_locate);
        // position indexes the same list given to the adapter, so position 0 is "all areas" with
        // areaNo "0".
        HashMap<String, String> props = result.get(position);
        String areaNo = props.get("areaNo");// $NON-NLS-1$

        callback.activity.businessText.setText(props.get("areaName"));// $NON-NLS-1$
        // The area number becomes the filter used by the request.
        callback.activity.contentNo = areaNo;
        // The paging state is reset before the request, so the result is shown as a first page.
        callback.activity.searching = false;
        callback.activity.pageNum = 1;
        callback.activity.businessArrow.setImageResource(R.drawable.drop);
        // The empty string sends no search text.
        callback.activity.requestStores(false,"");// $NON-NLS-1$
    }
}
