/*
 * DiscretePathEffect cuts the path into segments one size long and moves them up to half a size
 * off the line. The SOLID blur keeps the line opaque and adds a halo outside it.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.DiscretePathEffect;
import android.graphics.Paint;

/** Lightning: a third-width line broken into jagged zigzags, with a glow around it. */
public class LightningBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		paint.setStrokeWidth(size / 3);
		paint.setPathEffect(new DiscretePathEffect(size, size / 2));
		blur(paint, size / 2, BlurMaskFilter.Blur.SOLID);
	}
}
