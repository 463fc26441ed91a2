package com.hd.drawonphotolib.brushes;

import android.graphics.Paint;

/** Solid line: hard-edged (no anti-aliasing), with square ends and sharp corners. */
public class SolidLineBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		// With anti-aliasing off, edges snap to whole pixels, and MITER joins keep sharp corners
		// where the stroke turns.
		paint.setAntiAlias(false);
		paint.setStrokeCap(Paint.Cap.SQUARE);
		paint.setStrokeJoin(Paint.Join.MITER);
	}
}
