/*
 * Declares one callback that receives the text of a selected item.
 */
package com.evriTia.mz.ui;

public interface ItemSelectListener {
	void onItemSelected(String text);
}
