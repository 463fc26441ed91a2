package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Filled squares, 0.8 brush size wide, one every brush size along the stroke. */
public class SquareBrush extends StampBrush {

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		// The half side is 0.4 size and the step is one size, so size 10 gives 8 px squares with 2
		// px gaps on a straight stroke.
		float half = size * 0.4f;
		canvas.drawRect(x - half, y - half, x + half, y + half, paint);
	}
}
