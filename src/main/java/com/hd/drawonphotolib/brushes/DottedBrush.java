/*
 * Dotted line made by a dash effect on Brush's line.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

/** Round dots one brush size wide, with the spacing as the gap between two dots. */
public class DottedBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		paint.setStrokeCap(Paint.Cap.ROUND);
		// Zero-length dashes with round caps become dots as wide as the stroke. The period is size
		// + spacing, so size 10 and spacing 5 put centres 15 px apart with 5 px gaps.
		paint.setPathEffect(new DashPathEffect(new float[] { 0, size + spacing }, 0));
	}
}
