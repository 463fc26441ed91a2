package com.hd.drawonphotolib.brushes;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

/** A line textured with soft diagonal stripes of the colour, half a brush size apart. */
public class SimpleTextureBrush extends Brush {

	@Override
	protected void configure(Paint paint) {
		// Runs from the colour to transparent over half a size diagonally and is mirrored, so the
		// stripes repeat every size/2 on each axis, fixed to the canvas.
		paint.setShader(new LinearGradient(0, 0, size / 2, size / 2, color, Color.TRANSPARENT,
				Shader.TileMode.MIRROR));
	}
}
