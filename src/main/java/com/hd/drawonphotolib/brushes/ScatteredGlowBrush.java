package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Glowing sparks: three small dots per step, scattered around the stroke, each with a halo. */
public class ScatteredGlowBrush extends StampBrush {

	@Override
	protected void configure(Paint paint) {
		// Calls super first for the FILL style, then a SOLID blur of half a size keeps each dot
		// opaque with a halo around it.
		super.configure(paint);
		blur(paint, size / 2, BlurMaskFilter.Blur.SOLID);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		// Three dots per stamp, each up to 1.5 sizes off on each axis. A radius of size/4 + 1
		// keeps the dots visible even at size 0.
		for (int i = 0; i < 3; i++)
			canvas.drawCircle(x + jitter(random, size * 1.5f), y + jitter(random, size * 1.5f),
					size / 4 + 1, paint);
	}
}
