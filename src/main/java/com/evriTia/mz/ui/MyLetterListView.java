/*
 * Alphabet index bar: it draws "#" and A–Z in equal-height slots and maps each touch's y to a
 * slot, telling the listener only when the slot changes during a press.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 字母索引栏: 按住或滑过某个字母时通知监听器
 */
public class MyLetterListView extends View {
	private static final String[] LETTERS = { "#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ItemSelectListener letterListener = null;
	/**
	 * Slot last reported in the current gesture, or -1 between gestures so the first touch always
	 * reports.
	 */
	private int chosen = -1;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(12 * context.getResources().getDisplayMetrics().density);
	}

	public void setOnLetterChangedListener(ItemSelectListener listener) {
		letterListener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = (float) getHeight() / LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			// The baseline is a quarter slot above each slot's bottom; at height 540 a slot is 20
			// px, so "A" sits at y 35.
			canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * (i + 1) - itemHeight / 4, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Clamped so drags past either end report "#" or "Z"; e.g. y 110 on a 540 px bar gives
		// 5.5, truncated to 5, which is "E".
		int index = getHeight() == 0 ? 0 : (int) (event.getY() / getHeight() * LETTERS.length);
		index = Math.max(0, Math.min(LETTERS.length - 1, index));
		if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
			chosen = -1;
		} else if (index != chosen) {
			chosen = index;
			if (letterListener != null) {
				letterListener.onItemSelected(LETTERS[index]);
			}
		}
		return true;
	}
}
