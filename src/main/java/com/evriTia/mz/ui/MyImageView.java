/*
 * ImageView subclass that only forwards the three standard constructors, so it can be built from
 * code or XML and acts as a plain ImageView.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class MyImageView extends ImageView {
	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyImageView(Context context) {
		super(context);
	}

}
