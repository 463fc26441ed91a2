/*
 * Replaces the line with a repeated wave shape that PathDashPathEffect fills and rotates along the
 * stroke, then adds a glow.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

/** A glowing wave: filled S-shaped lobes, a brush size high, following the stroke. */
public class WaveGlowBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		// s is at least 1 so the 2s advance stays positive. Each S spans 2s, with one quad bulging
		// up on the left and one down on the right, and copies are placed every 2s so the lobes
		// join end to end.
		float s = Math.max(1, size);
		Path wave = new Path();
		wave.moveTo(-s, 0);
		wave.quadTo(-s / 2, -s, 0, 0);
		wave.quadTo(s / 2, s, s, 0);
		paint.setPathEffect(new PathDashPathEffect(wave, 2 * s, 0,
				PathDashPathEffect.Style.ROTATE));
		// The SOLID blur keeps the lobes opaque and adds a halo of half a size.
		blur(paint, s / 2, BlurMaskFilter.Blur.SOLID);
	}
}
