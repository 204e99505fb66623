/*
 * Declares one no-argument callback, onChanged, for reporting a change.
 */
package com.evriTia.mz.ui;

public interface ChangeListener {

	void onChanged();
}
