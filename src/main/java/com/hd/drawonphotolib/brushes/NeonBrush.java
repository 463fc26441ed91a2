package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/** Neon: a half-width line of the colour with a halo one brush size wide. */
public class NeonBrush extends Brush {

	/**
	 * A half-width line with a SOLID blur of radius size, so the core stays sharp and a halo
	 * spreads around it. Size 0 still blurs 1 px.
	 */
	@Override
	protected void configure(Paint paint) {
		paint.setStrokeWidth(size / 2);
		blur(paint, size, BlurMaskFilter.Blur.SOLID);
	}
}
