/*
 * Draws a vertical picker wheel: a column of item text scrolls under a fixed centre indicator,
 * with gradient shades at the top and bottom and an optional suffix beside the centre row. Sizes
 * come from the screen density in init. onMeasure and measureWidth build the paints, drawables and
 * StaticLayouts, and onDraw rebuilds the layouts lazily after reset clears them. Touch goes to a
 * GestureDetector whose WheelGestureListener drags scrollOffset and moves currentIndex one whole
 * row at a time. Flings and the final snap run through the Scroller, stepped by WheelHandler
 * messages; finishScroll picks the snap target and stopScrolling ends the motion.
 */
package com.evriTia.mz.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.evriTia.mz.R;
import com.evriTia.mz.adapter.WheelAdapter;
import com.evriTia.mz.util.HttpClientHolder;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class WheelDialogView extends View {
	/**
	 * The second and third colours carry no alpha byte, so they are fully transparent and each
	 * shade fades from the first colour to clear.
	 */
	private static final int SHADOWS_COLORS[] = { 0xFF111111, 0xAAAAAA,
			0xAAAAAA };
	private static final int PADDING = 10;
	/**
	 * Default row count; each constructor copies it into visibleCount.
	 */
	private static final int DEF_VISIBLE_ITEMS = 4;
	WheelAdapter adapter = null;
	int currentIndex = 0;
	/**
	 * When true, indexes wrap around the adapter count and neither drag nor fling has an end stop.
	 */
	boolean cyclic = false;
	List changeListeners = new LinkedList();
	List stopListeners = new LinkedList();
	/**
	 * Row height in pixels, kept even; zero means it has not yet been taken from itemLayout.
	 */
	private int itemHeightCache = 0;
	private int gap;
	private int horizontalPadding;
	/**
	 * itemLayout holds every row around currentIndex, labelLayout only the centre row drawn while
	 * idle, and suffixLayout the suffix text.
	 */
	private StaticLayout itemLayout;
	private StaticLayout labelLayout;
	private StaticLayout suffixLayout;
	private TextPaint mainPaint;
	private int mainWidth = 0;
	private TextPaint suffixPaint;
	private int suffixWidth = 0;
	private GestureDetector gestureDetector;
	/**
	 * Pixel drag left over within the current row; it grows when the finger moves down.
	 */
	int scrollOffset;
	/**
	 * Last Scroller y seen; WheelHandler turns successive values into deltas.
	 */
	int flingY;
	Scroller scroller;
	private int lineSpacing;
	private int shadowOffset;
	private int textSize;
	private Drawable indicator;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	private int padding;
	private int visibleCount;
	/**
	 * Set by the first onScroll and cleared by stopScrolling. While set, itemLayout includes the
	 * centre row and labelLayout is dropped.
	 */
	boolean scrolling;
	/**
	 * MSG_FLING steps a fling and then snaps; MSG_SETTLE steps the snap and then stops.
	 */
	final int MSG_FLING = 0;
	private final int MSG_SETTLE = 1;
	Handler handler;
	private String suffix;
	/**
	 * Length in ms of the snap scroll that finishScroll starts.
	 */
	private int scrollDuration = 100;
	private int visibleItems = DEF_VISIBLE_ITEMS;
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(
			this);

	public WheelDialogView(Context context) {
		super(context);
		visibleCount = visibleItems;
		handler = new WheelHandler(this);
		init(context);
	}

	public WheelDialogView(Context context, AttributeSet attrs) {
		super(context, attrs);
		visibleCount = visibleItems;
		handler = new WheelHandler(this);
		init(context);
	}

	public WheelDialogView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		visibleCount = visibleItems;
		handler = new WheelHandler(this);
		init(context);
	}

	/**
	 * Lazily creates the paints and drawables, then works out the view width for the measure mode
	 * and how it splits between the item column and the suffix. It finishes by building the
	 * layouts.
	 */
	private int measureWidth(int widthSize, int mode) {
		int width = 0;
		if (mainPaint == null) {
			mainPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			mainPaint.setTextSize(textSize);
		}
		if (suffixPaint == null) {
			suffixPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.FAKE_BOLD_TEXT_FLAG | Paint.DITHER_FLAG);
			suffixPaint.setTextSize(textSize);
			suffixPaint.setShadowLayer(0.1F, 0.0F, 0.1F, 0xffc0c0c0);
		}
		if (indicator == null)
			indicator = getContext().getResources().getDrawable(
					R.drawable.wheel_val);
		if (topShadow == null)
			topShadow = new GradientDrawable(
					GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(
					GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
		}
		setBackgroundResource(R.drawable.wheel_bg);
		width = 0;
		int maxLength = getMaxItemLength();
		if (maxLength > 0) {
			// Width is estimated as the longest item length times the width of "0", e.g. 4
			// characters at 9 px give 36 px, before padding is added.
			float textWidth = FloatMath
					.ceil(Layout.getDesiredWidth("0", mainPaint));
			mainWidth = (int) (maxLength * textWidth);
		} else {
			mainWidth = 0;
		}
		mainWidth += padding;

		suffixWidth = 0;
		if (suffix != null && suffix.length() > 0)
			suffixWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(suffix,
					suffixPaint));
		boolean recalculate = false;
		// EXACTLY takes the given width. Otherwise the natural width is used, clamped by AT_MOST,
		// and either case forces the columns to be resized to fit.
		if (mode == MeasureSpec.EXACTLY) {
			width = widthSize;
			recalculate = true;
		} else {
			width = mainWidth + suffixWidth + horizontalPadding * 2;
			if (suffixWidth > 0)
				width += gap;
			width = Math.max(width, getSuggestedMinimumWidth());
			if (mode == MeasureSpec.AT_MOST && widthSize < width) {
				width = widthSize;
				recalculate = true;
			}
		}
		if (recalculate) {
			int totalWidth = width - gap - horizontalPadding * 2;
			if (totalWidth <= 0) {
				mainWidth = suffixWidth = 0;
			}
			// Splits the room in proportion to the natural widths. At density 1, width 200 leaves
			// 200 - 8 - 20 = 172, and natural widths 40 and 20 become 114 and 58.
			if (suffixWidth > 0) {
				mainWidth = (int) ((double) mainWidth * totalWidth / (mainWidth + suffixWidth));
				suffixWidth = totalWidth - mainWidth;
			} else {
				// Without a suffix, the gap goes back to the item column.
				mainWidth = totalWidth + gap;
			}
		}
		// Layouts are built only when the item column has width; otherwise onDraw tries again.
		if (mainWidth > 0)
			createLayouts(mainWidth, suffixWidth);
		return width;
	}

	/**
	 * Builds one line per row from currentIndex - (visibleCount / 2 + 1) to currentIndex + the
	 * same amount, so 4 visible rows give 7 lines. A line stays empty outside the adapter range
	 * unless cyclic, and the centre line stays empty when useCurrent is false, leaving it to
	 * labelLayout.
	 */
	private String buildText(boolean useCurrent) {
		StringBuilder itemsText = new StringBuilder();
		int addItems = visibleCount / 2 + 1;
		for (int i = currentIndex - addItems; i <= currentIndex + addItems; i++) {
			if (useCurrent || i != currentIndex) {
				String text = null;
				if (adapter != null && adapter.getCount() != 0) {
					int count = adapter.getCount();
					if ((i >= 0) && (i < count) || cyclic) {
						text = adapter.getItemText();
					}
				}
				if (text != null) {
					itemsText.append(text);
				}
			}
			// No newline follows the last row, so the number of lines equals the number of rows.
			if (i < addItems + currentIndex) {
				itemsText.append("\n");
			}
		}
		return itemsText.toString();
	}

	/**
	 * Clears any pending fling or settle step first, so only one message chain drives the
	 * scroller.
	 */
	void scheduleMessage(int messageId) {
		cancelMessages();
		handler.sendEmptyMessage(messageId);
	}

	private void init(Context context) {
		// Every size is scaled by the value from HttpClientHolder.getDensity(), e.g. 2.0
		// gives 60 px spacing and 30 px text.
		float density = HttpClientHolder.getDensity();
		lineSpacing = (int) (30 * density);
		textSize = (int) (15 * density);
		// Integer division comes first, so text size 30 at density 2.0 gives (30 / 10) * 2 = 6 px.
		shadowOffset = (int) ((textSize / 10) * density);
		padding = (int) (PADDING * density);
		gap = (int) (8 * density);
		horizontalPadding = (int) (PADDING * density);
		gestureDetector = new GestureDetector(context, gestureListener);
		// A pause before dragging is not taken as a long press.
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	/**
	 * Dropping the layouts makes the next onDraw rebuild them around the current index; callers
	 * that need the drag offset save it before calling this.
	 */
	final void reset() {
		itemLayout = null;
		labelLayout = null;
		scrollOffset = 0;
	}

	/**
	 * A layout is rebuilt when it is missing or wider than the new width; otherwise
	 * increaseWidthTo widens it in place. Items align to the opposite edge when a suffix follows
	 * them and are centred otherwise.
	 */
	private void createLayouts(int mainWidth, int suffixWidth) {
		if ((itemLayout == null) || (itemLayout.getWidth() > mainWidth)) {
			itemLayout = new StaticLayout(buildText(scrolling), mainPaint,
					mainWidth,
					suffixWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE
							: Layout.Alignment.ALIGN_CENTER, 1.0F, lineSpacing,
					false);
		} else {
			itemLayout.increaseWidthTo(mainWidth);
		}
		// While idle the centre row comes from labelLayout. During a scroll labelLayout is dropped
		// because itemLayout already holds that row.
		if (!scrolling && ((labelLayout == null) || labelLayout.getWidth() > mainWidth)) {
			String text = null;
			if (adapter != null)
				text = adapter.getItemText();
			if (text == null)
				text = "";
			labelLayout = new StaticLayout(text, suffixPaint,
					mainWidth,
					suffixWidth > 0 ? Layout.Alignment.ALIGN_OPPOSITE
							: Layout.Alignment.ALIGN_CENTER, 1.0F, lineSpacing,
					false);
		} else if (scrolling) {
			labelLayout = null;
		} else {
			labelLayout.increaseWidthTo(mainWidth);
		}
		if (suffixWidth > 0)
			if ((suffixLayout == null) || (suffixLayout.getWidth() > suffixWidth))
				suffixLayout = new StaticLayout(suffix, suffixPaint,
						suffixWidth, Layout.Alignment.ALIGN_NORMAL, 1.0F, lineSpacing,
						false);
			else
				suffixLayout.increaseWidthTo(suffixWidth);
	}

	/**
	 * Uses the adapter's declared maximum when it is positive. Otherwise it takes the longest text
	 * over rows currentIndex - visibleCount / 2 up to currentIndex + visibleCount, clipped to the
	 * adapter range; index 5 with 4 visible scans rows 3 to 8.
	 */
	private int getMaxItemLength() {
		if (this.adapter == null)
			return 0;
		int adapterLength = this.adapter.getMaxLength();
		if (adapterLength > 0)
			return adapterLength;
		String maxText = null;
		int itemWidth = visibleCount / 2;
		for (int i = Math.max(currentIndex - itemWidth, 0); i < Math
				.min(currentIndex + visibleCount, adapter.getCount()); i++) {
			String text = adapter.getItemText();
			if (text != null
					&& (maxText == null || maxText.length() < text.length()))
				maxText = text;
		}
		return maxText != null ? maxText.length() : 0;
	}

	final int getItemHeight() {
		if (this.itemHeightCache != 0) {
			this.itemHeightCache /= 2;
			this.itemHeightCache *= 2;
			return itemHeightCache;
		}
		if ((itemLayout != null) && itemLayout.getLineCount() > 2) {
			itemHeightCache = (itemLayout.getLineTop(2) - itemLayout.getLineTop(1));
			itemHeightCache /= 2;
			itemHeightCache *= 2;
			return itemHeightCache;
		}
		return getHeight() / visibleCount /2 * 2;
	}

	final void cancelMessages() {
		handler.removeMessages(MSG_FLING);
		handler.removeMessages(MSG_SETTLE);
	}

	/**
	 * Snaps the wheel after a drag or fling. The Scroller runs from 0 to the chosen offset, and
	 * WheelHandler subtracts that travel from scrollOffset.
	 */
	final void finishScroll() {
		int itemHeight;
		if (adapter != null) {
			flingY = 0;
			int offset = scrollOffset;
			itemHeight = getItemHeight();
			boolean needToIncrease = offset > 0 ? currentIndex < adapter.getCount() : currentIndex > 0;
			// Past half a row, and when cyclic or the index is still inside the range in that
			// direction, the target moves one row plus 1 px. With row 46, offset 30 becomes 30 -
			// 47 = -17, so scrollOffset ends at 30 + 17 = 47 and the index moves one row.
			if ((cyclic || needToIncrease) && Math.abs((float) offset) > itemHeight / 2f) {
				if (offset < 0)
					offset += itemHeight + 1;
				else
					offset -= itemHeight + 1;
			}
			// Leftovers of 1 px or less stop at once without a settle animation.
			if (Math.abs(offset) > 1) {
				scroller.startScroll(0, 0, 0, offset, scrollDuration);
				scheduleMessage(MSG_SETTLE);
			} else
				stopScrolling();
		}
	}

	/**
	 * Clears the scrolling flag, drops the layouts and redraws, which returns the centre row to
	 * labelLayout.
	 */
	final void stopScrolling() {
		if (scrolling) {
			Iterator iterator = stopListeners.iterator();
			while (iterator.hasNext())
				iterator.next();

			scrolling = false;
		}
		reset();
		invalidate();
	}

	/**
	 * Builds any missing layout, then draws the item column, the suffix and the idle label inside
	 * the padding. The indicator and shades are drawn last, even when mainWidth is 0.
	 */
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (itemLayout == null)
			if (mainWidth == 0)
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			else
				createLayouts(mainWidth, suffixWidth);
		if (mainWidth > 0) {
			canvas.save();
			canvas.translate(horizontalPadding, -shadowOffset);
			canvas.save();
			canvas.translate(0.0F, -itemLayout.getLineTop(1) + scrollOffset);
			mainPaint.setColor(Color.BLACK);
			mainPaint.drawableState = getDrawableState();
			itemLayout.draw(canvas);
			canvas.restore();
			suffixPaint.setColor(-0x10000000);
			suffixPaint.drawableState = getDrawableState();
			Rect rect = new Rect();
			itemLayout.getLineBounds(visibleCount / 2, rect);
			if (suffixLayout != null) {
				canvas.save();
				canvas.translate(itemLayout.getWidth() + gap, rect.top);
				suffixLayout.draw(canvas);
				canvas.restore();
			}
			if (labelLayout != null) {
				canvas.save();
				canvas.translate(0.0F, rect.top + scrollOffset);
				labelLayout.draw(canvas);
				canvas.restore();
			}
			canvas.restore();
		}
		// The indicator spans one row, centred vertically. Each shade covers height / visibleCount
		// at its edge, e.g. 75 px for 300 px and 4 rows.
		int center = getHeight() / 2;
		int offset = getItemHeight() / 2;
		indicator.setBounds(0, center - offset, getWidth(), center + offset);
		indicator.draw(canvas);
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleCount);
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleCount, getWidth(),
				getHeight());
		bottomShadow.draw(canvas);
	}

	/**
	 * Width comes from measureWidth, which also builds the layouts. Unless the height is EXACTLY,
	 * it is visibleCount rows less twice the shadow offset and one line spacing; at density 2 with
	 * 96 px rows, that is 384 - 12 - 60 = 312, capped by AT_MOST.
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int widthSize = MeasureSpec.getSize(widthMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = measureWidth(widthSize, widthMode);
		int height = 0;
		if (heightMode != MeasureSpec.EXACTLY) {
			// Without a layout, the height stays 0 and is not raised to the suggested minimum.
			if (itemLayout == null)
				height = 0;
			else
				height = Math.max(getItemHeight() * visibleCount - shadowOffset * 2
						- lineSpacing, getSuggestedMinimumHeight());
			if (heightMode == MeasureSpec.AT_MOST)
				height = Math.min(height, heightSize);
		} else {
			height = heightSize;
		}
		setMeasuredDimension(width, height);
	}

	/**
	 * With no adapter, every event is consumed and ignored. Otherwise the detector sees the event
	 * first. After a fling it returns true, so the snap is left to WheelHandler; a plain lift
	 * snaps here through finishScroll. Returning true keeps the rest of the gesture coming.
	 */
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || gestureDetector.onTouchEvent(event))
			return true;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
			finishScroll();
			break;
		}
		return true;
	}
}
