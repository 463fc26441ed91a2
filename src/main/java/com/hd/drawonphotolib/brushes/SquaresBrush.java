package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/** Thin outlined squares, two brush sizes wide, overlapping along the stroke. */
public class SquaresBrush extends StampBrush {

	@Override
	protected void configure(Paint paint) {
		// No super call keeps the STROKE style, so the squares are outlined; size 12 gives 2 px
		// edges on 24 px squares stamped 12 px apart.
		paint.setStrokeWidth(size / 6);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		canvas.drawRect(x - size, y - size, x + size, y + size, paint);
	}
}
