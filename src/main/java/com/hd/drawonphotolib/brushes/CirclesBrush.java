/*
 * Outline circles stamped once per step. The radius equals the step, so neighbouring circles
 * overlap by half their diameter.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Thin outlined circles of one brush size radius, overlapping along the stroke. */
public class CirclesBrush extends StampBrush {

	@Override
	protected void configure(Paint paint) {
		// No super call, so the style stays STROKE; size 12 gives 2 px outlines.
		paint.setStrokeWidth(size / 6);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		canvas.drawCircle(x, y, size, paint);
	}
}
