/*
 * Outline bubbles stamped along the stroke. Because configure skips StampBrush's FILL, the circles
 * keep Brush's STROKE style.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Bubbles: 2 px outlined circles of random radius, scattered up to a brush size off the stroke. */
public class BubbleBrush extends StampBrush {

	@Override
	protected void configure(Paint paint) {
		// Not calling super keeps the STROKE style, so the circles are drawn as 2 px outlines
		// whatever the brush size.
		paint.setStrokeWidth(2);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		canvas.drawCircle(x + jitter(random, size), y + jitter(random, size),
				size * (0.3f + random.nextFloat()), paint);
	}
}
