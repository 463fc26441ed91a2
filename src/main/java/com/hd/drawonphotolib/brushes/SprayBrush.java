/*
 * Spray made by stamping dot clusters along the stroke from the seeded Random, so a redraw puts
 * the dots in the same places.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Spray: ten 1 px dots per step, scattered up to 1.5 brush sizes around the stroke. */
public class SprayBrush extends StampBrush {

	/** The view's size is not needed: the scatter follows the points. */
	public SprayBrush(int width, int height) {
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		// Ten dots of radius 1 per stamp, each up to 1.5 sizes off on each axis, filling a square
		// spray area 3 sizes wide.
		for (int i = 0; i < 10; i++)
			canvas.drawCircle(x + jitter(random, size * 1.5f), y + jitter(random, size * 1.5f), 1,
					paint);
	}
}
