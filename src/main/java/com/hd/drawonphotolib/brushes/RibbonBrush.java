package com.hd.drawonphotolib.brushes;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathDashPathEffect;

/**
 * Ribbon: a flat slanted nib dragged along the stroke, so the band is wide across the nib and
 * thin along it.
 */
public class RibbonBrush extends Brush {

	/**
	 * The nib is a 2 px wide parallelogram along the diagonal from (-size, size) to (size, -size).
	 * Advancing 1 px with TRANSLATE keeps it unrotated, so the band is widest where the stroke
	 * moves across that diagonal.
	 */
	@Override
	protected void configure(Paint paint) {
		Path nib = new Path();
		nib.moveTo(-size, size);
		nib.lineTo(size, -size);
		nib.lineTo(size + 2, -size);
		nib.lineTo(-size + 2, size);
		nib.close();
		paint.setPathEffect(new PathDashPathEffect(nib, 1, 0,
				PathDashPathEffect.Style.TRANSLATE));
	}
}
