/*
 * Draws the path at the scaled width, then draws a 1 px hairline for every pair of points closer
 * than reach brush sizes. Each hairline runs through both points and is extended by spread at each
 * end. Every pair is tested on each draw, so the work grows with the square of the point count.
 * Subclasses only pass the four numbers.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;

/**
 * Paints a thin line through the points and joins each point with hairlines to the earlier
 * points within reach (sketch, shaded, chrome, web, fur and long fur differ only in the numbers).
 */
abstract class NearbyLinesBrush extends Brush {

	private final float reach, spread, width, lineAlpha;

	/**
	 * reach: how far (in brush sizes) a point looks for earlier points; spread: how far a hairline
	 * runs past both of its points, as a share of their distance; width: the main line's width in
	 * brush sizes; lineAlpha: the hairlines' opacity as a share of the stroke's.
	 */
	NearbyLinesBrush(float reach, float spread, float width, float lineAlpha) {
		this.reach = reach;
		this.spread = spread;
		this.width = width;
		this.lineAlpha = lineAlpha;
	}

	@Override
	protected void paintPoints(Canvas canvas, Paint paint) {
		// A width factor of 0 gives stroke width 0, which Android draws as a one-pixel hairline.
		paint.setStrokeWidth(size * width);
		super.paintPoints(canvas, paint);
		paint.setStrokeWidth(1);
		// Scales the paint's current alpha, so any dimming from configure compounds; 255 with 0.3
		// gives 76.
		paint.setAlpha((int) (paint.getAlpha() * lineAlpha));
		float max = reach * size;
		for (int i = 1; i < points.size(); i++) {
			PointF p = points.get(i);
			for (int j = 0; j < i; j++) {
				float dx = points.get(j).x - p.x, dy = points.get(j).y - p.y;
				// Comparing squared distances avoids a square root, and the strict < leaves out
				// points exactly at reach. The line runs from p - spread*d to p + (1+spread)*d,
				// where d points to the earlier point. With spread 0.5 it starts half the distance
				// behind p and ends half the distance past the earlier point.
				if (dx * dx + dy * dy < max * max)
					canvas.drawLine(p.x - dx * spread, p.y - dy * spread, p.x + dx * (1 + spread),
							p.y + dy * (1 + spread), paint);
			}
		}
	}
}
