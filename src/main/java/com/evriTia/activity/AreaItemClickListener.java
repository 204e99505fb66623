/*
 * Handles a tap on an area in the picker: closes the dialog, reads the tapped row's area number
 * and name, resets paging to the first page and requests stores again for that area.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;

import java.util.HashMap;
import java.util.List;

//城区item点击事件响应处理
final class AreaItemClickListener implements AdapterView.OnItemClickListener {
	
	private final Dialog dialog;
	private final List listData;
	final AreaListCallback outer;
	
	
	AreaItemClickListener(AreaListCallback areaListCallback,Dialog dialog,List listData){
		this.outer=areaListCallback;
		this.dialog=dialog;
		this.listData=listData;
	}
	

	@SuppressWarnings("unchecked")
	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		dialog.dismiss();
		MyImageView logoImage = (MyImageView) view
				.findViewById(R.id.business_logo);
		logoImage.setImageResource(R.drawable.business_locate);
		// Rows are the maps built by AreaListCallback; position 0 is the added all-areas row with
		// areaNo "0".
		HashMap<String, String> item = (HashMap<String, String>) listData
				.get(position);
		String type = item.get("areaNo");
		outer.activity.businessNameText.setText(item.get("areaName"));
		outer.activity.contentNo = type;
		// Leaves text-search mode, so later page loads send an empty query.
		outer.activity.hasContent=false;
		outer.activity.pageNum = 1;
		outer.activity.pageIndex = 1;
		outer.activity.mapPrevButton.setVisibility(View.INVISIBLE);
		// Page range label for ten stores per page; with pageIndex 1 it reads 1-10.
		outer.activity.mapNumText
				.setText("第"
						+ ((outer.activity.pageIndex - 1) * 10 + 1)
						+ "-"
						+ ((outer.activity.pageIndex - 1) * 10 + 10)
						+ "家");
		outer.activity.businessDropImage.setImageResource(R.drawable.drop);
		outer.activity.requestStores(false, "");
	}
}
