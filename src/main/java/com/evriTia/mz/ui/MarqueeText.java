package com.evriTia.mz.ui;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 功能:实现TextView的跑馬灯效果
 */
public class MarqueeText extends TextView {

	public MarqueeText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MarqueeText(Context context) {
		super(context);
	}

	public MarqueeText(Context con, AttributeSet attrs, int defStyle) {
		super(con, attrs, defStyle);
	}

	/**
	 * Skipping the super call keeps TextView from reacting to focus loss at all; together with
	 * isFocused, scrolling never stops.
	 */
	@Override
	protected void onFocusChanged(boolean focused, int direction,
			Rect previouslyFocusedRect) {
		// Focus changes are ignored so the marquee keeps running.
	}

	/**
	 * TextView only runs a marquee while focused, so returning true lets several of these scroll
	 * at once without real focus.
	 */
	@Override
	public boolean isFocused() {
		// Always reported as focused so the text keeps scrolling.
		return true;
	}

}
