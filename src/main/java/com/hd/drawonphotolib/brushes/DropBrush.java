/*
 * Filled drops on the stroke itself, with no offset. nextFloat/2 adds 0 to 0.5, so size 10 gives
 * radii of 2 to 7 px.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Ink drops: filled circles of random radius (0.2 to 0.7 brush size) on the stroke. */
public class DropBrush extends StampBrush {

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		canvas.drawCircle(x, y, size * (0.2f + random.nextFloat() / 2), paint);
	}
}
