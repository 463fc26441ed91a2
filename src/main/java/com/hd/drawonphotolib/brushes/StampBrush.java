/*
 * Walks the polyline by arc length and calls stamp at every multiple of the step. It carries the
 * covered distance across segments, so the spacing stays even at joints between points. A fresh
 * Random is made from the per-instance seed on every paint. Random values therefore come out in
 * the same order on each redraw as long as the points are unchanged.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

import java.util.Random;

/**
 * Stamps a mark every step (one brush size) along the stroke. Random marks come from a seed kept
 * per stroke, so every redraw paints the same ones. Marks are filled; a subclass whose configure
 * does not call this one draws them as outlines.
 */
abstract class StampBrush extends Brush {

	/**
	 * Chosen once per brush instance, so each stroke has its own scatter.
	 */
	private final long seed = new Random().nextLong();

	@Override
	protected void configure(Paint paint) {
		paint.setStyle(Paint.Style.FILL);
	}

	/** Paints one mark for the stroke position (x, y). */
	protected abstract void stamp(Canvas canvas, Paint paint, Random random, float x, float y);

	@Override
	protected void paintPoints(Canvas canvas, Paint paint) {
		Random random = new Random(seed);
		// next is the arc length of the next stamp and done is the length of the segments already
		// walked. The step is at least 1 px so the inner loop always moves forward.
		float step = Math.max(1, size), next = 0, done = 0;
		for (int i = 0; i < points.size(); i++) {
			// For i = 0, a and b are both the first point, so the length is 0 and the first stamp
			// lands exactly on the first point.
			PointF a = points.get(Math.max(i - 1, 0)), b = points.get(i);
			float length = PointF.length(b.x - a.x, b.y - a.y);
			for (; next <= done + length; next += step) {
				// t is the stamp's fraction of the way along the segment. Example: step 10, done
				// 15, length 10, next 20 gives t = 0.5, halfway. A zero-length segment is stamped
				// only when next equals done.
				float t = length == 0 ? 0 : (next - done) / length;
				stamp(canvas, paint, random, a.x + (b.x - a.x) * t, a.y + (b.y - a.y) * t);
			}
			done += length;
		}
	}

	/** A random offset within plus or minus amount. */
	static float jitter(Random random, float amount) {
		return (random.nextFloat() * 2 - 1) * amount;
	}
}
