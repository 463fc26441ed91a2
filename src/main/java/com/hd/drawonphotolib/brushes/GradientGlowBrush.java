/*
 * Calls super first so the gradient shader stays, then adds a blur of half the brush size.
 */
package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Paint;

/** The shader brush's colour-to-black line, blurred into a glow. */
public class GradientGlowBrush extends ShaderBrush {

	@Override
	protected void configure(Paint paint) {
		super.configure(paint);
		blur(paint, size / 2, BlurMaskFilter.Blur.NORMAL);
	}
}
