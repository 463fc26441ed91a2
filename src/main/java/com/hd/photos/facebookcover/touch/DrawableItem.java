/*
 * Draws a bitmap as a touch item whose box is the bitmap's own pixel size. The two load methods
 * differ only in where they place that box and how much they scale it. drawContent offsets the
 * bitmap by half its size, so it sits centred on the origin that TouchItem.draw moves to the
 * item's centre.
 */
package com.hd.photos.facebookcover.touch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** A photo item. */
public class DrawableItem extends TouchItem {

	/**
	 * One paint shared by all photo items; the filter flag smooths the bitmap when the canvas is
	 * scaled.
	 */
	private static final Paint PAINT = new Paint(Paint.FILTER_BITMAP_FLAG);
	private final Bitmap bitmap;

	public DrawableItem(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Own size, with its top left corner at the origin. */
	public void load(Resources resources) {
		place(bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth() / 2f,
				bitmap.getHeight() / 2f, 1, 1);
	}

	/** Fits inside the rectangle, centred, keeping its aspect. */
	public void load(Resources resources, RectF rect) {
		// The smaller ratio makes the whole bitmap fit. For example, a 400 x 200 bitmap in a 200 x
		// 200 rectangle gets min(0.5, 1) = 0.5 and is shown 200 x 100.
		float scale = Math.min(rect.width() / bitmap.getWidth(),
				rect.height() / bitmap.getHeight());
		place(bitmap.getWidth(), bitmap.getHeight(), rect.centerX(), rect.centerY(), scale, scale);
	}

	@Override
	protected void drawContent(Canvas canvas) {
		canvas.drawBitmap(bitmap, -width / 2, -height / 2, PAINT);
	}
}
