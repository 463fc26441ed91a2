/*
 * Draws a drawable resource stretched over a box the size of a given rectangle, at unit scale.
 * load fetches the drawable and places the item, so it must run before the first draw.
 */
package com.hd.photos.facebookcover.touch;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/** A drawable resource drawn over its whole box. */
public class ShapeItem extends TouchItem {

	private final int resId;
	private Drawable drawable;

	public ShapeItem(int drawableResId) {
		this.resId = drawableResId;
	}

	/** Fills the rectangle. */
	public void load(Resources resources, RectF rect) {
		drawable = resources.getDrawable(resId, null);
		place(rect.width(), rect.height(), rect.centerX(), rect.centerY(), 1, 1);
	}

	@Override
	protected void drawContent(Canvas canvas) {
		// Bounds are set on every draw because the drawable is drawn about the origin; Math.round
		// turns a width of 101 into -50 to 51.
		drawable.setBounds(Math.round(-width / 2), Math.round(-height / 2), Math.round(width / 2),
				Math.round(height / 2));
		drawable.draw(canvas);
	}
}
