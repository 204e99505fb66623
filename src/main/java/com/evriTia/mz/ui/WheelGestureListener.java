/*
 * Turns GestureDetector callbacks into wheel motion for WheelDialogView. onDown halts a running
 * scroller and its message chain. onScroll adds the drag to scrollOffset and moves currentIndex by
 * whole rows. onFling starts a Scroller fling that WheelHandler then steps.
 */
package com.evriTia.mz.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.Iterator;

final class WheelGestureListener extends GestureDetector.SimpleOnGestureListener {
	final WheelDialogView wheel;

	WheelGestureListener(WheelDialogView view) {
		wheel = view;
	}

	public final boolean onDown(MotionEvent event) {
		if (wheel.scrolling) {
			wheel.scroller.forceFinished(true);
			wheel.cancelMessages();
			return true;
		}
		return false;
	}

	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// Absolute pixel position: index 3 with row 46 and offset 10 gives 148. WheelHandler works
		// from differences to it.
		wheel.flingY = wheel.currentIndex * wheel.getItemHeight() + wheel.scrollOffset;
		int maxY;
		int minY;
		// Bounds run from 0 to count x row height, or to Integer.MAX_VALUE both ways when cyclic.
		if (wheel.cyclic)
			maxY = Integer.MAX_VALUE;
		else
			maxY = wheel.adapter.getCount() * wheel.getItemHeight();
		if (wheel.cyclic)
			minY = -maxY;
		else
			minY = 0;
		// A downward flick has positive velocityY, so negating it lowers the scroller's y.
		// WheelHandler turns that into a positive scrollOffset change, the same sense as a
		// downward drag; halving slows the fling.
		wheel.scroller.fling(0, wheel.flingY, 0, (int) -velocityY / 2, 0, 0, minY, maxY);
		wheel.scheduleMessage(wheel.MSG_FLING);
		return true;
	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		if (!wheel.scrolling) {
			wheel.scrolling = true;
			Iterator iterator = wheel.stopListeners.iterator();
			while (iterator.hasNext())
				iterator.next();
		}
		wheel.scrollOffset += (int) -distanceY;
		// Whole rows dragged: offset 100 with row 46 gives 2, so the index drops by 2. Integer
		// division truncates toward zero in both directions.
		int scrollOffset = wheel.scrollOffset / wheel.getItemHeight();
		int nextIndex = wheel.currentIndex - scrollOffset;
		if (wheel.cyclic && wheel.adapter.getCount() > 0) {
			for (; nextIndex < 0; nextIndex += wheel.adapter.getCount())
				;
			nextIndex %= wheel.adapter.getCount();
		} else if (wheel.scrolling) {
			// Without wrapping, the move is clamped to the ends and the row count becomes the rows
			// really available, so the leftover offset keeps the overshoot.
			if (nextIndex < 0) {
				scrollOffset = wheel.currentIndex;
				nextIndex = 0;
			} else if (nextIndex >= wheel.adapter.getCount()) {
				scrollOffset = wheel.currentIndex - wheel.adapter.getCount() + 1;
				nextIndex = wheel.adapter.getCount() - 1;
			}
		} else {
			nextIndex = Math.min(Math.max(nextIndex, 0), wheel.adapter.getCount() - 1);
		}
		// Saved because reset below zeroes scrollOffset; it is restored less the rows consumed.
		int scrollOffsetTemp = wheel.scrollOffset;
		label0: {
			// A new index resets the layouts so they are rebuilt around it; an unchanged index
			// only needs a redraw.
			if (nextIndex != wheel.currentIndex) {
				if (wheel.adapter == null || wheel.adapter.getCount() == 0)
					break label0;
				if (nextIndex < 0 || nextIndex >= wheel.adapter.getCount()) {
					if (!wheel.cyclic)
						break label0;
					for (; nextIndex < 0; nextIndex += wheel.adapter.getCount())
						;
					nextIndex %= wheel.adapter.getCount();
				}
				if (nextIndex != wheel.currentIndex) {
					wheel.reset();
					wheel.currentIndex = nextIndex;
					Iterator iterator1 = wheel.changeListeners.iterator();
					while (iterator1.hasNext())
						iterator1.next();
					wheel.invalidate();
				}
			} else {
				wheel.invalidate();
			}
		}
		// Keeps only the part within a row, e.g. 100 - 2 x 46 = 8.
		wheel.scrollOffset = scrollOffsetTemp - wheel.getItemHeight() * scrollOffset;
		// Offsets larger than the view height fold back to between one and two heights.
		if (wheel.scrollOffset > wheel.getHeight())
			wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		return true;
	}
}
