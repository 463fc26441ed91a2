/*
 * Square caps, an alpha of 255 becoming 191 (integer 255*3/4), and a normal blur of a quarter size
 * to soften both edges.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/** Felt marker: square-capped, three-quarter opaque, with soft edges. */
public class MarkerBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setAlpha(paint.getAlpha() * 3 / 4);
		blur(paint, size / 4, BlurMaskFilter.Blur.NORMAL);
	}
}
