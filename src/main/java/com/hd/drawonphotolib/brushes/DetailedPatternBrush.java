/*
 * Replaces the plain line with a PathDashPathEffect that stamps one diamond per diamond width,
 * rotated to the stroke's direction.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

/** A chain of diamonds, each with a round hole, turned along the stroke. */
public class DetailedPatternBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		// Half-diagonal, at least 0.5 so the 2h advance is never zero. Size 20 gives h = 10: 20 px
		// diamonds placed 20 px apart, touching tip to tip.
		float h = Math.max(1, size) / 2;
		Path diamond = new Path();
		diamond.moveTo(0, -h);
		diamond.lineTo(h, 0);
		diamond.lineTo(0, h);
		diamond.lineTo(-h, 0);
		diamond.close();
		diamond.addCircle(0, 0, h / 3, Path.Direction.CW);
		// EVEN_ODD makes the inner circle a hole instead of part of the fill.
		diamond.setFillType(Path.FillType.EVEN_ODD);
		paint.setPathEffect(new PathDashPathEffect(diamond, 2 * h, 0,
				PathDashPathEffect.Style.ROTATE));
	}
}
