/*
 * ViewGroup with an empty onLayout and the default View measuring, so children added to it are
 * neither measured nor given positions by it.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class MyLinearLayout extends ViewGroup {
	public MyLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Children are not positioned by this layout.
	}
}
