/*
 * Scattered bokeh: one soft filled disc per step, offset up to a brush size on each axis, with a
 * radius of 0.5 to 1.5 brush sizes.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Bokeh: soft-edged, third-opaque discs of random radius scattered around the stroke. */
public class BokehBrush extends StampBrush {

	@Override
	protected void configure(Paint paint) {
		// Keeps StampBrush's FILL style before dimming, so an alpha of 255 becomes 85.
		super.configure(paint);
		paint.setAlpha(paint.getAlpha() / 3);
		// Size 15 gives a 5 px blur; sizes under 3 fall back to blur's 1 px minimum.
		blur(paint, size / 3, BlurMaskFilter.Blur.NORMAL);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		canvas.drawCircle(x + jitter(random, size), y + jitter(random, size),
				size * (0.5f + random.nextFloat()), paint);
	}
}
