/*
 * Overrides the cap, width and opacity of Brush's line; an alpha of 255 becomes 85.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Paint;

/** Highlighter: twice as wide, a third as opaque, with flat ends. */
public class HighlighterBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		paint.setStrokeCap(Paint.Cap.BUTT);
		paint.setStrokeWidth(size * 2);
		paint.setAlpha(paint.getAlpha() / 3);
	}
}
