/*
 * Button subclass that adds only the constructor used for XML inflation.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MyButton extends Button {

	public MyButton(Context c, AttributeSet attrs) {
		super(c, attrs);
	}

}
