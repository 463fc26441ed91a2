package com.hd.drawonphotolib.brushes;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;

/** Pen: a third-width line whose corners are rounded off by a brush size. */
public class PenBrush extends Brush {

	/**
	 * CornerPathEffect with radius size rounds each joint between touch points, smoothing jagged
	 * input; the line is a third as wide.
	 */
	@Override
	protected void configure(Paint paint) {
		paint.setStrokeWidth(size / 3);
		paint.setPathEffect(new CornerPathEffect(size));
	}
}
