/*
 * Steps the wheel's Scroller on each message. It reads the new y and applies the change since
 * flingY to scrollOffset, using the same row logic as the drag handler. It then re-sends the same
 * message until the scroller finishes. A finished MSG_FLING hands over to finishScroll for the
 * snap; a finished settle ends in stopScrolling.
 */
package com.evriTia.mz.ui;

import android.os.Handler;
import android.os.Message;

import java.util.Iterator;

final class WheelHandler extends Handler {
	final WheelDialogView wheel;

	WheelHandler(WheelDialogView view) {
		wheel = view;
	}

	public final void handleMessage(Message message) {
		wheel.scroller.computeScrollOffset();
		int currentY = wheel.scroller.getCurrY();
		// Previous minus current: flingY 148 and current y 120 give +28, which moves the content
		// down.
		int delta = wheel.flingY - currentY;
		wheel.flingY = currentY;
		if (delta != 0) {
			wheel.scrollOffset += delta;
			// Whole rows move currentIndex, wrapped when cyclic and clamped otherwise; the
			// remainder stays in scrollOffset.
			int scrollOffset1 = wheel.scrollOffset
					/ wheel.getItemHeight();
			int nextIndex = wheel.currentIndex - scrollOffset1;
			if (wheel.cyclic && wheel.adapter.getCount() > 0) {
				for (; nextIndex < 0; nextIndex += wheel.adapter.getCount())
					;
				nextIndex %= wheel.adapter.getCount();
			} else if (wheel.scrolling) {
				if (nextIndex < 0) {
					scrollOffset1 = wheel.currentIndex;
					nextIndex = 0;
				} else if (nextIndex >= wheel.adapter.getCount()) {
					scrollOffset1 = wheel.currentIndex - wheel.adapter.getCount() + 1;
					nextIndex = wheel.adapter.getCount() - 1;
				}
			} else {
				nextIndex = Math.min(Math.max(nextIndex, 0), wheel.adapter.getCount() - 1);
			}
			int scrollOffsetTemp = wheel.scrollOffset;
			label0: {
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
						Iterator iterator = wheel.changeListeners.iterator();
						while (iterator.hasNext())
							iterator.next();
						wheel.invalidate();
					}
				} else {
					wheel.invalidate();
				}
			}
			wheel.scrollOffset = scrollOffsetTemp - wheel.getItemHeight() * scrollOffset1;
			if (wheel.scrollOffset > wheel.getHeight())
				wheel.scrollOffset = wheel.scrollOffset % wheel.getHeight() + wheel.getHeight();
		}
		// Reaching the final y forces the scroller finished, so the chain stops even if its time
		// has not run out.
		if (Math.abs(currentY - wheel.scroller.getFinalY()) <= 0) {
			wheel.scroller.getFinalY();
			wheel.scroller.forceFinished(true);
		}
		if (!wheel.scroller.isFinished()) {
			// The same message is sent again with no delay, so stepping continues until the
			// scroller finishes.
			wheel.handler.sendEmptyMessage(message.what);
		} else if (message.what == wheel.MSG_FLING) {
			wheel.finishScroll();
		} else {
			wheel.stopScrolling();
		}
	}
}
