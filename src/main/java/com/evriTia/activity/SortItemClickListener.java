/*
 * Applies the category picked from the dialog. It clears searching, turns the sort arrow down,
 * resets pageNum to 1 and closes the dialog. For positions 1 to 6 it then sets an icon on the
 * clicked row, the types filter, businessIndex and the label, and finally requests stores again.
 */
package com.evriTia.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import com.evriTia.mz.R;
import com.evriTia.mz.ui.MyImageView;

final class SortItemClickListener implements AdapterView.OnItemClickListener
{
	final SortDialogClickListener parent;
	private final Dialog dialog;

	SortItemClickListener(SortDialogClickListener sortdialogclicklistener, Dialog dialog1)
	{
		parent = sortdialogclicklistener;
		dialog = dialog1;
	}

	@Override
	public final void onItemClick(AdapterView adapterview, View view, int i,long l)
	{
		// The icon view is found inside the clicked row, so the icon set below changes that row.
		MyImageView myimageview = (MyImageView) view.findViewById(R.id.business_logo);
		parent.activity.searching = false;
		parent.activity.sortArrow.setImageResource(R.drawable.drop);
		parent.activity.pageNum = 1;
		dialog.dismiss();
		switch (i)
		{
		case 1:
			myimageview.setImageResource(R.drawable.sort_all);
			// Position 1 means all categories, so types is empty; positions 2 to 6 give types "1"
			// to "5", one less than the position (position 4 gives "3"), while businessIndex
			// always equals the position.
			parent.activity.types = "";
			parent.activity.businessIndex = 1;
			parent.activity.sortText.setText("全部分类");
			break;
		case 2:
			myimageview.setImageResource(R.drawable.sort_cate);
			parent.activity.types = "1";
			parent.activity.businessIndex = 2;
			parent.activity.sortText.setText("餐饮美食");
			break;
		case 3:
			myimageview.setImageResource(R.drawable.sort_sing);
			parent.activity.types = "2";
			parent.activity.businessIndex = 3;
			parent.activity.sortText.setText("休闲娱乐");
			break;
		case 4:
			myimageview.setImageResource(R.drawable.sort_server);
			parent.activity.types = "3";
			parent.activity.businessIndex = 4;
			parent.activity.sortText.setText("生活服务");
			break;
		case 5:
			myimageview.setImageResource(R.drawable.sort_shop);
			parent.activity.types = "4";
			parent.activity.businessIndex = 5;
			parent.activity.sortText.setText("超市商场");
			break;
		case 6:
			myimageview.setImageResource(R.drawable.sort_other);
			parent.activity.types = "5";
			parent.activity.businessIndex = 6;
			parent.activity.sortText.setText("其他");
			break;
		// Position 0 or any position above 6 keeps the current filter and label, yet the store
		// request below still runs.
		default:
			break;
		}
		// Runs after the page reset and search clear above, so results start at page 1.
		parent.activity.requestStores(false, "");
	}
}
