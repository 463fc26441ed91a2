/*
 * Each step outlines the grid cell containing it, so several steps in one cell redraw the same
 * square. The outlines are 2 px wide in STROKE style, because configure skips the FILL of
 * StampBrush.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.Random;

/**
 * Grid: outlines the cells (two brush sizes wide) of a grid centred on the view that the stroke
 * passes through.
 */
public class GridBrush extends StampBrush {

	/**
	 * The grid origin is the view centre, so a cell corner always sits there.
	 */
	private final float originX, originY;

	public GridBrush(int width, int height) {
		originX = width / 2f;
		originY = height / 2f;
	}

	@Override
	protected void configure(Paint paint) {
		paint.setStrokeWidth(2);
	}

	@Override
	protected void stamp(Canvas canvas, Paint paint, Random random, float x, float y) {
		// Cells are two sizes wide, at least 1 px. Example: size 10, originX 100, x 87 gives
		// floor(-13/20) = -1, so left is 80 and the cell spans 80 to 100.
		float cell = Math.max(1, size * 2);
		float left = originX + (float) Math.floor((x - originX) / cell) * cell;
		float top = originY + (float) Math.floor((y - originY) / cell) * cell;
		canvas.drawRect(left, top, left + cell, top + cell, paint);
	}
}
