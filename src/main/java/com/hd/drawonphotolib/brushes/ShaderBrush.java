package com.hd.drawonphotolib.brushes;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Shader;

/** A line whose colour darkens to black from the stroke's first point to its last. */
public class ShaderBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		// points is never empty here, because Brush.draw returns before configure on an empty
		// stroke; with one point, a and b are the same.
		PointF a = points.get(0), b = points.get(points.size() - 1);
		// CLAMP keeps the full colour before the first point and black past the last.
		paint.setShader(new LinearGradient(a.x, a.y, b.x, b.y, color, Color.BLACK,
				Shader.TileMode.CLAMP));
	}
}
