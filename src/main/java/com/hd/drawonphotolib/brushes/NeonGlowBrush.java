package com.hd.drawonphotolib.brushes;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/** Neon tube: the line blurred into a glow of the hardness as radius, under a white core. */
public class NeonGlowBrush extends Brush {

	/**
	 * Two passes on one paint: a blurred coloured line at full width, then the blur cleared and a
	 * white core a third as wide drawn over it. Alpha is set after setColor because WHITE brings
	 * its own alpha of 255.
	 */
	@Override
	protected void paintPoints(Canvas canvas, Paint paint) {
		// Hardness is the glow radius; 0 or less gives the 1 px minimum.
		blur(paint, hardness, BlurMaskFilter.Blur.NORMAL);
		super.paintPoints(canvas, paint);
		paint.setMaskFilter(null);
		paint.setColor(Color.WHITE);
		paint.setAlpha(alpha);
		paint.setStrokeWidth(size / 3);
		super.paintPoints(canvas, paint);
	}
}
