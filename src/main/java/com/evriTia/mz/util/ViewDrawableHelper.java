/*
 * Renders a view that is attached to no window into a bitmap so it can be used as a drawable,
 * measuring it at its natural size, laying it out at the origin and drawing it once onto an
 * ARGB_8888 canvas.
 */
package com.evriTia.mz.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 把View画成Drawable(地图标注)
 */
public final class ViewDrawableHelper {

	public static Drawable toDrawable(View view) {
		// UNSPECIFIED lets the view take the size its content asks for; without measure and layout
		// an unattached view has zero size and draws nothing.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// createBitmap rejects a zero width or height, so an empty view still yields a 1x1 bitmap.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
				Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return new BitmapDrawable(view.getResources(), bitmap);
	}
}
